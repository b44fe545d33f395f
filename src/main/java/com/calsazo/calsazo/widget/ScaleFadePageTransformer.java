package com.calsazo.calsazo.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages entering from the left slide in vertically at full size; pages moving to the right fade,
 * shrink and move down.
 */
public class ScaleFadePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) {
            // [-1,0]
            // Counteract the horizontal slide and move the page vertically instead
            view.setAlpha(1);
            // Cancels the pager's horizontal offset, so the page moves along Y by the same
            // fraction of its height instead.
            view.setTranslationX(pageWidth * -position);
            view.setTranslationY(pageHeight * position);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) {
            // (0,1]

            // Fade the page out
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);
            view.setTranslationY(pageHeight * position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = (1 - Math.abs(position)) * (MIN_SCALE - 0.5f) + MIN_SCALE;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);

        }
    }

}
