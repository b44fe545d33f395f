package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubRecordListItem;
import com.calsazo.calsazo.util.DialogUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

/**
 * Forwards row clicks to the play listener, passing the position bound at bind time.
 */
class PlayClickListener implements View.OnClickListener {
    final DubMineItemListAdapter adapter;
    final MyDubRecordListItem item;
    final int position;

    PlayClickListener(DubMineItemListAdapter adapter, MyDubRecordListItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(adapter.presenter.getContext())) {
            // The state messages only appear when a play listener is set; otherwise the click is
            // ignored.
            if (adapter.playListener != null) {
                final int itemState = item.getUserState();
                // Unlike praise and share, blocked plays explain why with a dialog.
                if (itemState == 0) {
                    DialogUtils.showMessage("此作品未通过审核，无法播放");
                    return;
                }
                if (itemState == 1) {
                    DialogUtils.showMessage("此作品还在审核中，暂时无法播放");
                    return;
                }
                adapter.playListener.onPlay(position, item.getDubMemberId());
            }
        }
    }
}
