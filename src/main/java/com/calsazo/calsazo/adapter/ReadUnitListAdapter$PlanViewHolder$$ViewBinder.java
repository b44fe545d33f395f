/*
 * Binds each view field of a plan row holder to the view with the same id inside the row, and
 * unbind clears those fields. Both methods cover the same sixteen fields. The first six fields
 * also appear in the unit row binder, so a plan row layout needs those ids plus ten more.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

/**
 * Binds a plan row of item_read_plan_item.
 */
public class ReadUnitListAdapter$PlanViewHolder$$ViewBinder<T extends com.calsazo.calsazo.adapter.ReadUnitListAdapter.PlanViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id makes ButterKnife fail and name the field given in the
   * string. Fields are set in order, so a failure part way through leaves the earlier fields
   * already set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_big_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_big_num, "field 'tv_big_num'"), R.id.tv_big_num, "field 'tv_big_num'");
    target.tv_completed_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_completed_num, "field 'tv_completed_num'"), R.id.tv_completed_num, "field 'tv_completed_num'");
    target.tv_completed_text = finder.castView((View) finder.findRequiredView(source, R.id.tv_completed_text, "field 'tv_completed_text'"), R.id.tv_completed_text, "field 'tv_completed_text'");
    target.tv_title1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'"), R.id.tv_title1, "field 'tv_title1'");
    target.tv_title2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'"), R.id.tv_title2, "field 'tv_title2'");
    target.tv_free_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_free_tag, "field 'tv_free_tag'"), R.id.tv_free_tag, "field 'tv_free_tag'");
    // From here on, the views exist only in plan rows: date, the two study labels, the two bear
    // images, the progress areas, the question icon and the animation.
    target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_jiangjie = finder.castView((View) finder.findRequiredView(source, R.id.tv_jiangjie, "field 'tv_jiangjie'"), R.id.tv_jiangjie, "field 'tv_jiangjie'");
    target.tv_songdu = finder.castView((View) finder.findRequiredView(source, R.id.tv_songdu, "field 'tv_songdu'"), R.id.tv_songdu, "field 'tv_songdu'");
    target.iv_read_xiong_color = finder.castView((View) finder.findRequiredView(source, R.id.iv_read_xiong_color, "field 'iv_read_xiong_color'"), R.id.iv_read_xiong_color, "field 'iv_read_xiong_color'");
    target.rl_progressbar = finder.castView((View) finder.findRequiredView(source, R.id.rl_progressbar, "field 'rl_progressbar'"), R.id.rl_progressbar, "field 'rl_progressbar'");
    target.rl_xiong = finder.castView((View) finder.findRequiredView(source, R.id.rl_xiong, "field 'rl_xiong'"), R.id.rl_xiong, "field 'rl_xiong'");
    target.progress = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.iv_read_xiong_gray = finder.castView((View) finder.findRequiredView(source, R.id.iv_read_xiong_gray, "field 'iv_read_xiong_gray'"), R.id.iv_read_xiong_gray, "field 'iv_read_xiong_gray'");
    target.iv_read_toquestion = finder.castView((View) finder.findRequiredView(source, R.id.iv_read_toquestion, "field 'iv_read_toquestion'"), R.id.iv_read_toquestion, "field 'iv_read_toquestion'");
    target.animation_view_read = finder.castView((View) finder.findRequiredView(source, R.id.animation_view_read, "field 'animation_view_read'"), R.id.animation_view_read, "field 'animation_view_read'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer points at the row's views. A holder
   * used after this finds null fields.
   */
  @Override
  public void unbind(T target) {
    target.tv_big_num = null;
    target.tv_completed_num = null;
    target.tv_completed_text = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_free_tag = null;
    target.tv_date = null;
    target.tv_jiangjie = null;
    target.tv_songdu = null;
    target.iv_read_xiong_color = null;
    target.rl_progressbar = null;
    target.rl_xiong = null;
    target.progress = null;
    target.iv_read_xiong_gray = null;
    target.iv_read_toquestion = null;
    target.animation_view_read = null;
  }
}
