/*
 * Connects SubjectActivityBankcup's floating banner views and tab buttons to its fields. bind runs
 * the base bind, stores fSuspension, then stores ivClose and ivSuspension, each with a debounced
 * listener that calls target.onClick. It also collects the three tab buttons into a list. unbind
 * clears the same four fields after the base unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.TabButton;

public class SubjectActivityBankcup$$ViewBinder<T extends SubjectActivityBankcup> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.fSuspension = finder.castView(finder.<View>findRequiredView(source, R.id.fSuspension, "field 'fSuspension'"), R.id.fSuspension, "field 'fSuspension'");
    View view;
    // One lookup fills the field and gets the click listener; a missing id makes the lookup fail.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSuspension, "field 'ivSuspension' and method 'onClick'");
    target.ivSuspension = finder.castView(view, R.id.ivSuspension, "field 'ivSuspension'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Index 0 is fHome; the activity clicks this entry at startup.
    target.tabButtons = finder.listOf(
        finder.<TabButton>findRequiredView(source, R.id.fHome, "field 'tabButtons'"), 
        finder.<TabButton>findRequiredView(source, R.id.fParentClass, "field 'tabButtons'"), 
        finder.<TabButton>findRequiredView(source, R.id.fPerson, "field 'tabButtons'")
    );
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared first, then the four fields set in bind.
    super.unbind(target);

    target.fSuspension = null;
    target.ivClose = null;
    target.ivSuspension = null;
    target.tabButtons = null;
  }
}
