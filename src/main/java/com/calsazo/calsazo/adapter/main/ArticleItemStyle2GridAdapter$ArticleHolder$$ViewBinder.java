/*
 * Fills an ArticleHolder's six view fields by id from the inflated card layout and clears them
 * again on unbind. findRequiredView fails when an id is absent from the layout, and castView
 * checks the found view against the field's type. A layout change that drops or retypes one of
 * these ids therefore breaks binding.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;

public class ArticleItemStyle2GridAdapter$ArticleHolder$$ViewBinder<T extends ArticleItemStyle2GridAdapter.ArticleHolder> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBook = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // vPraise and vShare are declared as plain View, so no type check is needed.
        target.vPraise = (View) finder.findRequiredView(source, R.id.vPraise, "field 'vPraise'");
        target.vShare = (View) finder.findRequiredView(source, R.id.vShare, "field 'vShare'");
        target.lavPraise = (LottieAnimationView) finder.castView((View) finder.findRequiredView(source, R.id.lavPraise, "field 'lavPraise'"), R.id.lavPraise, "field 'lavPraise'");
        target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T target) {
        target.ivBook = null;
        target.tvTitle = null;
        target.vPraise = null;
        target.vShare = null;
        target.lavPraise = null;
        target.tvNum = null;
    }
}
