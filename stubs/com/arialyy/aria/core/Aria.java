// Stand-in for the Aria downloader (com.arialyy.aria.core.Aria), which no registry serves.
package com.arialyy.aria.core;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.download.target.GroupBuilderTarget;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Download groups: each file of a group is fetched over HTTP in turn on a worker thread, and the owner's
 * listener proxy (the class named after it with $$DownloadGroupListenerProxy) hears progress, completion and
 * failure on the main thread.
 */
public class Aria {

    /** The downloads started for owner. */
    public static DownloadReceiver download(Object owner) {
        return new DownloadReceiver(owner);
    }

    /**
     * The downloads of one owner.
     */
    public static class DownloadReceiver {

        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private static final Map<Object, AptNormalTaskListener<DownloadGroupTask>> LISTENERS = new WeakHashMap<>();

        private final Object owner;

        DownloadReceiver(Object owner) {
            this.owner = owner;
        }

        /** Makes the owner hear its download groups through its listener proxy. */
        @SuppressWarnings("unchecked")
        public void register() {
            try {
                Class<?> proxyClass = Class.forName(owner.getClass().getName() + "$$DownloadGroupListenerProxy");
                AptNormalTaskListener<DownloadGroupTask> proxy =
                        (AptNormalTaskListener<DownloadGroupTask>) proxyClass.getDeclaredConstructor().newInstance();
                proxy.setListener(owner);
                synchronized (LISTENERS) {
                    LISTENERS.put(owner, proxy);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no download listener proxy for " + owner.getClass().getName(), e);
            }
        }

        /** Starts building a group of the given URLs. */
        public GroupBuilderTarget loadGroup(List<String> urls) {
            return new GroupBuilderTarget(this, urls);
        }

        /** Fetches the URLs to dirPath under the given file names. */
        public void start(final List<String> urls, final String dirPath, final List<String> fileNames) {
            List<DownloadEntity> entities = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                entities.add(new DownloadEntity(urls.get(i), new File(dirPath, fileNames.get(i)).getPath()));
            }
            final DownloadGroupTask task = new DownloadGroupTask(new DownloadGroupEntity(entities));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<DownloadEntity> files = task.getEntity().getSubEntities();
                        // Files are fetched one after another on this single thread, and the first
                        // failure ends the whole group; Aria itself runs several sub-tasks of a
                        // group at once.
                        for (int i = 0; i < files.size(); i++) {
                            fetch(files.get(i));
                            // Percent here counts finished files, for example 33, 66 and then 100
                            // for three files, whereas Aria itself reports the share of bytes
                            // downloaded.
                            task.setPercent((i + 1) * 100 / files.size());
                            post(task, null, false);
                        }
                        post(task, null, true);
                    } catch (IOException e) {
                        post(task, e, false);
                    }
                }
            }, "aria-group").start();
        }

        private void fetch(DownloadEntity entity) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + entity.getUrl());
                }
                File file = new File(entity.getFilePath());
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
        }

        private void post(final DownloadGroupTask task, final Exception error, final boolean complete) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    AptNormalTaskListener<DownloadGroupTask> proxy;
                    synchronized (LISTENERS) {
                        proxy = LISTENERS.get(owner);
                    }
                    // An owner that never called register hears nothing here.
                    if (proxy == null) {
                        return;
                    }
                    if (error != null) {
                        proxy.onTaskFail(task, error);
                    } else if (complete) {
                        proxy.onTaskComplete(task);
                    } else {
                        proxy.onTaskRunning(task);
                    }
                }
            });
        }
    }
}
