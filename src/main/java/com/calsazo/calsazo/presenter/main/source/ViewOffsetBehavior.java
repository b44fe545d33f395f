package com.calsazo.calsazo.presenter.main.source;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base behavior for the main screen's coordinated views; the constructor with a Context and an
 * AttributeSet lets a layout name a subclass as its behavior.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Only the most recent waiting call is kept. A new share replaces it, so an older call is left
     * unanswered here.
     */
    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
