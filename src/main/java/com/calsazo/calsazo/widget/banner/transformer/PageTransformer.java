package com.calsazo.calsazo.widget.banner.transformer;

import android.view.View;

/**
 * Base of the banner page transformers: how a page looks by its position, -1 to 0 for the page
 * leaving on the left (transformNext), 0 to 1 for the page coming from the right
 * (transformPrevious), and any other position for a page out of sight (transformPage).
 */
public abstract class PageTransformer {

    /**
     * Position 0 is the page centred in view; 1 and -1 are one full page away.
     */
    public abstract void transformPage(View view, float position);

    public abstract void transformNext(View view, float position);

    public abstract void transformPrevious(View view, float position);
}
