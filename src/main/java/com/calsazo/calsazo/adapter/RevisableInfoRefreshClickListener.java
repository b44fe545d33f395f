/*
 * Dispatches a tap by clickType once the network check passes. Type 0 shows a loading dialog and
 * requests revisable info, 2 refreshes home, 3 shows an empty toast, and any other value, 1
 * included, does nothing.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;

class RevisableInfoRefreshClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;
    final int clickType;

    RevisableInfoRefreshClickListener(HomeAdapter homeAdapter, int clickType) {
        this.homeAdapter = homeAdapter;
        this.clickType = clickType;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(homeAdapter.presenter.getContext())) {
            if (clickType == 0) {
                // The dialog is shown before the request because RevisableInfoCallback dismisses
                // it on every outcome.
                homeAdapter.presenter.getBaseActivity().showLoading("");
                homeAdapter.dataModel.getRevisableInfo(new RevisableInfoCallback(this));
            } else if (clickType == 2) {
                homeAdapter.presenter.refreshHome();
            } else if(clickType == 3) {
                ToastUtil.show("");
            }
        }
    }
}
