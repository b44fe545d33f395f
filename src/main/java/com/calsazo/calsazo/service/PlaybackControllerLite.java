/*
 * Drives a single shared ExoPlayer through a lazily created singleton, with a listener that
 * receives state changes only and no error callback. play(Song) decides from song equality and URL
 * whether to prepare a new ExtractorMediaSource and start it. The player's event listener sets the
 * state field to STATE_PLAYING or STATE_ENDED, and pause() and resume() only act when that field
 * matches. On a source error the current song is reloaded only if its URL differs from the last
 * URL given to the player; otherwise a toast asks the user to switch books. pause() calls
 * saveHistory() while the player is still running.
 */
package com.calsazo.calsazo.service;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class PlaybackControllerLite {
    private static final String TAG = "PlayController";
    public static final int STATE_UNSET = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_FAILED = -2;
    public static final int STATE_CANCELLED = -3;
    public static final int STATE_STOPPED = -4;
    public static final int STATE_ERROR = -1;
    public static final int STATE_INITIALIZING = 9;
    public static final int STATE_PLAYING = 10;
    public static final int STATE_ENDED = 11;
    public static final int STATE_STARTED = 12;
    public static final int STATE_USER_PAUSED = 13;
    public static final int STATE_RELEASED = 14;
    public static final int STATE_BUFFERING = 20;
    public static final int STATE_SEEKING = 21;
    public static final int STATE_PREPARING = 22;
    public static final int STATE_COMPLETE = 23;

    private final Context context;
    private PlaybackControlView.ControlDispatcher controlDispatcher;
    private final SimpleExoPlayer player;
    private Song currentSong = null;
    /**
     * State code owned by this controller, written by the constructor, event listener, pause(),
     * resume() and release(); pause() and resume() use it as their gate.
     */
    private int state;
    private final BandwidthMeter bandwidthMeter;

    /**
     * Replaced by whatever list reference setPlaylist receives, so the synchronized wrapper only
     * applies until then.
     */
    private List<Song> playlist = Collections.synchronizedList(new ArrayList<Song>());
    private int playIndex;
    private boolean initialized = false;


    /**
     * volatile so a thread that sees a non-null instance without taking the lock also sees its
     * finished construction.
     */
    private static volatile PlaybackControllerLite instance;

    /**
     * Only the creating call uses its arguments; later calls return the existing controller
     * unchanged.
     */
    public static PlaybackControllerLite getInstance(Context context, PlaybackCallback
            callback, SimplePlaybackListener listener) {
        if (instance == null) {
            synchronized (PlaybackControllerLite.class) {
                // Second check under the lock keeps two racing first callers from each creating a
                // player.
                if (instance == null)
                    instance = new PlaybackControllerLite(context, callback, listener);
            }
        }
        return instance;
    }

    private PlaybackControllerLite(
            Context context,
            PlaybackCallback callback,
            SimplePlaybackListener listener) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;

        state = STATE_INITIALIZING;
        bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        // One player per controller, with adaptive track selection driven by the bandwidth meter
        // above.
        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector(videoTrackSelectionFactory), new PlayerLoadControl());
        controlDispatcher = PlaybackControlView.DEFAULT_CONTROL_DISPATCHER;
        player.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
               // Ready with playWhenReady means playback is running: focus is requested, then
               // STATE_STARTED is reported. Other combinations leave state as it is.
               if (playbackState == ExoPlayer.STATE_READY && playWhenReady) {
                   getCallback().requestFocus();
                   state = STATE_PLAYING;
                   listener.onStateChanged(getCurrentSong(), STATE_STARTED);
                }else if (playbackState == ExoPlayer.STATE_ENDED) {
                   state = STATE_ENDED;
                   listener.onStateChanged(getCurrentSong(), STATE_ENDED);
               }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.i("----->","------>error="+error.type+"==url="+currentSong.url);
                switch (error.type){
                    case ExoPlaybackException.TYPE_SOURCE:
                        //播放地址失效异常处理(目前是显示给用户，让用户去切换书籍)；
                        if(currentSong!=null&& !StringUtils.isEmpty(currentUrl)&&currentSong.url.equals(currentUrl)) {
                            ToastUtil.show("播放地址失效，您可以切换书籍进行播放！");
                        }else{
                            if(currentSong!=null){
                                // Set before preparing so a repeat failure on this URL ends in the
                                // toast branch instead of another reload.
                                currentUrl=currentSong.url;
                                DefaultDataSourceFactory dataSourceFactory=new DefaultDataSourceFactory(context,"DemoPlayer",new DefaultBandwidthMeter());
                                ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(currentUrl),
                                        dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                                player.prepare(mediaSource);
                                player.setPlayWhenReady(true);//开始播放
                                notifyStart(currentSong);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPositionDiscontinuity() {

            }
        });
    }

    public List<Song> getPlaylist() {
        return playlist;
    }

    /**
     * Keeps the caller's list and index as given; nothing is copied or bounds-checked.
     */
    public void setPlaylist(List<Song> playlist, int index) {
        this.playlist = playlist;
        this.playIndex = index;
    }

    public Song getCurrentSong() {
        return currentSong;
    }

    private String currentUrl;
    /**
     * 播放URL
     *
     * @param song
     */
    public void play(@NonNull Song song) {
        // Equality comes from Song.equals, so an equal song may carry a different URL.
        if (currentSong != null && currentSong.equals(song)) {
            if (song != null && !currentSong.url.equals(song.url)) {
                //同一音频换了mp3地址时重新加载;
                if(song.url.endsWith(".mp3")) {
                    this.currentSong = song;
                    currentUrl=song.url;
                    DefaultDataSourceFactory dataSourceFactory=new DefaultDataSourceFactory(context,"DemoPlayer",new DefaultBandwidthMeter());
                    ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(currentUrl),
                            dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                    player.prepare(mediaSource);
                    player.setPlayWhenReady(true);//开始播放
                    if (song != null) {
                        notifyStart(song);
                    }
                }else{
                    this.currentSong = song;
                }

            } else {
                // Same song and URL: the reference is replaced without re-preparing, so playback
                // continues where it is.
                this.currentSong = song;
            }
        } else if (currentSong == null || !currentSong.equals(song)) {
            this.currentSong = song;
            currentUrl=song.url;
            DefaultDataSourceFactory dataSourceFactory=new DefaultDataSourceFactory(context,"DemoPlayer",new DefaultBandwidthMeter());
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(currentUrl),
                    dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);//开始播放
            if (song != null) {
                notifyStart(song);
            }
        }
    }


    public int getState() {
        return state;
    }

    /**
     * 释放播放器
     */
    public void release() {
        // The singleton keeps the released player; STATE_RELEASED makes later pause() and resume()
        // calls fall through their state checks.
        if (player != null) {
            player.release();
            state = STATE_RELEASED;
        }
    }

    private  void saveHistory(){
         if (currentSong != null) {
            String songid=currentSong.songId;
            String imgId=currentSong.url;
            String songname=currentSong.songName;
            String singer=currentSong.singer;
            long position=getPosition();
            long duration=getDuration();
            StringBuilder mFormatBuilder;
            Formatter mFormatter;
            mFormatBuilder = new StringBuilder();
            mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
            // Position is clamped to the duration, so 95000 ms against a 90000 ms duration formats
            // as "1:30/1:30".
            String progressAndDuration=Util.getStringForTime(mFormatBuilder, mFormatter, Math.min(position,duration))+"/"+Util.getStringForTime(mFormatBuilder, mFormatter, duration);
         }

    }

    /**
     * 暂停播放
     *
     * @return
     */
    public int pause() {
        // Acts only while playing; otherwise the current state is returned unchanged.
        if (state == STATE_PLAYING) {
            // Runs before the player is paused, so it reads the position of the still-running
            // playback.
            saveHistory();
            controlDispatcher.dispatchSetPlayWhenReady(player, false);
            state = STATE_USER_PAUSED;
            if (currentSong != null) {
                listener.onStateChanged(getCurrentSong(), STATE_RELEASED);
            }
        }

        return state;
    }

    /**
     * 开始播放
     *
     * @return
     */
    public int resume() {
        // Resumes only from a user pause, requesting focus first as the event listener does on
        // start.
        if (state == STATE_USER_PAUSED) {
            callback.requestFocus();
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
            state = STATE_PLAYING;
            if (currentSong != null) {
                listener.onStateChanged(getCurrentSong(), STATE_STARTED);
            }
        }
        // Returns STATE_READY in every case; getState() gives the real state.
        return STATE_READY;
    }

    /**
     * 跳到指定位置播放
     *
     * @param pisitionMs
     * @return
     */
    public int seekTo(long pisitionMs) {
        // Seeks in the current window to a millisecond position with no state check, and reports
        // STATE_READY in every case.
        controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), pisitionMs);
        return STATE_READY;
    }

    /**
     * 获取当前任务相关的播放进度
     *
     * @return
     */
    public long getPosition() {
        // Millisecond values from the player for whatever media was last prepared.
        return player.getCurrentPosition();
    }

    /**
     * 获取当前任务资源总长度
     *
     * @return
     */
    public long getDuration() {
        return player.getDuration();
    }

    /**
     * 获取当前任务资源已缓冲到的位置
     *
     * @return
     */
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    private final SimplePlaybackListener listener;
    private final PlaybackCallback callback;

    /**
     * Read by the event listener to request audio focus before playback is reported as started.
     */
    public PlaybackCallback getCallback() {
        return callback;
    }

    private void notifyStart(@NonNull Song entry) {
    }

    /**
     * Receives only state changes, with the controller's own state codes; player errors are not
     * forwarded to it.
     */
    public interface SimplePlaybackListener {
        void onStateChanged(Song entry, int playerState);
    }
}
