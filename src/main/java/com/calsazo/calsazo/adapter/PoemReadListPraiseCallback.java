/*
 * Handles the server's answer to a praise or unpraise request for a poem in the list. With code 0
 * it sets the praised flag and adjusts the praise count on the list entry, and also on the
 * adapter's currentPoem when it is the same recording, then redraws the affected rows. It reaches
 * the adapter, the bean and the index through the PoemReadListPraiseListener that created it.
 * Every outcome dismisses the loading dialog, and a 401 error also sends the user to login.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.Map;

class PoemReadListPraiseCallback implements BaseModel.ResultCallback<Map> {
    final PoemReadListPraiseListener listener;
    /**
     * The praised state that was requested. It is applied only when the server confirms it.
     */
    final boolean praised;

    PoemReadListPraiseCallback(PoemReadListPraiseListener listener, boolean praised) {
        this.listener = listener;
        this.praised = praised;
    }

    @Override
    public void onSuccess(Map data) {
        if (data != null) {
            // The "code" entry must hold a boxed Double for this cast to work. A value of 0 means
            // success.
            double code = (double) data.get("code");
            String remark = (String) data.get("msg");
            if (code == 0) {
                listener.adapter.poems.get(listener.position).setPraised(praised);
                // The new count is derived from the bean the listener was built with. For example,
                // a count of 5 becomes 6 on praise and 4 on unpraise.
                listener.adapter.poems.get(listener.position).setPraiseNum(praised ? listener.bean.getPraiseNum() + 1 : listener.bean.getPraiseNum() - 1);
                // The same recording can appear in both the list and row 1. Matching by read id
                // keeps the my-poem row's flag and count in step with the list.
                if (listener.adapter.currentPoem != null && listener.adapter.currentPoem.getReadId().equals(listener.bean.getReadId())) {
                    listener.adapter.currentPoem.setPraised(praised);
                    listener.adapter.currentPoem.setPraiseNum(praised ? listener.adapter.currentPoem.getPraiseNum() + 1 : listener.adapter.currentPoem.getPraiseNum() - 1);
                }
                // Row 1 is redrawn even when currentPoem did not match, which is harmless. The
                // listener's own row is redrawn as well.
                listener.adapter.notifyItemChanged(1);
                listener.adapter.notifyItemChanged(listener.position);
            } else {
                // On a non-zero code only the server's message is shown, and no local state
                // changes.
                ToastUtil.showToast(remark);
            }
        }
        // The dialog is dismissed outside the null check, so it also closes when the body is null.
        listener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(int value, String msg) {
        listener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo error) {
        listener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        // A 401 error redirects to login after the dialog is closed. Other errors only close it.
        if (error.code == 401) {
            listener.adapter.presenter.toLogin(true);
        }
    }
}
