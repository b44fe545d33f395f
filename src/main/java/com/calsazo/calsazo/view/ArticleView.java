/*
 * Hands out the title text, the collect and praise icons with their count texts, the comment count
 * text and a BridgeWebView, so a caller changes those widgets directly; BaseView adds the error
 * layouts.
 */
package com.calsazo.calsazo.view;

import android.widget.ImageView;
import android.widget.TextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * What ArticleDetailWebViewActivity shows; ArticleDetailWebViewPresenter drives it.
 */
public interface ArticleView extends BaseView {
    TextView getTitleView();

    ImageView getCollectView();

    TextView getCollectNumView();

    TextView getCommentNumView();

    ImageView getPraiseView();

    TextView getPraiseNumView();

    BridgeWebView getWebView();
}
