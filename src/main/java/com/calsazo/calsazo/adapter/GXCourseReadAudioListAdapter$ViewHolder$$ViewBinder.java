/*
 * Wires a row holder of the course audio list adapter to its child views. bind looks up each view
 * by resource id in the source and casts it where needed to the field's type. It then stores the
 * view on the holder, and unbind clears those same fields. The holder's fields are only set once
 * bind has run. An id missing from the row layout makes bind fail at once rather than leave a null
 * field. Afterwards unbind sets all 17 fields back to null, so the holder keeps no view
 * references.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.CircleImageView;

public class GXCourseReadAudioListAdapter$ViewHolder$$ViewBinder<T extends GXCourseReadAudioListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field description passed with each id is what ends up in the error message when
     * that view is absent or has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found View to the target field's declared type, so a layout view
        // of a different class fails here at bind time rather than later inside the adapter.
        target.ivUserImg = finder.castView((View) finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'"), R.id.ivUserImg, "field 'ivUserImg'");
        target.lavPraise = finder.castView((View) finder.findRequiredView(source, R.id.lavPraise, "field 'lavPraise'"), R.id.lavPraise, "field 'lavPraise'");
        target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
        target.tvCategory = finder.castView((View) finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'");
        target.tvUserAge = finder.castView((View) finder.findRequiredView(source, R.id.tvUserAge, "field 'tvUserAge'"), R.id.tvUserAge, "field 'tvUserAge'");
        target.tvCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
        target.tvZanNum = finder.castView((View) finder.findRequiredView(source, R.id.tvZanNum, "field 'tvZanNum'"), R.id.tvZanNum, "field 'tvZanNum'");
        target.tvAudioLength = finder.castView((View) finder.findRequiredView(source, R.id.tvAudioLength, "field 'tvAudioLength'"), R.id.tvAudioLength, "field 'tvAudioLength'");
        target.rlZan = finder.castView((View) finder.findRequiredView(source, R.id.rlZan, "field 'rlZan'"), R.id.rlZan, "field 'rlZan'");
        // rvAudioBg, vDiv and the two holder layers are stored as plain Views with no castView
        // call, so any view class at those ids is accepted.
        target.rvAudioBg = (View) finder.findRequiredView(source, R.id.rvAudioBg, "field 'rvAudioBg'");
        target.vDiv = (View) finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
        target.ivAudio = finder.castView((View) finder.findRequiredView(source, R.id.ivAudio, "field 'ivAudio'"), R.id.ivAudio, "field 'ivAudio'");
        target.holderLayer1 =  finder.findRequiredView(source, R.id.holderLayer1, "field 'holderLayer1'");
        target.holderLayer2 = finder.findRequiredView(source, R.id.holderLayer2, "field 'holderLayer2'");
        target.tvScore = finder.castView((View) finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'"), R.id.tvScore, "field 'tvScore'");
        target.tvUnitTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvUnitTitle, "field 'tvUnitTitle'"), R.id.tvUnitTitle, "field 'tvUnitTitle'");
        target.ivProgressBar = finder.castView((View)finder.findRequiredView(source,R.id.ivProgressBar,"field 'ivProgressBar'"),R.id.ivProgressBar,"field 'ivProgressBar'");
    }

    /**
     * Nulls the same 17 fields that bind assigned. The order differs from bind but does not
     * matter, since each line is independent. A field added to bind should also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.ivUserImg = null;
        target.lavPraise = null;
        target.tvUserName = null;
        target.tvCategory = null;
        target.tvUserAge = null;
        target.tvCreateTime = null;
        target.tvZanNum = null;
        target.tvAudioLength = null;
        target.rlZan = null;
        target.ivProgressBar = null;
        target.rvAudioBg = null;
        target.vDiv = null;
        target.ivAudio = null;
        target.holderLayer1 = null;
        target.holderLayer2 = null;
        target.tvScore = null;
        target.tvUnitTitle = null;
    }
}
