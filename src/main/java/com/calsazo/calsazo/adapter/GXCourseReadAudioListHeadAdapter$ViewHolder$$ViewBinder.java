/*
 * Binds the views of a GXCourseReadAudioListHeadAdapter.ViewHolder: bind looks up each required id
 * in the source, casts the view into the matching holder field, and unbind clears those fields
 * again.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class GXCourseReadAudioListHeadAdapter$ViewHolder$$ViewBinder<T extends GXCourseReadAudioListHeadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when the layout lacks an id, and puts the
   * quoted field text in the error message; castView then casts the found view to the field's
   * declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'");
    target.ivUserImg = finder.castView(view, R.id.ivUserImg, "field 'ivUserImg'");
    view = finder.findRequiredView(source, R.id.lavPraise, "field 'lavPraise'");
    target.lavPraise = finder.castView(view, R.id.lavPraise, "field 'lavPraise'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tvUserAge, "field 'tvUserAge'");
    target.tvUserAge = finder.castView(view, R.id.tvUserAge, "field 'tvUserAge'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tvZanNum, "field 'tvZanNum'");
    target.tvZanNum = finder.castView(view, R.id.tvZanNum, "field 'tvZanNum'");
    view = finder.findRequiredView(source, R.id.tvAudioLength, "field 'tvAudioLength'");
    target.tvAudioLength = finder.castView(view, R.id.tvAudioLength, "field 'tvAudioLength'");
    view = finder.findRequiredView(source, R.id.rlZan, "field 'rlZan'");
    target.rlZan = finder.castView(view, R.id.rlZan, "field 'rlZan'");
    view = finder.findRequiredView(source, R.id.rlAudio, "field 'rlAudio'");
    target.rlAudio = finder.castView(view, R.id.rlAudio, "field 'rlAudio'");
    // vDiv is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    target.vDiv = view;
  }

  /**
   * Sets every bound field to null so the holder no longer references the views; bind must run
   * again before the fields are used.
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
    target.rlAudio = null;
    target.vDiv = null;
  }
}
