/*
 * Fills the view fields of QuestionWithImgAdapter's ViewHolder2 from the holder's inflated layout
 * and clears them again on unbind. bind asks the ButterKnife finder for each resource id in turn
 * under the source view, then casts the result to the field's declared type. unbind sets the same
 * fields back to null so the holder stops referencing the views. Both methods handle the same
 * fifteen fields, so a field added to one must also be added to the other.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class QuestionWithImgAdapter$ViewHolder2$$ViewBinder<T extends com.calsazo.calsazo.adapter.QuestionWithImgAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is not found under the source, and the description string
    // names the field in that error; castView then fails the same way if the view's class does not
    // match the field.
    target.rvAnswerPhotos = finder.castView((View) finder.findRequiredView(source, R.id.rvAnswerPhotos, "field 'rvAnswerPhotos'"), R.id.rvAnswerPhotos, "field 'rvAnswerPhotos'");
    target.tvQuestion4Answer = finder.castView((View) finder.findRequiredView(source, R.id.tvQuestion4Answer, "field 'tvQuestion4Answer'"), R.id.tvQuestion4Answer, "field 'tvQuestion4Answer'");
    target.clReply = finder.castView((View) finder.findRequiredView(source, R.id.clReply, "field 'clReply'"), R.id.clReply, "field 'clReply'");
    target.ivReplyImg = finder.castView((View) finder.findRequiredView(source, R.id.ivReplyImg, "field 'ivReplyImg'"), R.id.ivReplyImg, "field 'ivReplyImg'");
    target.tvReplyName = finder.castView((View) finder.findRequiredView(source, R.id.tvReplyName, "field 'tvReplyName'"), R.id.tvReplyName, "field 'tvReplyName'");
    target.tvReplyTxt = finder.castView((View) finder.findRequiredView(source, R.id.tvReplyTxt, "field 'tvReplyTxt'"), R.id.tvReplyTxt, "field 'tvReplyTxt'");
    target.tvReplyTime = finder.castView((View) finder.findRequiredView(source, R.id.tvReplyTime, "field 'tvReplyTime'"), R.id.tvReplyTime, "field 'tvReplyTime'");
    target.llAudio = finder.castView((View) finder.findRequiredView(source, R.id.llAudio, "field 'llAudio'"), R.id.llAudio, "field 'llAudio'");
    target.llImgAndTxt = finder.castView((View) finder.findRequiredView(source, R.id.llImgAndTxt, "field 'llImgAndTxt'"), R.id.llImgAndTxt, "field 'llImgAndTxt'");
    target.tvQuestion4AnswerAudio = finder.castView((View) finder.findRequiredView(source, R.id.tvQuestion4AnswerAudio, "field 'tvQuestion4AnswerAudio'"), R.id.tvQuestion4AnswerAudio, "field 'tvQuestion4AnswerAudio'");
    target.ivUserImg = finder.castView((View) finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'"), R.id.ivUserImg, "field 'ivUserImg'");
    target.ivAudio = finder.castView((View) finder.findRequiredView(source, R.id.ivAudio, "field 'ivAudio'"), R.id.ivAudio, "field 'ivAudio'");
    // The two holder layers take the found View without castView, so any view class with these ids
    // is accepted.
    target.holderLayer1 = (View) finder.findRequiredView(source, R.id.holderLayer1, "field 'holderLayer1'");
    target.holderLayer2 = (View) finder.findRequiredView(source, R.id.holderLayer2, "field 'holderLayer2'");
    target.ivProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.ivProgressBar, "field 'ivProgressBar'"), R.id.ivProgressBar, "field 'ivProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the holder drop its references to the views once it is unbound.
    target.rvAnswerPhotos = null;
    target.tvQuestion4Answer = null;
    target.clReply = null;
    target.ivReplyImg = null;
    target.tvReplyName = null;
    target.tvReplyTxt = null;
    target.tvReplyTime = null;
    target.llAudio = null;
    target.llImgAndTxt = null;
    target.tvQuestion4AnswerAudio = null;
    target.ivUserImg = null;
    target.ivAudio = null;
    target.holderLayer1 = null;
    target.holderLayer2 = null;
    target.ivProgressBar = null;
  }
}
