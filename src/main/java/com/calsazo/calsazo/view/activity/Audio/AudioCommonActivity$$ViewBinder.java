/*
 * Connects an AudioCommonActivity to its inflated layout. bind first lets the base binder attach
 * the inherited views. It then looks up each required view by id, casts it into the matching
 * activity field, and gives nine clickable views a debouncing listener that forwards to the
 * activity's single onClick. Five of those clickable views (back, playlist, previous, play, next)
 * get a listener but no field. unbind undoes the field side by calling the base unbind and then
 * clearing every field this class set, so fields are only valid between the two calls.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;
import com.calsazo.calsazo.widget.MarqueeTextView;

/**
 * T is bounded by AudioCommonActivity so the binder can write that class's package-private view
 * fields directly, while the base binder type handles the fields BaseActivity declares.
 */
public class AudioCommonActivity$$ViewBinder<T extends AudioCommonActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvTitle = (MarqueeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.ivPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'"), R.id.ivPlay, "field 'ivPlay'");
        target.playSeekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.playSeekBar, "field 'playSeekBar'"), R.id.playSeekBar, "field 'playSeekBar'");
        target.tvProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'"), R.id.tvProgress, "field 'tvProgress'");
        target.tvDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");
        target.ivShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'"), R.id.ivShare, "field 'ivShare'");
        // A view that is both a field and a click target is fetched once into a local, cast for
        // the field, then given the listener, so both uses refer to the same instance.
        View view = (View) finder.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = (ImageView) finder.castView(view, R.id.ivCollect, "field 'ivCollect'");
        // Every listener calls the same target.onClick(v), and the activity tells the controls
        // apart by v.getId(). Adding a button here therefore also needs a matching case in the
        // activity's id switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivAudioBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivAudioBackground, "field 'ivAudioBackground'"), R.id.ivAudioBackground, "field 'ivAudioBackground'");
        target.ivCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'"), R.id.ivCover, "field 'ivCover'");
        target.tvBookNameTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBookNameTxt, "field 'tvBookNameTxt'"), R.id.tvBookNameTxt, "field 'tvBookNameTxt'");
        View view2 = (View) finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onClick'");
        target.rlShare = (RelativeLayout) finder.castView(view2, R.id.rlShare, "field 'rlShare'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'"), R.id.ivVideo, "field 'ivVideo'");
        View view3 = (View) finder.findRequiredView(source, R.id.ivDoc, "field 'ivDoc' and method 'onClick'");
        target.ivDoc = (ImageView) finder.castView(view3, R.id.ivDoc, "field 'ivDoc'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.vVideo, "field 'vVideo' and method 'onClick'");
        // vVideo is declared as a plain View, so it is assigned without a castView type check, as
        // are vDoc and vCollect below.
        target.vVideo = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vDoc = (View) finder.findRequiredView(source, R.id.vDoc, "field 'vDoc'");
        target.vCollect = (View) finder.findRequiredView(source, R.id.vCollect, "field 'vCollect'");
        // The field name does not match the id: clBg is bound from R.id.vBottom, the view the
        // activity shows or hides while loading and returns as its root layout.
        target.clBg = (View) finder.findRequiredView(source, R.id.vBottom, "field 'clBg'");
        ((View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.vPlayList, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.vPre, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.vPlay, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.vNext, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Calls the base unbind first, then sets to null the same seventeen fields that bind
        // assigned, so the activity holds no references to these views afterwards.
        super.unbind(target);
        target.tvTitle = null;
        target.ivPlay = null;
        target.playSeekBar = null;
        target.tvProgress = null;
        target.tvDuration = null;
        target.ivShare = null;
        target.ivCollect = null;
        target.ivAudioBackground = null;
        target.ivCover = null;
        target.tvBookNameTxt = null;
        target.rlShare = null;
        target.ivVideo = null;
        target.ivDoc = null;
        target.vVideo = null;
        target.vDoc = null;
        target.vCollect = null;
        target.clBg = null;
    }
}
