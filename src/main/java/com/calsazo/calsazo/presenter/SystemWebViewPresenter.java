/*
 * Prepares a web page screen from the Intent that opened it: the view is reset, then the url extra
 * is loaded and the title extra shown. Each step is skipped when its extra is missing or empty.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.TextActionView;

public class SystemWebViewPresenter extends BasePresenter {

    private TextActionView mView;

    public SystemWebViewPresenter(DisplayController displayController, TextActionView view) {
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
