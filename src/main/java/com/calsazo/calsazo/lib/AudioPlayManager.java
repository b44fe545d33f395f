/*
 * Owns one ExoPlayer for the process, built when the enum is first used, and plays either a raw
 * resource or a URL through it, recording which kind is loaded for getPlayUrl. Both play methods
 * first call pauseAudio, which works through the remote PlayControl and notification from
 * SubjectPresenter and does not touch the local player. The player listener reports state changes
 * and errors to a single shared DownloadEventListener set with setPlayListener. The static
 * position, duration and buffer getters return 0 when no player exists.
 */
package com.calsazo.calsazo.lib;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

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
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

/**
 * 类描述: 音频播放管理<br>
 */
public enum AudioPlayManager {
    INSTANCE;

    /**
     * Created once and reused; each play call prepares a new source on this same instance.
     */
    private static SimpleExoPlayer player;
    private static BandwidthMeter bandwidthMeter;
    private static ExoPlayer.EventListener playerListener;     // 播放监听
    private static String playUrl; // 播放地址
    /**
     * Set together with playUrl by the two play methods; getPlayUrl returns playUrl only while
     * this is true.
     */
    private static boolean isUrlSource = true; //默认为音频播放来源为url播放

    /**
     * Must be assigned before the static block below, because initPlayer passes it to
     * ExoPlayerFactory, and Java runs static initializers in textual order.
     */
    private static Context context = XApplication.getInstance();

    static {
        initPlayer();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * One shared listener; the player callbacks check it for null each time because it can be
     * replaced or removed at any point.
     */
    private static DownloadEventListener playListener;

    /**
     * 播放器初始化
     */
    private static void initPlayer() {
        if (null == player) {
            //1.创建BandwidthMeter
            bandwidthMeter = new DefaultBandwidthMeter();
            //2.创建TrackSelection.Factory
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            //3.创建TrackSelector
            DefaultTrackSelector track = new DefaultTrackSelector(videoTrackSelectionFactory);
            //4.创建LoadControl
            PlayerLoadControl loadControl = new PlayerLoadControl();
            // Combines the adaptive track selector and PlayerLoadControl into one SimpleExoPlayer.
            player = ExoPlayerFactory.newSimpleInstance(context, track, loadControl);

            //初始化播放监听
            playerListener = new ExoPlayer.EventListener() {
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

                    // READY with playWhenReady true calls onPause, READY with it false calls
                    // onResume, and ENDED calls onStart; BUFFERING and IDLE call nothing.
                    if(playbackState == ExoPlayer.STATE_READY){
                        if(playWhenReady){
                            if(playListener != null){
                                playListener.onPause();
                            }
                        }else{
                            if(playListener != null){
                                playListener.onResume();
                            }
                        }
                    }else if(playbackState == ExoPlayer.STATE_ENDED){
                        //播放完毕
                        if(playListener != null){
                            playListener.onStart();
                        }
                    }

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    //错误提示
                    if(error.type == ExoPlaybackException.TYPE_SOURCE){
                        ToastUtil.show("播放资源地址无效");
                    }

                    if(playListener != null){
                        playListener.onStop();
                    }
                }

                @Override
                public void onPositionDiscontinuity() {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }
            };

            player.addListener(playerListener);
        }
    }

    public void playByLocalUrlRes(final int urlResId) {
        // Runs before the null check, so the remote playback and notification are handled even
        // when no local player exists.
        pauseAudio();
        if(player == null){
            return;
        }

        try {
            //读取本地raw资源
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(urlResId));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
            // Opening here resolves the resource URI that getUri() hands to ExtractorMediaSource;
            // the factory then returns this same opened instance rather than a new one.
            rawResourceDataSource.open(dataSpec);
            com.google.android.exoplayer2.upstream.DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public com.google.android.exoplayer2.upstream.DataSource createDataSource() {
                    return rawResourceDataSource;
                }
            };
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(rawResourceDataSource.getUri(),
                    factory, new DefaultExtractorsFactory(), null, null);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
            // Marks the source as not a URL, so getPlayUrl returns null while this resource plays.
            isUrlSource = false;
            playUrl = null;
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            // On failure the exception is only printed: nothing is prepared, and isUrlSource and
            // playUrl keep their earlier values.
            e.printStackTrace();
        }
    }
    /**
     * 播放音频资源,播放地址不能为空
     *
     * @param urlPlayAddress
     */
    public void playByUrl(String urlPlayAddress) {
        if (StringUtils.isEmpty(urlPlayAddress)) {
            ToastUtil.show("音频播放地址不能为空！");
            return;
        }
        // With no player, the call does nothing once the emptiness check has passed.
        if (player != null) {
            //停止其他音源播放
            pauseAudio();
            String userAgent = "DemoPlayer";
            // A new bandwidth meter is made on each call, separate from the static one given to
            // the track selector.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent, new DefaultBandwidthMeter());
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(urlPlayAddress),
                    dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            // prepare replaces whatever source was loaded before, and setPlayWhenReady(true)
            // starts playback once it is ready.
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
            isUrlSource = true;
            playUrl = urlPlayAddress;
        }
    }

    /**
     * 停止播放音频
     */
    public static void pauseAudio() {
        pauseAudio(true);
    }

    /**
     *
     * @param isStopTask 是否同时关闭通知栏
     */
    public static void pauseAudio(boolean isStopTask) {
        // Acts only when the control is non-null and getPlaylistSize() returns 10; it then calls
        // onDataReady and, if isStopTask is true, cancels the notification. A RemoteException from
        // either call is printed, and the later steps are skipped.
        PlayControl control = SubjectPresenter.getControl();
        try {
            if (control != null && control.getPlaylistSize() == 10) {
                control.onDataReady();
                NotificationController notifyManager = SubjectPresenter.getNotifyManager();
                if (notifyManager != null && isStopTask) {
                    notifyManager.cancel();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前播放位置
     *
     * @return
     */
    public static long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }
    /**
     * 获取当前播放剩余位置
     *
     * @return
     */
    public static long getCurrentPositionReverse() {
        if (player != null) {
           // Example: a duration of 180000 ms at position 60000 gives 120000; if the position is
           // past the duration, the result is clamped to 0.
           return  Math.max(getDuration() - getCurrentPosition(), 0);
        }
        return 0;
    }

    /**
     * 获取当前总程
     *
     * @return
     */
    public static long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    /**
     * 获取当前已缓冲位置
     */
    public static long getBufferedPosition(){
        if(player != null){
            return player.getBufferedPosition();
        }
        return 0;
    }

    /**
     * 当前是否在在播放
     *
     * @return
     */
    public boolean isPlaying() {
        // Returns false while buffering, even when playWhenReady is set.
        return player != null && player.getPlaybackState() == ExoPlayer.STATE_READY && player.getPlayWhenReady();
    }

    /**
     * 是否播放完毕
     * @return
     */
    public boolean isPlayFinished(){
        return player != null && player.getPlaybackState() == ExoPlayer.STATE_ENDED;
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (player != null) {
            // Only clears playWhenReady, so the source and position stay and resume() continues
            // from the same point.
            player.setPlayWhenReady(false);
        }
    }

    /**
     * 播放音频
     */
    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * 移动播放进度
     *
     * @param position
     */
    public void seekTo(long position) {
        if (player != null) {
            // The position is in milliseconds, the same unit that getCurrentPosition and
            // getDuration return.
            player.seekTo(position);
        }
    }

    public String getPlayUrl() {
        // Also returns null before any URL has been played, since playUrl starts out null.
        if(isUrlSource){
            return playUrl;
        }
        return null;
    }

    /**
     * 设置播放监听
     * @param listener
     */
    public void setPlayListener(DownloadEventListener listener){
        // Writes the static field through this, so the last call wins for the whole process.
        this.playListener = listener;
    }

    /**
     * 移除播放监听
     */
    public void removeListenr(){
        // Afterwards, player events still fire but reach no listener.
        if(playListener != null){
            playListener = null;
        }
    }
}
