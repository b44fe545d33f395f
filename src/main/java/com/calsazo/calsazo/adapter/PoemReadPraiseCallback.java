/*
 * Receives the result of a praise request started by PoemReadPraiseClickListener and applies it to
 * that listener's adapter. Every outcome, including a null result map, dismisses the loading
 * dialog the listener opened.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.Map;

class PoemReadPraiseCallback implements BaseModel.ResultCallback<Map> {

    final PoemReadPraiseClickListener clickListener;
    final boolean targetPraised;

    PoemReadPraiseCallback(PoemReadPraiseClickListener clickListener, boolean targetPraised) {
        this.clickListener = clickListener;
        this.targetPraised = targetPraised;
    }

    @Override
    public void onSuccess(Map map) {
        if (map != null) {
            // Expects code as a Double; 0 means success, and any other value shows msg as a toast.
            double resultCode = (Double) map.get("code");
            String msg = (String) map.get("msg");
            if (resultCode == 0) {
                this.clickListener.adapter.poems.get(clickListener.position).setPraised(targetPraised);
                // The count moves by one from the bean captured at bind time: 7 becomes 8 when
                // praising, 6 when unpraising. The entry is found by the stored position.
                this.clickListener.adapter.poems.get(clickListener.position).setPraiseNum(targetPraised ? clickListener.bean.getPraiseNum() + 1 : clickListener.bean.getPraiseNum() - 1);
                this.clickListener.adapter.notifyItemChanged(clickListener.position);
            } else {
                ToastUtil.show(msg);
            }
        }
        this.clickListener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(int rescode, String resmsg) {
        this.clickListener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        this.clickListener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        // 401: the session is no longer authorized
        if (errorInfo.code == 401) {
            this.clickListener.adapter.presenter.toLogin(true);
        }
    }
}
