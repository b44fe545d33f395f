/*
 * Drives the update dialog. init reads an isForce flag and a serialized entity from the intent,
 * keeps its download URL and MD5, and asks the view for the matching dialog; when the entity is
 * missing it hides the dialogs instead. On a forced confirm, an already downloaded APK whose MD5
 * matches is installed at once. Otherwise the URL goes to the update manager, which calls this
 * presenter back so download progress reaches the view. A declined prompt saves a version name as
 * ignored.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.VersionUpdateManager;
import com.calsazo.calsazo.model.bean.UpdateForceEntity;
import com.calsazo.calsazo.model.bean.UpdatePromptEntity;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.WeChatUtils;
import com.calsazo.calsazo.view.UpdateDialogView;
import com.calsazo.calsazo.widget.ForceUpdateDialog;
import com.calsazo.calsazo.widget.PromptUpdateDialog;

import java.io.File;

public class VersionUpdatePresenter extends BasePresenter
        implements VersionUpdateManager.DownloadCallback,
        ForceUpdateDialog.ForceUpdateListener, PromptUpdateDialog.PromptUpdateListener {
    private UpdateDialogView view;
    private String downloadUrl;
    private String wapUrl;
    private String md5;

    public VersionUpdatePresenter(DisplayController displayController, UpdateDialogView view) {
        super(displayController);
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        // A missing extra defaults to false, so the prompt path is taken.
        boolean isForce = intent.getBooleanExtra("isForce", false);
        if (isForce) {
            forceUpdate(intent);
        } else {
            normalUpdate(intent);
        }
    }

    @Override
    public void onConfirmClick() {
        // Does nothing when no entity has set the URL, for example after the null-entity branch.
        if (!TextUtils.isEmpty(downloadUrl))
            confirmUpdate(true);
    }

    private void forceUpdate(Intent intent) {
        UpdateForceEntity entity = (UpdateForceEntity) intent.getSerializableExtra("entity");
        if (entity == null) {
            displayController.hideDialogs();
            return;
        }
        downloadUrl = entity.getDownload();
        wapUrl = entity.getWap();
        md5 = entity.getMd5();
        view.showForceUpdate(entity, this);
    }

    private void normalUpdate(Intent intent) {
        UpdatePromptEntity entity = (UpdatePromptEntity) intent.getSerializableExtra("entity");
        if (entity == null) {
            displayController.hideDialogs();
            return;
        }
        downloadUrl = entity.getDownload();
        md5 = entity.getMd5();
        view.showPromptUpdate(entity, this);
    }

    private void confirmUpdate(boolean isForce) {
        if (isForce) {// 强制更新安装
            File apkFile = new File(VersionUpdateManager.INSTANCE.getFilename());
            // An existing file is installed only when its computed MD5 equals the stored one; an
            // absent or mismatched file falls through to a fresh download.
            if (apkFile.exists() && CryptoUtil.md5File(apkFile).equals(md5)) {// 更新apk存在并md5正确时直接安装
                Intent installIntent = WeChatUtils.getInstallIntent(XApplication.getInstance(), apkFile);
                displayController.getBaseActivity().startActivity(installIntent);
                return;
            } else {
                view.showDownloading();
            }
        }
        // This presenter is passed as the callback only on forced updates, so the prompt path gets
        // no onStart, onProgress or onResult calls here.
        VersionUpdateManager.INSTANCE.confirmUpdate(downloadUrl, md5, isForce ? this : null);
    }

    @Override
    public void onStart(long contentLength) {
        view.showDownloading();
    }

    @Override
    public void onProgress(int progress, long contentLength) {
        view.setDownloadProgress(progress);
    }

    @Override
    public void onResult(boolean success) {
        view.onDownloadFinished();
    }

    @Override
    public void destroy() {
        super.destroy();
        view.dismiss();
    }

    @Override
    public void onConfirmClickPrompt() {
        // The screen is finished before the download starts; with false, confirmUpdate shows
        // nothing and registers no callback.
        displayController.finishWithTransition(0, 0);
        confirmUpdate(false);
        view.dismiss();
    }

    @Override
    public void onCancelClickPrompt() {
        displayController.finishWithTransition(0, 0);
        // 记录忽略的版本
        AppPreferences.setUpdateIgnoreVersion(DeviceUtils.getVersionName(XApplication.getInstance()));
        view.dismiss();
    }
}
