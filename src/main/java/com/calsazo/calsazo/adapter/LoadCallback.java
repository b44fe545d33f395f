/*
 * Handles the reply to the poem-info request that LoadClickListener.handleClick starts after
 * showing a loading dialog. Every branch of onSuccess and both onFailure overloads dismiss that
 * dialog. The adapter, poem and row position are all read through the listener this callback was
 * built with.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.ToastUtil;

class LoadCallback implements BaseModel.ResultCallback<Poem> {
    final LoadClickListener clickListener;

    LoadCallback(LoadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Poem p) {
        if (p != null) {
            clickListener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
            clickListener.poem.setPlaying(true);
            // The rebind this triggers makes onBindViewHolder recompute the playing flag from the
            // player controller, so the flag set above survives only if that check agrees.
            clickListener.adapter.notifyItemChanged(clickListener.position);
            AppPreferences.setCurrentType(0);

            clickListener.adapter.presenter.showTip(p.toString());
        } else {
            clickListener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        ToastUtil.showMessage(errorMsg);
        clickListener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo error) {
        clickListener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        ToastUtil.showMessage(error.message);
    }
}
