/*
 * Binds the title, code-input, sent-notice and submit views of ChangePhone2Activity to its fields,
 * and routes taps on the submit and back views to its onClick. The base binder runs first. unbind
 * nulls every field set here but leaves the click listeners attached to the views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.calsazo.calsazo.R;

public class ChangePhone2Activity$$ViewBinder<T extends ChangePhone2Activity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.verificationCodeInput, "field 'input'");
    target.input = finder.castView(view, R.id.verificationCodeInput, "field 'input'");
    view = finder.findRequiredView(source, R.id.tv_sended, "field 'tv_sended'");
    target.tv_sended = finder.castView(view, R.id.tv_sended, "field 'tv_sended'");
    // tv_submit is both a field and a click source, so the same found view is cast into the field
    // and also given a listener. The description names both uses for the error raised if the view
    // is missing.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // The back view gets a listener only. Each DebouncingOnClickListener ignores repeated clicks
    // that arrive before its posted re-enable has run, so a double tap calls onClick once.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.input = null;
    target.tv_sended = null;
    target.tv_submit = null;
    target.mFakeStatusBar = null;
  }
}
