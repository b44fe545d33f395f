/*
 * Wraps a single process-wide ExoPlayer behind a lazily created singleton, turning play, pause,
 * resume and seek requests into player calls and reporting transitions to a PlaybackListener.
 * play(Song) uses song equality and the song's URL to decide whether to build a new
 * ExtractorMediaSource and start it. The player's event listener moves the int state field to
 * STATE_PLAYING or STATE_ENDED as ExoPlayer reports readiness or the end of media. pause() and
 * resume() act only when that field matches, so they rely on the listener having run first. A
 * source error reloads the current song only when its URL differs from the last URL handed to the
 * player; otherwise a toast is shown.
 */
package com.calsazo.calsazo.service;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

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
import com.calsazo.calsazo.model.bean.HistoryInfo;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class PlaybackController {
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
     * Controller-level state code, separate from ExoPlayer's own states; set by the constructor,
     * the event listener, pause(), resume() and release(), and read by pause() and resume() to
     * decide whether to act.
     */
    private int state;
    private final BandwidthMeter bandwidthMeter;

    /**
     * The synchronized wrapper is only in place until setPlaylist stores the caller's list
     * reference in its place.
     */
    private List<Song> playlist = Collections.synchronizedList(new ArrayList<Song>());
    private int playIndex;
    private boolean initialized = false;


    /**
     * volatile so that a thread reading a non-null instance outside the lock also sees the fully
     * constructed controller.
     */
    private static volatile PlaybackController instance;

    /**
     * The context, callback and listener are used only by the call that creates the instance;
     * every later call returns the existing controller and ignores its arguments.
     */
    public static PlaybackController getInstance(Context context, PlaybackCallback
            callback, PlaybackListener listener) {
        if (instance == null) {
            synchronized (PlaybackController.class) {
                // Checked again under the lock because two threads can both pass the outer null
                // check; without it each would build its own player.
                if (instance == null)
                    instance = new PlaybackController(context, callback, listener);
            }
        }
        return instance;
    }

    private PlaybackController(
            Context context,
            PlaybackCallback callback,
            PlaybackListener listener) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;

        state = STATE_INITIALIZING;
        bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        // The track selector adapts using the bandwidth meter created just above, and the player
        // is built once per controller.
        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector(videoTrackSelectionFactory), new PlayerLoadControl());
        // The default dispatcher forwards play/pause and seek requests straight to the player.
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
               // READY together with playWhenReady means audio is actually running, so audio focus
               // is requested before reporting STATE_STARTED; buffering, idle, and
               // ready-but-paused leave state untouched.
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
                // listener is null-checked only here; the ExoPlaybackException type is passed
                // through as the custom state code.
                if(listener != null){
                    listener.onError(error.getMessage(),error.type);
                }
                switch (error.type){
                    case ExoPlaybackException.TYPE_SOURCE:
                        //播放地址失效异常处理(目前是显示给用户，让用户去切换其它音频)；
                        if(currentSong!=null&& !StringUtils.isEmpty(currentUrl)&&currentSong.url.equals(currentUrl)) {
                            ToastUtil.show("播放地址失效，您可以切换其它音频进行播放！");
                        }else{
                            if(currentSong!=null){
                                // currentUrl is updated before preparing so that a second source
                                // error on this same URL takes the toast branch rather than
                                // retrying again.
                                currentUrl=currentSong.url;
                                // A fresh bandwidth meter is created for the data source; it is
                                // not the one feeding the track selector.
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

    /**
     * Returns the stored list reference itself, so callers share it with the controller.
     */
    public List<Song> getPlaylist() {
        return playlist;
    }

    /**
     * Stores the caller's list by reference and the index as given, with no copying or range
     * check.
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
        // Song equality is decided by Song.equals, so a song with a different URL can still count
        // as the current one.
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
                // Same song and same URL: only the reference is swapped, so the player is not
                // re-prepared and playback is not restarted.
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
        // After release the singleton still holds the released player; state becomes
        // STATE_RELEASED, so pause() and resume() no longer pass their state checks.
        if (player != null) {
            player.release();
            state = STATE_RELEASED;
        }
    }

    /**
     * Builds playback history from the live player position and duration and stores it through
     * AppPreferences.
     */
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
            // defaultTxt pairs a zero position with the duration, for example "0:00/1:30" for a
            // duration of 90000 ms.
            String defaultTxt=Util.getStringForTime(mFormatBuilder, mFormatter, 0)+"/"+Util.getStringForTime(mFormatBuilder, mFormatter, duration);
            // Position is clamped to the duration: with position 95000 ms and duration 90000 ms
            // this gives "1:30/1:30".
            String progressAndDuration=Util.getStringForTime(mFormatBuilder, mFormatter, Math.min(position,duration))+"/"+Util.getStringForTime(mFormatBuilder, mFormatter, duration);
            HistoryInfo historyInfo= new HistoryInfo();
            historyInfo.setDuration(duration);
            historyInfo.setProgress(position);
            historyInfo.setDefaultTxt(defaultTxt);
            historyInfo.setProgressAndDuraiton(progressAndDuration);
            AppPreferences.setHistoryInfo(historyInfo);
         }

    }

    /**
     * 暂停播放
     *
     * @return
     */
    public int pause() {
        // Only a playing controller is paused; in any other state nothing changes and the current
        // state is returned.
        if (state == STATE_PLAYING) {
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
        // Only a user pause can be resumed; focus is requested before unpausing, as the event
        // listener does on start.
        if (state == STATE_USER_PAUSED) {
            callback.requestFocus();
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
            state = STATE_PLAYING;
            if (currentSong != null) {
                listener.onStateChanged(getCurrentSong(), STATE_STARTED);
            }
        }
        // STATE_READY is returned whether or not anything was resumed, so callers need getState()
        // for the real state.
        return STATE_READY;
    }

    /**
     * 跳到指定位置播放
     *
     * @param pisitionMs
     * @return
     */
    public int seekTo(long pisitionMs) {
        // Seeks within the current window to a position in milliseconds; the result is STATE_READY
        // in every case, with no state check.
        controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), pisitionMs);
        return STATE_READY;
    }

    /**
     * 获取当前任务相关的播放进度
     *
     * @return
     */
    public long getPosition() {
        // Millisecond values read directly from the player, so they follow whatever media was
        // prepared last.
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

    private final PlaybackListener listener;
    private final PlaybackCallback callback;

    /**
     * Used by the event listener to request audio focus before playback is reported as started.
     */
    public PlaybackCallback getCallback() {
        return callback;
    }

    private void notifyStart(@NonNull Song entry) {
    }

    /**
     * onStateChanged receives the controller's own state codes; onError receives the exception
     * message and its ExoPlaybackException type.
     */
    public interface PlaybackListener {
        void onStateChanged(Song entry, int playerState);
        void onError(String error ,int customState);
    }
}
