/*
 * Extends the base binder for BookBriefActivity. bind first runs the base binding, then adds the
 * back button, web view, fake status bar and four book header views, and routes back-button clicks
 * to target.onClick. unbind mirrors this, clearing the base fields through super before its own
 * seven.
 */
package com.calsazo.calsazo.view.activity;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class BookBriefActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.BookBriefActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so base fields such as layout and vLoading are set before this binder adds the
    // subclass views.
    super.bind(finder, target, source);

    android.view.View view;
    // One lookup serves both the rlBack field and its click listener, so the description names
    // both for the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        // Passes the clicked view to the activity's onClick, whose join point and invoker handling
        // then runs; the rlBack listener is left in place by unbind.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bw_bookdetails_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.bw_bookdetails_webview, "field 'mWebView'");
    target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
    target.iv_face = finder.castView(view, R.id.iv_face, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.tv_bookdetails_brief_book_name, "field 'tv_bookdetails_brief_book_name'");
    target.tv_bookdetails_brief_book_name = finder.castView(view, R.id.tv_bookdetails_brief_book_name, "field 'tv_bookdetails_brief_book_name'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'");
    target.tv_author = finder.castView(view, R.id.tv_author, "field 'tv_author'");
    view = finder.findRequiredView(source, R.id.tv_qifa_and_publish, "field 'tv_qifa_and_publish'");
    target.tv_qifa_and_publish = finder.castView(view, R.id.tv_qifa_and_publish, "field 'tv_qifa_and_publish'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rlBack = null;
    target.mWebView = null;
    target.mFakeStatusBar = null;
    target.iv_face = null;
    target.tv_bookdetails_brief_book_name = null;
    target.tv_author = null;
    target.tv_qifa_and_publish = null;
  }
}
