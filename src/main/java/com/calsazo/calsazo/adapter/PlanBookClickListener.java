/*
 * When tapped with the network available, starts a check-in info request for a plan book through a
 * new RequestApi. The result goes to ClockinInfoCallback, which reads homeAdapter and planBook
 * back from this listener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.PlanBookItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

class PlanBookClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;
    final int clickType;
    final PlanBookItem planBook;

    PlanBookClickListener(HomeAdapter homeAdapter, int clickType, PlanBookItem planBook) {
        this.homeAdapter = homeAdapter;
        this.clickType = clickType;
        this.planBook = planBook;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(homeAdapter.presenter.getContext())) {
            // The request is sent only for click type 1 with a non-null book. This check also
            // keeps getBookId from being called on null.
            if (clickType == 1 && planBook != null) {
                new RequestApi().getClockinInfo(planBook.getBookId(), new ClockinInfoCallback(this));
            }
        }
    }
}
