/*
 * Subclass of CircleViewPager that adds nothing beyond two standard constructors passed straight
 * to the parent.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Describe: 重写ViewPager
 *
 */
public class BannerView extends CircleViewPager{

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
