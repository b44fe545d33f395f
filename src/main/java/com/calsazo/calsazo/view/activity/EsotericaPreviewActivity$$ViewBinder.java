/*
 * Binds EsotericaPreviewActivity's send layout, bridge web view, status-bar placeholder, divider
 * and two buttons after the base binder runs, and routes back, rlShare and rlLeft clicks to
 * onViewClicked. unbind nulls each field assigned here.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;

public class EsotericaPreviewActivity$$ViewBinder<T extends EsotericaPreviewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_sendPackaged, "field 'll_sendPackaged'");
    target.ll_sendPackaged = finder.castView(view, R.id.ll_sendPackaged, "field 'll_sendPackaged'");
    view = finder.findRequiredView(source, R.id.bw_package_Webview, "field 'bw_package_Webview'");
    target.bw_package_Webview = finder.castView(view, R.id.bw_package_Webview, "field 'bw_package_Webview'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mFakeStatusBar = view;
    // The rlShare id is stored in the field rlRight, so code that changes the share button must go
    // through rlRight.
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = finder.castView(view, R.id.rlShare, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlLeft gets both its field and its listener from one lookup, and its click reaches
    // onViewClicked, whose switch sends it to the presenter's sendEmail.
    view = finder.findRequiredView(source, R.id.rlLeft, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = finder.castView(view, R.id.rlLeft, "field 'rlLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    target.vDiv = view;
    // rlBack is only listened to, so it has no field and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Listeners attached in bind remain on their views; only the activity's references are cleared
   * here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ll_sendPackaged = null;
    target.bw_package_Webview = null;
    target.mFakeStatusBar = null;
    target.rlRight = null;
    target.rlLeft = null;
    target.vDiv = null;
  }
}
