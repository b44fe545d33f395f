/*
 * Connects the eleven view fields of SkuVideoListAdapter.ViewHolder to views found in a bound item
 * view, and releases them. bind resolves each id with findRequiredView, so a layout missing any of
 * these ids fails at bind time instead of leaving a field null. castView converts each result to
 * the field's type: ImageView, TextView, RTextView or LottieAnimationView. unbind nulls the same
 * eleven fields.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class SkuVideoListAdapter$ViewHolder$$ViewBinder<T extends SkuVideoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvFreeTag, "field 'tvFreeTag'");
        target.tvFreeTag = finder.castView(view, R.id.tvFreeTag, "field 'tvFreeTag'");
        view = finder.findRequiredView(source, R.id.tvMiddle, "field 'tvMiddle'");
        target.tvMiddle = finder.castView(view, R.id.tvMiddle, "field 'tvMiddle'");
        view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tvNum2, "field 'tvNum2'");
        target.tvNum2 = finder.castView(view, R.id.tvNum2, "field 'tvNum2'");
        view = finder.findRequiredView(source, R.id.tvLearnedTag, "field 'tvLearnedTag'");
        target.tvLearnedTag = finder.castView(view, R.id.tvLearnedTag, "field 'tvLearnedTag'");
        // vBottomBg is declared as a plain View, so the found view is assigned directly with no
        // castView step.
        view = finder.findRequiredView(source, R.id.vBottomBg, "field 'vBottomBg'");
        target.vBottomBg = view;
        view = finder.findRequiredView(source, R.id.tvBottomDes1, "field 'tvBottomDes1'");
        target.tvBottomDes1 = finder.castView(view, R.id.tvBottomDes1, "field 'tvBottomDes1'");
        view = finder.findRequiredView(source, R.id.tvBottomDes2, "field 'tvBottomDes2'");
        target.tvBottomDes2 = finder.castView(view, R.id.tvBottomDes2, "field 'tvBottomDes2'");
        // The layout id is lv_playing while the field is lvPlaying, and the quoted description
        // names the field, so a failure message says lvPlaying.
        view = finder.findRequiredView(source, R.id.lv_playing, "field 'lvPlaying'");
        target.lvPlaying = finder.castView(view, R.id.lv_playing, "field 'lvPlaying'");
    }

    /**
     * Keep this list in step with bind: a field bound there but not cleared here keeps its view
     * reachable after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvTitle = null;
        target.tvFreeTag = null;
        target.tvMiddle = null;
        target.tvNum = null;
        target.tvNum2 = null;
        target.tvLearnedTag = null;
        target.vBottomBg = null;
        target.tvBottomDes1 = null;
        target.tvBottomDes2 = null;
        target.lvPlaying = null;
    }
}
