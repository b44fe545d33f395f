/*
 * Binds QrCodeListActivity's annotated fields to views in its layout, routes four clicks to its
 * onViewClicked, and clears those fields on unbind. bind first lets BaseActivity$$ViewBinder bind
 * the base views, then looks up each id with findRequiredView, which throws with the given
 * description if the view is missing, and casts it to the field's type. The listeners for
 * tv_fenxiang, tv_chakan, tvInvitedNum and rlBack are DebouncingOnClickListener instances that all
 * forward to the same handler, which switches on the view id. unbind must null every field that
 * bind set.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QrCodeListActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.QrCodeListActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        super.bind(finder, target, source);

        target.tv_tittle = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_tittle, "field 'tv_tittle'"), R.id.tv_tittle,
                "field 'tv_tittle'");
        target.cvp = finder.castView((View) finder.findRequiredView(source,
                R.id.mzbanner_vp, "field 'cvp'"), R.id.mzbanner_vp, "field 'cvp'");
        target.ll_chankan = finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_chakan, "field 'll_chankan'"),
                R.id.ll_chakan, "field 'll_chankan'");
        // The view is looked up once and reused both for the field and for the listener; the field
        // is named tv_share while its id is tv_fenxiang.
        View view = (View) finder.findRequiredView(source, R.id.tv_fenxiang,
                "field 'tv_share' and method 'onViewClicked'");
        target.tv_share = finder.castView(view, R.id.tv_fenxiang, "field 'tv_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.layout_main = finder.castView((View) finder.findRequiredView(
                source, R.id.layout_main, "field 'layout_main'"), R.id.layout_main,
                "field 'layout_main'");
        view = (View) finder.findRequiredView(source, R.id.tv_chakan,
                "field 'tv_chakan' and method 'onViewClicked'");
        target.tv_chakan = finder.castView(view, R.id.tv_chakan, "field 'tv_chakan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tvInvitedNum, "field 'tvInvitedNum' and method 'onViewClicked'");
        target.tvInvitedNum = finder.castView(view, R.id.tvInvitedNum, "field 'tvInvitedNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mFakeStatusBar is declared as a plain View, so it is assigned directly without castView.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // rlBack has no field in the activity, so it is only a click target and unbind has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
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

        // Nulling the fields drops the references to the destroyed views, so later code sees null
        // rather than a stale view.
        target.tv_tittle = null;
        target.cvp = null;
        target.ll_chankan = null;
        target.tv_share = null;
        target.layout_main = null;
        target.tv_chakan = null;
        target.tvInvitedNum = null;
        target.mFakeStatusBar = null;
    }
}
