package com.calsazo.calsazo.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Lays the pages out as a stack of cards: the current card in front, the next ones held behind it,
 * each a little smaller and lower; a card swiped away slides off to the left.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.08f;
    private static final float OFFSET_STEP = 0.04f;
    private static final int VISIBLE_CARDS = 3;

    @Override
    public void transformPage(View page, float position) {
        // The current card and any card leaving keep full size; the pager's own offset slides them
        // away.
        if (position <= 0f) {
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
        } else {
            float scale = 1f - SCALE_STEP * position;
            // Cancels the pager's sideways offset so later cards stack behind. At position 1 the
            // scale is 0.92, lowered 4% of the height; at position 2 it is 0.84, lowered 8%.
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(page.getHeight() * OFFSET_STEP * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Cards at position 3 or more are hidden.
            page.setAlpha(position < VISIBLE_CARDS ? 1f : 0f);
        }
    }
}
