// Stand-in for the stark downloader's listener, which is not served by any registry: told where a
// download was saved, or why it failed.
package com.stark.downloader;

import java.io.File;

/** Result of a Downloader task, called on the main thread. */
public interface DownloadListener {
    void onSuccess(File file);

    void onFailed(String msg);
}
