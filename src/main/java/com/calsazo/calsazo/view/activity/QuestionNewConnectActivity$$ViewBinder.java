/*
 * Looks up each view of the connect-question page in the given source and stores it in the
 * matching field of the target. Clicks on the play, fake sound and back views are all sent to the
 * one onViewClicked(View) method, which tells them apart by view id. bind lets the base binder
 * fill its own fields first, and every lookup is required, so a missing id fails during bind.
 * unbind clears these fields after the base binder's.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.HorizontalLinkLineView;

public class QuestionNewConnectActivity$$ViewBinder<T extends QuestionNewConnectActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.tvPageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'"), R.id.tv_page_num, "field 'tvPageNum'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.rlProgress = (RLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'"), R.id.rl_progress, "field 'rlProgress'");
        // One lookup serves both the ivPlaySound field and its click listener, so both refer to
        // the same view.
        View view = (View) finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
        target.ivPlaySound = (LottieAnimationView) finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
        // The debouncing listener drops a click that follows right after another, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(view);
            }
        });
        // This view gets the same handler, but onViewClicked has no case for iv_sound_fake, so its
        // clicks reach the default branch and have no effect.
        View view2 = (View) finder.findRequiredView(source, R.id.iv_sound_fake, "field 'ivSoundFake' and method 'onViewClicked'");
        target.ivSoundFake = (RImageView) finder.castView(view2, R.id.iv_sound_fake, "field 'ivSoundFake'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvQuestionContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestionContent'"), R.id.tv_question_content, "field 'tvQuestionContent'");
        target.lineView = (HorizontalLinkLineView) finder.castView((View) finder.findRequiredView(source, R.id.lineView, "field 'lineView'"), R.id.lineView, "field 'lineView'");
        // The back view uses the same shared handler, which sends its id to the iv_back case.
        View view3 = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view3, R.id.iv_back, "field 'ivBack'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing these fields stops the target from holding views of a layout that is being torn
        // down.
        target.tvPageNum = null;
        target.progressBar = null;
        target.rlProgress = null;
        target.ivPlaySound = null;
        target.ivSoundFake = null;
        target.tvQuestionContent = null;
        target.lineView = null;
        target.ivBack = null;
    }
}
