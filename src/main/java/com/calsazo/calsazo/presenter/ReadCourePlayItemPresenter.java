/*
 * Plays the lead and explain audio of one reading course section on an ExoPlayer owned by the host
 * ReadCourseUnitViewpageActivity, and shows play, pause, error and progress state in a
 * DownloadTaskView. init parses the section from the view's JSON, fills both rows with zero
 * progress and their durations, builds a 250 ms ProgressTimer that runs updateProgress on the UI
 * thread, and takes the shared player. playUrl either toggles play and pause on the track already
 * loaded or prepares a new source, recording the track and the view's selection in isTop. The
 * player listener turns ready, paused, ended and error states into view updates.
 * ReadCoursePlayItemEvent ("0", "1" or "-1") resets this presenter's view and detaches it from the
 * player.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.ReadCourseUnitDetailSection;
import com.calsazo.calsazo.model.bean.event.ReadCoursePlayItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.view.DownloadTaskView;
import com.calsazo.calsazo.view.activity.ReadCourseUnitViewpageActivity;

import java.util.Formatter;
import java.util.Locale;

public class ReadCourePlayItemPresenter extends BasePresenter {
    private DownloadTaskView mView;
    private SimpleExoPlayer mPlayer;
    private ReadCourseModel model;
    /**
     * Built once in addEventListener and reused; removeListener detaches this same instance.
     */
    private ExoPlayer.EventListener listener;
    private ReadCourseUnitDetailSection entity;
    /**
     * Started on the ready-and-playing state and stopped on pause, on play item events and in
     * destroy.
     */
    private ProgressTimer task;
    // -1: nothing playing; 0/1 and 2/3: lead/explain audio for either selected view
    private int isTop = -1;
    /**
     * URL of the track last prepared; updateProgress compares it with the lead audio URL to pick
     * row 0 or row 1.
     */
    private String playUrl;
    private DataSource.Factory dataSourceFactory;
    private ExtractorMediaSource mediaSource;
    /**
     * One buffer and formatter are shared by every Util.getStringForTime call here, which reuses
     * the builder for each result.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;

    public ReadCourePlayItemPresenter(DisplayController control, DownloadTaskView view) {
        super(control);
        mView = view;
        model = new ReadCourseModel();
        // The factory takes the context, a user agent string and a bandwidth meter; playUrl builds
        // every media source from it.
        dataSourceFactory = new DefaultDataSourceFactory(control.getContext(), "\u5c0f\u8bfb\u8005\u5b66\u5802", new DefaultBandwidthMeter());
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        entity = JsonUtil.fromJson(mView.getEntityJson(), ReadCourseUnitDetailSection.class);
        if (null != entity) {
            String leadSec = entity.getLeadAudioSeconds();
            String paptisTamp = entity.getExplainAudioSeconds();
            // The section gives lengths in seconds as strings; for example "90" becomes 90000 ms
            // and is shown as 1:30. An empty value becomes 0, and a non-numeric value makes
            // Integer.valueOf throw.
            int leadSeconds = StringUtils.isEmpty(leadSec) ? 0 : Integer.valueOf(leadSec) * 1000;
            int papTisTemp = StringUtils.isEmpty(paptisTamp) ? 0 : Integer.valueOf(paptisTamp) * 1000;
            // Row 0 is the lead audio and row 1 the explain audio; each gets elapsed time 0, a
            // duration label built from R.string.txt_play_duration, and the plain duration text.
            mView.setProgressInfo(0, Util.getStringForTime(formatBuilder, formatter, 0),
                    displayController.getBaseActivity().getString(R.string.txt_play_duration, Util.getStringForTime(formatBuilder, formatter, leadSeconds)),
                    Util.getStringForTime(formatBuilder, formatter, leadSeconds));
            mView.setProgressInfo(1, Util.getStringForTime(formatBuilder, formatter, 0),
                    displayController.getBaseActivity().getString(R.string.txt_play_duration, Util.getStringForTime(formatBuilder, formatter, papTisTemp)),
                    Util.getStringForTime(formatBuilder, formatter, papTisTemp));
        }
        task = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                // onTick forwards to runOnUiThread, so updateProgress and its view calls run on
                // the UI thread whichever thread ticks.
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                    }
                });
            }
        }, 250);


        // The cast requires the host to be a ReadCourseUnitViewpageActivity; this presenter uses
        // that activity's player and never creates one.
        mPlayer = ((ReadCourseUnitViewpageActivity) displayController.getBaseActivity()).getPlayer();

        mView.setTitles("\u767d\u5e1d\u57ce\u9886\u8bfb", "\u767d\u5e1d\u57ce\u89e3\u8bfb");
    }

    /**
     * Does nothing without a player. The listener is created on first use and added again on each
     * playUrl call.
     */
    private void addEventListener() {
        if (mPlayer == null) {
            return;
        }

        if (listener == null) {
            listener = new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object o) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Events are acted on only while isTop is not -1, that is, while this
                    // presenter has a track selected; otherwise changes on the shared player leave
                    // this view untouched.
                    if (playbackState == ExoPlayer.STATE_READY) {
                        if (playWhenReady) {
                            if (displayController.isDialogShowing() && isTop != -1) {
                                startProgressUpdateTask();
                                if (mView.isLeadSelected()) {
                                    // Row mapping: with the lead view selected, isTop 0 gives row
                                    // 0 and anything else row 1; with the other view selected,
                                    // isTop 2 gives row 0 and anything else row 1.
                                    mView.setPlayingState((isTop == 0 ? 0 : 1));
                                } else {
                                    mView.setPlayingState((isTop == 2 ? 0 : 1));
                                }
                            }
                        } else {
                            if (displayController.isDialogShowing() &&
                                    isTop != -1) {
                                stopProgressUpdateTask();
                                if (mView.isLeadSelected()) {
                                    mView.setPauseState((isTop == 0 ? 0 : 1), false);
                                } else {
                                    mView.setPauseState((isTop == 2 ? 0 : 1), false);
                                }
                            }
                        }
                    } else if (playbackState == ExoPlayer.STATE_ENDED) {
                        if (mPlayer != null) {
                            // Rewinds to the start once the track ends.
                            mPlayer.seekTo(0);
                        }
                    }
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // Source errors and other errors show different toasts, but both mark the
                    // current row as failed and clear isTop, so the next playUrl prepares the
                    // track again.
                    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                        ToastUtil.showToast("\u64ad\u653e\u8d44\u6e90\u5730\u5740\u65e0\u6548");
                        if (displayController.isDialogShowing()) {
                            if (mView.isLeadSelected()) {
                                mView.setErrorState((isTop == 0 ? 0 : 1), false);
                            } else {
                                mView.setErrorState((isTop == 2 ? 0 : 1), false);
                            }
                        }
                    } else {
                        ToastUtil.showToast("\u8d44\u6e90\u5931\u6548\u4e86\uff0c\u8bf7\u91cd\u65b0\u6253\u5f00\u9875\u9762\uff01");
                        if (displayController.isDialogShowing()) {
                            if (mView.isLeadSelected()) {
                                mView.setErrorState((isTop == 0 ? 0 : 1), false);
                            } else {
                                mView.setErrorState((isTop == 2 ? 0 : 1), false);
                            }
                        }
                    }
                    isTop = -1;
                }

                @Override
                public void onPositionDiscontinuity() {

                }
            };
        }
        mPlayer.addListener(listener);
    }

    private void removeListener() {
        if (mPlayer != null && listener != null) {
            mPlayer.removeListener(listener);
        }
    }

    public void startProgressUpdateTask() {
        task.start();
    }

    public void stopProgressUpdateTask() {
        task.stop();
    }

    private void updateProgress() {
        // Returns at once while displayController.isDialogShowing() is false.
        if (!displayController.isDialogShowing()) return;
        long currentProgress = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        long buffedProgress = mPlayer.getBufferedPosition();
        // When offline and playing with less than 15 s buffered ahead that is not the whole track,
        // playback is paused. For example, position 60000 with 70000 buffered leaves 10000 < 15000
        // and pauses.
        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && (buffedProgress - currentProgress < 15000)
                && (buffedProgress != duration) && mPlayer.getPlaybackState() == ExoPlayer.STATE_READY && mPlayer.getPlayWhenReady()) {
            stopPlayAudio();
            mPlayer.setPlayWhenReady(false);
        }

        // Without a prepared URL or a parsed section there is no row to update.
        if (StringUtils.isEmpty(playUrl) || null == entity) {
            return;
        }
        // Elapsed time is capped at the duration by Math.min before formatting; the raw position,
        // buffered position and duration are passed through for the progress bar.
        mView.updateProgressInfo((playUrl.equals(entity.getLeadAudio()) ? 0 : 1),
                Util.getStringForTime(formatBuilder, formatter, Math.min(currentProgress, duration)),
                displayController.getBaseActivity().getString(R.string.txt_play_duration, Util.getStringForTime(formatBuilder, formatter, duration)),
                currentProgress, buffedProgress, duration);
    }

    /**
     * Works on four states: lead or explain track, each with the lead view selected or not.
     * Tapping the track that is already loaded and READY only flips playWhenReady; for example,
     * with the lead view selected, playUrl(true) prepares the lead audio with isTop 0, and a
     * second call once READY pauses it.
     */
    public void playUrl(boolean lead) {
        if (entity == null || mPlayer == null) return;
        if (mView.isLeadSelected()) {
            // Posts "1"; presenters whose view is not lead-selected reset themselves in their "1"
            // handler.
            EventUtil.postPlayItemEvent("1");
            addEventListener();
            if (lead) {
                // Only in STATE_READY does a repeat tap toggle; while buffering or idle, the same
                // track is prepared again from the start.
                if (isTop == 0 && mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    if (mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = entity.getLeadAudio();
                isTop = 0;
            } else {
                if (isTop == 1 && mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    if (mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = entity.getExplainAudio();
                isTop = 1;
            }
        } else {
            // Posts "0"; presenters whose view is lead-selected reset themselves in their "0"
            // handler.
            EventUtil.postPlayItemEvent("0");
            addEventListener();
            if (lead) {
                if (isTop == 2 && mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    if (mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = entity.getLeadAudio();
                isTop = 2;
            } else {
                if (isTop == 3 && mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    if (mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = entity.getExplainAudio();
                isTop = 3;
            }
        }
        // The null handler and listener mean the source reports no events of its own; state comes
        // only through the player listener.
        mediaSource = new ExtractorMediaSource(Uri.parse(playUrl), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {

        }
    }

    /**
     * Always stops the progress timer first, even when the event causes no reset. "0" resets a
     * lead-selected view, "1" a view that is not lead-selected, and "-1" resets either. A reset
     * marks the current row as failed, clears isTop and detaches the listener, so later player
     * events no longer reach this view.
     */
    public void onEventMainThread(ReadCoursePlayItemEvent event) {
        stopProgressUpdateTask();
        if (event.type.equals("0")) {
            if (mView.isLeadSelected()) {
                mView.setErrorState((isTop == 0 ? 0 : 1), false);
                isTop = -1;
                removeListener();
            }
        } else if (event.type.equals("1")) {
            if (!mView.isLeadSelected()) {
                mView.setErrorState((isTop == 2 ? 0 : 1), false);
                isTop = -1;
                removeListener();
            }
        } else if (event.type.equals("-1")) {
            if (mView.isLeadSelected()) {
                mView.setErrorState((isTop == 0 ? 0 : 1), false);
            } else {
                mView.setErrorState((isTop == 2 ? 0 : 1), false);
            }
            isTop = -1;
            removeListener();
        }
    }

    public void stopPlayAudio() {
        // The control comes from SubjectPresenter; when it is null nothing happens.
        PlayControl verifycontrol = SubjectPresenter.getControl();
        if (verifycontrol != null) {
            try {
                // onDataReady is called only when the remote playlist size is exactly 10.
                if (verifycontrol.getPlaylistSize() == 10) {
                    verifycontrol.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        // The player belongs to the host activity and stays alive; only this presenter's event bus,
        // listener and progress ticks are released.
        unregisterEventBus();
        removeListener();
        // task is null if init never ran, so the check avoids a NullPointerException.
        if (task != null) {
            task.stop();
        }
    }
}
