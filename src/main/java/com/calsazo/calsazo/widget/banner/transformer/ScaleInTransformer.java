/*
 * Shrinks, shifts and fades a banner page as it leaves the current slot. transformNext and
 * transformPrevious clamp the scale at the floor held in minAlpha and fade to the alpha held in
 * minScale. transformPage hides the view outright. Both fields change only through the
 * range-checked setters.
 */
package com.calsazo.calsazo.widget.banner.transformer;

import android.view.View;

import com.calsazo.calsazo.widget.banner.tools.view.ViewHelper;

/**
 * 描述：scale in transformer
 */

public class ScaleInTransformer extends PageTransformer {

    private float minAlpha = 0.85f;
    private float minScale = 0.65f;

    public ScaleInTransformer() {

    }

    public ScaleInTransformer(float minAlpha, float minScale) {
        setMinAlpha(minAlpha);
        setMinScale(minScale);
    }

    @Override
    public void transformPage(View view, float position) {
        ViewHelper.setAlpha(view, 0.0f);
    }

    @Override
    public void transformNext(View view, float position) {
        float width = view.getWidth();

        // With the defaults, position -0.1 gives max(0.85, 0.9) = 0.9, while position -0.2 is
        // clamped to 0.85.
        float finalScale = Math.max(minAlpha, 1.0f + position);

        float height = view.getHeight();
        float scaleBar = (1.0f - finalScale);
        float vertMargin = height * scaleBar / 2.0f;
        float horizMargin = width * scaleBar / 2.0f;
        // Example: a 400×600 view at scale 0.85 gives horizMargin 30 and vertMargin 45, so
        // translationX is 30 - 22.5 = 7.5.
        ViewHelper.setTranslationX(view, horizMargin -
                vertMargin / 2.0f);
        ViewHelper.setScaleX(view, finalScale);
        ViewHelper.setScaleY(view, finalScale);
        // Maps the scale linearly from [minAlpha, 1] onto alpha [minScale, 1]. At scale 0.9 with
        // the defaults this is 0.65 + 0.05 / 0.15 × 0.35 ≈ 0.77.
        ViewHelper.setAlpha(view, minScale + (finalScale - minAlpha) / (1.0f - minAlpha) * (1.0f - minScale));
    }

    @Override
    public void transformPrevious(View view, float position) {
        float width = view.getWidth();

        float finalScale = Math.max(minAlpha, 1.0f - position);

        float height = view.getHeight();
        float scaleBar = (1.0f - finalScale);
        float vertMargin = height * scaleBar / 2.0f;
        float horizMargin = width * scaleBar / 2.0f;
        // This is the mirror of transformNext: the same margins are negated, so the page shifts
        // left by the amount the next page shifts right.
        ViewHelper.setTranslationX(view, -horizMargin +
                vertMargin / 2.0f);
        ViewHelper.setScaleX(view, finalScale);
        ViewHelper.setScaleY(view, finalScale);
        ViewHelper.setAlpha(view, minScale + (finalScale - minAlpha) / (1.0f - minAlpha) * (1.0f - minScale));
    }

    /**
     * set minimum of alpha which is between 0.6f and 1.0f
     *
     * @param scale
     */
    public void setMinAlpha(float scale) {
        // Arguments outside 0.6 to 1.0 are ignored silently. An accepted value is stored in
        // minScale, the alpha used at the scale floor.
        if (scale >= 0.6f && scale <= 1.0f) {
            minScale = scale;
        }
    }

    /**
     * set minimum of scale which is between 0.6f and 1.0f
     *
     * @param alpha
     */
    public void setMinScale(float alpha) {
        // Same range check. An accepted value goes to minAlpha, the scale floor.
        if (alpha >= 0.6f && alpha <= 1.0f) {
            minAlpha = alpha;
        }
    }

}
