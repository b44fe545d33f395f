/*
 * Connects a MsgActivity's views to its fields and click handling. bind first runs the parent
 * binder, then looks up each required view by id and casts it into the matching field. Taps on the
 * read-all label and on the back area are wrapped in debounced listeners that forward the tapped
 * view to onClick. unbind runs the parent's unbind, then sets the same fields back to null so the
 * activity stops holding those views.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class MsgActivity$$ViewBinder<T extends MsgActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rv_msg_list, "field 'rv_msg_list'");
        target.rv_msg_list = finder.castView(view, R.id.rv_msg_list, "field 'rv_msg_list'");
        // findRequiredView fails rather than returning null when the id is absent; the description
        // names both the field and the handler, so the failure points at both members.
        view = finder.findRequiredView(source, R.id.tv_isread, "field 'tv_isRead' and method 'onClick'");
        target.tv_isRead = finder.castView(view, R.id.tv_isread, "field 'tv_isRead'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.no_message, "field 'll_no_message'");
        target.ll_no_message = finder.castView(view, R.id.no_message, "field 'll_no_message'");
        view = finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
        target.bgLayout = finder.castView(view, R.id.bgLayout, "field 'bgLayout'");
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // Assigned without castView because the field is declared as a plain View.
        target.mFakeStatusBar = view;
        // rlBack has only a click binding and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.rv_msg_list = null;
        target.tv_isRead = null;
        target.ll_no_message = null;
        target.bgLayout = null;
        target.mFakeStatusBar = null;
    }
}
