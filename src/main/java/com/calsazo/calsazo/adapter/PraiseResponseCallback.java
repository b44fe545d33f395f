/*
 * Completes a praise toggle started by AnswerItemClickListener. On a success map with code 0, it
 * updates the cached answer's praised flag and count, shows or hides the count and rebinds the
 * row; any other code shows msg as a toast. Every callback path dismisses the loading dialog, and
 * a 401 failure sends the user to login.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.AnswerInfoBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.Map;

class PraiseResponseCallback implements BaseModel.ResultCallback<Map> {
    final AnswerItemClickListener listener;
    final boolean isPraise;

    PraiseResponseCallback(AnswerItemClickListener listener, boolean isPraise) {
        this.listener = listener;
        this.isPraise = isPraise;
    }

    @Override
    public void onSuccess(Map map) {
        if (map != null) {
            // code is cast to Double, so the map must hold it as one; a missing code fails on
            // unboxing.
            double code = (Double) map.get("code");
            String msg = (String) map.get("msg");
            if (code == 0) {
                if (isPraise) {
                    // Plays on the tapped holder now and sets the flag so the rebind from
                    // notifyItemChanged also animates once.
                    listener.viewHolder.praiseAnimation.playAnimation();
                    listener.adapter.needPraiseAnimation = true;
                }
                listener.adapter.answers.get(listener.position).setPraised(isPraise);
                // The new count is based on listener.answer; for example, 5 becomes 6 on praise
                // and 4 on unpraise.
                listener.adapter.answers.get(listener.position).setPraiseNum(isPraise ? listener.answer.getPraiseNum() + 1 : listener.answer.getPraiseNum() - 1);
                if (listener.adapter.answers.get(listener.position).getPraiseNum() <= 0) {
                    listener.viewHolder.praiseCountText.setVisibility(View.INVISIBLE);
                } else {
                    listener.viewHolder.praiseCountText.setVisibility(View.VISIBLE);
                }
                listener.adapter.notifyItemChanged(listener.position);
            } else {
                ToastUtil.show(msg);
            }
        }
        // Runs on a null map too, so the dialog never stays open after a response.
        listener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String message) {
        listener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo info) {
        listener.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        if (info.code == 401) {
            listener.adapter.presenter.toLogin(true);
        }
    }
}
