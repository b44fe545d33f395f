/*
 * Binds SubClassItemFragment's annotated fields and click handlers to views found in source, after
 * the base binder has bound the parent's fields. tvTimeType, tvPlayNumType and tvRefresh each get
 * a debouncing listener that forwards to target.onClick, which the fragment then dispatches by
 * view id. unbind lets the base binder clear its fields, then nulls this class's six fields, so
 * fragment code that runs late must check them for null.
 */
package com.calsazo.calsazo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;

public class SubClassItemFragment$$ViewBinder<T extends SubClassItemFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the id is missing from the inflated layout; the description
        // string only names the field and method in that error.
        final View view = (View) finder.findRequiredView(source, R.id.tvTimeType, "field 'tvTimeType' and method 'onClick'");
        target.tvTimeType = (TextView) finder.castView(view, R.id.tvTimeType, "field 'tvTimeType'");
        // DebouncingOnClickListener drops a click that arrives right after another, so rapid
        // repeated taps yield a single onClick.
        view.setOnClickListener((View.OnClickListener) new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        final View view2 = (View) finder.findRequiredView(source, R.id.tvPlayNumType, "field 'tvPlayNumType' and method 'onClick'");
        target.tvPlayNumType = (TextView) finder.castView(view2, R.id.tvPlayNumType, "field 'tvPlayNumType'");
        view2.setOnClickListener((View.OnClickListener) new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        // These four views are only stored in fields; no listener is attached to them.
        target.bgLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.rlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
        ((View) finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'")).setOnClickListener((View.OnClickListener) new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);
        target.tvTimeType = null;
        target.tvPlayNumType = null;
        target.bgLayout = null;
        target.mRecyclerView = null;
        target.rlEmpty = null;
        target.rlTop = null;
    }
}
