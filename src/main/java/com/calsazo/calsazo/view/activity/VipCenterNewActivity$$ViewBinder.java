/*
 * Binds VipCenterNewActivity's views after the base binding. Six views are stored in fields: the
 * back row, the title, the pager, the detail image, the coupon date and the buy button. Of these,
 * rlBack and tvBuy also get debouncing listeners that call onViewClicked. unbind nulls all six
 * fields in the same order they were bound.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class VipCenterNewActivity$$ViewBinder<T extends VipCenterNewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The back row is kept as a field here as well as wired for clicks.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // The pager bound here gets its adapter and listener later, when the presenter calls
        // setupPager.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
        target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // castView casts the found view to the field's type, here an RTextView for the buy button.
        view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rlBack = null;
        target.tvTitle = null;
        target.viewPager = null;
        target.ivContent = null;
        target.tvDate = null;
        target.tvBuy = null;
    }
}
