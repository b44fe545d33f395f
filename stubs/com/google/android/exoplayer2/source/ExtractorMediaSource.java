// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.source.ExtractorMediaSource (no registry serves that API).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * A media file at a URI (http, file, content or raw resource), which the player hands to the
 * platform's MediaPlayer.
 */
public final class ExtractorMediaSource implements MediaSource {

    /**
     * Told when the media cannot be loaded; the app passes none, and load errors reach it
     * through the player's listener.
     */
    public interface EventListener {
    }

    private final Uri uri;

    /**
     * Only the URI is kept; ExoPlayer's source loads through the factories given.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                ExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
