/*
 * Fills the eight view fields of the adapter's row holder from views found by id in the bound
 * source, and clears them again on unbind. bind looks up each id as a required view, then casts it
 * to the field's declared type before assigning it. unbind nulls the same fields so the holder no
 * longer keeps those views.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;

/**
 * Generic over the holder type so it can assign the holder's package-private fields directly,
 * which works because it lives in the holder's package.
 */
public class DubOtherItemListAdapter$ViewHolder$$ViewBinder<T extends DubOtherItemListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each lookup is cast and assigned before the next one
    // overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the field description is
    // what its error reports; castView then checks the view against the field's type.
    view = (View) finder.findRequiredView(source, R.id.ivBaby, "field 'ivBaby'");
    target.ivBaby = (ImageView) finder.castView(view, R.id.ivBaby, "field 'ivBaby'");
    view = (View) finder.findRequiredView(source, R.id.ivPosition, "field 'ivPosition'");
    target.ivPosition = (ImageView) finder.castView(view, R.id.ivPosition, "field 'ivPosition'");
    view = (View) finder.findRequiredView(source, R.id.tvPostion, "field 'tvPostion'");
    target.tvPostion = (TextView) finder.castView(view, R.id.tvPostion, "field 'tvPostion'");
    view = (View) finder.findRequiredView(source, R.id.tvBabyName, "field 'tvBabyName'");
    target.tvBabyName = (TextView) finder.castView(view, R.id.tvBabyName, "field 'tvBabyName'");
    view = (View) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = (TextView) finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = (View) finder.findRequiredView(source, R.id.lavPraise, "field 'lavPraise'");
    target.lavPraise = (LottieAnimationView) finder.castView(view, R.id.lavPraise, "field 'lavPraise'");
    view = (View) finder.findRequiredView(source, R.id.rlZan, "field 'rlZan'");
    target.rlZan = (RelativeLayout) finder.castView(view, R.id.rlZan, "field 'rlZan'");
    view = (View) finder.findRequiredView(source, R.id.tvZanNum, "field 'tvZanNum'");
    target.tvZanNum = (TextView) finder.castView(view, R.id.tvZanNum, "field 'tvZanNum'");
  }

  /**
   * Must clear exactly the fields bind sets, so a new holder field has to be added to both
   * methods.
   */
  @Override
  public void unbind(T target) {
    target.ivBaby = null;
    target.ivPosition = null;
    target.tvPostion = null;
    target.tvBabyName = null;
    target.tvCreateTime = null;
    target.lavPraise = null;
    target.rlZan = null;
    target.tvZanNum = null;
  }
}
