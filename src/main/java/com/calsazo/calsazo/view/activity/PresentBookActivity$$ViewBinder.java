/*
 * Binds the web page screen's views into its fields after the base binder, and wires ll_right and
 * rlBack to the activity's onClick through debounced listeners. fake_status_bar is assigned
 * without a cast because its field is a plain View. unbind nulls the six bound fields after the
 * base unbind.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

/**
 * butterknife  生成
 */
public class PresentBookActivity$$ViewBinder<T extends PresentBookActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The description names the field mWebView rather than the id wb, so an error for a
        // missing or wrongly typed view points at the field.
        view = finder.findRequiredView(source, R.id.wb, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.wb, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.pbar, "field 'pbar'");
        target.pbar = finder.castView(view, R.id.pbar, "field 'pbar'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
        view = finder.findRequiredView(source, R.id.title_content, "field 'title_content'");
        target.title_content = finder.castView(view, R.id.title_content, "field 'title_content'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
        target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
        // Repeat taps that land before the re-enable posted by the first tap has run are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        // rlBack has a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mWebView = null;
        target.pbar = null;
        target.ll_content = null;
        target.title_content = null;
        target.ll_right = null;
        target.mFakeStatusBar = null;
    }
}
