/*
 * Receives the server's reply to a praise request sent by the praise button listener and brings
 * the card up to date. On success it copies the praised flag and count from the reply, starts the
 * Lottie animation when the article was not praised before, and rebinds the item. Each outcome
 * dismisses the loading dialog opened before the request. A 401 error resets user settings and
 * sends the user to login.
 */
package com.calsazo.calsazo.adapter.main;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

class ArticleItemStyle2GridAdapter$4$1 implements BaseModel.ResultCallback<PraiseResultBean> {
    final ArticleItemStyle2GridAdapter$4 praiseClick;

    ArticleItemStyle2GridAdapter$4$1(ArticleItemStyle2GridAdapter$4 praiseClick) {
        this.praiseClick = praiseClick;
    }

    @Override // com.calsazo.calsazo.model.BaseModel.ResultCallback
    public void onSuccess(PraiseResultBean praiseResultBean) {
        // When the reply or the article is null the card is left unchanged, but the dialog still
        // closes below.
        if (!(praiseResultBean == null || this.praiseClick.article == null)) {
            // Read before setPraised, so this tests the state before the request: an unpraised
            // article that comes back praised plays the animation and sets praiseAnimationPending,
            // so the rebind below can replay it.
            if (!this.praiseClick.article.isPraised()) {
                this.praiseClick.holder.lavPraise.playAnimation();
                this.praiseClick.adapter.praiseAnimationPending = true;
            }
            this.praiseClick.article.setPraised(praiseResultBean.isPraised());
            this.praiseClick.article.setPraiseNum(praiseResultBean.getPraiseNum());
            // Uses the position captured when the listener was bound, not a fresh lookup.
            this.praiseClick.adapter.notifyItemChanged(this.praiseClick.position);
        }
        this.praiseClick.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override // com.calsazo.calsazo.model.BaseModel.ResultCallback
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
        this.praiseClick.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override // com.calsazo.calsazo.model.BaseModel.ResultCallback
    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        this.praiseClick.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        // Any error code other than 401 only shows its message.
        if (errorInfo == null || errorInfo.code != 401) {
            ToastUtil.show(errorInfo.message);
            return;
        }
        XApplication.initUserSettings(false);
        this.praiseClick.adapter.presenter.toLogin(true);
    }
}
