/*
 * Binds MainCategoryActivity's tab strip, pager and status-bar placeholder from the layout, after
 * the base binder has bound the inherited members. Taps on the back control go to the activity's
 * onClick, and unbind nulls the three fields again.
 */
package com.calsazo.calsazo.view.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class MainCategoryActivity$$ViewBinder<T extends MainCategoryActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.mainTab, "field 'mainTab'");
        // castView fails with the quoted description if the view at mainTab is not a
        // SmartTabLayout.
        target.mainTab = finder.castView(view, R.id.mainTab, "field 'mainTab'");
        view = finder.findRequiredView(source, R.id.mainCategory, "field 'mainCategory'");
        target.mainCategory = finder.castView(view, R.id.mainCategory, "field 'mainCategory'");
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // No cast is needed here because the field is a plain View.
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.vBack, "method 'onClick'");
        // Only vBack gets a listener, and the debouncing wrapper drops a second tap that arrives
        // before the first has been dispatched.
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
        target.mainTab = null;
        target.mainCategory = null;
        target.mFakeStatusBar = null;
    }
}
