/*
 * Binds the views of a book detail screen to fields of the target activity and sends clicks from
 * many of them to its single onClick method, using a ButterKnife Finder over the given source.
 * bind lets the base binder run first, then looks up each id with findRequiredView, which throws
 * when the view is missing. It casts the result where the field type needs it and attaches
 * DebouncingOnClickListener instances. Three sets of five ids are collected into lists. unbind
 * reverses this by clearing every field bind set, so unbind is expected only after a bind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.CustomRelativeLayout;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own fields first, so a missing view in the shared layout fails
    // before any of this subclass's lookups run.
    super.bind(finder, target, source);
    // Holds a looked-up view so the same instance can be stored in a field and also given a click
    // listener, without searching for it twice.
    View view;

    target.detailPlayer = finder.castView(finder.<View>findRequiredView(source, R.id.bookdetails_video_player, "field 'detailPlayer'"), R.id.bookdetails_video_player, "field 'detailPlayer'");
    target.appBar = finder.castView(finder.<View>findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    // No castView is needed here because the field is a plain View; the same holds for vChild,
    // vParent and vWhiteBg.
    target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.toolBarLayout = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar_layout, "field 'toolBarLayout'"), R.id.toolbar_layout, "field 'toolBarLayout'");
    // The description names both the field and the method, so the exception thrown for a missing
    // view reports both bindings that depend on it.
    view = finder.<View>findRequiredView(source, R.id.lv_back, "field 'lv_back' and method 'onClick'");
    target.lv_back = finder.castView(view, R.id.lv_back, "field 'lv_back'");
    // Every listener forwards the clicked view to the same target.onClick, so the activity must
    // tell the sources apart by view id. The debouncing base class drops clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = finder.castView(view, R.id.rl_share, "field 'rl_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_share = finder.castView(finder.<View>findRequiredView(source, R.id.iv_share, "field 'iv_share'"), R.id.iv_share, "field 'iv_share'");
    view = finder.<View>findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClick'");
    target.rl_collect = finder.castView(view, R.id.rl_collect, "field 'rl_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_collect = finder.castView(finder.<View>findRequiredView(source, R.id.iv_collect, "field 'iv_collect'"), R.id.iv_collect, "field 'iv_collect'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.<View>findRequiredView(source, R.id.rl_frames, "field 'rl_frames' and method 'onClick'");
    target.rl_frames = finder.castView(view, R.id.rl_frames, "field 'rl_frames'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tabs = finder.castView(finder.<View>findRequiredView(source, R.id.ll_tabs, "field 'll_tabs'"), R.id.ll_tabs, "field 'll_tabs'");
    view = finder.<View>findRequiredView(source, R.id.rlChild, "field 'rlChild' and method 'onClick'");
    target.rlChild = finder.castView(view, R.id.rlChild, "field 'rlChild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChild = finder.castView(finder.<View>findRequiredView(source, R.id.tvChild, "field 'tvChild'"), R.id.tvChild, "field 'tvChild'");
    target.vChild = finder.findRequiredView(source, R.id.vChild, "field 'vChild'");
    view = finder.<View>findRequiredView(source, R.id.rlParent, "field 'rlParent' and method 'onClick'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvParent = finder.castView(finder.<View>findRequiredView(source, R.id.tvParent, "field 'tvParent'"), R.id.tvParent, "field 'tvParent'");
    target.vParent = finder.findRequiredView(source, R.id.vParent, "field 'vParent'");
    target.root_layout = finder.castView(finder.<View>findRequiredView(source, R.id.root_layout, "field 'root_layout'"), R.id.root_layout, "field 'root_layout'");
    view = finder.findRequiredView(source, R.id.vWhiteBg, "field 'vWhiteBg' and method 'onClick'");
    target.vWhiteBg= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gNetWork = finder.castView(finder.<View>findRequiredView(source, R.id.gNetWork, "field 'gNetWork'"), R.id.gNetWork, "field 'gNetWork'");
    view = finder.<View>findRequiredView(source, R.id.lottieViewReport, "field 'lottieViewReport' and method 'onClick'");
    target.lottieViewReport = finder.castView(view, R.id.lottieViewReport, "field 'lottieViewReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids get only a click listener here; the five close views are bound again below as a
    // list field, and tvGuideEnd and tv_refresh have no field at all.
    view = finder.findRequiredView(source, R.id.tv_close_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGuideEnd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps the argument order, so index 0 is rl_frame_1 and index 4 is rl_frame_5; code
    // that indexes these lists relies on that order.
    target.rl_frame_s = ButterKnife.Finder.listOf(
        finder.<CustomRelativeLayout>findRequiredView(source, R.id.rl_frame_1, "field 'rl_frame_s'"),
        finder.<CustomRelativeLayout>findRequiredView(source, R.id.rl_frame_2, "field 'rl_frame_s'"),
        finder.<CustomRelativeLayout>findRequiredView(source, R.id.rl_frame_3, "field 'rl_frame_s'"),
        finder.<CustomRelativeLayout>findRequiredView(source, R.id.rl_frame_4, "field 'rl_frame_s'"),
        finder.<CustomRelativeLayout>findRequiredView(source, R.id.rl_frame_5, "field 'rl_frame_s'"));
    // These are the same five views that received click listeners above, looked up a second time
    // and typed as TextView for the list.
    target.tv_close_s = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_close_1, "field 'tv_close_s'"),
        finder.<TextView>findRequiredView(source, R.id.tv_close_2, "field 'tv_close_s'"),
        finder.<TextView>findRequiredView(source, R.id.tv_close_3, "field 'tv_close_s'"),
        finder.<TextView>findRequiredView(source, R.id.tv_close_4, "field 'tv_close_s'"),
        finder.<TextView>findRequiredView(source, R.id.tv_close_5, "field 'tv_close_s'"));
    // Five pocket images are gathered in the same 1-to-5 order as the frame and close lists, which
    // lets one index address matching entries across all three lists.
    target.iv_pocket_s = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.iv_pocket_1, "field 'iv_pocket_s'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_pocket_2, "field 'iv_pocket_s'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_pocket_3, "field 'iv_pocket_s'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_pocket_4, "field 'iv_pocket_s'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_pocket_5, "field 'iv_pocket_s'"));
  }

  @Override
  public void unbind(T target) {
    // The base binder clears its own fields first; this method then clears every field that bind
    // set here.
    super.unbind(target);

    target.detailPlayer = null;
    target.appBar = null;
    target.mFakeStatusBar = null;
    target.toolBarLayout = null;
    target.lv_back = null;
    target.rl_share = null;
    target.iv_share = null;
    target.rl_collect = null;
    target.iv_collect = null;
    target.recyclerView = null;
    target.rl_frames = null;
    target.ll_tabs = null;
    target.rlChild = null;
    target.tvChild = null;
    target.vChild = null;
    target.rlParent = null;
    target.tvParent = null;
    target.vParent = null;
    target.root_layout = null;
    target.vWhiteBg = null;
    target.gNetWork = null;
    target.lottieViewReport = null;
    // The list fields are cleared along with the single views, so no list keeps the views
    // reachable through the target after unbinding.
    target.rl_frame_s = null;
    target.tv_close_s = null;
    target.iv_pocket_s = null;
  }
}
