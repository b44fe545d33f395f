/*
 * Declares a share screen contract: callers set title and content, toggle loading and highlight
 * the buy button.
 */
package com.calsazo.calsazo.view.view.poem;

import com.calsazo.calsazo.view.BaseView;

public interface PoemShareView extends BaseView {
    void setTitle(String title);
    void setTitleAndContent(String title, String content);

    void showTitleContent(String title, String content , boolean isAnnotation);

    void setLoading(boolean loading);

    void highlightBuyButton();
}
