// Stand-in for the stark framework's permission helper, which is not served by any registry:
// checks runtime permissions and, when some are missing, asks for them through PermissionActivity.
package stark.common.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Usage: permission(perms).reqPermissionDesc(text).callback(cb).request(). The meta name
 * "stark.permission.ACCESS_IMAGE_VIDEO" stands for the permission that reads the user's images.
 */
public final class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    /** Told whether the permissions were granted. */
    public interface Callback {
        void onGranted();

        default void onDenied() {
        }
    }

    /** Callbacks waiting for PermissionActivity, by request id. */
    private static final Map<Integer, Callback> PENDING = new HashMap<>();
    private static int nextId;

    private StkPermissionHelper() {
    }

    public static Builder permission(String... perms) {
        return new Builder(perms);
    }

    /** Removes and returns the callback of a request. */
    static synchronized Callback take(int id) {
        return PENDING.remove(id);
    }

    private static synchronized int put(Callback callback) {
        PENDING.put(++nextId, callback);
        return nextId;
    }

    /** Collects the request, then runs it. */
    public static final class Builder {
        private final String[] perms;
        private String desc;
        private Callback callback;

        Builder(String[] perms) {
            this.perms = perms;
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            Context app = Utils.getApp();
            List<String> missing = new ArrayList<>();
            for (String p : perms) {
                if (ACCESS_IMAGE_VIDEO.equals(p)) {
                    p = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                            : Manifest.permission.READ_EXTERNAL_STORAGE;
                }
                if (ContextCompat.checkSelfPermission(app, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                if (callback != null) callback.onGranted();
                return;
            }
            if (!TextUtils.isEmpty(desc)) {
                Toast.makeText(app, desc, Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(app, PermissionActivity.class)
                    .putExtra(PermissionActivity.EXTRA_PERMS, missing.toArray(new String[0]))
                    .putExtra(PermissionActivity.EXTRA_ID, put(callback))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
    }
}
