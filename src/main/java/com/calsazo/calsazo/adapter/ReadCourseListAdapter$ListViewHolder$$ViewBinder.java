/*
 * Binds the four view fields of ReadCourseListAdapter's ListViewHolder by resource id when the
 * holder is built, and nulls them again on unbind. The finder throws if an id is missing or the
 * view is of the wrong type. The ids match the @Bind annotations in ListViewHolder, so renaming a
 * view id means changing both places.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class ReadCourseListAdapter$ListViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.ReadCourseListAdapter.ListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
    target.iv_read_joined_tag = finder.castView((View) finder.findRequiredView(source, R.id.iv_read_joined_tag, "field 'iv_read_joined_tag'"), R.id.iv_read_joined_tag, "field 'iv_read_joined_tag'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvJoinedNum = finder.castView((View) finder.findRequiredView(source, R.id.tvJoinedNum, "field 'tvJoinedNum'"), R.id.tvJoinedNum, "field 'tvJoinedNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
    target.iv_read_joined_tag = null;
    target.tvTitle = null;
    target.tvJoinedNum = null;
  }
}
