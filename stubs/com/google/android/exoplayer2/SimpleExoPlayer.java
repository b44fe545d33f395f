// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.SimpleExoPlayer (no registry serves that API).
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player that hands the work to the platform's {@link MediaPlayer}: prepare, play, pause,
 * seek, position, duration and buffering, with each state change and error told to the
 * listeners as ExoPlayer tells them (idle, buffering, ready, ended; playWhenReady).
 */
public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    private final LoadControl loadControl;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean prepared;
    private long pendingPositionMs;
    private int bufferedPercent;

    /**
     * This stub ignores the track selector, whereas ExoPlayer uses it to choose which tracks its
     * renderers play.
     */
    protected SimpleExoPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.loadControl = loadControl;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    /**
     * Drops the media being played and loads the given one; once loaded the player is ready and
     * plays if playWhenReady is set.
     */
    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        releaseMediaPlayer();
        if (resetPosition) {
            pendingPositionMs = 0;
        }
        if (loadControl != null) {
            loadControl.onPrepared();
        }
        // Only an ExtractorMediaSource is accepted here, and any other MediaSource throws
        // ClassCastException, whereas ExoPlayer prepares any MediaSource.
        Uri uri = ((ExtractorMediaSource) mediaSource).getUri();
        String scheme = uri.getScheme();
        bufferedPercent = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? 0 : 100;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    onMediaPrepared();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    setPlaybackState(STATE_ENDED);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    fail(new IOException("MediaPlayer error " + what + ", " + extra));
                }
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer && prepared) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        setPlaybackState(STATE_BUFFERING);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        setPlaybackState(STATE_READY);
                    }
                }
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferedPercent = percent;
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    for (EventListener listener : listeners) {
                        listener.onPositionDiscontinuity();
                    }
                }
            }
        });
        try {
            if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(scheme)) {
                AssetFileDescriptor descriptor = RawResourceDataSource.openFd(context.getResources(), uri);
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
            } else {
                player.setDataSource(context, uri);
            }
            setPlaybackState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (IOException e) {
            fail(e);
        } catch (RuntimeException e) {
            fail(new IOException(e));
        }
    }

    private void onMediaPrepared() {
        // This stub never sends onTimelineChanged, onTracksChanged or onLoadingChanged, whereas
        // ExoPlayer reports them while it prepares the source.
        prepared = true;
        if (pendingPositionMs > 0) {
            mediaPlayer.seekTo((int) pendingPositionMs);
        }
        if (playWhenReady) {
            mediaPlayer.start();
        }
        setPlaybackState(STATE_READY);
    }

    private void fail(IOException cause) {
        releaseMediaPlayer();
        setPlaybackState(STATE_IDLE);
        ExoPlaybackException error = ExoPlaybackException.createForSource(cause);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    /**
     * Seeks within the one window of the media; seeking an ended media makes it ready again.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (!prepared) {
            pendingPositionMs = positionMs;
            return;
        }
        // The window index is ignored here and the seek always lands in the single media, unlike
        // ExoPlayer, which seeks into the given window of the timeline.
        mediaPlayer.seekTo((int) positionMs);
        if (playbackState == STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setPlaybackState(STATE_READY);
        }
    }

    @Override
    public void stop() {
        releaseMediaPlayer();
        pendingPositionMs = 0;
        if (loadControl != null) {
            loadControl.onStopped();
        }
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        if (loadControl != null) {
            loadControl.onReleased();
        }
        playbackState = STATE_IDLE;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (!prepared) {
            return pendingPositionMs;
        }
        return playbackState == STATE_ENDED ? getDuration() : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (!prepared) {
            return C.TIME_UNSET;
        }
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    @Override
    public long getBufferedPosition() {
        long duration = getDuration();
        if (duration == C.TIME_UNSET) {
            return getCurrentPosition();
        }
        // Buffering is estimated here from MediaPlayer's percentage of the duration, and a
        // non-http source counts as fully buffered, whereas ExoPlayer reports the data it has
        // actually loaded.
        return Math.max(getCurrentPosition(), duration * bufferedPercent / 100);
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState == playbackState) {
            return;
        }
        this.playbackState = playbackState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void releaseMediaPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }
}
