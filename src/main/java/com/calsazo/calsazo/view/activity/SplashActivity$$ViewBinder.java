/*
 * Fills SplashActivity's adContainer and ivBg from the inflated layout after the base activity's
 * fields are bound, and clears them again on unbind. A missing id or a view of the wrong type
 * makes bind throw.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.adContainer, "field 'adContainer'");
    target.adContainer = finder.castView(view, R.id.adContainer, "field 'adContainer'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
  }

  @Override
  public void unbind(T target) {
    // The base fields are released first, then the two splash fields.
    super.unbind(target);

    target.adContainer = null;
    target.ivBg = null;
  }
}
