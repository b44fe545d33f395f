/*
 * Binds the views of UserInfoReviseNoBabyActivity once the base class binding is done. Five views
 * go into the activity's fields, and clicks on four views all go to its single onClick method.
 * ButterKnife's findRequiredView throws if an id is absent from the inflated layout, and the
 * description string names the field or method in that error. Every listener is a
 * DebouncingOnClickListener, so rapid repeated taps are collapsed into one. unbind clears the same
 * five fields so the activity keeps no view references.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class UserInfoReviseNoBabyActivity$$ViewBinder<T extends UserInfoReviseNoBabyActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the fields that BaseActivity declares are bound before
        // this class's own fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
        target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
        view = finder.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg'");
        target.ivUserImg = finder.castView(view, R.id.ivUserImg, "field 'ivUserImg'");
        // ivClear is both a stored field and a click target, so the same found view gets the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        // mFakeStatusBar is declared as a plain View, so it is assigned directly without castView.
        target.mFakeStatusBar = view;
        // rlBack, rlUserImg and rlBabys only need click handling, so no field keeps them and
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlUserImg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlBabys, "method 'onClick'");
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

        // Only the five fields assigned in bind are nulled. The listener-only views were never
        // stored.
        target.tvTitle = null;
        target.etNickName = null;
        target.ivUserImg = null;
        target.ivClear = null;
        target.mFakeStatusBar = null;
    }
}
