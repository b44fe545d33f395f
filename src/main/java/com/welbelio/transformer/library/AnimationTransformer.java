/*
 * Builds a ViewPager page transformer from a Builder's settings and applies them to every page on
 * every scroll frame. The page in place and pages moving off to the left (position <= 0) are reset
 * to normal size and position, then get the chosen rotate or alpha effects and the optional
 * callback. Pages to the right are scaled down and moved by the selected mode. The transformer
 * reads the builder's fields directly each frame, so the two share state after build().
 */
package com.welbelio.transformer.library;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welbelio.transformer.library.conf.TransformCallback;
import com.welbelio.transformer.library.conf.TransformConstants;

import java.util.Set;
import java.util.TreeSet;

/**
 * 继承PageTransformer 实现动画配置类
 */

public class AnimationTransformer implements ViewPager.PageTransformer {

    /**
     * Holds the builder itself, not a copy, so setter calls made after build() change how later
     * frames are drawn.
     */
    private Builder config;

    private AnimationTransformer(Builder config) {
        this.config = config;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {

        // Any orientation other than horizontal throws here on every frame.
        if (config.orientation != TransformConstants.ORIENTATION_HORIZONTAL) {
            throw new RuntimeException("now only support horizontal");
        }
        applyTransform(view, position);
    }

    private void applyTransform(View view, float position) {
        // Resets first because the right-side branch leaves scale and translation on a page, and
        // these would stick once it moves into place.
        if (position <= 0) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
            if (!config.effects.contains(TransformConstants.EFFECT_NONE)) {
                if (config.effects.contains(TransformConstants.EFFECT_ROTATE)) {
                    // Example: rotation -45 at position -0.5 gives -22.5 degrees; width 1000 gives
                    // 1000 / 3 = 333 (integer division), times -0.5 = -166.5 px.
                    view.setRotation(config.rotation * Math.abs(position));
                    view.setTranslationX(view.getWidth() / 3 * position);
                }
                if (config.effects.contains(TransformConstants.EFFECT_ALPHA)) {
                    // Example: alpha 1.0 at position -0.5 gives 0.5, and it reaches 0 at position
                    // -1.
                    view.setAlpha(config.alpha - config.alpha * Math.abs(position));
                }
            }
            // Called only for pages at or left of the current one, which matches the position
            // range the callback documents.
            if (null != config.listener) {
                config.listener.transform(view, position);
            }
            view.setClickable(true);
        } else {
            applyModeTransform(view, position);
            // Pages waiting on the right cannot be clicked; only the current and leftward pages
            // can.
            view.setClickable(false);
        }
    }

    private void applyModeTransform(View view, float position) {

        // Shrinks by scaleOffset px per page to the right. Example: width 1000 and offset 40 give
        // 0.96 at position 1 and 0.92 at position 2.
        float scale = (view.getWidth() - config.scaleOffset * position) / view.getWidth();
        view.setScaleX(scale);
        view.setScaleY(scale);

        switch (config.mode) {

            case TransformConstants.MODE_UP_LEFT_DOWN_RIGHT:
                // Subtracting width * position cancels the page's normal horizontal offset, so
                // right-hand pages stack over the current one. Y then moves down 1.5 *
                // translateDistance per page: distance 40 at position 2 gives 120 px.
                view.setTranslationX(-view.getWidth() * position);
                view.setTranslationY(config.translateDistance * 1.5f * position);
                break;

            case TransformConstants.MODE_LEFT_RIGHT_TWO:
                view.setTranslationX(-view.getWidth() * position);
                // Same stack as the first mode, but each page moves up instead of down.
                view.setTranslationY(-(config.translateDistance * 1.5f * position));
                break;

            case TransformConstants.MODE_LEFT_RIGHT_THREE:
                // Each page also moves right by 1.5 * translateDistance per page: distance 40 at
                // position 1 gives +60 px, with no vertical offset.
                view.setTranslationX(-view.getWidth() * position + (config.translateDistance * 1.5f * position));
                view.setTranslationY(0);
                break;
            case TransformConstants.MODE_LEFT_RIGHT_FOUR:
                // Same as the previous mode, but the pages move left.
                view.setTranslationX(-view.getWidth() * position - (config.translateDistance * 1.5f * position));
                view.setTranslationY(0);
                break;
            case TransformConstants.MODE_UP_RIGHT_DOWN_LEFT:
                view.setTranslationX(-view.getWidth() * position + (config.translateDistance * 1.5f * position));
                view.setTranslationY(config.translateDistance * 1.5f * position);
                break;

            case TransformConstants.MODE_UP_RIGHT_DOWN_LEFT_ALT:
                view.setTranslationX(-view.getWidth() * position - (config.translateDistance * 1.5f * position));
                view.setTranslationY(config.translateDistance * 1.5f * position);
                break;
            case TransformConstants.MODE_DIAGONAL_UP_RIGHT:
                view.setTranslationX(-view.getWidth() * position + (config.translateDistance * 1.5f * position));
                view.setTranslationY(-(config.translateDistance * 1.5f * position));
                break;
            case TransformConstants.MODE_DIAGONAL_DOWN_LEFT:
                view.setTranslationX(-view.getWidth() * position - (config.translateDistance * 1.5f * position));
                view.setTranslationY(-(config.translateDistance * 1.5f * position));
                break;
            // An unknown mode value leaves only the scaling from above.
            default:
                break;
        }
    }

    // ----------------------- builder ----------------

    public static class Builder {

        private int orientation = TransformConstants.ORIENTATION_HORIZONTAL; //只支持横向
        private int scaleOffset = 40;
        private int translateDistance = 40;
        private int mode = TransformConstants.MODE_UP_LEFT_DOWN_RIGHT;
        private int rotation = -45;
        /**
         * A TreeSet, so adding an effect again has no effect. If EFFECT_NONE is present, it turns
         * off rotate and alpha whatever else is in the set, and an empty set also gives no
         * effects.
         */
        private Set<Integer> effects = new TreeSet<>();
        private float alpha = 1.0F;
        private TransformCallback listener;

        public int getOrientation() {
            return orientation;
        }

        public Builder setOrientation(@TransformConstants.Orientation int orientation) {
            this.orientation = orientation;
            return this;
        }

        public int getScaleOffset() {
            return scaleOffset;
        }

        public Builder setScaleOffset(int scaleOffset) {
            this.scaleOffset = scaleOffset;
            return this;
        }

        public int getTranslateDistance() {
            return translateDistance;
        }

        public Builder setTranslateDistance(int translateDistance) {
            this.translateDistance = translateDistance;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public Builder setMode(@TransformConstants.AnimationMode int mode) {
            this.mode = mode;
            return this;
        }

        public Set<Integer> getEffects() {
            return effects;
        }


        /**
         * Adds to the effects already there; no call removes them.
         */
        public Builder addEffects(@TransformConstants.EffectType int... effects) {
            for (int effect : effects) {
                this.effects.add(effect);
            }
            return this;
        }

        /**
         * Passes this builder by reference, so the transformer and the builder share the same
         * fields.
         */
        public ViewPager.PageTransformer build() {
            return new AnimationTransformer(this);
        }

        public int getRotation() {
            return rotation;
        }

        public float getAlpha() {
            return alpha;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setListener(@NonNull TransformCallback listener) {
            this.listener = listener;
            return this;
        }
    }
}
