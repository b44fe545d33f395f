/*
 * Connects the views of BabyInfoAddActivity's layout to its fields and forwards clicks on rlBack,
 * rlBoy, rlGirl and tvAdd to its onClick method. bind calls the base binder first and then
 * resolves each id with findRequiredView, which throws with the given description if the view is
 * missing. timepicker, ivBoy and ivGirl are only stored and get no listener. unbind runs the base
 * unbind and then nulls every field set here, so the activity holds no views afterwards.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class BabyInfoAddActivity$$ViewBinder<T extends BabyInfoAddActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // rlBack is stored so the activity can change its visibility, and it also gets a listener so
    // taps reach onClick.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener drops repeat taps until the first has been handled, so one tap
    // starts one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBoy, "field 'rlBoy' and method 'onClick'");
    target.rlBoy = finder.castView(view, R.id.rlBoy, "field 'rlBoy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rlGirl, "field 'rlGirl' and method 'onClick'");
    target.rlGirl = finder.castView(view, R.id.rlGirl, "field 'rlGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // castView throws with the description if the view's type does not match the field's declared
    // type, such as LinearLayout here.
    view = finder.findRequiredView(source, R.id.timepicker, "field 'timepicker'");
    target.timepicker = finder.castView(view, R.id.timepicker, "field 'timepicker'");
    view = finder.findRequiredView(source, R.id.ivBoy, "field 'ivBoy'");
    target.ivBoy = finder.castView(view, R.id.ivBoy, "field 'ivBoy'");
    view = finder.findRequiredView(source, R.id.ivGirl, "field 'ivGirl'");
    target.ivGirl = finder.castView(view, R.id.ivGirl, "field 'ivGirl'");
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // mFakeStatusBar is declared as a plain View, so it is assigned without castView.
    target.mFakeStatusBar = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // The fields are cleared after super.unbind so that the inherited fields are released as well.
    target.tvTitle = null;
    target.rlBack = null;
    target.rlBoy = null;
    target.rlGirl = null;
    target.timepicker = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.tvAdd = null;
    target.mFakeStatusBar = null;
  }
}
