/*
 * Connects GXAudioMultiActivity to its layout's views and detaches it again. bind runs the base
 * binder first, then fetches nine required views by id into the activity's fields, and then puts
 * debounced click listeners on six container views that all forward to the one onClick. unbind
 * clears the base fields and then the nine fields, and leaves the listeners on their views. Fields
 * and clickable containers are looked up separately, so the containers need not be fields at all.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class GXAudioMultiActivity$$ViewBinder<T extends GXAudioMultiActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted field name if the id is missing from the layout,
        // and castView fails the same way if the view is not of the field's type, so a layout
        // change shows up at bind time rather than as a null later.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.ivPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'"), R.id.ivPlay, "field 'ivPlay'");
        target.playSeekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.playSeekBar, "field 'playSeekBar'"), R.id.playSeekBar, "field 'playSeekBar'");
        target.tvProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'"), R.id.tvProgress, "field 'tvProgress'");
        target.tvDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");
        target.ivShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'"), R.id.ivShare, "field 'ivShare'");
        // Kept as a plain View, so only the lookup is needed and no cast.
        target.mFakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
        target.ivPlayMode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPlayMode, "field 'ivPlayMode'"), R.id.ivPlayMode, "field 'ivPlayMode'");
        ((View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener below forwards the clicked view to the same onClick, whose switch
                // on the view id picks the action.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlStatus, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlPlayList, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlPre, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlNext, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlPlayMode, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Must clear exactly the fields set in bind; a field added there and not here stays referenced
     * after unbind.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvTitle = null;
        target.ivPlay = null;
        target.playSeekBar = null;
        target.tvProgress = null;
        target.tvDuration = null;
        target.ivShare = null;
        target.mFakeStatusBar = null;
        target.ivImg = null;
        target.ivPlayMode = null;
    }
}
