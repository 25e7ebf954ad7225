/*
 * Download callback: on success the file is turned into a content Uri and offered to other apps
 * through a send chooser; on failure only the message is toasted.
 */
package support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.DownloadListener;

import java.io.File;

/**
 * Shares a downloaded image through the system chooser, or shows why the download failed.
 */
public class ShareDownloadListener implements DownloadListener {
    private static final String AUTHORITY = "flc.ast.fileprovider";
    private final Activity mActivity;

    public ShareDownloadListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onSuccess(File file) {
        // The authority must match a FileProvider declared for this app and the file must lie in
        // its paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mActivity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.showShort(msg);
    }
}
