// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.DownloadService), which no registry serves.
package cn.woblog.android.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.callback.c;
import cn.woblog.android.downloader.config.Config;

/**
 * The downloader's service; its static methods give the app's one download manager, set up by the first call
 * with the given settings if any. Downloads run on the manager's own threads, so the service offers no binding.
 */
public class DownloadService extends Service {

    private static c downloadManager;

    /** The download manager, set up with these settings if it does not exist yet. */
    public static synchronized DownloadManager getDownloadManager(Context context, Config config) {
        if (downloadManager == null) {
            downloadManager = new c(config);
        }
        return downloadManager;
    }

    public static DownloadManager getDownloadManager(Context context) {
        return getDownloadManager(context, new Config());
    }

    /** The same download manager, as its own class. */
    public static c a(Context context) {
        getDownloadManager(context);
        return downloadManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
