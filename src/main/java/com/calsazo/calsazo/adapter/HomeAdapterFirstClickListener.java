/*
 * Opens the home notice's jump URL through UrlRouter when the notice area is tapped, only while a
 * network is available and the URL is non-empty. userNotice is read from the adapter at click
 * time, so it follows updateHomeData.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

class HomeAdapterFirstClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;

    HomeAdapterFirstClickListener(HomeAdapter homeAdapter) {
        this.homeAdapter = homeAdapter;
    }

    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.hasNetwork(this.homeAdapter.presenter.getContext())) {
            if (!StringUtils.isEmpty(this.homeAdapter.userNotice.getJumpUrl())) {
                String jumpUrl = this.homeAdapter.userNotice.getJumpUrl();
                UrlRouter.openUrl(this.homeAdapter.presenter.getContext(),jumpUrl);
            }
        }
    }
}
