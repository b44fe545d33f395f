package com.calsazo.calsazo.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the side pages in height: the centred page is at full height, its neighbours at 80%.
 */
public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        // Capped at 1, so pages further out stay at 80% instead of shrinking further; position 0.5
        // gives 0.9. Width is untouched.
        float distance = Math.min(1f, Math.abs(position));
        page.setScaleY(1f - (1f - MIN_SCALE) * distance);
    }
}
