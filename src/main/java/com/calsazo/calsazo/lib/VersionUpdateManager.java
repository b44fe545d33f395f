/*
 * Asks the server through AppModel whether a newer app version exists, opens VersionUpdateActivity
 * with a prompt or a forced-update entity, and then downloads, verifies and installs the APK.
 * confirmUpdate is the download entry point. It reuses an already downloaded file whose MD5
 * matches; otherwise it clears the APK folder and downloads the file again. The download runs
 * either through ApkDownloader, with progress going to a caller's DownloadCallback or to a
 * notification, or through the system DownloadManager, whose completion broadcast
 * DownloadCompleteReceiver handles. Each install path checks the file's MD5 before installApk
 * launches the install intent. The downloading flag, downloadId and downloadMd5 are shared across
 * these paths.
 */
package com.calsazo.calsazo.lib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.AppModel;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.CustomPropertyBean;
import com.calsazo.calsazo.model.bean.UpdateForceEntity;
import com.calsazo.calsazo.model.bean.UpdatePromptEntity;
import com.calsazo.calsazo.model.bean.VersionInfo;
import com.calsazo.calsazo.model.bean.VersionUpdateEntity;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.LessonNumberFormatter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils;
import com.calsazo.calsazo.view.activity.VersionUpdateActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查版本更新管理类
 */
public enum VersionUpdateManager {

    INSTANCE;
    /**
     * Extra keys under which the update entity and the force flag are put on the
     * VersionUpdateActivity intent. showUpdatePrompt and showUpdateNotice use the same literal
     * strings.
     */
    public final String INTENT_ENTITY = "entity";
    public final String INTENT_ISFORCE = "isForce";

    //已Id作为通知消息编号
    public final int NOTIFICATION_ID = 1000;
    // APK下载文件夹名称
    private static String APK_DIR_NAME = "ApkFile";
    // APK文件名
    private static final String APK_FILE_NAME = "fdxdz.apk";

    // APK基础目录
    private static String downloadDir;
    // APK全路径
    private static String apkPath;
    // 通知栏管理类
    private NotificationManager notificationManager;
    // 通知栏通知构造起
    private NotificationCompat.Builder notificationBuilder;
    // 通知
    private Notification notification;
    // DownloadManager下载任务ID
    private long downloadId;
    // DownloadManager下载任务对应的MD5
    private String downloadMd5;
    // 下载广播接收者
    private DownloadCompleteReceiver downloadReceiver;
    // 下载管理类
    private DownloadManager downloadManager;
    // 是否正在下载中
    private boolean downloading;
    // 开关
    private final String status = "on";
    // 数据更新类
    private static AppModel service;
    // 下载状态查询参数类
    private DownloadManager.Query downloadQuery;


    static {
        // 获取APK下载全路径
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // downloadDir and apkPath stay null when external storage is not mounted or no
            // external files directory is returned. In that case confirmUpdate refuses to
            // download.
            File dir = XApplication.getInstance().getExternalFilesDir(APK_DIR_NAME);
            if (dir != null) {
                downloadDir = dir.getPath();
                apkPath = downloadDir + "/" + APK_FILE_NAME;
            }
        }
        // One AppModel instance serves every request this manager makes.
        service = new AppModel();
    }

    public void updateVersionH5(boolean hasdata) {

        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            service.requestVersionUpdate(new BaseModel.ResultCallback<VersionInfo>() {
                @Override
                public void onSuccess(VersionInfo data) {
                    if (data != null) {
                        data.isPatchUpdate();
                        // Upgrade 0 shows the up-to-date toast. Upgrade 1 opens the notice with
                        // fixed content and the update flag set. Any other value, a null result or
                        // a failure shows nothing.
                        if (data.getUpgrade() == 0) {
                            ToastUtil.showToast(R.string.update_newest);
                        } else if (1 == data.getUpgrade()) {
                            data.setContent("此功能需要更新版本后才可使用");
                            data.setUpdateFlag(true);
                            showUpdateNotice(data);
                        }

                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                }

                @Override
                public void onFailure(int errorCode, String msg) {

                }
            });
        } else {
            ToastUtil.showNoNetworkToast();
        }
    }

    /**
     * 版本检查
     */
    public void checkVersion(final boolean isLettVersion) {
        // Without a network, a toast is shown and no request is made.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            service.requestVersionUpdate(new BaseModel.ResultCallback<VersionInfo>() {
                @Override
                public void onSuccess(VersionInfo data) {
                    if (data != null) {
                        data.isPatchUpdate();
                        // In this branch, upgrade 1 first posts an event telling whether the
                        // server's version equals the installed version name. It then shows the
                        // prompt unless the stored ignore value is non-empty and equals the
                        // installed version name.
                        if (isLettVersion) {
                            if (1 == data.getUpgrade()) {
                                EventUtil.postVersionEvent(data.getVersion().equals(String.valueOf(DeviceUtils.getVersionName(XApplication.getInstance()))));
                                if (StringUtils.isEmpty(AppPreferences.getUpdateIgnoreVersion())) {
                                    showUpdatePrompt(data);
                                } else {
                                    if (!AppPreferences.getUpdateIgnoreVersion().equals(DeviceUtils.getVersionName(XApplication
                                            .getInstance()))) {
                                        showUpdatePrompt(data);
                                    }
                                }
                            } else if (2 == data.getUpgrade()) {
                                // Upgrade 2 builds a forced-update entity and opens
                                // VersionUpdateActivity with isForce true, but only when getTopOne
                                // returns an activity.
                                UpdateForceEntity entity = new UpdateForceEntity();
                                entity.setStatus(status);
                                entity.setContent(data.getContent());
                                entity.setDownload(data.getPackUrl());
                                entity.setMd5(data.getMd5());
                                entity.setTitle("版本更新");
                                entity.setButtonText("立即升级");
                                Activity activity = ActivityManagerEnum.INSTANCE.getTopOne();
                                if (activity != null) {
                                    activity.startActivity(new Intent(activity, VersionUpdateActivity.class).putExtra
                                            (INTENT_ENTITY, entity).putExtra(INTENT_ISFORCE, true));
                                }

                            }
                        } else {
                            // Outside that branch only 0 (up-to-date toast) and 1 (prompt) are
                            // handled; 2 shows nothing.
                            if (data.getUpgrade() == 0) {
                                ToastUtil.showToast(R.string.update_newest);
                            } else if (1 == data.getUpgrade()) {
                                showUpdatePrompt(data);
                            }
                        }


                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                }

                @Override
                public void onFailure(int errorCode, String msg) {

                }
            });
        } else {
            ToastUtil.showNoNetworkToast();
        }
    }

    /**
     * 行为数据上报
     */
    public void reportCustomProperty() {
        // Runs only when a network is available. Unlike the version checks, it shows no toast
        // without one.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            service.reportCustomProperty(new BaseModel.ResultCallback<CustomPropertyBean>() {
                @Override
                public void onSuccess(CustomPropertyBean data) {
                    if (data != null) {
                        // Copies each member attribute of the returned bean into a JSONObject
                        // under its attribute name. A JSONException is printed and stops the
                        // copying at that key.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("MEMBER_ATTR_STATUS", data.getMEMBER_ATTR_STATUS());
                            object.put("MEMBER_ATTR_REGISTER_ENTRY", data.getMEMBER_ATTR_REGISTER_ENTRY());
                            object.put("MEMBER_ATTR_ACTIVE_DATE", data.getMEMBER_ATTR_ACTIVE_DATE());
                            object.put("MEMBER_ATTR_VIP_EXPIRE_DATE", data.getMEMBER_ATTR_VIP_EXPIRE_DATE());
                            object.put("MEMBER_ATTR_REGISTER_DATE", data.getMEMBER_ATTR_REGISTER_DATE());
                            object.put("MEMBER_ATTR_CHILD1_AGE", data.getMEMBER_ATTR_CHILD1_AGE());
                            object.put("MEMBER_ATTR_CHILD1_GENDER", data.getMEMBER_ATTR_CHILD1_GENDER());
                            object.put("MEMBER_ATTR_VIP_SUM", data.getMEMBER_ATTR_VIP_SUM());
                            object.put("MEMBER_ATTR_VIP_FIRST_DATE", data.getMEMBER_ATTR_VIP_FIRST_DATE());
                            object.put("MEMBER_ATTR_VIP_FIRST_PACK", data.getMEMBER_ATTR_VIP_FIRST_PACK());
                            object.put("MEMBER_ATTR_VIP_LAST_DATE", data.getMEMBER_ATTR_VIP_LAST_DATE());
                            object.put("MEMBER_ATTR_VIP_LAST_PACK", data.getMEMBER_ATTR_VIP_LAST_PACK());
                            object.put("MEMBER_ATTR_BOOK_PLAY_SUM", data.getMEMBER_ATTR_BOOK_PLAY_SUM());
                            object.put("MEMBER_ATTR_BOOK_CHILD_PLAY_NUM", data.getMEMBER_ATTR_BOOK_CHILD_PLAY_NUM());
                            object.put("MEMBER_ATTR_BOOK_PARENT_PLAY_NUM", data.getMEMBER_ATTR_BOOK_PARENT_PLAY_NUM());
                            object.put("MEMBER_ATTR_BOOK_CHILDPLAYTIMES", data.getMEMBER_ATTR_BOOK_CHILDPLAYTIMES());
                            object.put("MEMBER_ATTR_BOOK_PARENTPLAYTIMES", data.getMEMBER_ATTR_BOOK_PARENTPLAYTIMES());
                            object.put("MEMBER_ATTR_BOOK_PLAY_FIRST_DATE", data.getMEMBER_ATTR_BOOK_PLAY_FIRST_DATE());
                            object.put("MEMBER_ATTR_BOOK_PLAY_LAST_DATE", data.getMEMBER_ATTR_BOOK_PLAY_LAST_DATE());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {


                }

                @Override
                public void onFailure(int errorCode, String msg) {

                }
            });
        }


    }

    /**
     * Builds a dismissable prompt with a title and later/download buttons, then opens
     * VersionUpdateActivity with isForce false when getTopOne returns an activity.
     */
    private void showUpdatePrompt(VersionInfo versionInfo) {
        //版本更新的文本提示
        UpdatePromptEntity promptData = new UpdatePromptEntity();
        promptData.setStatus(status);
        promptData.setContent(versionInfo.getContent());
        promptData.setDownload(versionInfo.getPackUrl());
        promptData.setMd5(versionInfo.getMd5());
        promptData.setTitle("版本更新");
        promptData.setCancel("稍后再说");
        promptData.setOk("立即下载");
        Activity activity = ActivityManagerEnum.INSTANCE.getTopOne();
        if (activity != null) {
            activity.startActivity(new Intent(activity, VersionUpdateActivity.class).putExtra("entity", promptData)
                    .putExtra("isForce", false));
        }
    }

    /**
     * Unlike showUpdatePrompt, the notice has an empty title and different button labels, and it
     * carries the update flag from versionInfo.
     */
    private void showUpdateNotice(VersionInfo versionInfo) {
        //版本更新的文本提示
        UpdatePromptEntity promptData = new UpdatePromptEntity();
        promptData.setStatus(status);
        promptData.setContent(versionInfo.getContent());
        promptData.setDownload(versionInfo.getPackUrl());
        promptData.setMd5(versionInfo.getMd5());
        promptData.setTitle("");
        promptData.setCancel("我知道啦");
        promptData.setOk("立即更新");
        promptData.setUpdateFlag(versionInfo.isUpdateFlag());
        Activity activity = ActivityManagerEnum.INSTANCE.getTopOne();
        if (activity != null) {
            activity.startActivity(new Intent(activity, VersionUpdateActivity.class).putExtra("entity", promptData)
                    .putExtra("isForce", false));
        }
    }

    /**
     * 获取APK下载路径
     *
     * @return APK全路径
     */
    public String getFilename() {
        // Returns null when the static initializer found no usable external storage.
        return apkPath;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * 确认更新
     */
    public void confirmUpdate(String url, String md5, DownloadCallback callback) {
        // Preconditions, in order: storage is mounted and both paths are known, then no download
        // is in progress. Each failed check only shows a toast.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || TextUtils.isEmpty(downloadDir)
                || TextUtils.isEmpty(apkPath)) {
            ToastUtil.showToast(R.string.update_storage_unmount);
            return;
        }
        if (downloading) {
            ToastUtil.showToast("正在下载中,请稍后");
            return;
        }
        // 已经下载完成,直接安装
        File file = new File(apkPath);
        // A file already at apkPath whose MD5 matches is installed without downloading. A file
        // that does not match is deleted below along with the rest of the folder.
        if (file.exists() && CryptoUtil.md5File(file).equals(md5)) {
            installApk(file);
            return;
        }

        // The flag is set before the folder is cleared. It is reset by the ApkDownloader result or
        // by DownloadCompleteReceiver.
        downloading = true;
        FileUtil.clearDirectory(new File(downloadDir));

        // A callback from the caller always selects ApkDownloader and takes over the progress
        // display, so any leftover download notification is cancelled.
        if (callback != null) {
            downloadApk(url, md5, callback);
            cancelDownloadNotification();
        } else {
            // Without a callback, DownloadManager is used on API 11 and above when its provider is
            // in the default enabled state, and downloadMd5 is stored for the receiver to check.
            // Otherwise ApkDownloader runs with a progress notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && isDownloadManagerEnabled()) {
                //DownloadManager下载
                downloadMd5 = md5;
                startDownloadManager(url);
            } else {
                //自定义下载
                downloadApk(url, md5, null);
            }
        }
    }

    /**
     * 摧毁
     */
    public void destroy() {
        // Nulling downloadManager as well makes the next startDownloadManager fetch the service
        // and register a new receiver.
        if (downloadReceiver != null) {
            XApplication.getInstance().unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
            downloadManager = null;
        }
    }

    private boolean isDownloadManagerEnabled() {
        // 判断是否禁用系统下载管理器
        return XApplication.getInstance().getPackageManager().getApplicationEnabledSetting("com.android.providers" +
                ".downloads") ==
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void startDownloadManager(String url) {
        // The receiver is registered only here, together with the lazy DownloadManager lookup, so
        // it is registered once until destroy runs.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) XApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadReceiver = new DownloadCompleteReceiver();
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            XApplication.getInstance().registerReceiver(downloadReceiver, filter);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Writes to the same external files folder and file name that apkPath points at.
        request.setDestinationInExternalFilesDir(XApplication.getInstance(), APK_DIR_NAME, APK_FILE_NAME);
        request.setTitle(XApplication.getInstance().getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // downloadId 0 means no earlier task. Otherwise the earlier task is removed before the new
        // id replaces it, so the receiver matches only the newest download.
        if (downloadId != 0) // 下载更新,关闭旧的下载
            clearCurrentTask(downloadId);
        downloadId = downloadManager.enqueue(request);
    }

    private void downloadApk(String url, final String md5, final DownloadCallback callback) {
        new ApkDownloader(new ApkDownloader.DownloadListener() {

            // Each ApkDownloader event goes to the callback when one was given, and to the
            // download notification otherwise.
            @Override
            public void onStart(long fileSize) {
                if (callback != null) {
                    callback.onStart(fileSize);
                } else {
                    showDownloadNotification();
                }
            }

            @Override
            public void onProgress(int progress, long fileSize) {
                if (callback != null) {
                    callback.onProgress(progress, fileSize);
                } else {
                    updateDownloadProgress(progress);
                }
            }

            @Override
            public void onResult(boolean result) {
                // A finished download whose MD5 differs from the expected value is turned into a
                // failure, so the callback or onDownloadFinished receives false. A failed download
                // shows the failure toast here.
                if (result) {
                    File file = new File(apkPath);
                    if (CryptoUtil.md5File(file).equals(md5))
                        installApk(file);
                    else
                        result = false;
                } else
                    XApplication.showToast(R.string.update_download_fail);
                if (callback != null)
                    callback.onResult(result);
                else
                    onDownloadFinished(result, md5);
                // Cleared last, after the result has been delivered.
                downloading = false;
            }
        }).download(url, downloadDir, APK_FILE_NAME);
    }

    /**
     * 停止并清除下载
     *
     * @param downloadid 下载ID
     */
    public void clearCurrentTask(long downloadid) {
        DownloadManager mDownloadManager = (DownloadManager) XApplication.getInstance().getSystemService(Context
                .DOWNLOAD_SERVICE);
        try {
            // An IllegalArgumentException from remove is printed and otherwise ignored.
            mDownloadManager.remove(downloadid);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


    /**
     * 下载完成后,封装安装
     */
    private void installApk(File file) {
        // Nothing is installed when getTopOne returns null.
        Activity activity = ActivityManagerEnum.INSTANCE.getTopOne();
        if (activity != null) {
            activity.startActivity(WeChatUtils.getInstallIntent(XApplication.getInstance(), file));
        }
    }

    /**
     * 显示下载通知
     */
    private void showDownloadNotification() {
        // The manager and builder are created once and reused by updateDownloadProgress, which
        // relies on them already existing.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) XApplication.getInstance().getSystemService(Context
                    .NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(XApplication.getInstance())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(XApplication.getInstance().getString(R.string.update_notification_ticker));
        }
        // Cancelling first replaces any earlier notification under the same id with a fresh one at
        // 0 of 100.
        notificationManager.cancel(NOTIFICATION_ID);
        notificationBuilder.setContentTitle(XApplication.getInstance().getString(R.string.app_name))
                .setProgress(100, 0, false)
                .setWhen(System.currentTimeMillis());
        notification = notificationBuilder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 更新通知下载进度
     */
    private void updateDownloadProgress(int progress) {
        // progress is read against a maximum of 100, so a value of 45 fills the bar to 45%.
        notificationBuilder.setProgress(100, progress, false);
        notification = notificationBuilder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 下载完成后,根据结果通知UI
     */
    private void onDownloadFinished(boolean result, String md5) {
        // Checks the file's existence and MD5 again before installing, then cancels the progress
        // notification whatever the result.
        if (result) {
            File file = new File(apkPath);
            if (file.exists() && CryptoUtil.md5File(file).equals(md5))
                installApk(file);
        } else
            ToastUtil.showToast(R.string.update_download_fail);
        cancelDownloadNotification();
    }

    /**
     * 检查更新结果
     *
     * @param data   更新版本信息
     * @param manual 是否使用强制更新
     * @param noTip  最新版本时是否不提示
     */
    private void checkUpdateEntity(VersionUpdateEntity data, boolean manual, boolean noTip) {
        // 最新版本APP强制更新
        if (DeviceUtils.getVersionCode(XApplication.getInstance()) >=
                LessonNumberFormatter.toInt(data.getUpdateForce().getVersionCode())) {
            // An installed version code at or above the force entity's code counts as up to date,
            // and noTip suppresses the toast. Installed 30 against force 25 stops here.
            if (!noTip)
                ToastUtil.showToast(R.string.update_newest);
            return;
        }
        // 最新版本APP提示更新
        if (DeviceUtils.getVersionCode(XApplication.getInstance()) >=
                LessonNumberFormatter.toInt(data.getUpdatePrompt().getVersionCode())) {
            // Installed 20 with force 25 and prompt 28 passes both checks and reaches the launch
            // below.
            if (!noTip)
                ToastUtil.showToast(R.string.update_newest);
            return;
        }
        Activity activity = ActivityManagerEnum.INSTANCE.getTopOne();
        if (activity != null) {
            // manual selects the force entity with isForce true; otherwise the prompt entity goes
            // with isForce false.
            activity.startActivity(new Intent(activity, VersionUpdateActivity.class).putExtra(INTENT_ENTITY, manual ?
                    data.getUpdateForce() : data.getUpdatePrompt()).putExtra("isForce", manual));
        }
    }

    private void cancelDownloadNotification() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * When passed to confirmUpdate, receives ApkDownloader progress in place of the notification.
     * onResult gets false when the MD5 check fails.
     */
    public interface DownloadCallback {

        void onStart(long fileSize);

        void onProgress(int progress, long fileSize);

        void onResult(boolean result);
    }

    /**
     * Receives every ACTION_DOWNLOAD_COMPLETE broadcast while registered, and acts only on the row
     * matching the stored downloadId.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onReceive(Context context, Intent intent) {
            // Cleared before the query, so a new confirmUpdate can start even when this result
            // ends in a failure toast.
            downloading = false;
            if (downloadQuery == null) {
                downloadQuery = new DownloadManager.Query();
            }
            downloadQuery.setFilterById(downloadId);
            String downloadPath = null;
            Cursor cursor = downloadManager.query(downloadQuery);
            if (cursor != null && cursor.moveToFirst()) {
                // Above API 23 the path is taken from the local URI column; older versions read
                // the local file name column.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    downloadPath = Uri.parse(uriString).getPath();
                } else {
                    downloadPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                }
                long downloadid = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                if (downloadId == downloadid && !TextUtils.isEmpty(downloadPath)) {
                    File file = new File(downloadPath);
                    // The file must exist and match downloadMd5 from confirmUpdate before it is
                    // installed; otherwise the failure toast is shown.
                    if (file.exists() && CryptoUtil.md5File(file).equals(downloadMd5)) {
                        installApk(file);
                    } else {
                        ToastUtil.showToast(R.string.update_download_fail);
                    }
                }
            }
            // The cursor is closed whether or not a matching row was found.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
