/*
 * Connects the views of a QuestionRhymeActivity layout to its fields and sends their clicks to its
 * onClick, then clears those fields on unbind. bind lets the BaseActivity binder run first. It
 * then finds each required view by id, casts it to the field's type and stores it. The back area
 * and the sound icon also get a debouncing listener that calls target.onClick. unbind calls the
 * parent's unbind, then undoes every assignment made here.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;

public class QuestionRhymeActivity$$ViewBinder<T extends QuestionRhymeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // The back area is used both for the field and for the click listener, so it is kept in a
        // local and looked up only once; the description names both uses, so the error for a
        // missing view mentions both.
        View view = (View) finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener ignores rapid repeat clicks, and the calls that get through go
        // to the one target.onClick, which tells views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_grids = finder.castView((View) finder.findRequiredView(source, R.id.rv_grids, "field 'rv_grids'"), R.id.rv_grids, "field 'rv_grids'");
        View view2 = (View) finder.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onClick'");
        target.iv_sound = finder.castView(view2, R.id.iv_sound, "field 'iv_sound'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_sound_fake is bound as a plain field with no listener, so tapping it does not reach
        // onClick.
        target.iv_sound_fake = finder.castView((View) finder.findRequiredView(source, R.id.iv_sound_fake, "field 'iv_sound_fake'"), R.id.iv_sound_fake, "field 'iv_sound_fake'");
        target.tv_question = finder.castView((View) finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'");
    }

    @Override
    public void unbind(T target) {
        // The parent's unbind runs first, then each field set in bind is set to null so the
        // activity holds no view afterwards; a field added to bind needs a matching line here.
        super.unbind(target);
        target.tvTitle = null;
        target.rlBack = null;
        target.rv_grids = null;
        target.iv_sound = null;
        target.iv_sound_fake = null;
        target.tv_question = null;
    }
}
