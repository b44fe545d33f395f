/*
 * Binds the record-item fragment. Each of the three views tv1, tv2 and tv3 gets a debouncing click
 * listener that forwards to target.onClick. Each is also collected into the tvs list in that
 * order, so indices 0 to 2 match the click positions the fragment sends. A missing view makes the
 * required lookup fail. Unbinding clears only tvs.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.TimesItemLayout;

public class ReadCourseRecordItemFragment$$ViewBinder<T extends ReadCourseRecordItemFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each id is looked up a second time here, with the type argument giving the cast to
    // TimesItemLayout.
    target.tvs = Finder.listOf(finder.<TimesItemLayout>findRequiredView(source, R.id.tv1, "field 'tvs'"), finder.<TimesItemLayout>findRequiredView(source, R.id.tv2, "field 'tvs'"), finder.<TimesItemLayout>findRequiredView(source, R.id.tv3, "field 'tvs'"));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvs = null;
  }
}
