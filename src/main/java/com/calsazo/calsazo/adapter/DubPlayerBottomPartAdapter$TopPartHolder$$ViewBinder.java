/*
 * Binds TopPartHolder's fourteen fields to views in the item layout by id, and unbind clears the
 * same fourteen. Single views are cast to TextView or kept as a plain View. Grouped ids are
 * collected into ordered lists, and their index order is what onBindViewHolder relies on when it
 * shows, hides or loads slots by position.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RView;
import com.calsazo.calsazo.R;

public class DubPlayerBottomPartAdapter$TopPartHolder$$ViewBinder<T extends DubPlayerBottomPartAdapter.TopPartHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2'"), R.id.tvTitle2, "field 'tvTitle2'");
        target.tvDubNumDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDubNumDes, "field 'tvDubNumDes'"), R.id.tvDubNumDes, "field 'tvDubNumDes'");
        // vHolder and vHolderAll are declared as View, so no castView step is needed.
        target.vHolder = (View) finder.findRequiredView(source, R.id.vHolder, "field 'vHolder'");
        target.vHolderAll = (View) finder.findRequiredView(source, R.id.vHolderAll, "field 'vHolderAll'");

        target.tvDubNumDes2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDubNumDes2, "field 'tvDubNumDes2'"), R.id.tvDubNumDes2, "field 'tvDubNumDes2'");
        target.tvTitle22 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle22, "field 'tvTitle22'"), R.id.tvTitle22, "field 'tvTitle22'");
        target.vHolder2 = (View) finder.findRequiredView(source, R.id.vHolder2, "field 'vHolder2'");
        target.vHolderAll2 = (View) finder.findRequiredView(source, R.id.vHolderAll2, "field 'vHolderAll2'");

        // List order fixes the index: tvTag1 is element 0, and onBindViewHolder fills and shows
        // tags by index 0 to 2.
        target.tvTags = ButterKnife.Finder.listOf((TextView) finder.findRequiredView(source, R.id.tvTag1, "field 'tvTags'"),
                (TextView) finder.findRequiredView(source, R.id.tvTag2, "field 'tvTags'"),
                (TextView) finder.findRequiredView(source, R.id.tvTag3, "field 'tvTags'"));

        // Four avatar slots; index 3 never gets an image loaded and is only shown or hidden by the
        // dub count.
        target.ivs = ButterKnife.Finder.listOf((ImageView) finder.findRequiredView(source, R.id.iv1, "field 'ivs'"),
                (ImageView) finder.findRequiredView(source, R.id.iv2, "field 'ivs'"),
                (ImageView) finder.findRequiredView(source, R.id.iv3, "field 'ivs'"),
                (ImageView) finder.findRequiredView(source, R.id.iv4, "field 'ivs'"));
        // Each RView at index i is toggled together with the image at the same index in ivs.
        target.tvs = ButterKnife.Finder.listOf((RView) finder.findRequiredView(source, R.id.tv1, "field 'tvs'"),
                (RView) finder.findRequiredView(source, R.id.tv2, "field 'tvs'"),
                (RView) finder.findRequiredView(source, R.id.tv3, "field 'tvs'"),
                (RView) finder.findRequiredView(source, R.id.tv4, "field 'tvs'"));

        // Same four-slot layout for the second avatar row, paired index by index with tvs2.
        target.ivs2 = ButterKnife.Finder.listOf((ImageView) finder.findRequiredView(source, R.id.iv12, "field 'ivs2'"),
                (ImageView) finder.findRequiredView(source, R.id.iv22, "field 'ivs2'"),
                (ImageView) finder.findRequiredView(source, R.id.iv32, "field 'ivs2'"),
                (ImageView) finder.findRequiredView(source, R.id.iv42, "field 'ivs2'"));
        target.tvs2 = ButterKnife.Finder.listOf((RView) finder.findRequiredView(source, R.id.tv12, "field 'tvs2'"),
                (RView) finder.findRequiredView(source, R.id.tv22, "field 'tvs2'"),
                (RView) finder.findRequiredView(source, R.id.tv32, "field 'tvs2'"),
                (RView) finder.findRequiredView(source, R.id.tv42, "field 'tvs2'"));
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is cleared here, so the holder stops referencing the
        // views after unbinding.
        target.tvTitle = null;
        target.tvTitle2 = null;
        target.tvDubNumDes = null;
        target.vHolder = null;
        target.vHolderAll = null;
        target.tvDubNumDes2 = null;
        target.tvTitle22 = null;
        target.vHolder2 = null;
        target.vHolderAll2 = null;
        target.tvTags = null;
        target.ivs = null;
        target.tvs = null;
        target.ivs2 = null;
        target.tvs2 = null;
    }
}
