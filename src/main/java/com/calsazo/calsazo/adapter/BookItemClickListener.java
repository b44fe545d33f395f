package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

class BookItemClickListener implements View.OnClickListener {

    final HomeAdapter homeAdapter;
    final BookListItemInfo bookInfo;

    BookItemClickListener(HomeAdapter homeAdapter, BookListItemInfo bookInfo) {
        this.homeAdapter = homeAdapter;
        this.bookInfo = bookInfo;
    }


    @Override
    public void onClick(View v) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(homeAdapter.presenter.getContext())) {
            homeAdapter.presenter.openBookDetail(bookInfo.getBookId());
        }
    }
}
