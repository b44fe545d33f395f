/*
 * Finishes a praise request started by PraiseClickListener's dub record path. On success it
 * updates the item, its count and the holder, asks the adapter to rebind the row, and broadcasts
 * the new state. Every outcome dismisses the loading dialog that the click showed.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.Map;

class PraiseCallback implements BaseModel.ResultCallback<Map> {
    final PraiseClickListener invoker;
    final boolean praised;

    PraiseCallback(PraiseClickListener invoker, boolean praised) {
        this.invoker = invoker;
        this.praised = praised;
    }

    @Override
    public void onSuccess(Map result) {
        if (result != null) {
            // The response code must be stored as a Double. A code of 0 means success; any other
            // code shows msg as a toast.
            double code = (Double) result.get("code");
            String msg = (String) result.get("msg");
            if (code == 0) {
                // 点赞成功 && 点赞
                if (praised) {
                    invoker.holder.lavPraise.playAnimation();
                    invoker.adapter.needPraiseAnim = true;
                }
                invoker.item.setPraised(praised);
                // Applies the toggle locally without refetching. Praising at 4 gives 5; unpraising
                // at 1 gives 0 and hides the count.
                invoker.item.setPraiseNum(praised ? invoker.item.getPraiseNum() + 1 : invoker.item.getPraiseNum() - 1);

                if (invoker.item.getPraiseNum() <= 0) {
                    invoker.holder.tvZanNum.setVisibility(View.INVISIBLE);
                } else {
                    invoker.holder.tvZanNum.setVisibility(View.VISIBLE);
                }
                invoker.adapter.notifyItemChanged(invoker.position);
                EventUtil.notifyPraiseChanged(invoker.item.getDubMemberId(), true, invoker.item.isPraised(), invoker.item.getPraiseNum());
            } else {
                ToastUtil.show(msg);
            }
        }
        invoker.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        invoker.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        invoker.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        // A 401 also sends the user to login, after the dialog has been dismissed.
        if (errorInfo.code == 401) {
            invoker.adapter.presenter.toLogin(true);
        }
    }
}
