/*
 * Receives the poem-detail result requested by PoemPlayClickListener. It closes the loading dialog
 * that the listener opened, reaching the presenter through listener.adapter. On success with a
 * non-null poem it shows the poem's toString as a tip. On either failure form it toasts the
 * message.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

class PoemPlayCallback implements BaseModel.ResultCallback<Poem> {
    final PoemPlayClickListener listener;

    PoemPlayCallback(PoemPlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Poem poem) {
        // A null poem closes the dialog and shows nothing else.
        if (poem != null) {
            listener.adapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
            listener.adapter.displayPresenter.showTip(poem.toString());
        } else {
            listener.adapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtil.show(msg);
        listener.adapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo error) {
        listener.adapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
        ToastUtil.show(error.message);
    }
}
