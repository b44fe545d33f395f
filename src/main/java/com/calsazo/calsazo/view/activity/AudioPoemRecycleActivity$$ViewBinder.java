/*
 * Connects the poem-audio activity's layout to its fields and click handler through ButterKnife's
 * Finder, which looks up each view by id inside source. bind first lets the BaseActivity binder
 * fill the parent's fields. It then casts each found view to its field's type and gives eight
 * clickable views listeners that forward to the activity's onClick. findRequiredView fails when an
 * id is absent, and the description string it receives names the field or method being bound.
 * unbind clears the parent's fields and then the sixteen fields set here, so the activity no
 * longer holds those views.
 */
package com.calsazo.calsazo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.refresh.BGARefreshLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;

/**
 * T is bounded by AudioPoemRecycleActivity so the binder can assign that class's package-private
 * fields directly.
 */
public class AudioPoemRecycleActivity$$ViewBinder<T extends AudioPoemRecycleActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first, so BaseActivity's own fields are already set before this
        // class binds the subclass fields.
        super.bind(finder, target, source);

        // R.id.tvTitle
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");

        // R.id.ivPlay
        target.ivPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'"), R.id.ivPlay, "field 'ivPlay'");

        // R.id.playSeekBar
        target.playSeekBar = (DefaultTimeBar) finder.castView((View) finder.findRequiredView(source, R.id.playSeekBar, "field 'playSeekBar'"), R.id.playSeekBar, "field 'playSeekBar'");

        // R.id.tvProgress
        target.tvPprogress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvProgress, "field 'tvPprogress'"), R.id.tvProgress, "field 'tvPprogress'");

        // R.id.tvDuration
        target.tvDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");

        // R.id.tvReaderNum
        target.tvReaderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvReaderNum, "field 'tvReaderNum'"), R.id.tvReaderNum, "field 'tvReaderNum'");

        // R.id.ivShare
        target.ivShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'"), R.id.ivShare, "field 'ivShare'");

        // R.id.fake_status_bar
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");

        // R.id.mRecyclerView
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");

        // R.id.bgLayout
        target.bgLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");

        // These six line images have layout params that the activity keeps and resizes later in
        // setSeekEnabled and setProgressMax.
        target.iv_line1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_line1, "field 'iv_line1'"), R.id.iv_line1, "field 'iv_line1'");
        target.iv_line2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_line2, "field 'iv_line2'"), R.id.iv_line2, "field 'iv_line2'");
        target.iv_line3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_line3, "field 'iv_line3'"), R.id.iv_line3, "field 'iv_line3'");
        target.iv_line4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_line4, "field 'iv_line4'"), R.id.iv_line4, "field 'iv_line4'");
        target.iv_line5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_line5, "field 'iv_line5'"), R.id.iv_line5, "field 'iv_line5'");
        target.iv_line6 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_line6, "field 'iv_line6'"), R.id.iv_line6, "field 'iv_line6'");

        // R.id.rlBack and R.id.ivRewind and R.id.rlPre and R.id.rlPlay and R.id.rlNext and R.id.ivForward and R.id.rlShare and R.id.ivRead
        View view;
        // One local variable is reused for each click target; every listener captures target
        // rather than view, so reassigning view does not affect earlier listeners.
        view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        // Each listener only calls target.onClick, which chooses the action by switching on the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ivRewind, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rlPre, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rlPlay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rlNext, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ivForward, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This is the last of the eight ids that share onClick. An id bound here but missing from
        // onClick's switch reaches its empty default case and does nothing.
        view = (View) finder.findRequiredView(source, R.id.ivRead, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, then this class's fields are cleared in the same
        // order they were bound.
        super.unbind(target);
        // Only fields are cleared; the click listeners attached in bind remain on the views.
        target.tvTitle = null;
        target.ivPlay = null;
        target.playSeekBar = null;
        target.tvPprogress = null;
        target.tvDuration = null;
        target.tvReaderNum = null;
        target.ivShare = null;
        target.mFakeStatusBar = null;
        target.mRecyclerView = null;
        target.bgLayout = null;
        target.iv_line1 = null;
        target.iv_line2 = null;
        target.iv_line3 = null;
        target.iv_line4 = null;
        target.iv_line5 = null;
        target.iv_line6 = null;
    }
}
