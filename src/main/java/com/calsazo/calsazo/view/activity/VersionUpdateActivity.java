/*
 * Hosts the update dialogs without a layout of its own, since getLayoutId returns -1.
 * VersionUpdatePresenter, built from the launch intent in onInitData, picks a dialog through the
 * UpdateDialogView callbacks. It chooses either a force-update dialog, which also shows download
 * progress and the confirm button, or a prompt dialog. The download callbacks only touch the force
 * dialog, so they require showForceUpdate to have run first.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;

import com.calsazo.calsazo.model.bean.UpdateForceEntity;
import com.calsazo.calsazo.model.bean.UpdatePromptEntity;
import com.calsazo.calsazo.presenter.VersionUpdatePresenter;
import com.calsazo.calsazo.view.UpdateDialogView;
import com.calsazo.calsazo.widget.ForceUpdateDialog;
import com.calsazo.calsazo.widget.PromptUpdateDialog;

public class VersionUpdateActivity extends BaseActivity implements UpdateDialogView {

    /**
     * Assigned only in showForceUpdate. showDownloading, setDownloadProgress and
     * onDownloadFinished dereference it without a check.
     */
    private ForceUpdateDialog updateForceDialog = null;

    /**
     * Assigned only in showPromptUpdate. It is otherwise used only by dismiss.
     */
    private PromptUpdateDialog updatePromptDialog = null;

    @Override public int getLayoutId() {
        return -1;
    }

    @Override protected void onResume() {
        super.onResume();
        //隐藏 底部虚拟键
        updateBottomBar(false);
    }

    @Override public void onInitData(Bundle savedInstanceState) {
        setLayoutBackground(0);
        // The presenter is created and initialised in one expression and not kept in a field.
        new VersionUpdatePresenter(getDisplayPresenter(),this).init(getIntent());
    }

    @Override public void showForceUpdate(UpdateForceEntity update, ForceUpdateDialog.ForceUpdateListener callback) {
        // Each call builds a new dialog and overwrites the field, so dismiss reaches only the
        // latest one.
        updateForceDialog = new ForceUpdateDialog(this, update, callback);
        updateForceDialog.show();
    }

    @Override public void showPromptUpdate(UpdatePromptEntity update, PromptUpdateDialog.PromptUpdateListener callback) {
        updatePromptDialog = new PromptUpdateDialog(this, update, callback);
        updatePromptDialog.show();
    }

    @Override public void showDownloading() {
        updateForceDialog.showProgress();
    }

    @Override public void setDownloadProgress(int progress) {
        // The progress value is passed unchanged to the force dialog.
        updateForceDialog.updateProgress(progress);
    }

    @Override public void onDownloadFinished() {
        // Shows the confirm button again on the force-update dialog, so the user can retry.
        updateForceDialog.showConfirm();
    }

    @Override public void dismiss() {
        // Both dialogs are dismissed; both are
        // null-checked because either may never have been shown.
        if (updateForceDialog != null) updateForceDialog.dismiss();
        if (updatePromptDialog != null) updatePromptDialog.dismiss();
    }
}
