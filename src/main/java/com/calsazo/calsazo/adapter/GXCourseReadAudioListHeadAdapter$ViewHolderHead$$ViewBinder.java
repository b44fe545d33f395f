/*
 * Fills the view fields of a list head-row holder from views looked up by id in a source object,
 * then clears them again. bind fetches each id with ButterKnife's findRequiredView and casts the
 * result to the field's declared type with castView. unbind nulls the same eleven fields, so the
 * holder stops keeping those views. bind must run before the holder reads its fields, and they are
 * null again after unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.CircleImageView;

/**
 * The type bound on T lets this binder serve ViewHolderHead or any subclass of it.
 */
public class GXCourseReadAudioListHeadAdapter$ViewHolderHead$$ViewBinder<T extends GXCourseReadAudioListHeadAdapter.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each "field '...'" string names the field in the error ButterKnife raises when the view
        // is missing or has another type.
        target.ivUserImg = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'"), R.id.ivUserImg, "field 'ivUserImg'");
        target.lavPraise = (LottieAnimationView) finder.castView((View) finder.findRequiredView(source, R.id.lavPraise, "field 'lavPraise'"), R.id.lavPraise, "field 'lavPraise'");
        target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
        target.tvCategory = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'");
        target.tvUserAge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUserAge, "field 'tvUserAge'"), R.id.tvUserAge, "field 'tvUserAge'");
        target.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
        target.tvZanNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvZanNum, "field 'tvZanNum'"), R.id.tvZanNum, "field 'tvZanNum'");
        target.tvAudioLength = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAudioLength, "field 'tvAudioLength'"), R.id.tvAudioLength, "field 'tvAudioLength'");
        target.rlZan = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlZan, "field 'rlZan'"), R.id.rlZan, "field 'rlZan'");
        target.rlAudio = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlAudio, "field 'rlAudio'"), R.id.rlAudio, "field 'rlAudio'");
        // vDiv is declared as a plain View, so the lookup result is assigned without a castView
        // step.
        target.vDiv = (View) finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field bound above drops the holder's references to the row's views.
        target.ivUserImg = null;
        target.lavPraise = null;
        target.tvUserName = null;
        target.tvCategory = null;
        target.tvUserAge = null;
        target.tvCreateTime = null;
        target.tvZanNum = null;
        target.tvAudioLength = null;
        target.rlZan = null;
        target.rlAudio = null;
        target.vDiv = null;
    }
}
