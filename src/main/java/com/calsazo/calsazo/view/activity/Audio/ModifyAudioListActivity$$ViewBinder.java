/*
 * ButterKnife view binder for ModifyAudioListActivity. It calls the base binder first, so
 * inherited fields are bound before these. It then looks up each required view by id in source,
 * casts it to the field's type and assigns it to the activity. Three of these views get debouncing
 * listeners that all call onViewClicked. unbind clears the same fields after the base binder's
 * unbind.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class ModifyAudioListActivity$$ViewBinder<T extends ModifyAudioListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // names the field if the view has the wrong type, so a layout mismatch fails at bind time
    // rather than later.
    target.tvSelectAll = finder.castView((View) finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll'"), R.id.tv_select_all, "field 'tvSelectAll'");
    target.btnSelectAll = (View) finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs at most once per
    // burst of taps on this view.
    target.btnSelectAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvClose = finder.castView((View) finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'");
    target.btnBack = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAudioList = finder.castView((View) finder.findRequiredView(source, R.id.rv_audio_list, "field 'rvAudioList'"), R.id.rv_audio_list, "field 'rvAudioList'");
    View view;
    // The rtv_ok view is looked up once into a local so the same instance is both cast into rtvOk
    // and given the click listener.
    view = (View) finder.findRequiredView(source, R.id.rtv_ok, "field 'rtvOk' and method 'onViewClicked'");
    target.rtvOk = finder.castView(view, R.id.rtv_ok, "field 'rtvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Nulling each view field after unbind stops the activity from holding views from the
    // torn-down layout.
    target.tvSelectAll = null;
    target.btnSelectAll = null;
    target.tvTitle = null;
    target.tvClose = null;
    target.btnBack = null;
    target.rvAudioList = null;
    target.rtvOk = null;
  }
}
