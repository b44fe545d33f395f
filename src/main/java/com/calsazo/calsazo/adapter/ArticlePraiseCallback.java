/*
 * Handles the result of the praise request started by ArticlePraiseClickHandler, reaching the
 * adapter, the ArticleInfo and the bound position through that handler. Every outcome dismisses
 * the loading dialog the handler showed. On success, the returned praised flag and count are
 * written into the shared ArticleInfo and only that row is refreshed. A 401 error resets user
 * settings and opens login, and other failures show their message as a toast.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

class ArticlePraiseCallback implements BaseModel.ResultCallback<PraiseResultBean> {
    final ArticlePraiseClickHandler handler;

    ArticlePraiseCallback(ArticlePraiseClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(PraiseResultBean data) {
        // A null result or null info skips the update, but the code still falls through to the
        // dismissal below.
        if (data != null && handler.info != null) {
            handler.info.setPraised(data.isPraised());
            handler.info.setPraiseNum(data.getPraiseNum());
            handler.adapter.notifyItemChanged(handler.position);
        }
        handler.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
        handler.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo error) {
        handler.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        // The dialog is dismissed first, so it closes on every error path, including the redirect
        // to login.
        if (error != null && error.code == 401) {
            XApplication.initUserSettings(false);
            handler.adapter.presenter.toLogin(true);
        } else {
            ToastUtil.show(error.message);
        }
    }
}
