/*
 * Sets up a web page screen on a TextStatusView from its launch Intent. After a reset, the page at
 * the url extra is loaded and the title extra applied, each only when it is present and non-empty.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.TextStatusView;

public class TaskWebViewPresenter extends BasePresenter {

    private TextStatusView mView;

    public TaskWebViewPresenter(DisplayController displayController, TextStatusView view) {
        super(displayController);
        mView = view;
    }

    @Override
    public void init(Intent data) {
        mView.reset();

        String url = data.getStringExtra("url");
        String title = data.getStringExtra("title");

        if (!StringUtils.isEmpty(url)) {
            mView.loadUrl(url);
        }

        if (!StringUtils.isEmpty(title)) {
            mView.setTitle(title);
        }
    }
}
