/*
 * Binds the pager and the dot container of the read-only preview screen to their layout views by
 * id. No click listeners are attached here, and unbind clears both fields.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class PerviewViewPagerActivity$$ViewBinder<T extends PerviewViewPagerActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // The lookup fails with an error if the layout has no viewPager view or the view is not a
        // ViewPager.
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.pointGroup = finder.castView(finder.findRequiredView(source, R.id.pointGroup, "field 'pointGroup'"), R.id.pointGroup, "field 'pointGroup'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.viewPager = null;
        target.pointGroup = null;
    }
}
