/*
 * Fills nine of GXCourseLisAdapter.ViewHolder's fields from a row by resource id in bind and
 * clears each one in unbind; the fields hold views only between those calls.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

/**
 * Binds the views of GXCourseLisAdapter.ViewHolder by id; every id must exist in the row layout or binding fails.
 */
public class GXCourseLisAdapter$ViewHolder$$ViewBinder<T extends GXCourseLisAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Each view is found by id and cast to its field's type: ImageView for ivImg and
        // ivVipPrice, and TextView for the rest except vDiv. The description string names the
        // field in any failure.
        t.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
        t.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        t.tvSubTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'");
        t.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
        t.tvPurchasedTag = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvPurchasedTag, "field 'tvPurchasedTag'"), R.id.tvPurchasedTag, "field 'tvPurchasedTag'");
        // vDiv is kept as a plain View, so it skips castView and accepts any view type.
        t.vDiv = (View) finder.findRequiredView(obj, R.id.vDiv, "field 'vDiv'");
        t.ivVipPrice = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivVipPrice, "field 'ivVipPrice'"), R.id.ivVipPrice, "field 'ivVipPrice'");
        t.tvVipPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvVipPrice, "field 'tvVipPrice'"), R.id.tvVipPrice, "field 'tvVipPrice'");
        t.tvNum = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
    }

    @Override
    public void unbind(T t) {
        // Every field set in bind is nulled here, so a field added there needs a line here too.
        t.ivImg = null;
        t.tvTitle = null;
        t.tvSubTitle = null;
        t.tvStatus = null;
        t.tvPurchasedTag = null;
        t.vDiv = null;
        t.ivVipPrice = null;
        t.tvVipPrice = null;
        t.tvNum = null;
    }
}
