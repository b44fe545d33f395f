/*
 * On click, once the network check passes, applies the shelf type and the unread title through
 * HomeAdapter.applyTitle. It then opens the book list with that title field and the adapter's
 * display mode.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.util.NetworkAndTextUtils;

class SecondShelfClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;
    final int type;

    SecondShelfClickListener(HomeAdapter homeAdapter, int type) {
        this.homeAdapter = homeAdapter;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(homeAdapter.presenter.getContext())) {
            HomeAdapter.applyTitle(homeAdapter, type, homeAdapter.unreadTitle);
            homeAdapter.presenter.openBookList("", homeAdapter.unreadTitle, homeAdapter.displayMode, "");
        }
    }
}
