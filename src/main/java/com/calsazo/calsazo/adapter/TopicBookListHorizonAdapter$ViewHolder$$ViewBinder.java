/*
 * Binds the name text, cover image and count text of a book card holder for ButterKnife. On unbind
 * all three are set to null, so the holder no longer refers to its views.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class TopicBookListHorizonAdapter$ViewHolder$$ViewBinder<T extends TopicBookListHorizonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView fails with the quoted field name if the card layout lacks that id.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.ivBook = null;
        target.tvNum = null;
    }
}
