/*
 * Click handler for one grid cell that keeps the adapter and the cell's book. It asks the
 * presenter to show that book's page only after the network check on the presenter's context
 * passes.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

class HorizonRecycleGridAdapter$1 implements View.OnClickListener {
    final HorizonRecycleGridAdapter adapter;
    final BookListItemInfo info;

    HorizonRecycleGridAdapter$1(HorizonRecycleGridAdapter adapter, BookListItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if(NetworkAndTextUtils.checkNetworkAndNotify(this.adapter.presenter.getContext())) {
            this.adapter.presenter.showPage(this.info.getBookId());
        }
    }
}
