package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubRecordListItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

/**
 * Toggles praise for one record row; the callback reads adapter, item, holder and position from
 * this listener.
 */
class PraiseClickListener implements View.OnClickListener {
    final DubMineItemListAdapter adapter;
    final MyDubRecordListItem item;
    final DubMineItemListAdapter.ViewHolder holder;
    final int position;

    PraiseClickListener(DubMineItemListAdapter adapter, MyDubRecordListItem item, DubMineItemListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(adapter.presenter.getContext())) {
            final int itemState = item.getUserState();
            // Denied (0) and auditing (1) records cannot be praised; the praise area is also
            // hidden for them.
            if (itemState == 0 || itemState == 1) {
                return;
            }
            adapter.presenter.getBaseActivity().showLoading("数据提交中...");
            // Requests the opposite of the current state; the item is changed only after the
            // server accepts.
            final boolean praised = !item.isPraised();
            adapter.dubModel.praiseDubRecord(item.getDubMemberId(), praised, new PraiseCallback(PraiseClickListener.this, praised));
        }
    }
}
