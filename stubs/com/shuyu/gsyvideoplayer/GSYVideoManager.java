// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.List;

/**
 * The one video player of the app, on the platform's {@link MediaPlayer}: the video view that
 * prepares a video becomes its listener and is told of preparing, completion, buffering and
 * errors.
 */
public class GSYVideoManager {
    /** The id of a full-screen player in its activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager videoManager;

    private MediaPlayer mediaPlayer;
    private GSYMediaPlayerListener listener;
    private Surface surface;
    private boolean prepared;
    private boolean needMute;
    private int bufferPercent;
    private int videoWidth;
    private int videoHeight;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /**
     * Leaves the full-screen player of the context's activity, if one is showing.
     *
     * @return whether a full-screen player was left
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.getActivityContext(context);
        if (activity == null) {
            return false;
        }
        View full = ((ViewGroup) activity.findViewById(android.R.id.content)).findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    /** Stops and releases the playing video. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener current = manager.listener;
        manager.releaseMediaPlayer();
        manager.listener = null;
        if (current != null) {
            current.onCompletion();
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /** Options of the player engine; the platform player takes none of them. */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    /**
     * Loads a video; the listener is told when it is prepared or fails.
     */
    public void prepare(Context context, String url, boolean looping) {
        releaseMediaPlayer();
        // Unlike GSYVideoPlayer, which plays through its IJK engine by default, this stub builds a
        // new platform MediaPlayer on every prepare call.
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        bufferPercent = url.startsWith("http") ? 0 : 100;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    prepared = true;
                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();
                    if (listener != null) {
                        listener.onPrepared();
                    }
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onAutoCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onError(what, extra);
                }
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onInfo(what, extra);
                }
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mp == mediaPlayer) {
                    bufferPercent = percent;
                    if (listener != null) {
                        listener.onBufferingUpdate(percent);
                    }
                }
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onSeekComplete();
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mp == mediaPlayer) {
                    videoWidth = width;
                    videoHeight = height;
                    if (listener != null) {
                        listener.onVideoSizeChanged();
                    }
                }
            }
        });
        try {
            player.setDataSource(context, android.net.Uri.parse(url));
            player.setLooping(looping);
            if (surface != null) {
                player.setSurface(surface);
            }
            if (needMute) {
                player.setVolume(0f, 0f);
            }
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    /** The surface the video is drawn on; null when the view has none. */
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void releaseMediaPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
        bufferPercent = 0;
        videoWidth = 0;
        videoHeight = 0;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(long time) {
        if (prepared) {
            mediaPlayer.seekTo((int) time);
        }
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return bufferPercent;
    }

    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    public void setSpeed(float speed) {
        if (mediaPlayer != null && prepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            if (!playing) {
                mediaPlayer.pause();
            }
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Whether the video at the URL is cached on the device already. No cache is kept here, so
     * it never is.
     */
    public boolean cachePreview(Context context, File cacheDir, String url) {
        return false;
    }
}
