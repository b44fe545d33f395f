/*
 * Binds the variable-section row's list, "more" text, title text and title bar into the holder,
 * and clears all four on unbind. It differs from the similar section binders only by the extra
 * title view, so its layout must also provide that id.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HomeRecommendAdapter$VariableHolder$$ViewBinder<T extends HomeRecommendAdapter.VariableHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object o) {
        holder.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(o, R.id.mRecyclerView,
                "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        holder.more = (TextView) finder.castView((View) finder.findRequiredView(o, R.id.more, "field 'more'"),
                R.id.more, "field 'more'");
        // The title view is bound separately from the title bar. Code elsewhere can set the text
        // without searching inside rlTitle.
        holder.title = (TextView) finder.castView((View) finder.findRequiredView(o, R.id.title, "field 'title'"),
                R.id.title, "field 'title'");
        holder.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(o, R.id.rlTitle,
                "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
    }

    /**
     * Nulls all four fields, the title included. Leaving one set would keep that view referenced
     * after unbinding.
     */
    @Override
    public void unbind(T holder) {
        holder.mRecyclerView = null;
        holder.more = null;
        holder.title = null;
        holder.rlTitle = null;
    }
}
