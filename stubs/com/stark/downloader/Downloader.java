// Stand-in for the stark downloader, which is not served by any registry: copies the bytes of a
// URL into a file in the app's cache folder.
package com.stark.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Usage: Downloader.newTask(context).fileName(name).url(url).start(listener). */
public final class Downloader {
    private static final String ASSET_URL = "file:///android_asset/";

    private Downloader() {
    }

    public static Task newTask(Context context) {
        return new Task(context);
    }

    /** One download. file:///android_asset/ URLs are read from the app's assets. */
    public static final class Task {
        private final Context context;
        private String fileName;
        private String url;

        Task(Context context) {
            this.context = context.getApplicationContext();
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        /** Downloads on a background thread; the listener hears the result on the main thread. */
        public void start(DownloadListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String name = fileName != null ? fileName
                        : url == null ? "download" : url.substring(url.lastIndexOf('/') + 1);
                File file = new File(context.getCacheDir(), name);
                String error = null;
                try {
                    copy(file);
                } catch (IOException | RuntimeException e) {
                    file.delete();
                    error = "download failed: " + e.getMessage();
                }
                String msg = error;
                main.post(() -> {
                    if (listener == null) return;
                    if (msg == null) listener.onSuccess(file);
                    else listener.onFailed(msg);
                });
            }, "Downloader").start();
        }

        private void copy(File file) throws IOException {
            if (url == null) throw new IOException("no url");
            try (InputStream in = url.startsWith(ASSET_URL)
                    ? context.getAssets().open(url.substring(ASSET_URL.length()))
                    : new URL(url).openStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
        }
    }
}
