/*
 * Binds the home pager fragment's layout to its fields and click handling. Each required view is
 * found by id and cast to its field's type; bannerBg and vVoice are stored as plain View.
 * tvAgeCondition and tvSearch get both a field and a debounced listener. rlImg and rlVoiceSearch
 * get only a listener. Every listener forwards to the fragment's single onClick, which switches on
 * the view id. unbind nulls the ten fields after the parent's unbind.
 */
package com.calsazo.calsazo.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.vp.SmartTabLayout;
import com.calsazo.calsazo.R;

public class HomeViewPagerFragment$$ViewBinder<T extends HomeViewPagerFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.ivUserImg, "field \'ivUserImg\'");
        target.ivUserImg = (ImageView) finder.castView(view, R.id.ivUserImg, "field \'ivUserImg\'");
        // The description names both the field and the method, so a missing id reports both uses.
        // The same view reference then receives the listener after the cast.
        view = (View) finder.findRequiredView(source, R.id.tvAgeCondition, "field \'tvAgeCondition\' and method \'onClick\'");
        target.tvAgeCondition = (TextView) finder.castView(view, R.id.tvAgeCondition, "field \'tvAgeCondition\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id categoryTabsHome differs from the field name categoryTabs, so renaming
        // either one means editing both places.
        view = (View) finder.findRequiredView(source, R.id.categoryTabsHome, "field \'categoryTabs\'");
        target.categoryTabs = (SmartTabLayout) finder.castView(view, R.id.categoryTabsHome, "field \'categoryTabs\'");
        view = (View) finder.findRequiredView(source, R.id.categoryVP, "field \'categoryVP\'");
        target.categoryVP = (ViewPager) finder.castView(view, R.id.categoryVP, "field \'categoryVP\'");
        view = (View) finder.findRequiredView(source, R.id.bannerBg, "field \'bannerBg\'");
        // The field's type is View, so the result is assigned without castView.
        target.bannerBg = view;
        view = (View) finder.findRequiredView(source, R.id.llTop, "field \'llTop\'");
        target.llTop = (LinearLayout) finder.castView(view, R.id.llTop, "field \'llTop\'");
        view = (View) finder.findRequiredView(source, R.id.tvSearch, "field \'tvSearch\' and method \'onClick\'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tvSearch, "field \'tvSearch\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.babyToggle, "field \'babyToggle\'");
        target.babyToggle = (ImageView) finder.castView(view, R.id.babyToggle, "field \'babyToggle\'");
        view = (View) finder.findRequiredView(source, R.id.rlSearchHome, "field \'rlSearchHome\'");
        target.rlSearchHome = (RelativeLayout) finder.castView(view, R.id.rlSearchHome, "field \'rlSearchHome\'");
        view = (View) finder.findRequiredView(source, R.id.vVoice, "field \'vVoice\'");
        target.vVoice = view;
        // rlImg has no field and is only wired to onClick, where it triggers the baby toggle.
        view = (View) finder.findRequiredView(source, R.id.rlImg, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlVoiceSearch is also listener-only, and onClick routes it to voice search.
        view = (View) finder.findRequiredView(source, R.id.rlVoiceSearch, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here. The listeners set during bind remain attached to their
        // views.
        super.unbind(target);
        target.ivUserImg = null;
        target.tvAgeCondition = null;
        target.categoryTabs = null;
        target.categoryVP = null;
        target.bannerBg = null;
        target.llTop = null;
        target.tvSearch = null;
        target.babyToggle = null;
        target.rlSearchHome = null;
        target.vVoice = null;
    }
}
