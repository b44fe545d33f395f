// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.callback.c, the download manager, under its shrunk name), which no registry
// serves.
package cn.woblog.android.downloader.callback;

import android.os.Handler;
import android.os.Looper;

import cn.woblog.android.downloader.config.Config;
import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.exception.DownloadException;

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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches each download over HTTP on a worker thread, writing it to its path, keeps its record in the
 * configured store (or in memory when none is set) and tells its listener on the main thread.
 */
public class c implements DownloadManager {

    private static final int TIMEOUT = 10000;

    private final Config config;
    private final Map<Integer, DownloadInfo> downloads = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public c(Config config) {
        this.config = config;
        cn.woblog.android.downloader.db.b store = config.getDownloadDBController();
        if (store != null) {
            store.c();
            for (DownloadInfo info : store.a()) {
                remember(info);
            }
            for (DownloadInfo info : store.b()) {
                remember(info);
            }
        }
    }

    private void remember(DownloadInfo info) {
        if (info.getId() == 0 && info.getUri() != null) {
            info.setId(info.getUri().hashCode());
        }
        downloads.put(info.getId(), info);
    }

    @Override
    public void download(final DownloadInfo info) {
        DownloadInfo known = downloads.get(info.getId());
        if (known != null && known != info) {
            info.setProgress(known.getProgress());
            info.setSize(known.getSize());
        }
        downloads.put(info.getId(), info);
        info.setStatus(DownloadInfo.STATUS_PREPARE_DOWNLOAD);
        save(info);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetch(info);
            }
        });
    }

    /**
     * Fetches the whole file over one connection and never splits it into the byte ranges that
     * DownloadThreadInfo describes. The real library downloads one file in several ranges at once.
     */
    private void fetch(final DownloadInfo info) {
        tell(info, new Event() {
            @Override
            public void send(b listener) {
                listener.onStart();
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getUri()).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            boolean resuming = info.getProgress() > 0 && info.getSupportRanges() == 1;
            if (resuming) {
                connection.setRequestProperty("Range", "bytes=" + info.getProgress() + "-");
            }
            int code = connection.getResponseCode();
            resuming = resuming && code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !resuming) {
                throw new DownloadException("HTTP " + code, null);
            }
            if (!resuming) {
                info.setSize(connection.getContentLengthLong());
                info.setSupportRanges("bytes".equals(connection.getHeaderField("Accept-Ranges")) ? 1 : 0);
                info.setProgress(0);
            }
            info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
            save(info);
            File file = new File(info.getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file, resuming);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (info.getStatus() == DownloadInfo.STATUS_REMOVED || info.getStatus() == DownloadInfo.STATUS_PAUSED) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    info.setProgress(info.getProgress() + read);
                    final long progress = info.getProgress();
                    final long size = info.getSize();
                    tell(info, new Event() {
                        @Override
                        public void send(b listener) {
                            listener.onProgress(progress, size);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
            if (info.getSize() <= 0) {
                info.setSize(info.getProgress());
            }
            info.setStatus(DownloadInfo.STATUS_COMPLETED);
            save(info);
            tell(info, new Event() {
                @Override
                public void send(b listener) {
                    listener.onComplete();
                    listener.onSuccess();
                }
            });
        } catch (IOException | DownloadException e) {
            final DownloadException error = e instanceof DownloadException ? (DownloadException) e
                    : new DownloadException(e.getMessage(), e);
            if (info.getStatus() == DownloadInfo.STATUS_REMOVED || info.getStatus() == DownloadInfo.STATUS_PAUSED) {
                return;
            }
            info.setStatus(DownloadInfo.STATUS_ERROR);
            save(info);
            tell(info, new Event() {
                @Override
                public void send(b listener) {
                    listener.onError(error);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void save(DownloadInfo info) {
        cn.woblog.android.downloader.db.b store = config.getDownloadDBController();
        if (store != null) {
            store.a(info);
        }
    }

    private void tell(final DownloadInfo info, final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                b listener = info.getDownloadListener();
                if (listener != null) {
                    event.send(listener);
                }
            }
        });
    }

    @Override
    public List<DownloadInfo> b() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (info.getStatus() != DownloadInfo.STATUS_COMPLETED) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public List<DownloadInfo> c() {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (info.getStatus() == DownloadInfo.STATUS_COMPLETED) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public void d(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_REMOVED);
        downloads.remove(info.getId());
        cn.woblog.android.downloader.db.b store = config.getDownloadDBController();
        if (store != null) {
            store.b(info);
        }
        tell(info, new Event() {
            @Override
            public void send(b listener) {
                listener.onCancel();
            }
        });
    }

    /** Stops fetching the download, keeping what it has written so far. */
    public void pause(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_PAUSED);
        save(info);
        tell(info, new Event() {
            @Override
            public void send(b listener) {
                listener.onPause();
            }
        });
    }

    /** Fetches a paused or failed download again, from where it stopped when the server allows. */
    public void resume(DownloadInfo info) {
        tell(info, new Event() {
            @Override
            public void send(b listener) {
                listener.onResume();
            }
        });
        download(info);
    }

    /** One listener call, run on the main thread. */
    private interface Event {
        void send(b listener);
    }
}
