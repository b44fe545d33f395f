/*
 * Attaches SkuGroupActivity's views to its fields after the base binder has run, and routes clicks
 * on tv_buy, rl_back and rl_share to onViewClicked. unbind clears the same fields but leaves the
 * click listeners on the views.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

/**
 * Binds SkuGroupActivity's views by id and wires back, share and buy to onViewClicked.
 */
public class SkuGroupActivity$$ViewBinder<T extends SkuGroupActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class fields are bound first; each findRequiredView throws an exception using the given
    // text when the id is absent from source.
    super.bind(finder, target, source);
    View view;
    target.headerScrollView = finder.castView(finder.<View>findRequiredView(source, R.id.header_scroll_view, "field 'headerScrollView'"), R.id.header_scroll_view, "field 'headerScrollView'");
    target.rvCourses = finder.castView(finder.<View>findRequiredView(source, R.id.rv_courses, "field 'rvCourses'"), R.id.rv_courses, "field 'rvCourses'");
    target.ivCover = finder.castView(finder.<View>findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
    target.rlTitleBar = finder.castView(finder.<View>findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'"), R.id.rl_title_bar, "field 'rlTitleBar'");
    target.tvName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvSubTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'"), R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvCourseNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_course_num, "field 'tvCourseNum'"), R.id.tv_course_num, "field 'tvCourseNum'");
    target.tvUnitNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_unit_num, "field 'tvUnitNum'"), R.id.tv_unit_num, "field 'tvUnitNum'");
    target.tvSave = finder.castView(finder.<View>findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    // tv_buy is both a field and a click source, so the view found once is kept in view for both
    // the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // DebouncingOnClickListener drops further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_back and rl_share have no field; they are looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled after the base unbind so the activity no longer references the views; the
    // listeners set in bind remain on them.
    super.unbind(target);
    target.headerScrollView = null;
    target.rvCourses = null;
    target.ivCover = null;
    target.rlTitleBar = null;
    target.tvName = null;
    target.tvSubTitle = null;
    target.tvCourseNum = null;
    target.tvUnitNum = null;
    target.tvSave = null;
    target.tvBuy = null;
  }
}
