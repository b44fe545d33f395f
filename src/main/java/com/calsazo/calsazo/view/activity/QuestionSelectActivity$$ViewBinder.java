/*
 * Connects eight views of the select-question layout to QuestionSelectActivity's fields and sends
 * clicks from three of them to onViewClicked. bind first runs the BaseActivity binder. It then
 * finds each required view by id, casts it explicitly to its field type and stores it. The play
 * icon, submit button and back icon also get a debouncing listener. unbind calls the parent's
 * unbind and then sets every field bound here back to null.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class QuestionSelectActivity$$ViewBinder<T extends QuestionSelectActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // Each view is cast explicitly to its field type, so a layout view of the wrong type fails
        // here at bind time rather than at first use.
        target.tvPageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'"), R.id.tv_page_num, "field 'tvPageNum'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        // The play icon is used as both the field and the click source, so it is kept in a local
        // and looked up once.
        View view = (View) finder.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onViewClicked'");
        target.ivPlaySound = (LottieAnimationView) finder.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSoundFake = (RImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sound_fake, "field 'ivSoundFake'"), R.id.iv_sound_fake, "field 'ivSoundFake'");
        target.tvQuestionContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestionContent'"), R.id.tv_question_content, "field 'tvQuestionContent'");
        // The submit button is the second clickable view; its listener calls the same
        // onViewClicked as the other two.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (RTextView) finder.castView(view2, R.id.tv_submit, "field 'tvSubmit'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon is the third clickable view. All three listeners call one onViewClicked,
        // which switches on the view id.
        View view3 = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view3, R.id.iv_back, "field 'ivBack'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The answer area is bound with no listener because the activity only hands it to the
        // presenter as a container.
        target.llAnswerArea = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_answer_area, "field 'llAnswerArea'"), R.id.ll_answer_area, "field 'llAnswerArea'");
    }

    @Override
    public void unbind(T target) {
        // Nulling ivPlaySound here is what the activity's posted runnables check for, so their
        // queued work is skipped after unbind.
        super.unbind(target);
        target.tvPageNum = null;
        target.progressBar = null;
        target.ivPlaySound = null;
        target.ivSoundFake = null;
        target.tvQuestionContent = null;
        target.tvSubmit = null;
        target.ivBack = null;
        target.llAnswerArea = null;
    }
}
