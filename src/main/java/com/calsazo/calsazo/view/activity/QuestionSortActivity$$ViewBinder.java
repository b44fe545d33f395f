/*
 * Attaches the QuestionSortActivity layout's views to the activity's fields and wires its click
 * handling. bind lets the base binder run first, then finds each view by id, casts it to the
 * field's type and assigns it; unbind clears the same fields after the base unbind. Taps on the
 * back area and the sound view go through a debouncing listener into the activity's single
 * onClick, which tells them apart by view id.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionSortActivity$$ViewBinder<T extends QuestionSortActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the layout has no view with this id, and the quoted text
        // names the field or method in that error.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener drops a click that comes right after an earlier one, so a
        // rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_sort_items, "field 'rv_sort_items'");
        target.rv_sort_items = finder.castView(view, R.id.rv_sort_items, "field 'rv_sort_items'");
        view = finder.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onClick'");
        target.iv_sound = finder.castView(view, R.id.iv_sound, "field 'iv_sound'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_sound_fake, "field 'iv_sound_fake'");
        target.iv_sound_fake = finder.castView(view, R.id.iv_sound_fake, "field 'iv_sound_fake'");
        view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
        target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);

        // Once these fields are cleared, the activity no longer holds its views after unbind.
        target.tvTitle = null;
        target.rlBack = null;
        target.rv_sort_items = null;
        target.iv_sound = null;
        target.iv_sound_fake = null;
        target.tv_question = null;
    }
}
