/*
 * Connects TopicBooksBehaviorActivity fields to views in its inflated layout and hooks up clicks
 * for the back, share, description, collect and refresh views. bind lets the parent binder run
 * first. It then asks the ButterKnife finder for each required view and casts it to the field's
 * type, failing with the given description if the view is missing or mismatched. Every listener
 * forwards to the single target.onClick, which tells views apart by ID. unbind nulls each field it
 * set, after the parent binder's unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class TopicBooksBehaviorActivity$$ViewBinder<T extends TopicBooksBehaviorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first, so any bindings from BaseActivity$$ViewBinder are applied
    // before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // When a view is both a field and a click target, one lookup feeds both the cast and
    // setOnClickListener. The debouncing listener drops rapid repeated taps, so one gesture does
    // not reach onClick twice.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlShareIcon, "field 'rlShareIcon' and method 'onClick'");
    target.rlShareIcon = finder.castView(view, R.id.rlShareIcon, "field 'rlShareIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need only a field are looked up and cast in one expression, without using the
    // shared view variable.
    target.bgLayout = finder.castView(finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
    target.ivBook = finder.castView(finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'"), R.id.ivBook, "field 'ivBook'");
    target.tvTitleTopic = finder.castView(finder.findRequiredView(source, R.id.tvTitleTopic, "field 'tvTitleTopic'"), R.id.tvTitleTopic, "field 'tvTitleTopic'");
    target.tvBrief = finder.castView(finder.findRequiredView(source, R.id.tvBrief, "field 'tvBrief'"), R.id.tvBrief, "field 'tvBrief'");
    target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'");
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes' and method 'onClick'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onClick'");
    target.llCollect = finder.castView(view, R.id.llCollect, "field 'llCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCollect = finder.castView(finder.findRequiredView(source, R.id.ivCollect, "field 'ivCollect'"), R.id.ivCollect, "field 'ivCollect'");
    target.ivTopicBg = finder.castView(finder.findRequiredView(source, R.id.ivTopicBg, "field 'ivTopicBg'"), R.id.ivTopicBg, "field 'ivTopicBg'");
    target.appBar = finder.castView(finder.findRequiredView(source, R.id.appBar, "field 'appBar'"), R.id.appBar, "field 'appBar'");
    // tvRefresh gets a listener but no field, so it is not among the fields unbind clears.
    view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the activity's field references are dropped here; the listeners set in bind stay on the
    // views.
    target.tvTitle = null;
    target.rlBack = null;
    target.rlShareIcon = null;
    target.bgLayout = null;
    target.mRecyclerView = null;
    target.rlEmpty = null;
    target.ivBook = null;
    target.tvTitleTopic = null;
    target.tvBrief = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvDes = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.ivTopicBg = null;
    target.appBar = null;
  }
}
