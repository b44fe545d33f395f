package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubListItemBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.Map;

/**
 * Toggles praise on the server for one row, then updates the bean and the row once the server
 * confirms.
 */
class PraiseClickListener implements View.OnClickListener {
    final MyDubListItemAdapter adapter;
    final MyDubListItemBean bean;
    final MyDubListItemAdapter.ViewHolder holder;
    final int position;

    PraiseClickListener(MyDubListItemAdapter adapter, MyDubListItemBean bean, MyDubListItemAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(adapter.displayPresenter.getContext())) {
            return;
        }
        // Non-playable records cannot be praised; the loading message is not shown in that case.
        if (!bean.isCanPlay()) return;
        adapter.displayPresenter.getBaseActivity().showSavingMessage("数据提交中...");
        // Target state is the inverse of the current one; the bean is changed only after the
        // server returns code 0.
        final boolean praised = !bean.isPraised();
        adapter.dubModel.praiseDubRecord(bean.getDubMemberId(), praised,
                new ResultCallback<Map>() {
                    @Override
                    public void onSuccess(Map map) {
                        if (map != null) {
                            // The response code arrives as a double, so a number given as 0
                            // compares equal to 0 here. A missing code key would throw on
                            // unboxing.
                            double code = (double) map.get("code");
                            String msg = (String) map.get("msg");
                            if (code == 0) {
                                if (praised) {
                                    //开始动画
                                    holder.lavPraise.g();
                                    // Set so that the rebind from notifyItemChanged below plays
                                    // the thumb-up animation for this row.
                                    adapter.playPraiseAnimation = true;
                                }
                                bean.setPraised(praised);
                                // Adjusts the count locally by one: for example, 3 becomes 4 on
                                // praise and 2 on unpraise, with no re-fetch.
                                bean.setPraiseNum(praised ? bean.getPraiseNum() + 1 : bean.getPraiseNum() - 1);
                                if (bean.getPraiseNum() <= 0) {
                                    holder.tvZanNum.setVisibility(View.INVISIBLE);
                                } else {
                                    holder.tvZanNum.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyItemChanged(position);
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        }
                        // Loading is hidden on every success path, including a null map and a
                        // non-zero code.
                        adapter.displayPresenter.getBaseActivity().hideLoading();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        adapter.displayPresenter.getBaseActivity().hideLoading();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        adapter.displayPresenter.getBaseActivity().hideLoading();
                        // 401 marks the session for login; other error codes only hide the
                        // loading.
                        if (errorInfo.code == 401) {
                            adapter.displayPresenter.toLogin(true);
                        }
                    }
                });
    }
}
