package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The banners' pager: with more than one banner it goes round, the page after the last being the
 * first again. Its adapter gives the real count and the view of a real position; the positions the
 * pager reports are taken modulo the real count.
 */
public class CircleViewPager extends ViewPager {

    public CircleViewPager(Context context) {
        super(context);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An adapter over real positions 0 to getRealCount() - 1, repeated without end when there is
     * more than one.
     */
    public abstract static class CirclePagerAdapter extends PagerAdapter {

        /** Pages a looping pager offers: enough for any swiping, small enough for ViewPager. */
        private static final int LOOPED_COUNT = 100000;

        /**
         * Zero gives an empty pager; one gives a single page that does not loop.
         */
        public abstract int getRealCount();

        /** The view of the page at realPosition; the pager adds it to container. */
        public abstract View createItemView(ViewGroup container, int realPosition);

        @Override
        public int getCount() {
            int realCount = getRealCount();
            // With 0 or 1 banners the real count is used, so a lone banner cannot be swiped round;
            // e.g. real count 3 gives 100000 pages.
            return realCount > 1 ? LOOPED_COUNT : realCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages repeat by remainder: with 3 banners, position 7 is real position 1. The pager
            // never asks this when the count is 0.
            View view = createItemView(container, position % getRealCount());
            // createItemView must return a view with no parent, since it is added here.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view instantiateItem returned, so removing it undoes that add.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity test, since each page's key object is its view.
            return view == object;
        }
    }
}
