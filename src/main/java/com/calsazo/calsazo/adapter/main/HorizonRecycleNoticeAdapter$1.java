/*
 * Click handler for one operation card. Once the network check passes and the item has a non-empty
 * jump URL, it records a click event with the adapter's source, a fixed section name, the card's
 * position and name, and then opens the URL through the router. An empty URL makes the click do
 * nothing.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

class HorizonRecycleNoticeAdapter$1 implements View.OnClickListener {
    final HorizonRecycleNoticeAdapter adapter;
    final OperateItem item;
    final int position;

    HorizonRecycleNoticeAdapter$1(HorizonRecycleNoticeAdapter adapter, OperateItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(NetworkAndTextUtils.checkNetworkAndNotify(this.adapter.presenter.getContext())) {
            String jumpUrl = this.item.getJumpUrl();
            if(!StringUtils.isEmpty(jumpUrl)) {
                // The position is the one captured at bind time, and sourceId and sourceName come
                // from setSource.
                SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(this.adapter.sourceId), "图书-动态运营区", 8,
                        this.adapter.sourceName, position, this.item.getName());
                UrlRouter.openUrl(this.adapter.presenter.getContext(), jumpUrl);
            }

        }
    }
}
