/*
 * Connects the views of BabyAddAndBabysActivity's layout to that activity's fields and sends their
 * clicks to its onClick method. bind first lets the base binder handle inherited fields. It then
 * looks up each id with findRequiredView, which throws with the given description if the layout
 * lacks that id. Clickable views get a DebouncingOnClickListener that forwards to target.onClick.
 * unbind calls the base unbind and then nulls the same fields, so the activity keeps no view
 * references after unbinding.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.BabyItemLayout;

public class BabyAddAndBabysActivity$$ViewBinder<T extends BabyAddAndBabysActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    // tvAddBaby is both stored and given a listener, so the description names both uses for the
    // error message.
    view = finder.findRequiredView(source, R.id.tvAddBaby, "field 'tvAddBaby' and method 'onClick'");
    target.tvAddBaby = finder.castView(view, R.id.tvAddBaby, "field 'tvAddBaby'");
    // The debouncing listener ignores repeat taps until the first has been handled, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // rlBack has no field on the activity, so it is only looked up to attach the click listener.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.baby1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.baby2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.baby3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // baby1 to baby3 are looked up again and cast to BabyItemLayout. The list order fixes indices
    // 0, 1 and 2, which share() and the click positions depend on. A view of another type throws
    // ClassCastException here.
    target.babys = ButterKnife.Finder.listOf(
        (BabyItemLayout) finder.findRequiredView(source, R.id.baby1, "field 'babys'"), 
        (BabyItemLayout) finder.findRequiredView(source, R.id.baby2, "field 'babys'"), 
        (BabyItemLayout) finder.findRequiredView(source, R.id.baby3, "field 'babys'")
    );
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.v1 = null;
    target.v2 = null;
    target.tvAddBaby = null;
    target.mFakeStatusBar = null;
    // babys is cleared with the single views so that no list entry outlives the binding.
    target.babys = null;
  }
}
