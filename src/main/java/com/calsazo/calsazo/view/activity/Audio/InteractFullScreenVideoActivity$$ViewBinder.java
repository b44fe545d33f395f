/*
 * Binds InteractFullScreenVideoActivity's videoPlayer field after the base binder's fields, and
 * nulls it on unbind. A layout without the videoPlayer id makes binding fail.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class InteractFullScreenVideoActivity$$ViewBinder<T extends InteractFullScreenVideoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // castView confirms that the found view is a FullScreenVideoPlayer before it is stored.
        target.videoPlayer = (FullScreenVideoPlayer) finder.castView((View) finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'"), R.id.videoPlayer, "field 'videoPlayer'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.videoPlayer = null;
    }
}
