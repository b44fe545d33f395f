package com.calsazo.calsazo.widget.audio;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * The blurred audio player's seek bar: the player's time bar (position, buffered position,
 * duration and scrub listener), declared by this name in its layout.
 */
public class CustomTimeBar extends DefaultTimeBar {

    /**
     * Only the layout constructor exists, so this bar is inflated, not built in code.
     */
    public CustomTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
