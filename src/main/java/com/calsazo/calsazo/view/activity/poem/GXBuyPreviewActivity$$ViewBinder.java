/*
 * Binds the preview activity's views from its layout into the activity's fields and connects four
 * of them to the activity's single click handler. unbind clears those fields again. bind first
 * lets the base binder handle inherited views. It then looks up each id, casts the view to the
 * field's type and stores it. unbind reverses this after the base unbind. bind must run before the
 * activity touches any of these fields, and after unbind they are all null.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class GXBuyPreviewActivity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.poem.GXBuyPreviewActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Every lookup is required. If the layout lacks an id, the finder fails with an error naming
     * the field from the description string, so a renamed or removed id breaks binding at startup
     * rather than leaving a null field to fail later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The fake status bar is stored without a cast because its field is typed as a plain View.
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so a quick double tap calls onViewClicked once. All four listeners route to the
        // same method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvTypeName, "field 'tvTypeName'");
        target.tvTypeName = finder.castView(view, R.id.tvTypeName, "field 'tvTypeName'");
        view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin'");
        target.ivWeixin = finder.castView(view, R.id.ivWeixin, "field 'ivWeixin'");
        view = finder.findRequiredView(source, R.id.rlBuyTypeWeixin, "field 'rlBuyTypeWeixin' and method 'onViewClicked'");
        target.rlBuyTypeWeixin = finder.castView(view, R.id.rlBuyTypeWeixin, "field 'rlBuyTypeWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivZhifubao, "field 'ivZhifubao'");
        target.ivZhifubao = finder.castView(view, R.id.ivZhifubao, "field 'ivZhifubao'");
        view = finder.findRequiredView(source, R.id.rlBuyTypeZhifubao, "field 'rlBuyTypeZhifubao' and method 'onViewClicked'");
        target.rlBuyTypeZhifubao = finder.castView(view, R.id.rlBuyTypeZhifubao, "field 'rlBuyTypeZhifubao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_text_2, "field 'tvText2'");
        target.tvText2 = finder.castView(view, R.id.tv_text_2, "field 'tvText2'");
        view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulls every field that bind set, after the base class clears its own, so the activity holds
     * no view references once unbound; the click listeners themselves are left on the views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mFakeStatusBar = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvTypeName = null;
        target.tvMoney = null;
        target.ivWeixin = null;
        target.rlBuyTypeWeixin = null;
        target.ivZhifubao = null;
        target.rlBuyTypeZhifubao = null;
        target.tvText2 = null;
        target.tvBuy = null;
    }
}
