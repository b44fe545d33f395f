/*
 * Binds the QuestionWithAudioActivity layout. After the base binder runs, each view is found by
 * id, cast to its field type and stored on the activity. Click listeners are attached so that taps
 * on the back area, the first two microphone areas, play, stop, the popup text, the sound-playing
 * area, the submit icon and the third microphone icon all reach the activity's onClick. unbind
 * undoes only the field assignments, calling the base unbind first.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionWithAudioActivity$$ViewBinder<T extends QuestionWithAudioActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so whatever it sets up is in place before this class's views
        // are looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the layout lacks the id; the quoted text names the field or
        // method, so the error says which binding failed.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // Each listener is a separate DebouncingOnClickListener that forwards to onClick.
        // Debouncing drops a click that follows too closely on the previous one, so a double tap
        // does not start an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mFakeStatusBar is declared as a plain View, so the found view is assigned directly
        // without a cast.
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.iv_sound, "field 'iv_sound'");
        target.iv_sound = finder.castView(view, R.id.iv_sound, "field 'iv_sound'");
        view = finder.findRequiredView(source, R.id.rl_mic1, "field 'rl_mic1' and method 'onClick'");
        target.rl_mic1 = finder.castView(view, R.id.rl_mic1, "field 'rl_mic1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mic2, "field 'rl_mic2' and method 'onClick'");
        target.rl_mic2 = finder.castView(view, R.id.rl_mic2, "field 'rl_mic2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_mic3 is stored but, unlike rl_mic1 and rl_mic2, gets no click listener; onClick's
        // iv_mic3 case is reached through the separate binding further down.
        view = finder.findRequiredView(source, R.id.rl_mic3, "field 'rl_mic3'");
        target.rl_mic3 = finder.castView(view, R.id.rl_mic3, "field 'rl_mic3'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        // The six line images are stored only as fields. The activity hands them out through its
        // getters and never listens for clicks on them.
        view = finder.findRequiredView(source, R.id.iv_line1, "field 'iv_line1'");
        target.iv_line1 = finder.castView(view, R.id.iv_line1, "field 'iv_line1'");
        view = finder.findRequiredView(source, R.id.iv_line2, "field 'iv_line2'");
        target.iv_line2 = finder.castView(view, R.id.iv_line2, "field 'iv_line2'");
        view = finder.findRequiredView(source, R.id.iv_line3, "field 'iv_line3'");
        target.iv_line3 = finder.castView(view, R.id.iv_line3, "field 'iv_line3'");
        view = finder.findRequiredView(source, R.id.iv_line4, "field 'iv_line4'");
        target.iv_line4 = finder.castView(view, R.id.iv_line4, "field 'iv_line4'");
        view = finder.findRequiredView(source, R.id.iv_line5, "field 'iv_line5'");
        target.iv_line5 = finder.castView(view, R.id.iv_line5, "field 'iv_line5'");
        view = finder.findRequiredView(source, R.id.iv_line6, "field 'iv_line6'");
        target.iv_line6 = finder.castView(view, R.id.iv_line6, "field 'iv_line6'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_stop, "field 'iv_stop' and method 'onClick'");
        target.iv_stop = finder.castView(view, R.id.iv_stop, "field 'iv_stop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_popup, "field 'tv_popup' and method 'onClick'");
        target.tv_popup = finder.castView(view, R.id.tv_popup, "field 'tv_popup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The next three ids are looked up only to attach a listener and no field is kept, so
        // unbind has nothing to clear for them. The layout must still contain them, or binding
        // throws.
        view = finder.findRequiredView(source, R.id.rl_playsound, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_mic3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);

        // Only the fields set in bind are cleared here; the click listeners attached in bind stay
        // on the views.
        target.tvTitle = null;
        target.rlBack = null;
        target.mFakeStatusBar = null;
        target.iv_sound = null;
        target.rl_mic1 = null;
        target.rl_mic2 = null;
        target.rl_mic3 = null;
        target.tv_content = null;
        target.iv_line1 = null;
        target.iv_line2 = null;
        target.iv_line3 = null;
        target.iv_line4 = null;
        target.iv_line5 = null;
        target.iv_line6 = null;
        target.tv_time = null;
        target.iv_play = null;
        target.iv_stop = null;
        target.tv_popup = null;
    }
}
