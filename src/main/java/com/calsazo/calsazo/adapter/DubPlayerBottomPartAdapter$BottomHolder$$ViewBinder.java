/*
 * Fills BottomHolder's mRecyclerView and tvTitle from the item view by id, casting each to its
 * declared type, and nulls both on unbind. findRequiredView reports the quoted field description
 * when an id is absent.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class DubPlayerBottomPartAdapter$BottomHolder$$ViewBinder<T extends DubPlayerBottomPartAdapter.BottomHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.tvTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the holder's references to the item views.
        target.mRecyclerView = null;
        target.tvTitle = null;
    }
}
