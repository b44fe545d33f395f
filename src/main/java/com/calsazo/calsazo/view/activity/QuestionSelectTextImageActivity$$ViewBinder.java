/*
 * Wires the layout of a choice-question screen to a QuestionSelectTextImageActivity and routes its
 * clicks. bind first lets the parent binder fill the fields BaseActivity declares. It then looks
 * up each view by id and casts it into the matching field. The back button, sound icon and next
 * button also get a ButterKnife DebouncingOnClickListener, which drops rapid repeat taps and
 * forwards the rest to the activity's single onClick. unbind calls the parent's unbind and then
 * nulls every field this class set, so the activity keeps no reference to these views afterwards.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionSelectTextImageActivity$$ViewBinder<T extends QuestionSelectTextImageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so a removed or renamed view is caught when binding, not on first use.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_select_items, "field 'rv_select_items'");
    target.rv_select_items = finder.castView(view, R.id.rv_select_items, "field 'rv_select_items'");
    view = finder.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onClick'");
    target.iv_sound = finder.castView(view, R.id.iv_sound, "field 'iv_sound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The plain image beside the sound icon is stored but gets no click listener here.
    view = finder.findRequiredView(source, R.id.iv_sound_fake, "field 'iv_sound_fake'");
    target.iv_sound_fake = finder.castView(view, R.id.iv_sound_fake, "field 'iv_sound_fake'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.rlBack = null;
    target.rv_select_items = null;
    target.iv_sound = null;
    target.iv_sound_fake = null;
    target.tv_next = null;
    target.tv_question = null;
  }
}
