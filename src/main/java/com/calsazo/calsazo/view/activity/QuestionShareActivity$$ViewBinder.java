/*
 * Wires the layout of the answer-sharing screen to a QuestionShareActivity. After the parent
 * binder has filled BaseActivity's fields, bind finds each required view by id and stores it in
 * its field. It casts all of them except the fake status bar, which is kept as a plain View. Three
 * views get a DebouncingOnClickListener that forwards taps to the activity's onClick. One is the
 * back button, which is also stored. The other two are the play-sound row and the share button,
 * which are looked up only to attach the listener and never stored. unbind calls the parent's
 * unbind and nulls the twelve fields set here.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionShareActivity$$ViewBinder<T extends QuestionShareActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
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
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // No cast is needed because the field's declared type is View itself.
    target.mFakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.iv_facethumb, "field 'iv_facethumb'");
    target.iv_facethumb = finder.castView(view, R.id.iv_facethumb, "field 'iv_facethumb'");
    view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
    target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
    view = finder.findRequiredView(source, R.id.tx_subtitle_pic, "field 'tx_subtitle_pic'");
    target.tx_subtitle_pic = finder.castView(view, R.id.tx_subtitle_pic, "field 'tx_subtitle_pic'");
    view = finder.findRequiredView(source, R.id.rl_audio, "field 'rl_audio'");
    target.rl_audio = finder.castView(view, R.id.rl_audio, "field 'rl_audio'");
    view = finder.findRequiredView(source, R.id.tv_audio_length, "field 'tv_audio_length'");
    target.tv_audio_length = finder.castView(view, R.id.tv_audio_length, "field 'tv_audio_length'");
    view = finder.findRequiredView(source, R.id.rl_pics, "field 'rl_pics'");
    target.rl_pics = finder.castView(view, R.id.rl_pics, "field 'rl_pics'");
    view = finder.findRequiredView(source, R.id.tv_pic_answer_text, "field 'tv_pic_answer_text'");
    target.tv_pic_answer_text = finder.castView(view, R.id.tv_pic_answer_text, "field 'tv_pic_answer_text'");
    // The field name differs from the id: the view with id rv_answer_photos is stored in
    // mRecyclerView.
    view = finder.findRequiredView(source, R.id.rv_answer_photos, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_answer_photos, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_audio_play, "field 'iv_audio_play'");
    target.iv_audio_play = finder.castView(view, R.id.iv_audio_play, "field 'iv_audio_play'");
    // The description names only the method because this view has no field; a missing id still
    // makes binding fail.
    view = finder.findRequiredView(source, R.id.rl_playsound, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners on the play-sound row and share button stay attached, since unbind only clears
    // fields.
    super.unbind(target);

    target.tvTitle = null;
    target.rlBack = null;
    target.mFakeStatusBar = null;
    target.iv_facethumb = null;
    target.tv_bookname = null;
    target.tx_subtitle_pic = null;
    target.rl_audio = null;
    target.tv_audio_length = null;
    target.rl_pics = null;
    target.tv_pic_answer_text = null;
    target.mRecyclerView = null;
    target.iv_audio_play = null;
  }
}
