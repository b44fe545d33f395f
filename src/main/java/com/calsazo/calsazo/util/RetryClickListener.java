/*
 * Handles the retry button of the dialog that GXQuestionHolder shows when submitting the paper
 * fails; it closes the dialog and sends the collected results again.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.view.activity.BaseActivity;

class RetryClickListener implements View.OnClickListener {
    final MaterialDialog dialog;
    final GXQuestionHolder holder;
    final BaseActivity activity;

    RetryClickListener(GXQuestionHolder holder, MaterialDialog dialog, BaseActivity activity) {
        this.holder = holder;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The holder still has the results from the failed attempt, so this submits them again
        // unchanged.
        holder.submitPaper(activity);
    }

}
