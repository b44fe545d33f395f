/*
 * Wires the comment-list screen's views and click handlers into an ArticleCommentListActivity for
 * ButterKnife, and clears them again. bind runs the base binder first. It then looks up six views
 * by id and stores them in the target's fields. Finally it attaches debounced click listeners to
 * four more views, and each listener forwards to the target's single onClick. unbind runs the base
 * unbind and nulls the same six fields.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class ArticleCommentListActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.ArticleCommentListActivity>
        extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the views declared in BaseActivity are set before this
        // subclass looks up its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the id is absent from the inflated
        // layout, and castView then converts the view to the field's declared type.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");

        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");

        target.bgLayout = finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");

        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");

        target.rl_no_comments = finder.castView((View) finder.findRequiredView(source, R.id.rl_no_comments, "field 'rl_no_comments'"), R.id.rl_no_comments, "field 'rl_no_comments'");

        target.rl_empty = finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'"), R.id.rl_empty, "field 'rl_empty'");

        // One local variable is reused for all four click targets; every listener forwards to
        // onClick, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_input, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_emoji_icon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the six field references are released; the listeners attached in bind remain on
        // their views.
        target.tvTitle = null;

        target.mFakeStatusBar = null;

        target.bgLayout = null;

        target.mRecyclerView = null;

        target.rl_no_comments = null;

        target.rl_empty = null;

    }
}
