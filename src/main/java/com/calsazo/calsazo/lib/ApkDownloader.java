/*
 * Downloads a file from a URL into a folder on a new background thread, and reports to its
 * listener through a Handler on the main looper, so listener calls run on the main thread. Each
 * call to download starts its own thread. The listener gets onStart with the reported length, then
 * onProgress each time the whole percentage changes, then onResult. The result is true only if the
 * copy reaches the end of the stream with no exception. If opening the connection throws, onStart
 * is never sent and onResult reports false.
 */
package com.calsazo.calsazo.lib;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package into a folder on a background thread and reports start, progress
 * and result to its listener on the main thread.
 */
public class ApkDownloader {

    /**
     * Download events, all on the main thread.
     */
    public interface DownloadListener {
        /**
         * fileSize is the server's content length, or -1 when the length is unknown.
         */
        void onStart(long fileSize);

        /**
         * progress is a whole percentage of fileSize. It stays 0 when fileSize is not positive.
         */
        void onProgress(int progress, long fileSize);

        void onResult(boolean result);
    }

    private final DownloadListener listener;
    /**
     * Bound to the main looper, so each post below runs its listener call on the main thread and
     * not on the download thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApkDownloader(DownloadListener listener) {
        this.listener = listener;
    }

    public void download(final String url, final String dir, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // getContentLength returns an int, -1 when the length is unknown or above
                    // Integer.MAX_VALUE, and it is widened to long here.
                    final long fileSize = connection.getContentLength();
                    // Posted before any body bytes are read, so onStart reaches the listener ahead
                    // of every onProgress.
                    handler.post(() -> listener.onStart(fileSize));
                    File folder = new File(dir);
                    // The mkdirs result is ignored. If the folder cannot be made, the
                    // FileOutputStream below throws and result stays false.
                    folder.mkdirs();
                    // try-with-resources closes both streams before result is set, and also when
                    // the copy fails.
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(folder, fileName))) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastProgress = -1;
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            done += count;
                            // Example: 40960 of 81920 bytes gives 40960 * 100 / 81920 = 50. With
                            // fileSize -1 every chunk gives 0, so onProgress(0) is posted once.
                            final int progress = fileSize > 0 ? (int) (done * 100 / fileSize) : 0;
                            // Posting only on a change sends one message per new percentage
                            // instead of one per 8192-byte read.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                handler.post(() -> listener.onProgress(progress, fileSize));
                            }
                        }
                    }
                    // Reached only after the whole stream was copied and both streams were closed
                    // without throwing.
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Copied into a final local because the lambda cannot capture result, which is
                // reassigned above.
                final boolean finished = result;
                handler.post(() -> listener.onResult(finished));
            }
        }).start();
    }
}
