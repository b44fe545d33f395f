/*
 * Stores the recent-section row's list, "more" text and title bar in the holder. It uses required
 * id lookups with type checks. unbind nulls the same three fields. A missing id or mismatched view
 * type makes bind throw.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HomeRecommendAdapter$RcentlyHolder$$ViewBinder<T extends HomeRecommendAdapter.RcentlyHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object o) {
        // Type and presence are both enforced here. The quoted text is only used to label the
        // failure.
        holder.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(o, R.id.mRecyclerView,
                "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        holder.more = (TextView) finder.castView((View) finder.findRequiredView(o, R.id.more, "field 'more'"),
                R.id.more, "field 'more'");
        holder.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(o, R.id.rlTitle,
                "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
    }

    /**
     * Mirrors bind: each field set there is cleared here in the same order.
     */
    @Override
    public void unbind(T holder) {
        holder.mRecyclerView = null;
        holder.more = null;
        holder.rlTitle = null;
    }
}
