/*
 * Binds and clears the one field of the title holder. bind looks up tvQuestionTitle as a required
 * view and casts it into the target. unbind sets it back to null so the holder no longer refers to
 * the view.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class QuestionWithImgAdapter$ViewHolder$$ViewBinder<T extends QuestionWithImgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.tvQuestionTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvQuestionTitle, "field \'tvQuestionTitle\'"), R.id.tvQuestionTitle, "field \'tvQuestionTitle\'");
   }

   @Override
   public void unbind(T target) {
      target.tvQuestionTitle = null;
   }
}
