/*
 * Drives a single-audio player screen for one course unit by talking to a shared background
 * playback service over AIDL. init parses the unit from the intent's JSON extra, fills the title
 * and image, and stores the unit as the current play info. It then calls handler, which uses the
 * service's status value and current song to choose between starting, restarting or only resuming
 * progress tracking. The service reports back through the PlayStatusCallback methods, which start
 * or stop a repeating ProgressTimer whose ticks refresh the time labels and seek bar on the UI
 * thread. The service connection is a static field shared by every instance, so destroy must clear
 * its callback.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.util.Util;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.adapter.PlayListAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.CourseUploadStatus;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.PlayServiceConnection;
import com.calsazo.calsazo.service.PlayStatusCallback;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemPlayerView;

import java.util.Formatter;
import java.util.Locale;

public class GXAudioSinglePresenter extends BasePresenter
        implements PlayStatusCallback {

    // 播放服务状态连接
    private static PlayServiceConnection sServiceConnection;
    /**
     * Repeating tick source created in init; started on play, after seeks and on a same-song
     * resume, and stopped on stop, completion and destroy.
     */
    private ProgressTimer task;
    /**
     * Remote player taken from SubjectPresenter in init, and only when a connection existed then;
     * handler returns early while it is null.
     */
    protected PlayControl control;
    private NotificationController playNotifyManager;
    private PoemPlayerView mView;
    private RequestApi model;
    private PlayListAdapter adapter;
    private Formatter formatter;
    public static final int DEFAULT_MS = 15000;
    public static final int DEFAULT_MS_LATELY = 15000;
    private ScrubListener componentListener;

    /**
     * Shared buffer behind formatter; Util.getStringForTime reuses both together, so they must
     * stay paired.
     */
    private StringBuilder formatBuilder;
    private AppPreference appPreference;

    private String playUrl;
    private CommonPlayInfo commonPlayInfo;
    private int unitId;
    /**
     * Built in init to skip both Glide's disk and memory caches, so the detail image is fetched
     * anew on each load.
     */
    private com.bumptech.glide.request.RequestOptions options = null;

    public GXAudioSinglePresenter(DisplayController controller, PoemPlayerView mView) {
        super(controller);
        this.mView = mView;
        this.model = new RequestApi();
        this.formatBuilder = new StringBuilder();
        this.formatter = new Formatter(formatBuilder, Locale.getDefault());
        componentListener = new ScrubListener();
        appPreference = new AppPreference(controller.getContext());
    }

    @Override
    public void init(Intent intent) {
        options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // When this yields null, init skips all setup below, shows the error toast and hides the
        // dialogs.
        GXCourseUnitInfo courseUnitInfo = JsonUtil.fromJson(intent.getStringExtra("data"), GXCourseUnitInfo.class);

        // This loading indicator is dismissed later by startPlay or by handler's same-song branch,
        // or hidden by handler's early returns.
        displayController.getBaseActivity().showLoading("数据加载中...");
        sServiceConnection = SubjectPresenter.getServiceConnection();

        // Without a connection here, control and the notifier stay null and isConnected rejects
        // user actions.
        if (sServiceConnection != null) {
            sServiceConnection.setCallback(this);
            control = SubjectPresenter.getControl();
            playNotifyManager = SubjectPresenter.getNotifyManager();
        }

        // updateProgress touches views, so each tick is re-posted to the UI thread instead of
        // running where the timer fires.
        task = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                    }
                });
            }
        }, 250);

        if (null != courseUnitInfo) {
            String audioUrl = courseUnitInfo.getAudioUrl();
            String detailImageUrl = courseUnitInfo.getDetailImageUrl();
            String title = courseUnitInfo.getTitle();
            String coverImage = courseUnitInfo.getCoverImage();
            unitId = courseUnitInfo.getUnitId();

            commonPlayInfo = new CommonPlayInfo();
            commonPlayInfo.setAudioUrl(audioUrl);
            commonPlayInfo.setDetailImageUrl(detailImageUrl);
            commonPlayInfo.setTitle(title);
            commonPlayInfo.setCoverImage(coverImage);
            commonPlayInfo.setMainId(String.valueOf(unitId));

            Glide.with(displayController.getContext())
                    .asBitmap()
                    .load(detailImageUrl)
                    .apply(options)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<
                                ? super Bitmap> transition) {
                            // The load is asynchronous; the bitmap is applied only if the player
                            // dialog is still showing when it arrives.
                            if (displayController.isDialogShowing()) {
                                mView.getImageView().
                                        setImageBitmap(resource);
                                int bitW = resource.getWidth();
                                int bitH = resource.getHeight();
                                ViewGroup.LayoutParams lp = mView.getImageView().getLayoutParams();
                                //调整高度与宽度  保持高度根据宽度的大小来进行调整
                                lp.width = ScreenUtils.getScreenWidth(displayController.getContext());
                                // Keeps the bitmap's aspect ratio at full screen width, e.g. an
                                // 800x600 image on a 1080-wide screen gets height 1080*600/800 =
                                // 810; multiplying before the integer divide keeps precision.
                                lp.height = (lp.width * bitH) / bitW;
                                mView.getImageView().setLayoutParams(lp);
                            }
                        }
                    });
            mView.setTitle(commonPlayInfo.getTitle());
            // Stores this unit as the global current play info, with current type 0, before
            // playback is requested.
            AppPreferences.setCommonPlayInfo(commonPlayInfo);
            AppPreferences.setCurrentType(0);

            playUrl = commonPlayInfo.getAudioUrl();

            //上传的时候需要判断当前诗的ID 和听的ID是否一致，
            if (!String.valueOf(unitId).equals(XApplication.courseUploadStatus.unitId)) {
                XApplication.courseUploadStatus.unitId = String.valueOf(unitId);
                XApplication.courseUploadStatus.isUploaded = false;
            }
            // Needs control, commonPlayInfo and playUrl, all set above, to decide whether to play,
            // restart or resume.
            handler();

            mView.getPlaySeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Each exit path calls trackViewOnClick, so the touch is recorded however the
                    // handler returns.
                    if (!isConnected()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                        return;
                    }
                    int progress = seekBar.getProgress();
                    try {
                        // Offline seeks are filtered against the remote positions: with buffer at
                        // 60000 and current at 30000, a drop at 70000 is ignored silently, one at
                        // 20000 shows a network error, and one at 45000 seeks.
                        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())
                                && progress > control.getBufferPosition()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                            return;
                        } else if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())
                                && progress < control.getCurrentPosition()) {
                            ToastUtil.showNetworkError();
                            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                            return;
                        } else {
                            control.getRepeatMode();
                            control.seekTo(progress);
                            updateProgress();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Also reached after a RemoteException, so progress ticks restart even when
                    // the seek call failed.
                    startProgressUpdateTask();
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
        } else {
            ToastUtil.show("数据异常,请稍后再试！");
            displayController.hideDialogs();
        }
    }


    /**
     * Branches on the status value the service returns from getPlaylistSize; only 10, 11 and 13
     * are acted on, and any other value does nothing.
     */
    public void checkStatus() {
        if (!isConnected()) {
            return;
        }
        try {
            // 播放服务返回的状态码
            if (control.getPlaylistSize() == 10) {
                control.onDataReady();
            } else if (control.getPlaylistSize() == 13) {
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())
                        && control.getBufferPosition() - control.getCurrentPosition() < DEFAULT_MS_LATELY) {
                    ToastUtil.showNetworkError();
                } else {
                    control.getRepeatMode();
                }
            } else if (control.getPlaylistSize() == 11) {
                // Under status 11 nothing happens while offline; online the player seeks to 0.
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                } else {
                    control.seekTo(0);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads position and duration from the service and refreshes both labels and the seek bar,
     * only while the dialog is showing.
     */
    private void updateProgress() {
        if (displayController.isDialogShowing()) {
            try {
                long position = 0;
                long duration = 0;
                position = control.getCurrentPosition();
                duration = control.getDuration();
                // The shown position is capped at duration, so the label never exceeds the total
                // time.
                mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)));
                mView.getDurationView().setText(Util.getStringForTime(formatBuilder, formatter, duration));
                mView.getPlaySeekBar().setProgress(Integer.parseInt(String.valueOf(position)));
                // The clamp affects only the seek bar maximum; the duration label above already
                // used the raw value.
                duration = Math.max(duration, 0);
                mView.getPlaySeekBar().setMax(Integer.parseInt(String.valueOf(duration)));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startPlay(Song song, int position) {
        if (!isConnected()) {
            return;
        }

        if (song != null) {
            playNotifyManager.updateSong(song);
        }

        XApplication.setEnabled(true);
        startProgressUpdateTask();
        appPreference.setPlaySuffix(1);
        displayController.getBaseActivity().dismissLoadingDialog();
        if (commonPlayInfo != null) {
            appPreference.setLastBookFaceThumbUrl(commonPlayInfo.getCoverImage());
        }
        if (displayController.isDialogShowing()) {
            mView.setLoading(true);
        }
    }

    @Override
    public void songCompleted(Song song, int position) {
        // Stops ticks first, then runs one last updateProgress so the bar shows where playback
        // ended.
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setLoading(false);
        }
        updateProgress();
    }

    @Override
    public void stopPlay(Song song, int position) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setLoading(false);
        }
    }

    @Override
    public void error(String error, int position) {
    }


    /**
     * Chooses what to do with this unit's audio by comparing a freshly built Song with the
     * service's current song through equals.
     */
    public void handler() {
        if (null == control) {
            displayController.hideLoading();
            return;
        }

        if (null == commonPlayInfo) {
            displayController.hideLoading();
            return;
        }
        try {
            // Built from the main id, a fixed "0", playUrl, the title and the cover image.
            Song newS = new Song(String.valueOf(commonPlayInfo.getMainId()), String.valueOf(0),
                    playUrl, commonPlayInfo.getTitle(), commonPlayInfo.getCoverImage());
            // Under status 10 the same song only needs progress tracking resumed and loading
            // cleared; a different song gets onDataReady before play.
            if (control.getPlaylistSize() == 10) {
                if (control.getCurrentSong() != null && control.getCurrentSong().equals(newS)) {//是当前播放的资源
                    startProgressUpdateTask();
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setLoading(true);
                    }
                } else {//当资源不同的时候，所有都需要进行播放
                    control.onDataReady();
                    control.play(newS);
                }
            } else {
                // Under any other status the same song restarts from 0 on status 11 and otherwise
                // calls getRepeatMode; a different song is simply played.
                if (control.getCurrentSong() != null && control.getCurrentSong().equals(newS)) {//是当前播放的资源
                    if (control.getPlaylistSize() == 11) {
                        control.seekTo(0);
                    } else {
                        control.getRepeatMode();
                    }
                } else {
                    control.play(newS);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 开始进度更新任务
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    /**
     * 停止进度更新任务
     */
    public void stopProgressUpdateTask() {
        task.stop();
    }


    private boolean isConnected() {
        // Guards the seek handlers, checkStatus and startPlay; on failure it shows a please-wait
        // toast and returns false.
        if (sServiceConnection == null || !sServiceConnection.connected) {
            ToastUtil.show("初始化中，请稍后再试！");
            return false;
        }
        return true;
    }

    @Override
    public void destroy() {
        // task is null only when init never ran.
        if (task != null) {
            task.stop();
        }
        if (sServiceConnection != null) {
            // The connection is static and outlives this presenter, so the callback is cleared to
            // stop further calls into a destroyed screen.
            sServiceConnection.setCallback(null);
        }
        super.destroy();
    }


    /**
     * TimeBar scrub handling with the seek bar's offline rules: onScrubMove seeks on every move
     * while online, and onScrubStop applies the buffer and current-position checks.
     */
    private final class ScrubListener implements com.google.android.exoplayer2.ui.TimeBar.OnScrubListener {
        @Override
        public void onScrubMove(com.google.android.exoplayer2.ui.TimeBar timeBar, long position) {
            if (!isConnected()) {
                return;
            }
            try {
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                    return;
                } else {
                    control.seekTo(position);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            startProgressUpdateTask();
        }

        @Override
        public void onScrubStart(com.google.android.exoplayer2.ui.TimeBar timeBar, long position) {

        }

        @Override
        public void onScrubStop(com.google.android.exoplayer2.ui.TimeBar timeBar, long position, boolean canceled) {
            // A cancelled scrub leaves the position and the progress ticks as they were.
            if (canceled) {
                return;
            }
            if (!isConnected()) {
                return;
            }
            try {
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())
                        && position > control.getBufferPosition()) {
                    return;
                } else if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())
                        && position < control.getCurrentPosition()) {
                    ToastUtil.showNetworkError();
                    return;
                } else {
                    control.seekTo(position);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            startProgressUpdateTask();
        }
    }

}
