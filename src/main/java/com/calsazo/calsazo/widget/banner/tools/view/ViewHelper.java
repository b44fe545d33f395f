/*
 * Static pass-throughs that each set one View transform property (alpha, pivot, scale or
 * translation) directly on the given view. The class holds no state.
 */
package com.calsazo.calsazo.widget.banner.tools.view;

import android.view.View;

/**
 * Sets a view's transform properties for the banner page transformers.
 */
public final class ViewHelper {

    /**
     * The constructor is private so no instance is made; every member is static.
     */
    private ViewHelper() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setPivotX(View view, float pivotX) {
        view.setPivotX(pivotX);
    }

    public static void setPivotY(View view, float pivotY) {
        view.setPivotY(pivotY);
    }

    public static void setScaleX(View view, float scaleX) {
        view.setScaleX(scaleX);
    }

    public static void setScaleY(View view, float scaleY) {
        view.setScaleY(scaleY);
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }
}
