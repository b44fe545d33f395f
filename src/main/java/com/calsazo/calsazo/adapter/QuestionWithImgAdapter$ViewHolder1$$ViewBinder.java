/*
 * Fills the avatar holder from its layout. rlMore is bound as a single required view, and ivs
 * becomes a list of ivImg1, ivImg2 and ivImg3 in that order, which is the order onBindViewHolder
 * indexes as 0 to 2. unbind sets both fields to null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class QuestionWithImgAdapter$ViewHolder1$$ViewBinder<T extends QuestionWithImgAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {

   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.rlMore = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlMore, "field \'rlMore\'"), R.id.rlMore, "field \'rlMore\'");
      ImageView[] views = new ImageView[]{(ImageView)finder.findRequiredView(source, R.id.ivImg1, "field \'ivs\'"), (ImageView)finder.findRequiredView(source, R.id.ivImg2, "field \'ivs\'"), (ImageView)finder.findRequiredView(source, R.id.ivImg3, "field \'ivs\'")};
      target.ivs = ButterKnife.Finder.listOf(views);
   }

   @Override
   public void unbind(T target) {
      target.rlMore = null;
      target.ivs = null;
   }
}
