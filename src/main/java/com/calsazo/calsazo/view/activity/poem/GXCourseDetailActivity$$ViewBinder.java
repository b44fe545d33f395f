/*
 * Connects the activity's fields to views in its layout, and sends taps on seven of those views to
 * the activity's single onClick method. bind looks up each id through the finder, casts the view
 * to the field's declared type and stores it. unbind clears the same fields. Both methods call the
 * parent binder first, so BaseActivity's own bindings are set up or cleared before these.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import com.calsazo.calsazo.R;

public class GXCourseDetailActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity> extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every id here must be present in source. findRequiredView fails with the quoted field or
    // method name in its message, so an id removed or renamed in the layout breaks at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    // castView checks the found view against the field's type. A layout change to an incompatible
    // widget class is therefore reported here, with this field's name.
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.tabContent, "field 'tabContent'");
    target.tabContent = finder.castView(view, R.id.tabContent, "field 'tabContent'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
    // A single lookup supplies both the field and the click listener. DebouncingOnClickListener
    // suppresses taps that come in quick succession. Every listener in this method forwards to the
    // same target.onClick, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.ivFloatAudioGx, "field 'ivFloatAudioGx' and method 'onClick'");
    target.ivFloatAudioGx = finder.castView(view, R.id.ivFloatAudioGx, "field 'ivFloatAudioGx'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopTitle, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tvTopTitle, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tvTopSubTitle, "field 'tvTopSubTitle'");
    target.tvTopSubTitle = finder.castView(view, R.id.tvTopSubTitle, "field 'tvTopSubTitle'");
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNormalBuy, "field 'tvNormalBuy' and method 'onClick'");
    target.tvNormalBuy = finder.castView(view, R.id.tvNormalBuy, "field 'tvNormalBuy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSaleBuy, "field 'tvSaleBuy' and method 'onClick'");
    target.tvSaleBuy = finder.castView(view, R.id.tvSaleBuy, "field 'tvSaleBuy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFreeUse, "field 'tvFreeUse' and method 'onClick'");
    target.tvFreeUse = finder.castView(view, R.id.tvFreeUse, "field 'tvFreeUse'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // vBg and vTop are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.vBg, "field 'vBg'");
    target.vBg = view;
    // The field is spelled rltop while the id is rlTop, and the message uses the field's spelling.
    view = finder.findRequiredView(source, R.id.rlTop, "field 'rltop'");
    target.rltop = finder.castView(view, R.id.rlTop, "field 'rltop'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.videoPlayer, "field 'videoPlayer'");
    view = finder.findRequiredView(source, R.id.ivVideoForeground, "field 'ivVideoForeground'");
    target.ivVideoForeground = finder.castView(view, R.id.ivVideoForeground, "field 'ivVideoForeground'");
    view = finder.findRequiredView(source, R.id.tvPlayNum, "field 'tvPlayNum'");
    target.tvPlayNum = finder.castView(view, R.id.tvPlayNum, "field 'tvPlayNum'");
    view = finder.findRequiredView(source, R.id.tvUpdateProgress, "field 'tvUpdateProgress'");
    target.tvUpdateProgress = finder.castView(view, R.id.tvUpdateProgress, "field 'tvUpdateProgress'");
    view = finder.findRequiredView(source, R.id.rrlSmartBar, "field 'rrlSmartBar'");
    target.rrlSmartBar = finder.castView(view, R.id.rrlSmartBar, "field 'rrlSmartBar'");
    // rlBack and rlShare have no fields. They are looked up only to attach a listener, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay on their
   * views, and any later read of these fields gets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.tabs = null;
    target.tabContent = null;
    target.app_bar = null;
    target.ivFloatAudioGx = null;
    target.tvTopTitle = null;
    target.tvTopSubTitle = null;
    target.tvBuy = null;
    target.tvNormalBuy = null;
    target.tvSaleBuy = null;
    target.tvFreeUse = null;
    target.vBg = null;
    target.rltop = null;
    target.ivBack = null;
    target.ivShare = null;
    target.vTop = null;
    target.videoPlayer = null;
    target.ivVideoForeground = null;
    target.tvPlayNum = null;
    target.tvUpdateProgress = null;
    target.rrlSmartBar = null;
  }
}
