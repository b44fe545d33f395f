/*
 * Handles the check-in request started by PlanBookClickListener. Non-null data makes the home
 * presenter set progress for the clicked plan book. Null data or either failure posts a
 * "refresh_home" event, and failures first show their message as a toast.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.ClockinInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.ToastUtil;

class ClockinInfoCallback implements BaseModel.ResultCallback<ClockinInfo> {
    final PlanBookClickListener listener;

    ClockinInfoCallback(PlanBookClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ClockinInfo data) {
        // The presenter and the book id are reached through the listener that started the request.
        if(data  != null ) {
            listener.homeAdapter.presenter.setProgress(listener.planBook.getBookId());
        } else {
            EventUtil.post("refresh_home");
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show(errMsg);
        EventUtil.post("refresh_home");
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        ToastUtil.show(errorInfo.message);
        EventUtil.post("refresh_home");
    }
}
