/*
 * Binds SkuVideoDetailActivity's status view, video player, header views and list by id onto its
 * fields, and puts a debouncing click listener on rlBack that calls the no-argument onViewClicked.
 * unbind nulls the same fields after the base binder has cleared its own.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.SkuGSYVideoPlayer;

public class SkuVideoDetailActivity$$ViewBinder<T extends SkuVideoDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // vStatus is a plain View, so it is stored without a cast. Every other field here goes through
    // castView, which throws with the quoted description on a type mismatch.
    target.vStatus = finder.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.videoPlayer = finder.castView(finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'"), R.id.videoPlayer, "field 'videoPlayer'");
    target.tvMiddle = finder.castView(finder.findRequiredView(source, R.id.tvMiddle, "field 'tvMiddle'"), R.id.tvMiddle, "field 'tvMiddle'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The clicked view p0 is dropped because onViewClicked takes no argument; debouncing means a
    // quick double tap calls it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.vStatus = null;
    target.videoPlayer = null;
    target.tvMiddle = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.recyclerView = null;
  }
}
