/*
 * Binds the header holder's avatar, user name and star count views by id, with findRequiredView
 * failing if any is missing from the inflated header layout. All three fields are cleared again on
 * unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class ReadCourseListAdapter$TitleViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.ReadCourseListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivUserImg = finder.castView((View) finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'"), R.id.ivUserImg, "field 'ivUserImg'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.tvStarNum = finder.castView((View) finder.findRequiredView(source, R.id.tvStarNum, "field 'tvStarNum'"), R.id.tvStarNum, "field 'tvStarNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvStarNum = null;
  }
}
