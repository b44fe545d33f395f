/*
 * Finds the banner row's BannerRelativeLayout by id and stores it in the holder when the row is
 * bound; unbind clears that field so the holder no longer keeps the view.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.BannerRelativeLayout;

public class HomeRecommendAdapter$BannerHolder$$ViewBinder<T extends HomeRecommendAdapter.BannerHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object o) {
        // If the id is missing from o or the view is not a BannerRelativeLayout, ButterKnife
        // throws, and the quoted field text names the field in the message.
        holder.bannerLayout = (BannerRelativeLayout) finder.castView((View) finder.findRequiredView(o,
                R.id.bannerLayout, "field 'bannerLayout'"), R.id.bannerLayout, "field 'bannerLayout'");
    }

    @Override
    public void unbind(T holder) {
        holder.bannerLayout = null;
    }
}
