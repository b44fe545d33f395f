/*
 * Click listener that closes the presenter's pDialog, if one is set, and then hands the captured
 * share data to wbShare. The null check lets it run when no dialog exists.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import org.json.JSONObject;

class PresentBookPresenterClosure48 implements View.OnClickListener
{

    final PresentBookPresenter presenter;
    final JSONObject shareData;

    PresentBookPresenterClosure48(PresentBookPresenter presenter, JSONObject shareData)
    {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    @Override
    public void onClick(View view)
    {
        if (presenter.pDialog != null)
        {
            presenter.pDialog.dismiss();
        }
        presenter.wbShare(shareData);
    }
}
