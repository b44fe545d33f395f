/*
 * Prepares the web-view screen from its launching intent: the view is cleared first, then the url
 * extra goes to showHint and the title extra to showResult, each only when StringUtils.isEmpty
 * rejects it.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.CommentView;

public class WebViewPresenter extends BasePresenter {
    private CommentView mView;

    public WebViewPresenter(DisplayController displayController, CommentView t) {
        super(displayController);
        mView = t;
    }

    @Override
    public void init(Intent intent) {
        mView.clear();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        if (!StringUtils.isEmpty(url))
            mView.showHint(url);
        if (!StringUtils.isEmpty(title))
            mView.showResult(title);
    }
}
