/*
 * Extends ViewOffsetBehavior only to log nested scroll events; both overrides keep the parent's
 * result and its handling of consumed offsets unchanged.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.calsazo.calsazo.presenter.main.source.ViewOffsetBehavior;
import com.calsazo.calsazo.util.LogUtil;

public class MainContenBehavior extends ViewOffsetBehavior {
    public MainContenBehavior() {
    }

    public MainContenBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Logs before delegating, so the parent's decision on whether to accept the nested scroll
        // is returned untouched.
        LogUtil.log("onStartNestedScroll");
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Delegation comes first, so the parent has already filled the consumed array when the log
        // runs.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        LogUtil.log("onNestedPreScroll");
    }
}
