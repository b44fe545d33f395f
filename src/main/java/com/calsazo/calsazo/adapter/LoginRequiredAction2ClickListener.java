/*
 * On click, calls the home presenter's openColumnSingle with 2, 0 and an empty string, but only
 * when the network check returns true; otherwise nothing further happens here.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.util.NetworkAndTextUtils;

class LoginRequiredAction2ClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;

    LoginRequiredAction2ClickListener(HomeAdapter homeAdapter) {
        this.homeAdapter = homeAdapter;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(homeAdapter.presenter.getContext())) {
            homeAdapter.presenter.openColumnSingle(2, 0, "");
        }
    }
}
