/*
 * Handles a tap on a whole dub row. Once the network check passes and an item click listener is
 * set, a playable entry is reported with its bound position and dub member id; any other entry has
 * its message shown in a dialog.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubListItemBean;
import com.calsazo.calsazo.util.DialogUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

class ItemPlayClickListener implements View.OnClickListener {
    final MyDubListItemAdapter adapter;
    final MyDubListItemBean bean;
    /**
     * Position captured when the row was bound; it is not updated if rows move afterwards.
     */
    final int position;

    ItemPlayClickListener(MyDubListItemAdapter adapter, MyDubListItemBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(adapter.displayPresenter.getContext())) {
            return;
        }
        // With no listener set, even the message dialog for unplayable entries is skipped.
        if (adapter.itemClickListener == null) return;
        if (bean.isCanPlay()) {
            adapter.itemClickListener.onItemPlay(position, bean.getDubMemberId());
        } else {
            DialogUtils.showMessage(bean.getMessage());
        }
    }
}
