/*
 * Binds the six view fields of a plain unit row by id, and unbind nulls them again. These six are
 * the same ids and fields the plan row binder sets first, so both row layouts share them.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

/**
 * Binds a unit row of item_read_unit_item.
 */
public class ReadUnitListAdapter$UnitViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.ReadUnitListAdapter.UnitViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id makes ButterKnife fail and name the field given in the
   * string. Earlier fields stay set if a later one fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_big_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_big_num, "field 'tv_big_num'"), R.id.tv_big_num, "field 'tv_big_num'");
    target.tv_completed_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_completed_num, "field 'tv_completed_num'"), R.id.tv_completed_num, "field 'tv_completed_num'");
    target.tv_completed_text = finder.castView((View) finder.findRequiredView(source, R.id.tv_completed_text, "field 'tv_completed_text'"), R.id.tv_completed_text, "field 'tv_completed_text'");
    target.tv_title1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'"), R.id.tv_title1, "field 'tv_title1'");
    target.tv_title2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'"), R.id.tv_title2, "field 'tv_title2'");
    target.tv_free_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_free_tag, "field 'tv_free_tag'"), R.id.tv_free_tag, "field 'tv_free_tag'");
  }

  /**
   * Clears exactly the six fields bind set.
   */
  @Override
  public void unbind(T target) {
    target.tv_big_num = null;
    target.tv_completed_num = null;
    target.tv_completed_text = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_free_tag = null;
  }
}
