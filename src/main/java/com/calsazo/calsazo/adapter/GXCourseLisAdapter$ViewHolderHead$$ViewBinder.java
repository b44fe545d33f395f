package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.GXBannerRelativeLayout;

/**
 * Binds the views of GXCourseLisAdapter.ViewHolderHead by id; every id must exist in the row layout or binding fails.
 */
public class GXCourseLisAdapter$ViewHolderHead$$ViewBinder<T extends GXCourseLisAdapter.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
    /**
     * The bannerLayout id must name a GXBannerRelativeLayout in the row layout. A view of another
     * class fails in castView, not later in the adapter.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.bannerLayout = (GXBannerRelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.bannerLayout, "field 'bannerLayout'"), R.id.bannerLayout, "field 'bannerLayout'");
    }

    @Override
    public void unbind(T t) {
        // Clearing the field lets the holder drop the banner view after unbind.
        t.bannerLayout = null;
    }
}
