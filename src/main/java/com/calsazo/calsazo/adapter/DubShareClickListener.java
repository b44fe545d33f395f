/*
 * Handles a tap on a dub row's share view. It runs the network check with the adapter's context
 * and stops if that fails; otherwise it passes the dub member id to the adapter's share listener,
 * but only when one is set and the entry is playable.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubListItemBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

class DubShareClickListener implements View.OnClickListener {
    final MyDubListItemAdapter adapter;
    final MyDubListItemBean bean;

    DubShareClickListener(MyDubListItemAdapter adapter, MyDubListItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(adapter.displayPresenter.getContext())) {
            return;
        }
        if (adapter.shareListener != null && bean.isCanPlay()) {
            adapter.shareListener.onShare(bean.getDubMemberId());
        }
    }
}
