package com.calsazo.calsazo.view;

import com.calsazo.calsazo.model.bean.UpdateForceEntity;
import com.calsazo.calsazo.model.bean.UpdatePromptEntity;
import com.calsazo.calsazo.widget.ForceUpdateDialog;
import com.calsazo.calsazo.widget.PromptUpdateDialog;

/**
 * Update dialog contract, not a BaseView; it covers both the prompted and the forced update flow.
 */
public interface UpdateDialogView {

    void onDownloadStart();

    void onDownloadFinish();

    /**
     * Progress value for the running update download.
     */
    void setProgress(int progress);

    void dismiss();

    void showPromptUpdate(UpdatePromptEntity entity, PromptUpdateDialog.PromptUpdateListener listener);

    void showForceUpdate(UpdateForceEntity entity, ForceUpdateDialog.ForceUpdateListener listener);
}
