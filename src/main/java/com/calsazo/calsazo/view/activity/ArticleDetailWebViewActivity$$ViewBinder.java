/*
 * Binds the article screen's views onto the activity's fields and routes five clickable areas to
 * its single onClick handler. bind lets the parent binder attach the base activity's views first.
 * It then looks up each required view by id and casts it into the matching field. Last, it
 * attaches a debouncing click listener to each clickable area. unbind clears the same seven fields
 * after the parent's unbind, while the click listeners stay attached to their views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calsazo.calsazo.R;

public class ArticleDetailWebViewActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.ArticleDetailWebViewActivity>
        extends com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Parent binding runs first, so fields declared for the base activity are set before this
        // class's views are looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the id is not in the inflated
        // layout, so a layout missing any of these ids stops binding here instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        // castView casts to the type of the target field, so a view of the wrong class in the
        // layout fails here with the same description.
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_coll, "field 'iv_coll'");
        target.iv_coll = finder.castView(view, R.id.iv_coll, "field 'iv_coll'");
        view = finder.findRequiredView(source, R.id.tv_coll_num, "field 'tv_coll_num'");
        target.tv_coll_num = finder.castView(view, R.id.tv_coll_num, "field 'tv_coll_num'");
        view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tv_comm_num'");
        target.tv_comm_num = finder.castView(view, R.id.tv_comm_num, "field 'tv_comm_num'");
        view = finder.findRequiredView(source, R.id.iv_praise, "field 'iv_praise'");
        target.iv_praise = finder.castView(view, R.id.iv_praise, "field 'iv_praise'");
        view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
        target.tv_praise_num = finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");
        view = finder.findRequiredView(source, R.id.bw_view, "field 'bw_view'");
        target.bw_view = finder.castView(view, R.id.bw_view, "field 'bw_view'");
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        // Each of the five areas gets its own listener, but all of them call the same
        // target.onClick, which tells them apart by view id; the debouncing base class ignores
        // clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_coll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_comm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_praise, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the seven view fields are cleared here; the listeners set in bind remain on their
        // views.
        super.unbind(target);

        target.tv_title = null;
        target.iv_coll = null;
        target.tv_coll_num = null;
        target.tv_comm_num = null;
        target.iv_praise = null;
        target.tv_praise_num = null;
        target.bw_view = null;
    }
}
