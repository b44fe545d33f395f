/*
 * Fills the four view fields of a RecommendAdapter.ViewHolder2 from its row by id and clears them
 * in unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class RecommendAdapter$ViewHolder2$$ViewBinder<T extends RecommendAdapter.ViewHolder2>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target,
                     Object source) {
        // findRequiredView looks the id up in source and uses the quoted field name in its error
        // when the view is absent; castView then casts it to the field's type.
        target.ivBook = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.ivBook,
                        "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tvTitle,
                        "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvLabel = (RTextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tvLabel,
                        "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'");
        target.tvNum = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"),
                R.id.tvNum, "field 'tvNum'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.ivBook = null;
        target.tvTitle = null;
        target.tvLabel = null;
        target.tvNum = null;
    }
}
