/*
 * Attaches the poem row's holder to its list, shadow container, notice layout and notice icon.
 * Each is found by id and checked against the field type. unbind clears all four. All four ids are
 * required, so a layout lacking any one of them makes bind fail.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lihang.ShadowLayout;
import com.calsazo.calsazo.R;

public class HomeRecommendAdapter$PoemHolder$$ViewBinder<T extends HomeRecommendAdapter.PoemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object o) {
        // A lookup that fails throws from here, before later fields such as the notice views are
        // assigned.
        holder.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(o, R.id.mRecyclerView,
                "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        holder.slLayout = (ShadowLayout) finder.castView((View) finder.findRequiredView(o, R.id.slLayout,
                "field 'slLayout'"), R.id.slLayout, "field 'slLayout'");
        // The notice layout and the notice icon come from separate ids. The layout must provide
        // both, even if only one is shown.
        holder.llNotice = (LinearLayout) finder.castView((View) finder.findRequiredView(o, R.id.llNotice,
                "field 'llNotice'"), R.id.llNotice, "field 'llNotice'");
        holder.ivNotice = (ImageView) finder.castView((View) finder.findRequiredView(o, R.id.ivNotice,
                "field 'ivNotice'"), R.id.ivNotice, "field 'ivNotice'");
    }

    /**
     * Sets each of the four bound fields back to null so the holder releases the row's views.
     */
    @Override
    public void unbind(T holder) {
        holder.mRecyclerView = null;
        holder.slLayout = null;
        holder.llNotice = null;
        holder.ivNotice = null;
    }
}
