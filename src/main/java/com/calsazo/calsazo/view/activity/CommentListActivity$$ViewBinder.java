/*
 * Looks up the views the comment screen's layout needs and stores six of them in fields on the
 * target activity. It also attaches click listeners to four other views, and each of those
 * listeners forwards to the activity's single onClick method. bind must run after the activity's
 * layout is in place, because findRequiredView fails when an id is missing; the string argument
 * only labels that error. unbind clears the six field references but leaves the listeners on the
 * views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so any views the base activity declares are bound before these.
    super.bind(finder, target, source);

    View view;
    // castView casts the found view to the field's declared type, TextView here, so a different
    // widget under this id fails while binding instead of later.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.bgLayout = finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.rl_no_comments = finder.castView((View) finder.findRequiredView(source, R.id.rl_no_comments, "field 'rl_no_comments'"), R.id.rl_no_comments, "field 'rl_no_comments'");
    target.rl_empty = finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'"), R.id.rl_empty, "field 'rl_empty'");
    view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    // The debouncing listener drops a second click posted in the same frame, so a quick double tap
    // on back cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_input, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_emoji_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.mFakeStatusBar = null;
    target.bgLayout = null;
    target.mRecyclerView = null;
    target.rl_no_comments = null;
    target.rl_empty = null;
  }
}
