/*
 * Receives the outcome of a praise request started by ArticlePraiseClickListener and, on every
 * path, closes the loading dialog that listener opened. On success it copies the server's praised
 * flag and count into the article and redraws the row at the stored position. A 401 error resets
 * user settings and sends the user to login, and other errors show their message.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

class PraiseResultCallback implements BaseModel.ResultCallback<PraiseResultBean> {

    final ArticlePraiseClickListener listener;
    PraiseResultCallback(ArticlePraiseClickListener articlePraiseClickListener) {
        this.listener = articlePraiseClickListener;
    }

    @Override
    public void onSuccess(PraiseResultBean o) {
        if (o != null && listener.article != null) {
            listener.article.setPraised(o.isPraised());
            listener.article.setPraiseNum(o.getPraiseNum());
            listener.outer.notifyItemChanged(listener.position);
        }
        listener.outer.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
        listener.outer.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        listener.outer.presenter.getBaseActivity().dismissLoadingDialog();
        // A null errorInfo only closes the dialog, with no toast or login redirect.
        if (errorInfo != null && errorInfo.code == 401) {
            XApplication.initUserSettings(false);
            listener.outer.presenter.toLogin(true);
        } else if (errorInfo != null) {
            ToastUtil.show(errorInfo.message);
        }
    }
}
