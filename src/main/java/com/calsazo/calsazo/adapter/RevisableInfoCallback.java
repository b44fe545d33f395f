/*
 * Finishes the revisable-info request started by RevisableInfoRefreshClickListener. Before acting
 * on any outcome, it dismisses the loading dialog that listener showed. Non-null data opens the
 * guide with its string form, while null data ends with only the dismissal. Failures show a toast,
 * except an ErrorInfo with code 401, which sends the user to login instead.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

class RevisableInfoCallback implements BaseModel.ResultCallback<RevisableInfo> {
    final RevisableInfoRefreshClickListener listener;
    RevisableInfoCallback(RevisableInfoRefreshClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(RevisableInfo data) {
        listener.homeAdapter.presenter.getBaseActivity().dismissLoadingDialog();
        if (data != null) {
            listener.homeAdapter.presenter.showGuide(false, data.toString());
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        listener.homeAdapter.presenter.getBaseActivity().dismissLoadingDialog();
        ToastUtil.show(errMsg);
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        listener.homeAdapter.presenter.getBaseActivity().dismissLoadingDialog();
        if (errorInfo.code == 401) {
            listener.homeAdapter.presenter.toLogin(true);
        } else {
            ToastUtil.show(errorInfo.message);
        }
    }
}
