/*
 * A ButterKnife view binder for the answer row holder. bind looks up each of the holder's
 * seventeen view fields by id in the inflated row and assigns it. Most fields are also
 * type-checked with castView. unbind sets the same seventeen fields back to null.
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

/**
 * ButterKnife finds this binder by the holder's class name plus $$ViewBinder when the ViewHolder
 * constructor calls ButterKnife.bind. The type bound lets it serve ViewHolder and any subclass.
 */
public class StorySpeakAudioListAdapter$ViewHolder$$ViewBinder<T extends StorySpeakAudioListAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView throws, naming the field, when an id is missing from source. Every id here
   * must therefore exist in item_gx_read_audio_list_constraint, which the adapter inflates for
   * answer rows. castView then checks the widget's concrete class.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.ivUserImg = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'"), R.id.ivUserImg, "field 'ivUserImg'"));
    // lavPraise must be a LottieAnimationView, because the adapter both plays animations and sets
    // static drawables on it.
    target.lavPraise = ((LottieAnimationView)finder.castView((View)finder.findRequiredView(source, R.id.lavPraise, "field 'lavPraise'"), R.id.lavPraise, "field 'lavPraise'"));
    target.tvUserName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'"));
    target.tvCategory = ((RTextView)finder.castView((View)finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'"));
    target.tvUserAge = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvUserAge, "field 'tvUserAge'"), R.id.tvUserAge, "field 'tvUserAge'"));
    target.tvCreateTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'"));
    target.tvZanNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvZanNum, "field 'tvZanNum'"), R.id.tvZanNum, "field 'tvZanNum'"));
    target.tvAudioLength = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvAudioLength, "field 'tvAudioLength'"), R.id.tvAudioLength, "field 'tvAudioLength'"));
    target.rlZan = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlZan, "field 'rlZan'"), R.id.rlZan, "field 'rlZan'"));
    // rvAudioBg, vDiv, holderLayer1 and holderLayer2 are declared as plain View, so no cast is
    // needed and any view class is accepted for these ids.
    target.rvAudioBg = (View)finder.findRequiredView(source, R.id.rvAudioBg, "field 'rvAudioBg'");
    target.vDiv = (View)finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    target.ivAudio = ((AppCompatImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivAudio, "field 'ivAudio'"), R.id.ivAudio, "field 'ivAudio'"));
    target.holderLayer1 = (View)finder.findRequiredView(source, R.id.holderLayer1, "field 'holderLayer1'");
    target.holderLayer2 = (View)finder.findRequiredView(source, R.id.holderLayer2, "field 'holderLayer2'");
    target.tvScore = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'"), R.id.tvScore, "field 'tvScore'"));
    target.tvUnitTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvUnitTitle, "field 'tvUnitTitle'"), R.id.tvUnitTitle, "field 'tvUnitTitle'"));
    // ivProgressBar is shifted horizontally by the adapter to follow the playback fill width.
    target.ivProgressBar = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivProgressBar, "field 'ivProgressBar'"), R.id.ivProgressBar, "field 'ivProgressBar'"));
  }
  
  /**
   * Clears each field set in bind, so the holder no longer references the row's views; reading any
   * of them afterwards gives null.
   */
  public void unbind(T target)
  {
    target.ivUserImg = null;
    target.lavPraise = null;
    target.tvUserName = null;
    target.tvCategory = null;
    target.tvUserAge = null;
    target.tvCreateTime = null;
    target.tvZanNum = null;
    target.tvAudioLength = null;
    target.rlZan = null;
    target.rvAudioBg = null;
    target.vDiv = null;
    target.ivAudio = null;
    target.holderLayer1 = null;
    target.holderLayer2 = null;
    target.tvScore = null;
    target.tvUnitTitle = null;
    target.ivProgressBar = null;
  }
}
