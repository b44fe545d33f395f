package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubRecordListItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

/**
 * Forwards share clicks to the adapter's share listener with the record's member id.
 */
class ShareClickListener implements View.OnClickListener {
    final DubMineItemListAdapter adapter;
    final MyDubRecordListItem item;

    ShareClickListener(DubMineItemListAdapter adapter, MyDubRecordListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Without a share listener the click does nothing, even after the network check.
        if (NetworkAndTextUtils.checkNetworkAndNotify(adapter.presenter.getContext())) {
            if (adapter.shareListener != null) {
                final int itemState = item.getUserState();
                // Denied and auditing records are not shareable and fail silently, unlike play.
                if (itemState == 0 || itemState == 1) {
                    return;
                }
                adapter.shareListener.onShare(item.getDubMemberId());
            }
        }
    }
}
