/*
 * Looks up the like-section row's list, "more" text and title bar by id and stores them in the
 * holder. unbind nulls them again. Any layout used with this holder must contain all three ids
 * with matching view types.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class HomeRecommendAdapter$LikeHolder$$ViewBinder<T extends HomeRecommendAdapter.LikeHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object o) {
        // The description string appears only in the error thrown when the view is missing or has
        // the wrong type.
        holder.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(o, R.id.mRecyclerView,
                "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        holder.more = (TextView) finder.castView((View) finder.findRequiredView(o, R.id.more, "field 'more'"),
                R.id.more, "field 'more'");
        holder.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(o, R.id.rlTitle,
                "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
    }

    /**
     * Undoes bind field by field. Anything new bound above needs a matching null here.
     */
    @Override
    public void unbind(T holder) {
        holder.mRecyclerView = null;
        holder.more = null;
        holder.rlTitle = null;
    }
}
