/*
 * PagerAdapter that shows one full-size image per LessonInfoBean, each loaded from the lesson's
 * cover URL. setLessons replaces the lessons and drops the cached image views. instantiateItem
 * then builds views for every lesson on each call, appends them all to imageViews, and adds the
 * one at the requested position to the container. Each view gets a VipCardItemClickHandler bound
 * to this adapter.
 */
package com.calsazo.calsazo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.LessonInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerImgAdapter extends PagerAdapter {
    private List<LessonInfoBean> lessons;
    private DisplayController callback;
    /**
     * Cleared only by setLessons; instantiateItem appends to it on every call.
     */
    private final List<ImageView> imageViews;

    public ViewPagerImgAdapter(DisplayController callback) {
        this.callback = callback;
        lessons = new ArrayList<>();
        imageViews = new ArrayList<>();
    }


    /**
     * Replaces lessons in place and clears imageViews so pages are rebuilt for the new lessons.
     */
    public void setLessons(List<LessonInfoBean> list) {
        lessons.clear();
        imageViews.clear();
        if (list != null) {
            lessons.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (lessons != null && !lessons.isEmpty()) ? lessons.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds a view for every lesson, not just the requested position, so with 3 lessons each
        // call adds 3 views.
        for (int i = 0; i < getCount(); i++) {
            ImageView imageView = new ImageView(callback.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LessonInfoBean bean = lessons.get(i);
            if (!StringUtils.isEmpty(bean.getCoverImageUrl())) {
                Picasso.with(callback.getContext())
                        .load(bean.getCoverImageUrl())
                        .placeholder(R.drawable.icon_banner_holder)
                        .into(imageView);
            }
            imageView.setOnClickListener(new VipCardItemClickHandler(this));
            imageViews.add(imageView);
        }

        // The index counts from the start of the list, so it returns a view built by the first
        // instantiateItem call since the last setLessons.
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the image views themselves, so identity comparison is enough.
        return view == object;
    }
}
