/*
 * Takes the result of a praise request made by a PraiseClickListener and shows it in the list. On
 * success it copies the returned praised flag and count into the listener's article and redraws
 * that row. Every path dismisses the loading dialog, and a 401 error resets user settings and
 * opens the login screen.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

class ArticleListPraiseCallback implements BaseModel.ResultCallback<PraiseResultBean> {

    /**
     * Gives access to the article, the adapter and the row position kept at click time.
     */
    final PraiseClickListener listener;

    ArticleListPraiseCallback(PraiseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(PraiseResultBean object) {
        // A null result or article skips the update but still dismisses the dialog.
        if (object != null && listener.article != null) {
            listener.article.setPraised(object.isPraised());
            listener.article.setPraiseNum(object.getPraiseNum());
            listener.articleAdapter.notifyItemChanged(listener.position);
        }
        listener.articleAdapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtil.showToast(msg);
        listener.articleAdapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo error) {
        listener.articleAdapter.presenter.getBaseActivity().dismissLoadingDialog();
        if(error != null && error.code == 401) {
            // 未授权，需重新登录
            XApplication.initUserSettings(false);
            listener.articleAdapter.presenter.toLogin(true);
        }else{
            ToastUtil.showToast(error.message);
        }
    }
}
