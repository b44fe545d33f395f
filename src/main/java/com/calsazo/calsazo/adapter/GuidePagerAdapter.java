/*
 * Shows a list of drawable resource ids as ViewPager pages, each loaded by Picasso into a
 * full-size ImageView and scaled to fit. Only the last page's image gets a GuidePageClickListener,
 * which uses the DisplayController in presenter to hide the guide's dialogs.
 */
package com.calsazo.calsazo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.presenter.display.DisplayController;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private List <Integer> pageResIds;
    DisplayController presenter;

    /**
     * Replaces the ids and refreshes the pager; data must not be null, since it is passed to
     * addAll.
     */
    public void setData(List <Integer> data){
        pageResIds.clear();
        if(pageResIds != null){
            pageResIds.addAll(data);
        }
        notifyDataSetChanged();
    }

    public GuidePagerAdapter(DisplayController presenter) {
        this.presenter = presenter;
        pageResIds = new ArrayList <>();
    }

    @Override
    public int getCount() {
        // pageResIds is set in the constructor, so this gives the list size, or 0 when the list is
        // empty.
        return pageResIds != null && !pageResIds.isEmpty()
                ? pageResIds.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds an ImageView and starts a Picasso load for every page, then adds and returns only
        // the one at position. Example: with 3 ids and position 1, three views are built, size is
        // 2, the view at index 2 gets the click listener, and the view at index 1 is returned.
        List <View> views = new ArrayList <>();
        int        size   = getCount() - 1;

        for (int i = 0; i < getCount(); i++) {
            ImageView imageView = new ImageView(presenter.getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            Picasso.with(presenter.getContext())
                    .load(pageResIds.get(i))
                    .fit()
                    .into(imageView);

            if (i == size) {
                imageView.setOnClickListener(new GuidePageClickListener(this));
            }
            views.add(imageView);
        }

        container.addView(views.get(position));
        return views.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only removes the view; nothing is kept for reuse, because instantiateItem builds views
        // anew.
        container.removeView((View) object);
    }
}
