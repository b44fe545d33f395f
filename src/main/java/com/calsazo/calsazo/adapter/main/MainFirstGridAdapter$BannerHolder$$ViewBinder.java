/*
 * Binds and releases the banner holder's three views. bind looks each id up in the source, checks
 * its type and stores it in the holder's field, and unbind sets the same three fields back to
 * null.
 */
package com.calsazo.calsazo.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$BannerHolder$$ViewBinder<T extends MainFirstGridAdapter.BannerHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field text when the id is missing, and castView
        // fails when the view is not the field's type.
        target.banner = (XBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.categoryList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.navRecyclerView, "field 'categoryList'"), R.id.navRecyclerView, "field 'categoryList'");
        target.ivNotice = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivNotice, "field 'ivNotice'"), R.id.ivNotice, "field 'ivNotice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to its views.
        target.banner = null;
        target.categoryList = null;
        target.ivNotice = null;
    }
}
