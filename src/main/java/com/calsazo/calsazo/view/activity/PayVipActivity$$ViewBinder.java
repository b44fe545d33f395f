/*
 * Connects the pay screen's fields to the views in its layout and sends their clicks to the
 * activity. bind runs the base class binding first, then looks up each required view by id and
 * casts it to the field's type. The back row, both payment rows and the buy button each get a
 * listener that calls the same onViewClicked method. unbind reverses the work by setting every
 * field back to null after the base class has cleared its own.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

/**
 * The type parameter lets the binder fill the same fields on any subclass of PayVipActivity.
 */
public class PayVipActivity$$ViewBinder<T extends PayVipActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Calling the parent first means the fields declared in BaseActivity are bound before this
        // class's fields.
        super.bind(finder, target, source);
        target.mFakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // The found view is kept in a local because it is used twice, once for the field and once
        // for the listener. The description string is used in the error message when the id is
        // missing from the layout.
        View view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a fast double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView fails with an error naming the field when the view found is not of the field's
        // declared type.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvTypeName = finder.castView(finder.findRequiredView(source, R.id.tvTypeName, "field 'tvTypeName'"), R.id.tvTypeName, "field 'tvTypeName'");
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'"), R.id.tvMoney, "field 'tvMoney'");
        target.ivWeixin = finder.castView(finder.findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin'"), R.id.ivWeixin, "field 'ivWeixin'");
        View val = finder.findRequiredView(source, R.id.rlBuyTypeWeixin, "field 'rlBuyTypeWeixin' and method 'onViewClicked'");
        target.rlBuyTypeWeixin = finder.castView(val, R.id.rlBuyTypeWeixin, "field 'rlBuyTypeWeixin'");
        val.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivZhifubao = finder.castView(finder.findRequiredView(source, R.id.ivZhifubao, "field 'ivZhifubao'"), R.id.ivZhifubao, "field 'ivZhifubao'");
        View view2 = finder.findRequiredView(source, R.id.rlBuyTypeZhifubao, "field 'rlBuyTypeZhifubao' and method 'onViewClicked'");
        target.rlBuyTypeZhifubao = finder.castView(view2, R.id.rlBuyTypeZhifubao, "field 'rlBuyTypeZhifubao'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvText2 = finder.castView(finder.findRequiredView(source, R.id.tv_text_2, "field 'tvText2'"), R.id.tv_text_2, "field 'tvText2'");
        View view3 = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = finder.castView(view3, R.id.tvBuy, "field 'tvBuy'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared, and the listeners stay on the views. Any access to
     * these fields after this call will throw a null pointer exception.
     */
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
