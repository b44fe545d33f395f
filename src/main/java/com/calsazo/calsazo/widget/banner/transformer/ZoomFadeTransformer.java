/*
 * Zooms pages about their centre while holding them in place, keeping a page fully opaque until it
 * has almost vanished. transformPage leaves the view unchanged.
 */
package com.calsazo.calsazo.widget.banner.transformer;

import android.view.View;

import com.calsazo.calsazo.widget.banner.tools.view.ViewHelper;

/**
 * 描述：ZoomFade 出入效果。
 */

public class ZoomFadeTransformer extends PageTransformer {
    @Override
    public void transformPage(View view, float position) {

    }

    @Override
    public void transformNext(View view, float position) {
        // Shifts by minus width × position, so a 400 px view at position -0.5 moves 200 px right.
        ViewHelper.setTranslationX(view, -view.getWidth() * position);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        // The scale is 1 + position, so -0.5 gives half size.
        ViewHelper.setScaleX(view, 1.0f + position);
        ViewHelper.setScaleY(view, 1.0f + position);
        // The page is hidden only once it has almost fully shrunk, below -0.95.
        if (position < -0.95f) {
            ViewHelper.setAlpha(view, 0.0f);
        } else {
            ViewHelper.setAlpha(view, 1.0f);
        }
    }

    @Override
    public void transformPrevious(View view, float position) {
        ViewHelper.setTranslationX(view, -view.getWidth() * position);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        // This also uses 1 + position, so a positive position enlarges the page; 0.5 gives 1.5.
        ViewHelper.setScaleX(view, 1.0f + position);
        ViewHelper.setScaleY(view, 1.0f + position);
        if (position > 0.95f) {
            ViewHelper.setAlpha(view, 0.0f);
        } else {
            ViewHelper.setAlpha(view, 1.0f);
        }
    }
}
