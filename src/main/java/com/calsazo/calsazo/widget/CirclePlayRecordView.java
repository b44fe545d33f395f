package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The record screens' play button: the progress ring of SimpleAroundCircleView around a play or
 * pause icon drawn as its background.
 */
public class CirclePlayRecordView extends SimpleAroundCircleView {

    public CirclePlayRecordView(Context context) {
        super(context);
    }

    public CirclePlayRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePlayRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The play or pause icon under the ring. */
    public void setBg(int resId) {
        // The background is drawn before the ring, so the icon always sits under it.
        setBackgroundResource(resId);
    }
}
