/*
 * Binds the free-section row's holder to its list, its "more" text and its title bar by id. unbind
 * drops all three references. The holder fields must keep these exact types, or castView rejects
 * the view.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HomeRecommendAdapter$FreeHolder$$ViewBinder<T extends HomeRecommendAdapter.FreeHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object o) {
        // Required lookup: a layout without this id makes bind throw. Any views after it are left
        // unassigned.
        holder.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(o, R.id.mRecyclerView,
                "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        holder.more = (TextView) finder.castView((View) finder.findRequiredView(o, R.id.more, "field 'more'"),
                R.id.more, "field 'more'");
        holder.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(o, R.id.rlTitle,
                "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
    }

    /**
     * Clears the same three fields that bind set, so the holder stops referencing the row's views.
     */
    @Override
    public void unbind(T holder) {
        holder.mRecyclerView = null;
        holder.more = null;
        holder.rlTitle = null;
    }
}
