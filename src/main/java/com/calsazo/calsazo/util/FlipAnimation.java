/*
 * Turns the view half a circle about its vertical center line. When the turn passes its midpoint,
 * where the view is edge-on, it flips which side is showing and tells the listener once. It then
 * finishes the turn from edge-on, so the new side appears unmirrored. showingBack survives between
 * plays, so each play alternates between back and front.
 */
package com.calsazo.calsazo.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 说明：卡片翻转动画：绕竖直中轴转半圈；转到一半（侧面朝向用户）时通知监听者换上另一面的内容，
 * 每次播放在正面与背面之间交替.
 */
public class FlipAnimation extends Animation {

    /** Told at the turn point which side is coming into view. */
    public interface FlipAnimationListener {

        void onFlipToBack();

        void onFlipToFront();
    }

    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;
    private boolean showingBack;
    /**
     * Keeps the callback to one call per play; it is cleared while time is under half, so a replay
     * can fire again. E.g. at time 0.75 the angle 135 becomes -45.
     */
    private boolean turned;
    private FlipAnimationListener listener;

    public void setFlipAnimationListener(FlipAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = 180f * interpolatedTime;
        if (interpolatedTime < 0.5f) {
            turned = false;
        } else {
            if (!turned) {
                turned = true;
                showingBack = !showingBack;
                if (listener != null) {
                    if (showingBack) {
                        listener.onFlipToBack();
                    } else {
                        listener.onFlipToFront();
                    }
                }
            }
            // The second half turns the new side in from edge-on, so it is not drawn mirrored.
            degrees -= 180f;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the center to the origin before the camera rotation and back after makes the view
        // pivot on its center (set in initialize) instead of its left edge.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
