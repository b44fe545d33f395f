/*
 * Handles a plan action tap once the network check passes. Types 1 and 2 apply a fixed plan title
 * and refresh home, type 3 shows an empty toast, and any other type does nothing.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;

class PlanActionClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;
    final int type;
    final int bookId;

    PlanActionClickListener(HomeAdapter homeAdapter, int type, int bookId) {
        this.homeAdapter = homeAdapter;
        this.type = type;
        this.bookId = bookId;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(homeAdapter.presenter.getContext())) {
            if (type == 1 || type == 2) {
                // Unlike the shelf listeners, this passes the book id, not the type, as
                // applyTitle's second argument.
                HomeAdapter.applyTitle(homeAdapter, bookId, "阅读成长计划");
                homeAdapter.presenter.refreshHome();
            } else if (type == 3) {
                ToastUtil.show("");
            }
        }
    }
}
