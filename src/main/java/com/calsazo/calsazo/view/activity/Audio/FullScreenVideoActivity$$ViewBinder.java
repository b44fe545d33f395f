/*
 * Binds the single videoPlayer field of FullScreenVideoActivity after the base binder's fields,
 * and clears it on unbind. Binding fails if the layout has no videoPlayer id.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class FullScreenVideoActivity$$ViewBinder<T extends FullScreenVideoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // castView checks that the view is a FullScreenVideoPlayer before assigning it.
        target.videoPlayer = (FullScreenVideoPlayer) finder.castView((View) finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'"), R.id.videoPlayer, "field 'videoPlayer'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.videoPlayer = null;
    }
}
