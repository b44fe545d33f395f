package com.calsazo.calsazo.view;

import com.calsazo.calsazo.model.bean.UpdateForceEntity;
import com.calsazo.calsazo.model.bean.UpdatePromptEntity;
import com.calsazo.calsazo.widget.ForceUpdateDialog;
import com.calsazo.calsazo.widget.PromptUpdateDialog;

/**
 * Update dialog contract, not a BaseView; it covers both the prompted and the forced update flow.
 */
public interface UpdateDialogView {

    void showForceUpdate(UpdateForceEntity update, ForceUpdateDialog.ForceUpdateListener callback);

    void showPromptUpdate(UpdatePromptEntity update, PromptUpdateDialog.PromptUpdateListener callback);

    void showDownloading();

    void setDownloadProgress(int progress);

    void onDownloadFinished();

    void dismiss();
}
