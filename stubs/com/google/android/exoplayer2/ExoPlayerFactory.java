// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.ExoPlayerFactory (no registry serves that API).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Makes players.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        // This stub passes no load control, whereas ExoPlayer passes a DefaultLoadControl.
        return newSimpleInstance(context, trackSelector, null);
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector,
                                                    LoadControl loadControl) {
        return new SimpleExoPlayer(context, trackSelector, loadControl);
    }
}
