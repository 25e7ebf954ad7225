// Stand-in part of the stark framework's permission helper, which is not served by any registry:
// an invisible activity that asks the system for permissions and reports the answer.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks for the permissions in EXTRA_PERMS, tells the StkPermissionHelper callback of EXTRA_ID
 * whether all were granted, and finishes. Declare it with a translucent, no-title theme.
 */
public class PermissionActivity extends Activity {
    static final String EXTRA_PERMS = "perms";
    static final String EXTRA_ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] perms = getIntent().getStringArrayExtra(EXTRA_PERMS);
        if (perms == null || perms.length == 0) {
            report(true);
        } else if (savedInstanceState == null) {
            requestPermissions(perms, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        report(granted);
    }

    private void report(boolean granted) {
        StkPermissionHelper.Callback callback = StkPermissionHelper.take(getIntent().getIntExtra(EXTRA_ID, 0));
        if (callback != null) {
            if (granted) callback.onGranted();
            else callback.onDenied();
        }
        finish();
    }
}
