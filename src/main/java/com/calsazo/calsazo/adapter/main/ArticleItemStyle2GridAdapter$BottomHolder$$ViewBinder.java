/*
 * Binds the footer holder's single title TextView by id, failing when the layout has no tvTitle,
 * and clears it on unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class ArticleItemStyle2GridAdapter$BottomHolder$$ViewBinder<T extends ArticleItemStyle2GridAdapter.BottomHolder> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
