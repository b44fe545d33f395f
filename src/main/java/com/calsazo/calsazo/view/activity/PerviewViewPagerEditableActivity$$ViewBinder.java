/*
 * Binds the editable preview's pager and dot container, and connects the delete button to the
 * activity's onClick. The delete button is not stored in a field, so unbind only clears the two
 * fields.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class PerviewViewPagerEditableActivity$$ViewBinder<T extends PerviewViewPagerEditableActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.pointGroup = finder.castView(finder.findRequiredView(source, R.id.pointGroup, "field 'pointGroup'"), R.id.pointGroup, "field 'pointGroup'");
        // Because iv_del is only found and never cast to a field, its listener is the only link
        // the activity has to it.
        View view = finder.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind(T target) {
        super.unbind(target);
        target.viewPager = null;
        target.pointGroup = null;
    }
}
