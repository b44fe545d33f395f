/*
 * Click handler that dismisses the presenter's dialog, if one is shown, and passes the item's JSON
 * payload unchanged to the presenter's wbShare.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import org.json.JSONObject;

class PoemListPresenterClosure15 implements View.OnClickListener {
    final JSONObject dataM;
    final PoemListPresenter presenter;

       PoemListPresenterClosure15(PoemListPresenter presenter, JSONObject jsonobject) {
        this.presenter = presenter;
        this.dataM = jsonobject;
    }

    @Override
    public void onClick(View view) {
        if (this.presenter.pDialog != null) {
            this.presenter.pDialog.dismiss();
        }
        this.presenter.wbShare(this.dataM);
    }
}
