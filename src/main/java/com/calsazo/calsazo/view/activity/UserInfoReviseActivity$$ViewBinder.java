/*
 * Binds UserInfoReviseActivity's views to its fields and routes its tappable rows and buttons to
 * its single onClick. bind runs the parent binder, finds each required view by id and casts it
 * into its field, then attaches a debouncing listener to each clickable view that calls
 * target.onClick. unbind runs the parent's unbind and then nulls the seven fields bind filled.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class UserInfoReviseActivity$$ViewBinder<T extends UserInfoReviseActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The parent bind runs first so inherited views are in place. The one local view variable is
   * reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'");
    target.ivUserImg = finder.castView(view, R.id.ivUserImg, "field 'ivUserImg'");
    // ivGender and tvGenderDafault are two separate views for gender. The activity shows one and
    // hides the other depending on the gender value.
    view = finder.findRequiredView(source, R.id.ivGender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.ivGender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tvGenderDafault, "field 'tvGenderDafault'");
    target.tvGenderDafault = finder.castView(view, R.id.tvGenderDafault, "field 'tvGenderDafault'");
    // The field is a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // Unlike the baby binder, no view here is both stored and clickable. The seven ids rlBack,
    // tvLoginOut, rlUserImg, rlGender, rlBirthday, tvSave and rlBabys get only a listener. Each
    // listener debounces rapid repeat clicks and calls the same onClick, which dispatches on the
    // view id.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLoginOut, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlUserImg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlGender, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBirthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlBabys is the last binding. Its listener is attached before bind returns, like the rest.
    view = finder.findRequiredView(source, R.id.rlBabys, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared, and listeners remain on the views. A new field added to bind needs a
   * matching null here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.etNickName = null;
    target.ivUserImg = null;
    target.ivGender = null;
    target.tvBirthday = null;
    target.tvGenderDafault = null;
    target.mFakeStatusBar = null;
  }
}
