/*
 * Declares an update flow contract outside BaseView. The presenter shows a forced or optional
 * update, each with its dialog's listener type as callback, and reports download start, progress
 * as an int, finish and dismissal.
 */
package com.calsazo.calsazo.view;

import com.calsazo.calsazo.model.bean.UpdateForceEntity;
import com.calsazo.calsazo.model.bean.UpdatePromptEntity;
import com.calsazo.calsazo.widget.ForceUpdateDialog;
import com.calsazo.calsazo.widget.PromptUpdateDialog;

/**
 * What VersionUpdateActivity shows; VersionUpdatePresenter drives it. Not a BaseView.
 */
public interface UpdateDialogView {

    void showForceUpdate(UpdateForceEntity update, ForceUpdateDialog.ForceUpdateListener callback);

    void showPromptUpdate(UpdatePromptEntity update, PromptUpdateDialog.PromptUpdateListener callback);

    void showDownloading();

    void setDownloadProgress(int progress);

    void onDownloadFinished();

    void dismiss();
}
