/*
 * Binds the topic-books row's holder to its list, "more" text and title bar by required id
 * lookups, and unbinds by nulling those fields. The holder's field types must match the views the
 * layout declares.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HomeRecommendAdapter$TopicBooksHolder$$ViewBinder<T extends HomeRecommendAdapter.TopicBooksHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object o) {
        // Throws if the id is absent or the view cannot be cast. No fallback value is assigned.
        holder.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(o, R.id.mRecyclerView,
                "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        holder.more = (TextView) finder.castView((View) finder.findRequiredView(o, R.id.more, "field 'more'"),
                R.id.more, "field 'more'");
        holder.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(o, R.id.rlTitle,
                "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
    }

    /**
     * Releases every view reference set by bind, leaving the holder free of the row's views.
     */
    @Override
    public void unbind(T holder) {
        holder.mRecyclerView = null;
        holder.more = null;
        holder.rlTitle = null;
    }
}
