/*
 * Connects the views of the image-and-text selection layout to QuestionSelectImageTextActivity's
 * fields and sends clicks to its onClick. bind runs the BaseActivity binder first. It then finds
 * each required view by id and casts it to the field's type. The back area, sound icon and next
 * button each get a debouncing listener that calls target.onClick. unbind calls the parent's
 * unbind and then nulls every field set here.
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

public class QuestionSelectImageTextActivity$$ViewBinder<T extends QuestionSelectImageTextActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // The back area is kept in a local because it is both stored in rlBack and given the click
        // listener; the description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The option list is bound with no listener; its adapter comes later from the presenter
        // through setOptionAdapter.
        target.rv_select_items = finder.castView((View) finder.findRequiredView(source, R.id.rv_select_items, "field 'rv_select_items'"), R.id.rv_select_items, "field 'rv_select_items'");
        View view2 = (View) finder.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onClick'");
        target.iv_sound = finder.castView(view2, R.id.iv_sound, "field 'iv_sound'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_sound_fake = finder.castView((View) finder.findRequiredView(source, R.id.iv_sound_fake, "field 'iv_sound_fake'"), R.id.iv_sound_fake, "field 'iv_sound_fake'");
        // tv_next is the third clickable view, and its clicks reach onClick with the R.id.tv_next
        // id.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
        target.tv_next = finder.castView(view3, R.id.tv_next, "field 'tv_next'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The content image and question text are display-only, so they are bound without
        // listeners.
        target.iv_content = finder.castView((View) finder.findRequiredView(source, R.id.iv_content, "field 'iv_content'"), R.id.iv_content, "field 'iv_content'");
        target.tv_question = finder.castView((View) finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'");
    }

    @Override
    public void unbind(T target) {
        // After the parent's unbind, each field set in bind is nulled; keep this list matched with
        // bind when adding a view.
        super.unbind(target);
        target.tvTitle = null;
        target.rlBack = null;
        target.rv_select_items = null;
        target.iv_sound = null;
        target.iv_sound_fake = null;
        target.tv_next = null;
        target.iv_content = null;
        target.tv_question = null;
    }
}
