/*
 * Handles the cancel button of the retry dialog that GXQuestionHolder shows after a paper
 * submission fails, so the user gives up instead of retrying.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.view.activity.BaseActivity;

class ConfirmExitClickListener implements View.OnClickListener {
    final MaterialDialog dialog;
    final GXQuestionHolder holder;
    final BaseActivity activity;

    ConfirmExitClickListener(GXQuestionHolder holder, MaterialDialog dialog, BaseActivity activity) {
        this.holder = holder;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Resetting the shared singleton here means a later setQuestions call is not refused as
        // busy once this quiz screen has closed.
        holder.releaseHolder();
        activity.finish();
    }

}
