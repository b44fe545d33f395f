/*
 * Binds GXFontCardActivity's back row, title, top bar, ViewPager and page-number label after the
 * base binder, and clears the same five fields in unbind. rlBack is the only view that is both
 * stored and clickable. Its listener calls the no-argument onViewClicked, so the clicked view is
 * not passed on. If any id is absent from the layout, findRequiredView fails binding at once and
 * the error quotes the description.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

/**
 * 功  能：注解函数
 */
public class GXFontCardActivity$$ViewBinder<T extends GXFontCardActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener drops taps that follow too quickly on a previous one, so rapid
        // taps on back are not all forwarded to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tvPageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'"), R.id.tv_page_num, "field 'tvPageNum'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rlBack = null;
        target.tvTitle = null;
        target.rlTop = null;
        target.viewPager = null;
        target.tvPageNum = null;
    }
}
