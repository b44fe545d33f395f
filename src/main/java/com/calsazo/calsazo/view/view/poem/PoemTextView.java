/*
 * Declares a screen contract with initViews and release methods. Callers also load an intro and
 * set the buy button's plain or styled text, colors and visibility, plus a price label and a VIP
 * hint.
 */
package com.calsazo.calsazo.view.view.poem;

import android.text.SpannableStringBuilder;
import com.calsazo.calsazo.view.BaseView;

/**
 * What GXBannerDetailActivity shows; GXBannerDetailPresenter drives it.
 */
public interface PoemTextView extends BaseView {

    void initViews();

    void loadIntro(String title);

    void release();

    void setBuyButtonColors(int normalColor, int pressColor);

    void setBuySpanText(SpannableStringBuilder spannableStringBuilder);

    void setBuyText(String author);

    void setBuyVisible(boolean loading);

    void setPriceLabel(String dynasty);

    void setVipHintVisible(boolean have);
}
