/*
 * Dismisses the analysis dialog that GXQuestionHolder.showAnalysisDialog builds when its close
 * icon is tapped.
 */
package com.calsazo.calsazo.util;

import android.view.View;

class AnalysisCloseClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final GXQuestionHolder holder;

    AnalysisCloseClickListener(GXQuestionHolder holder, CustomDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This only closes the dialog and leaves the quiz state and the current question screen as
        // they are.
        dialog.dismiss();
    }

}
