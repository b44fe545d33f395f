/*
 * Applies the same centred zoom as the fade variant, but alpha tracks the scale continuously, so
 * pages fade out as they shrink. transformPage does nothing.
 */
package com.calsazo.calsazo.widget.banner.transformer;

import android.view.View;

import com.calsazo.calsazo.widget.banner.tools.view.ViewHelper;

/**
 * 描述：这个页面变换的效果是可以看到页与页在切换时的过程动画。
 * 注意：请不要把这个变换和其他的变换组合使用，因为这个变换会改变页面的x坐标和中心点坐标。
 */

public class ZoomTransformer extends PageTransformer {
    @Override
    public void transformPage(View view, float position) {

    }

    @Override
    public void transformNext(View view, float position) {
        ViewHelper.setTranslationX(view, -view.getWidth() * position);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        ViewHelper.setScaleX(view, 1.0f + position);
        ViewHelper.setScaleY(view, 1.0f + position);
        // Alpha equals the scale, so position -0.3 gives 0.7 for both.
        ViewHelper.setAlpha(view, 1.0f + position);
    }

    @Override
    public void transformPrevious(View view, float position) {
        ViewHelper.setTranslationX(view, -view.getWidth() * position);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        // Uses 1 - position, so positive positions shrink the page too; 0.3 gives 0.7.
        ViewHelper.setScaleX(view, 1.0f - position);
        ViewHelper.setScaleY(view, 1.0f - position);
        ViewHelper.setAlpha(view, 1.0f - position);
    }
}
