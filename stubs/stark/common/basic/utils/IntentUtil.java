// Stand-in for the stark framework's IntentUtil, which is not served by any registry: opens an
// image in whatever app on the device views images.
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/** Intents to other apps. */
public final class IntentUtil {
    private IntentUtil() {
    }

    /** Opens the image at path (a URI with a scheme, or a file path) with ACTION_VIEW. */
    public static void openDoc(Context context, String path) {
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(path));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No viewer app, or a file:// URI the platform refuses to hand out.
            Log.w("IntentUtil", "cannot open " + path, e);
        }
    }
}
