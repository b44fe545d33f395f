/*
 * Binds PersonalFragment's profile and membership views and routes each clickable item to the
 * single target.onClick, then clears the fields on unbind. bind calls the BaseFragment binder
 * first, then looks up each view by id through the finder; a missing id fails with the quoted
 * field or method text. Views that are both fields and click targets are found once, and that same
 * view is cast and given a listener; tab and shortcut views get only a listener and no field.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // One local is reused for every view that needs a listener, so each listener must be
        // attached before the next lookup overwrites it.
        View view;
        // The description names both field and method because this one view feeds the ivUserImg
        // field and the onClick handler.
        view = (View) finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg' and method 'onClick'");
        target.ivUserImg = (ImageView) finder.castView(view, R.id.ivUserImg, "field 'ivUserImg'");
        // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the
        // main thread, has run, so a quick double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Display-only text views are looked up and cast in one step, with no listener attached.
        target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tvToLogin, "field 'tvToLogin' and method 'onClick'");
        target.tvToLogin = (TextView) finder.castView(view, R.id.tvToLogin, "field 'tvToLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // llCredit and tvTime are both fields and click targets, handled the same way as
        // ivUserImg.
        view = (View) finder.findRequiredView(source, R.id.llCredit, "field 'llCredit' and method 'onClick'");
        target.llCredit = (LinearLayout) finder.castView(view, R.id.llCredit, "field 'llCredit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvCredit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCredit, "field 'tvCredit'"), R.id.tvCredit, "field 'tvCredit'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvHuiben = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHuiben, "field 'tvHuiben'"), R.id.tvHuiben, "field 'tvHuiben'");
        target.tvWenxue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWenxue, "field 'tvWenxue'"), R.id.tvWenxue, "field 'tvWenxue'");
        target.tvBaike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBaike, "field 'tvBaike'"), R.id.tvBaike, "field 'tvBaike'");
        target.tvQiaoliang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvQiaoliang, "field 'tvQiaoliang'"), R.id.tvQiaoliang, "field 'tvQiaoliang'");
        target.tvNonMem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNonMem, "field 'tvNonMem'"), R.id.tvNonMem, "field 'tvNonMem'");
        target.tvInvite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvInvite, "field 'tvInvite'"), R.id.tvInvite, "field 'tvInvite'");
        // mFakeStatusBar is declared as a plain View, so no castView is needed.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // The six tab views and the two llPersonal rows must exist in the layout but are never
        // stored; their ids reach target.onClick only through clickedView.
        view = (View) finder.findRequiredView(source, R.id.tabHistory, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabFavor, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabDownload, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabHelp, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabSettings, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabRedeemCode, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llPersonalVist, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llPersonalCodeshop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears exactly the thirteen fields set in bind, after the parent binder; the listeners stay
     * attached to their views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.ivUserImg = null;
        target.tvUserName = null;
        target.tvToLogin = null;
        target.llCredit = null;
        target.tvCredit = null;
        target.tvTime = null;
        target.tvHuiben = null;
        target.tvWenxue = null;
        target.tvBaike = null;
        target.tvQiaoliang = null;
        target.tvNonMem = null;
        target.tvInvite = null;
        target.mFakeStatusBar = null;
    }
}
