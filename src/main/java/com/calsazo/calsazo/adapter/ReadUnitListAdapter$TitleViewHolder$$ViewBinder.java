/*
 * Binds the header holder's six view fields (user image and name, title, join count and its texts)
 * by id inside the header row, and unbind nulls the same six.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

/**
 * Binds the header row of item_read_title_item.
 */
public class ReadUnitListAdapter$TitleViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.ReadUnitListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id makes ButterKnife fail and name the field given in the
   * string.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivUserImg = finder.castView((View) finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'"), R.id.ivUserImg, "field 'ivUserImg'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.tv_read_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_read_title, "field 'tv_read_title'"), R.id.tv_read_title, "field 'tv_read_title'");
    target.tv_join_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_join_num, "field 'tv_join_num'"), R.id.tv_join_num, "field 'tv_join_num'");
    target.tv_ren = finder.castView((View) finder.findRequiredView(source, R.id.tv_ren, "field 'tv_ren'"), R.id.tv_ren, "field 'tv_ren'");
    target.tv_jointext = finder.castView((View) finder.findRequiredView(source, R.id.tv_jointext, "field 'tv_jointext'"), R.id.tv_jointext, "field 'tv_jointext'");
  }

  /**
   * Clears exactly the fields bind set, leaving the holder with null fields until it is bound
   * again.
   */
  @Override
  public void unbind(T target) {
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tv_read_title = null;
    target.tv_join_num = null;
    target.tv_ren = null;
    target.tv_jointext = null;
  }
}
