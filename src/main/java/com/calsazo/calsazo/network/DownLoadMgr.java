/*
 * Starts file downloads into the app's external download folder and reports whether earlier
 * downloads are already on disk. A static initializer resolves the folder, obtains the
 * downloader's manager and opens the database controller once. Each download method then asks
 * check() for the folder and shows a storage toast when it is empty. Otherwise it builds a save
 * path from its arguments and hands a DownloadInfo to the shared manager, either notifying a
 * listener first or recording a database row. The exist methods rebuild the same paths to test for
 * a file.
 */
package com.calsazo.calsazo.network;

import android.os.Environment;
import android.text.TextUtils;

import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.domain.DownloadInfo;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.callback.DownloadResultListener;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.io.File;
import java.sql.SQLException;

public enum DownLoadMgr {

    /**
     * Single enum constant; all state lives in static fields that the static block fills when the
     * enum class is first loaded, so every method shares them.
     */
    INSTANCE;

    /**
     * Stays null when external storage is not mounted at load time or the directory cannot be
     * obtained, in which case check() returns an empty string.
     */
    private static String folderPath;
    private static String dirType = Environment.DIRECTORY_DOWNLOADS;
    private static DownloadManager downloadManager;
    /**
     * Stays null if opening the database threw SQLException in the static block, since that
     * exception is only logged.
     */
    private static DBController dbController;

    static {
        // 外存已挂载时使用应用私有的下载目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File directory = XApplication.getInstance().getExternalFilesDir(dirType);
            if (directory != null) {
                folderPath = directory.getPath();
            }
        }

        // Obtained once from the application context and reused by every download method.
        downloadManager = DownloadService.getDownloadManager(XApplication.getInstance());

        // db
        try {
            dbController = DBController.getInstance(XApplication.getInstance());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public static DBController getDbController() {
        return dbController;
    }

    public static DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * 返回下载目录，外存不可用或目录未知时返回空串
     */
    public String check() {

        // The mount state is re-checked on each call, so a folder resolved at startup is not
        // returned once storage has been unmounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (TextUtils.isEmpty(folderPath)) {
                return "";
            } else {
                return folderPath;
            }
        }

        return "";
    }

    /**
     * @param isViedio 是否是视频：视频保存为 .mp4，否则为 .mp3
     */
    public void downLoadList(String name, int phase, String column, String cover, String vol, String audioUrl,
                             boolean isViedio, String resolution) {

        String path = check();

        if (StringUtils.isEmpty(path)) {
            ToastUtil.show(R.string.update_storage_unmount);
        } else {

            StringBuilder savePath = new StringBuilder();
            // Example: name "Lesson", phase 3, resolution "720p" and isViedio true give
            // <dir>/Lesson-3-720p.mp4; with isViedio false the same name ends in .mp3.
            savePath.append(path).append("/").append(name).append("-").append(phase).append("-").append(resolution).append
                    (isViedio ? ".mp4" : ".mp3");

            DownloadInfo downloadInfo = new DownloadInfo.Builder().setUrl(audioUrl).setPath(savePath
                    .toString()).build();

            // 启动下载
            downloadManager.download(downloadInfo);

            // db
            MyBusinessInfLocal businessInf = new MyBusinessInfLocal(audioUrl.hashCode(), name, String.valueOf(phase),
                    column, resolution, cover, vol, audioUrl, savePath.toString(), "1");
            // The download is already queued at this point, so a failing save is only logged and
            // the download continues without a database row; the row's id is the URL's hashCode.
            try {
                dbController.saveBusinessInfo(businessInf);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }

    public void downLoadSingleFile(String column, String phase, String name, String audioUrl, DownloadResultListener listener) {

        String path = check();
        if (StringUtils.isEmpty(path)) {
            ToastUtil.show(R.string.update_storage_unmount);
        } else {

            StringBuilder savePath = new StringBuilder();
            // Pattern is column_phase_name followed by a literal asterisk and .mp4; existFile
            // builds the identical name, so the two must change together.
            savePath.append(path).append("/").append(column).append("_").append(phase).append("_").append(name).append
                    ("*").append(".mp4");

            DownloadInfo downloadInfo = new DownloadInfo.Builder().setUrl(audioUrl).setPath(savePath
                    .toString()).build();

            // The listener gets the path and DownloadInfo before it is attached and before the
            // download starts, so it sees them ahead of any progress callbacks.
            listener.onResult(savePath.toString(), downloadInfo);
            downloadInfo.setDownloadListener(listener);
            // 启动下载
            downloadManager.download(downloadInfo);
        }
    }

    /**
     * Returns "-1" when no download folder is available, "1" when the file downLoadSingleFile
     * writes for these same arguments exists, and "0" otherwise.
     */
    public String existFile(String column, String phase, String name) {

        String path = check();
        if (StringUtils.isEmpty(path)) {
            return "-1";
        } else {
            File saveFile = new File(path + "/" + column + "_" + phase + "_" + name + "*.mp4");
            if (FileUtil.exists(saveFile)) {
                return "1";
            }
        }
        return "0";
    }

    public void downLoadFile(String fileName, String fileUrl, DownloadResultListener listener) {

        String path = check();

        if (StringUtils.isEmpty(path)) {
            ToastUtil.show(R.string.update_storage_unmount);
        } else {

            StringBuilder savePath = new StringBuilder();
            // An empty URL returns silently after the folder check: no toast, no listener call and
            // no download.
            if (StringUtils.isEmpty(fileUrl)) {
                return;
            }

            int dot = fileUrl.lastIndexOf(".");
            // Only a dot after the last slash counts as an extension, so dots in the host or
            // directory names are ignored. Example: .../docs/a.pdf gives ".pdf", while
            // .../v1.2/file gives "" and the file is saved without a suffix.
            String suffix = dot > fileUrl.lastIndexOf("/") ? fileUrl.substring(dot) : "";

            savePath.append(path).append("/").append(fileName).append(suffix);

            DownloadInfo downloadInfo = new DownloadInfo.Builder().setUrl(fileUrl).setPath(savePath
                    .toString()).build();

            listener.onResult(savePath.toString(), downloadInfo);
            downloadInfo.setDownloadListener(listener);
            // 启动下载
            downloadManager.download(downloadInfo);
        }
    }

    public void downLoadPdfFile(String fileName, String fileUrl, DownloadResultListener listener) {

        String path = check();

        if (StringUtils.isEmpty(path)) {
            ToastUtil.show(R.string.update_storage_unmount);
        } else {

            StringBuilder savePath = new StringBuilder();

            // The suffix is always .pdf whatever the URL ends with; existPdfFile checks this same
            // path for a given name.
            savePath.append(path).append("/").append(fileName).append(".pdf");

            DownloadInfo downloadInfo = new DownloadInfo.Builder().setUrl(fileUrl).setPath(savePath
                    .toString()).build();

            listener.onResult(savePath.toString(), downloadInfo);
            downloadInfo.setDownloadListener(listener);
            // 启动下载
            downloadManager.download(downloadInfo);

        }
    }

    public boolean existPdfFile(String name, String fileUrl) {

        String path = check();

        File file = new File(path + "/" + name + ".pdf");

        return FileUtil.exists(file);
    }
}
