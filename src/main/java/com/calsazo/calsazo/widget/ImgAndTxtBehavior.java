package com.calsazo.calsazo.widget;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/**
 * 图文上下滚动联动效果
 */

public class ImgAndTxtBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Distance from the child's top to the bottom of the coordinator. A value of 0 means it has
     * not been measured yet.
     */
    private float hiddenTranslationY;
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    private boolean animating;

    public ImgAndTxtBehavior() {
    }

    public ImgAndTxtBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Measured once, while the child is visible and not yet moved, so later translations do
        // not distort it.
        if (child.getVisibility() == View.VISIBLE && hiddenTranslationY == 0)
            hiddenTranslationY = coordinatorLayout.getHeight() - child.getY();
        // Only vertical nested scrolls are followed.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, final View child, View target, int dx, int dy, int[] consumed) {
        // Downward content scroll hides the child and upward scroll shows it. The animating flag
        // stops a new animation from starting during one.
        if (dy >= 0 && !animating && child.getVisibility() == View.VISIBLE ) {
            hide(child);
        } else if (dy < 0 && !animating && child.getVisibility() == View.GONE) {
            show(child);
        }
    }

    private void hide(final View view) {
        ViewPropertyAnimator animator = view.animate().translationY(hiddenTranslationY)
                .setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set to GONE after hiding, which is the state the show branch checks
                // for.
                view.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide runs show, and a cancelled show runs hide. Each sets its own
                // listener on the shared animator.
                show(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void show(final View view) {
        ViewPropertyAnimator animator = view.animate().translationY(0)
                .setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hide(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }
}
