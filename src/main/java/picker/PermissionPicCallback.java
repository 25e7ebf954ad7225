package picker;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.ResultCallback;

import callback.CallbackAdapter;

import handlers.AvatarResultCallback;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once media access is granted, lets the user pick up to count images with the system picker
 * and hands their uris to the callback as a List of String.
 */
public class PermissionPicCallback implements StkPermissionHelper.Callback {
    private static int sNextKey;
    private final int mCount;
    private final ResultCallback mCall;

    public PermissionPicCallback(int count, ResultCallback call) {
        mCount = count;
        mCall = call;
    }

    @Override
    public void onGranted() {
        Object owner = mCall instanceof CallbackAdapter ? ((CallbackAdapter) mCall).owner
                : ((AvatarResultCallback) mCall).owner;
        pick((ComponentActivity) owner, mCount, mCall);
    }

    /**
     * Opens the system image picker on the activity's result registry; the registration is
     * removed once the result is in.
     */
    static void pick(ComponentActivity activity, int count, ResultCallback call) {
        ActivityResultContract contract = count == 1 ? new ActivityResultContracts.GetContent()
                : new ActivityResultContracts.GetMultipleContents();
        PickResult result = new PickResult(count, call);
        result.launcher = activity.getActivityResultRegistry().register("pick_image_" + (sNextKey++), contract, result);
        result.launcher.launch("image/*");
    }

    /** Turns the picker's answer (one Uri or a list of them) into at most count uri strings. */
    private static class PickResult implements ActivityResultCallback<Object> {
        private final int mCount;
        private final ResultCallback mCall;
        ActivityResultLauncher launcher;

        PickResult(int count, ResultCallback call) {
            mCount = count;
            mCall = call;
        }

        @Override
        public void onActivityResult(Object result) {
            launcher.unregister();
            List<String> paths = new ArrayList<>();
            if (result instanceof Uri) {
                paths.add(result.toString());
            } else if (result instanceof List) {
                for (Object uri : (List) result) {
                    if (paths.size() >= mCount) break;
                    paths.add(uri.toString());
                }
            }
            if (!paths.isEmpty()) {
                mCall.onResult(paths);
            }
        }
    }
}
