/*
 * Click listener that closes the presenter's pDialog, if one is set, and then passes the captured
 * share data to shareToWx with the WXSceneSession scene, which the WeChat SDK uses for a chat
 * session.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import org.json.JSONObject;

class PresentBookPresenterClosure46 implements View.OnClickListener
{

    final PresentBookPresenter presenter;
    final JSONObject shareData;

    PresentBookPresenterClosure46(PresentBookPresenter presenter, JSONObject shareData)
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
        presenter.shareToWx(shareData, SendMessageToWX.Req.WXSceneSession);
    }
}
