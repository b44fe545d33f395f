package com.calsazo.calsazo.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Position is relative to the current page, in page widths: 0 is centered and -1 is one
        // page to the left.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Counteract the horizontal slide and move the page vertically instead
            view.setAlpha(1);
            // Cancelling the pager's own slide leaves the page in place horizontally; it slides
            // vertically instead.
            view.setTranslationX(pageWidth * -position);
            view.setTranslationY(pageHeight * position);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the horizontal slide and move the page vertically instead
            view.setTranslationX(pageWidth * -position);
            view.setTranslationY(pageHeight * position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
