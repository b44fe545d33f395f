/*
 * Drives a course detail screen that lists a course's lessons and plays one lesson's audio at a
 * time through an ExoPlayer instance. init builds the player, the progress timer and the list
 * adapter, then initData loads the course, picks the last-heard or the first lesson and prepares
 * it paused at its saved offset. Tapping a lesson, or the player reaching the end of one, fetches
 * that lesson's audio URL from ContentRepository, prepares it and moves the playing highlight in
 * the list. The player listener keeps isPlaying, the timer and the view in step and reports
 * listening progress to the server. currentPosition is the adapter position of the highlighted
 * lesson and currentPosition - 1 is its index in mData, while lessonNo names the lesson whose
 * progress is submitted; init must run first because it creates the player.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;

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
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.CourseLessonAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.CourseDetailInfo;
import com.calsazo.calsazo.model.bean.CourseLessonItem;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.LessonNumberFormatter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.CourseDetailView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * displayController is handed to the superclass constructor and then used as a field for the
 * context, the activity's loading dialog, the isDialogShowing guard and UI-thread posting.
 */
public class CourseDetailPresenter extends BasePresenter {

    private ContentRepository model;
    private CourseDetailView mView;
    private SimpleExoPlayer mPlayer;
    /**
     * Created in init, so it stays null until init runs; initData and the click handler both
     * depend on it.
     */
    private CourseLessonAdapter adapter = null;
    /**
     * Backs the adapter's lesson rows. initData refills it in place, and the playing and
     * historyPosition flags on its items are changed directly before notifyItemChanged redraws the
     * row.
     */
    private List<CourseLessonItem> mData = null;
    /**
     * One factory shared by every ExtractorMediaSource built here, so each lesson switch reuses
     * the same user agent and bandwidth meter.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Replaced each time a lesson is prepared; the player only ever holds the latest one.
     */
    private ExtractorMediaSource mediaSource;
    /**
     * Ticks drive updateProgress. It is started when playback becomes active and stopped on pause,
     * on a failed lesson load and in finishPage.
     */
    private ProgressTimer task;
    /**
     * Mirrors whether the player is actually playing. The listener and the error handler set it,
     * and togglePlayUI reads it to choose between pausing and resuming.
     */
    private boolean isPlaying = false;
    /**
     * Adapter position of the highlighted lesson, or -1 before any lesson is chosen. The lesson's
     * index in mData is currentPosition - 1, so position 3 means mData.get(2).
     */
    private int currentPosition = -1;
    /**
     * Receives the old currentPosition each time the highlight moves; initData sets both to
     * lessonNo.
     */
    private int lastPosition = -1;
    // 本页面要加载的课程ID
    private String courseId;
    //最近一次听的节位号
    private int lessonNo = 1;
    // 最近一次播放的节位
    private long historyPosition = 0;
    /**
     * Title of the lesson initData selects, used to build currentName for the player header.
     */
    private String title;
    /**
     * Header text shown by the view; updateProgress and updateProgressReset only call setTitleText
     * when it differs from what is shown.
     */
    private String currentName;
    /**
     * True while the first prepare from initData is pending. It makes the first paused READY state
     * dismiss the loading dialog instead of stopping the timer and submitting progress.
     */
    private boolean isFirst = true;
    /**
     * Held in seconds: updateProgressReset multiplies it by 1000 to get milliseconds, so 120 shows
     * as a two-minute duration.
     */
    private int audioLength = 0;//时长
    // 本次播放地址
    private String playUrl;
    /**
     * formatBuilder and formatter are reused by every Util.getStringForTime call to avoid
     * allocating on each progress tick.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private ScrubListener componentListener;

    /**
     * Builds the helpers that need no player. The player itself is created in init, so no playback
     * method may run before init.
     */
    public CourseDetailPresenter(DisplayController displayController, CourseDetailView view) {
        super(displayController);
        this.mView = view;
        mData = new ArrayList<>();
        model = new ContentRepository();
        componentListener = new ScrubListener();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // The second argument is passed as the HTTP user agent for audio requests.
        dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(),
                "小读者学堂", new DefaultBandwidthMeter());
    }

    /**
     * Reads courseId from the Intent, wires the player, timer, time bar and lesson list, and
     * starts loading data. The Intent must carry a "courseId" extra or every later request goes
     * out with a null id.
     */
    @Override
    public void init(Intent data) {
        // Registered before any request is sent, so a login triggered by a 401 can send its
        // RefreshStatusEvent back to onEventMainThread.
        registerEventBus();
        courseId = data.getStringExtra("courseId");
        adapter = new CourseLessonAdapter(displayController);
        // Adaptive track selection driven by a bandwidth meter, passed to the player factory
        // together with the load control below.
        DefaultBandwidthMeter meter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(meter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        // The scrub listener reads mPlayer, which is assigned two statements later; no scrub can
        // arrive before init returns.
        mView.getTimeBar().setListener(componentListener);
        // PlayerLoadControl is the player's LoadControl, which governs how much audio is buffered
        // ahead of the play head.
        PlayerLoadControl loadControl = new PlayerLoadControl();
        mPlayer = ExoPlayerFactory.newSimpleInstance(displayController.getContext(), trackSelector, loadControl);
        // The timer's tick may come off the main thread, so each tick is posted through
        // runOnUiThread because updateProgress touches views; 250 is passed to ProgressTimer as
        // its interval argument.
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
        // Only state changes and errors are handled; the other callbacks are left empty.
        mPlayer.addListener(new ExoPlayer.EventListener() {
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
                // READY with playWhenReady true means playback really started; READY with it false
                // means paused or freshly prepared but not yet started.
                if (playbackState == ExoPlayer.STATE_READY) {
                    // View and state updates here run only while isDialogShowing returns true.
                    if (displayController.isDialogShowing()) {
                        if (playWhenReady) {
                            // The timer runs only during active playback, so progress ticks stop
                            // while paused.
                            startProgressUpdateTask();
                            isPlaying = true;
                            mView.setPlaying(isPlaying);
                        } else {
                            isPlaying = false;
                            mView.setPlaying(isPlaying);
                            // Stores the paused offset in milliseconds on the highlighted lesson,
                            // so selecting it again later seeks back to this point.
                            mData.get(currentPosition - 1).setHistoryPosition(mPlayer.getCurrentPosition());
                            // The first READY after initData's paused prepare only paints the
                            // initial time and closes the loading dialog. Every later pause stops
                            // the timer and reports the played fraction.
                            if (isFirst) {
                                updateProgress();
                                isFirst = false;
                                displayController.getBaseActivity().dismissLoadingDialog();
                            } else {
                                stopProgressUpdateTask();
                                submitHistoryPosition();
                            }
                        }
                    }
                } else if (playbackState == ExoPlayer.STATE_ENDED) {
                    // Auto-advance: reaching the end of a lesson loads the next one with the
                    // loading dialog shown.
                    playEnd(true);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                // Clears the pending first-load state so a failed initial prepare does not leave
                // the loading dialog on screen.
                if (isFirst) {
                    isFirst = false;
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
                // Source errors such as a bad URL get one message and all other error types
                // another; in both cases the play button returns to its paused state.
                if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                    ToastUtil.show("播放资源地址无效");
                    if (displayController.isDialogShowing()) {
                        isPlaying = false;
                        mView.setPlaying(isPlaying);
                    }
                } else {
                    ToastUtil.show("资源失效了，请联系客服人员！");
                    if (displayController.isDialogShowing()) {
                        isPlaying = false;
                        mView.setPlaying(isPlaying);
                    }
                }
            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
        // Taps on lesson rows arrive with the item, its title, its mData index (another) and its
        // adapter position.
        adapter.setOnClickListener(new CourseLessonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CourseLessonItem item, String title, int another, int position) {
                myOnItemClick(item, title, another, position);
            }
        });
        mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
        // Called last, because its callbacks use the adapter, the player and the listeners set up
        // above.
        initData();
    }

    private void myOnItemClick1(final CourseLessonItem item, final String title, final int another, final int position) {
        if (item.isPlaying() || !NetworkAndTextUtils.hasNetwork(displayController.getContext())) return;
        displayController.getBaseActivity().showLoading("数据加载中...");
        model.getLessonAudioUrl(courseId, item.getLessonNo(), new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                double code = (double) map.get("code");
                String msg = (String) map.get("msg");
                if (code == 0) {
                    Map dataMap = (Map) map.get("data");
                    String aurl = (String) dataMap.get("audioUrl");
                    if (StringUtils.isEmpty(aurl)) {
                        ToastUtil.show(displayController.getBaseActivity().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(item.getLessonNo()), item.getTitle()) + "播放失败!");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        return;
                    }
                    playUrl = aurl;
                    lessonNo = item.getLessonNo();
                    long progress = mPlayer.getCurrentPosition();
                    historyPosition = item.getHistoryPosition();
                    stopPlayAudio();
                    mediaSource = new ExtractorMediaSource(Uri.parse(playUrl),
                            dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                    mPlayer.prepare(mediaSource, true, true);
                    mPlayer.seekTo(historyPosition);
                    mPlayer.setPlayWhenReady(true);
                    if (!mData.isEmpty()) {
                        currentName = "正在播放  " + title;
                        if (currentPosition != -1) {
                            mData.get(currentPosition - 1).setPlaying(false);
                            mData.get(currentPosition - 1).setHistoryPosition(progress);
                            adapter.notifyItemChanged(currentPosition);
                        }
                        mData.get(another).setPlaying(true);
                        adapter.notifyItemChanged(position);
                        lastPosition = currentPosition;
                        currentPosition = position;
                    }
                } else {
                    ToastUtil.show(msg);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo e) {
                if (401 == e.code) {
                    displayController.toLogin(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * Switches playback to a tapped lesson. another must index mData and position must be the
     * adapter position, one greater, since currentPosition - 1 is later used to reach mData.
     */
    private void myOnItemClick(final CourseLessonItem item, final String title, final int another, final int position) {
        // A tap on the lesson already playing, or any tap while offline, is ignored without
        // feedback.
        if (item.isPlaying() || !NetworkAndTextUtils.hasNetwork(displayController.getContext())) return;
        // Every branch of the callback below closes this dialog, including both failure paths.
        displayController.getBaseActivity().showLoading("数据加载中...");
        model.getLessonAudioUrl(courseId, item.getLessonNo(), new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                // The reply is read as a loosely typed Map; a numeric code of 0 means success and
                // any other code shows the server's msg.
                double code = (double) map.get("code");
                String msg = (String) map.get("msg");
                if (code == 0) {
                    Map dataMap = (Map) map.get("data");
                    String aurl = (String) dataMap.get("audioUrl");
                    // lessonNo and audioLength are switched to the tapped lesson before the URL is
                    // checked, so even a lesson without audio becomes the one whose progress is
                    // submitted.
                    lessonNo = item.getLessonNo();
                    audioLength = item.getAudioLength();
                    stopPlayAudio();
                    // The play button is reset to paused up front; the player listener flips it
                    // back once the new source is READY and playing.
                    if (displayController.isDialogShowing()) {
                        isPlaying = false;
                        mView.setPlaying(isPlaying);
                    }
                    // With no audio URL, the tapped lesson is still highlighted, but the player is
                    // stopped and the time bar is reset and disabled.
                    if (StringUtils.isEmpty(aurl)) {
                        ToastUtil.show(displayController.getBaseActivity().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(item.getLessonNo()), item.getTitle()) + "播放失败!");
                        stopProgressUpdateTask();
                        mPlayer.stop();
                        if (!mData.isEmpty()) {
                            currentName = "正在播放  " + title;
                            if (currentPosition != -1) {
                                mData.get(currentPosition - 1).setPlaying(false);
                                // The previously highlighted lesson's saved offset is cleared
                                // here, unlike the normal branch, which keeps where it stopped.
                                mData.get(currentPosition - 1).setHistoryPosition(0);
                                adapter.notifyItemChanged(currentPosition);
                            }
                            mData.get(another).setPlaying(true);
                            adapter.notifyItemChanged(position);
                            lastPosition = currentPosition;
                            currentPosition = position;
                        }
                        updateProgressReset();
                        // Reports zero progress for the tapped lesson, since lessonNo already
                        // points to it.
                        sumitPosition(0);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    } else {
                        // The old lesson's offset must be read before prepare, because prepare
                        // with resetPosition true moves the play head back to 0.
                        long progress = mPlayer.getCurrentPosition();
                        historyPosition = item.getHistoryPosition();
                        mediaSource = new ExtractorMediaSource(Uri.parse(aurl),
                                dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                        // Both flags true reset the position and the state, so nothing from the
                        // previous lesson's timeline carries over.
                        mPlayer.prepare(mediaSource, true, true);
                        // Resumes the tapped lesson at its own saved offset in milliseconds, 0 if
                        // it was never paused.
                        mPlayer.seekTo(historyPosition);
                        mPlayer.setPlayWhenReady(true);
                        if (!mData.isEmpty()) {
                            currentName = "正在播放  " + title;
                            // Moves the highlight. The old row gets the progress captured above
                            // and is redrawn; the tapped row is marked playing and becomes
                            // currentPosition.
                            if (currentPosition != -1) {
                                mData.get(currentPosition - 1).setPlaying(false);
                                mData.get(currentPosition - 1).setHistoryPosition(progress);
                                adapter.notifyItemChanged(currentPosition);
                            }
                            mData.get(another).setPlaying(true);
                            adapter.notifyItemChanged(position);
                            lastPosition = currentPosition;
                            currentPosition = position;
                        }
                    }
                } else {
                    ToastUtil.show(msg);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            // A 401 opens the login screen; after login, onEventMainThread reloads the page.
            @Override
            public void onFailure(NetworkMgr.ErrorInfo e) {
                if (401 == e.code) {
                    displayController.toLogin(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    private void playEnd1(final boolean showLoading) {
        if (!mData.isEmpty() && currentPosition != -1) {
            int size = mData.size();
            if (currentPosition >= size) {
                if (displayController.isDialogShowing()) {
                    isPlaying = false;
                    mView.setPlaying(isPlaying);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
                mData.get(currentPosition - 1).setHistoryPosition(0);
                sumitPosition(0);
                return;
            }
            if (displayController.isDialogShowing()) {
                isPlaying = false;
                mView.setPlaying(isPlaying);
            }
            final int nextPosition = currentPosition + 1;
            final CourseLessonItem currentLesson = mData.get(currentPosition);
            if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) return;
            mData.get(currentPosition).setHistoryPosition(0);
            sumitPosition(0);
            if (showLoading) {
                displayController.getBaseActivity().showLoading("数据加载中...");
            }
            if (currentLesson != null) {
                model.getLessonAudioUrl(courseId, currentLesson.getLessonNo(), new BaseModel.ResultCallback<Map>() {
                    @Override
                    public void onSuccess(Map map) {
                        double code = (double) map.get("code");
                        String msg = (String) map.get("msg");
                        if (code == 0) {
                            Map dataMap = (Map) map.get("data");
                            String aurl = (String) dataMap.get("audioUrl");
                            if (StringUtils.isEmpty(aurl)) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(displayController.getBaseActivity().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(currentLesson.getLessonNo()), currentLesson.getTitle()) + "播放失败!");
                                return;
                            }
                            playUrl = aurl;
                            lessonNo = currentLesson.getLessonNo();
                            historyPosition = currentLesson.getHistoryPosition();
                            mediaSource = new ExtractorMediaSource(Uri.parse(playUrl),
                                    dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                            mPlayer.prepare(mediaSource, true, true);
                            mPlayer.seekTo(historyPosition);
                            mPlayer.setPlayWhenReady(true);
                            if (!mData.isEmpty()) {
                                currentName = "正在播放  " + displayController.getBaseActivity().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(currentLesson.getLessonNo()), currentLesson.getTitle());
                                if (currentPosition != -1) {
                                    mData.get(currentPosition - 1).setPlaying(false);
                                    adapter.notifyItemChanged(currentPosition);
                                }
                                mData.get(currentPosition).setPlaying(true);
                                adapter.notifyItemChanged(nextPosition);
                                lastPosition = currentPosition;
                                currentPosition = nextPosition;
                            }
                            displayController.getBaseActivity().dismissLoadingDialog();
                        } else {
                            ToastUtil.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo e) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * Advances to the lesson after the one that just ended. With a header row in the adapter, the
     * next lesson's mData index equals the current adapter position, so mData.get(currentPosition)
     * is the next lesson.
     */
    private void playEnd(final boolean showLoading) {
        if (!mData.isEmpty() && currentPosition != -1) {
            int size = mData.size();
            // With 5 lessons, currentPosition 5 is the last row: playback stops there, its offset
            // is cleared and zero progress is submitted, and no further lesson is loaded.
            if (currentPosition >= size) {
                if (displayController.isDialogShowing()) {
                    isPlaying = false;
                    mView.setPlaying(isPlaying);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
                mData.get(currentPosition - 1).setHistoryPosition(0);
                sumitPosition(0);
                return;
            }
            if (displayController.isDialogShowing()) {
                isPlaying = false;
                mView.setPlaying(isPlaying);
            }
            // For currentPosition 3, the next lesson is mData.get(3), which is adapter row 4.
            final int nextPosition = currentPosition + 1;
            final CourseLessonItem currentLesson = mData.get(currentPosition);
            // Offline, the method returns after resetting the play button, leaving the highlight
            // on the finished lesson and no loading dialog open.
            if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) return;
            // Clears the next lesson's saved offset so it starts from 0. The submit that follows
            // still uses lessonNo, which at this point names the lesson that just ended.
            mData.get(currentPosition).setHistoryPosition(0);
            sumitPosition(0);
            if (showLoading) {
                displayController.getBaseActivity().showLoading("数据加载中...");
            }
            if (currentLesson != null) {
                model.getLessonAudioUrl(courseId, currentLesson.getLessonNo(), new BaseModel.ResultCallback<Map>() {
                    @Override
                    public void onSuccess(Map map) {
                        double code = (double) map.get("code");
                        String msg = (String) map.get("msg");
                        if (code == 0) {
                            Map dataMap = (Map) map.get("data");
                            String aurl = (String) dataMap.get("audioUrl");
                            // lessonNo and audioLength move to the next lesson before its URL is
                            // checked, mirroring the tap handler.
                            lessonNo = currentLesson.getLessonNo();
                            audioLength = currentLesson.getAudioLength();
                            // A missing URL still moves the highlight to the next lesson, but with
                            // the player stopped and the time bar reset, so playback ends there.
                            if (StringUtils.isEmpty(aurl)) {
                                ToastUtil.show(displayController.getBaseActivity().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(currentLesson.getLessonNo()), currentLesson.getTitle()) + "播放失败!");
                                stopProgressUpdateTask();
                                mPlayer.stop();
                                if (!mData.isEmpty()) {
                                    currentName = "正在播放  " + displayController.getBaseActivity().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(currentLesson.getLessonNo()), currentLesson.getTitle());
                                    if (currentPosition != -1) {
                                        // The ended row at currentPosition - 1 is unmarked, the
                                        // next row at mData index currentPosition is marked, and
                                        // currentPosition grows by one to match.
                                        mData.get(currentPosition - 1).setPlaying(false);
                                        adapter.notifyItemChanged(currentPosition);
                                    }
                                    mData.get(currentPosition).setPlaying(true);
                                    adapter.notifyItemChanged(nextPosition);
                                    lastPosition = currentPosition;
                                    currentPosition = nextPosition;
                                }
                                updateProgressReset();
                                sumitPosition(0);
                            } else {
                                // This offset was cleared before the request, so the next lesson
                                // normally starts from 0.
                                historyPosition = currentLesson.getHistoryPosition();
                                mediaSource = new ExtractorMediaSource(Uri.parse(aurl),
                                        dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                                mPlayer.prepare(mediaSource, true, true);
                                mPlayer.seekTo(historyPosition);
                                mPlayer.setPlayWhenReady(true);
                                if (!mData.isEmpty()) {
                                    currentName = "正在播放  " + displayController.getBaseActivity().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(currentLesson.getLessonNo()), currentLesson.getTitle());
                                    if (currentPosition != -1) {
                                        mData.get(currentPosition - 1).setPlaying(false);
                                        adapter.notifyItemChanged(currentPosition);
                                    }
                                    mData.get(currentPosition).setPlaying(true);
                                    adapter.notifyItemChanged(nextPosition);
                                    lastPosition = currentPosition;
                                    currentPosition = nextPosition;
                                }
                            }
                        } else {
                            ToastUtil.show(msg);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Unlike the tap handler, a failure here shows the server's message before
                        // closing the dialog.
                        ToastUtil.show(message);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo e) {
                        if (401 == e.code) {
                            displayController.toLogin(true);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * Sends how far through the lesson playback is as a fraction of its duration. For 45000 ms of
     * 120000 ms the fraction is 0.375, and setScale(2, 4) rounds half up to 0.38.
     */
    private void submitHistoryPosition() {
        float progress = (float) mPlayer.getCurrentPosition() / (float) mPlayer.getDuration();
        sumitPosition(new BigDecimal(progress).setScale(2, 4).floatValue());
    }

    /**
     * Loads the course, fills the list, chooses a lesson and prepares it paused. Offline it
     * returns at once, leaving the screen as it was; it also runs again on refresh and after
     * login.
     */
    public void initData() {
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) return;
        displayController.getBaseActivity().showLoading("数据加载中...");
        model.getCourseDetailInfo(courseId, new BaseModel.ResultCallback<CourseDetailInfo>() {
            @Override
            public void onSuccess(CourseDetailInfo course) {
                // A null course or a null lesson list just closes the dialog and leaves the list
                // untouched.
                if (course == null || course.getLessons() == null) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    return;
                }
                List<CourseLessonItem> lessons = course.getLessons();
                // An empty lesson list returns before mData is touched, so any previously loaded
                // lessons stay on screen.
                if (lessons.isEmpty()) {
                    if (displayController.isDialogShowing()) {
                        mView.setEmptyVisible(false);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                    return;
                }
                // mData is cleared and refilled rather than replaced, so the list handed to the
                // adapter remains the same object.
                mData.clear();
                mData.addAll(lessons);
                adapter.setHeader(course.getCoverPrimaryImage(), course.getTitle(), course.getDesc());
                adapter.setLessons(mData);
                if (displayController.isDialogShowing()) {
                    mView.setListVisible(false);
                }
                // 最近一次收听
                if (course.getLastLessonNo() != -1 && course.getLastLessonNo() <= mData.size()) {
                    // The last-heard lesson is used only when the server sends a value other than
                    // -1 that does not exceed the lesson count.
                    lessonNo = course.getLastLessonNo();
                    int index = lessonNo - 1;
                    // lessonNo is used as a 1-based index into mData. A lesson number beyond the
                    // list size is handled like having no last-heard lesson.
                    if (!mData.isEmpty() && lessonNo <= mData.size()) {
                        CourseLessonItem item = mData.get(index);
                        title = item.getTitle();
                        audioLength = item.getAudioLength();
                        // The server's position is a fraction and audioLength is in seconds, so
                        // 0.38 of a 120-second lesson gives 0.38 × 1000 × 120 = 45600 ms.
                        historyPosition = (long) (course.getLastAudioPos() * 1000 * item.getAudioLength());
                    }
                } else {
                    // Falls back to the first lesson. historyPosition is not set here, so it keeps
                    // whatever value it held before, which is 0 on a first load.
                    if (!mData.isEmpty()) {
                        lessonNo = mData.get(0).getLessonNo();
                        title = mData.get(0).getTitle();
                        audioLength = mData.get(0).getAudioLength();
                    }
                }
                // 获取最新一节的播放地址
                model.getLessonAudioUrl(courseId, lessonNo, new BaseModel.ResultCallback<Map>() {
                    @Override
                    public void onSuccess(Map map) {
                        // Fetches the URL for lessonNo, which the code below also treats as the
                        // 1-based row to highlight.
                        double code = (double) map.get("code");
                        String msg = (String) map.get("msg");
                        if (code == 0) {
                            Map dataMap = (Map) map.get("data");
                            playUrl = (String) dataMap.get("audioUrl");
                            if (!StringUtils.isEmpty(playUrl)) {
                                // Re-armed so the paused READY state that follows dismisses the
                                // loading dialog instead of submitting progress.
                                isFirst = true;
                                mediaSource = new ExtractorMediaSource(Uri.parse(playUrl),
                                        dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                                mPlayer.prepare(mediaSource, true, true);
                                mPlayer.seekTo(historyPosition);
                                // The player is prepared and positioned but not started; playback
                                // waits for the user to press play.
                                mPlayer.setPlayWhenReady(false);
                            } else {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show("播放资源地址无效");
                            }
                            // The lesson is highlighted even when its URL was empty, so the list
                            // still shows which lesson was last heard.
                            currentName = "正在播放  " + displayController.getBaseActivity().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(lessonNo), title);
                            mData.get(lessonNo - 1).setPlaying(true);
                            adapter.notifyItemChanged(lessonNo);
                            // currentPosition and lastPosition both start at lessonNo, so the
                            // lesson's item is mData.get(lessonNo - 1).
                            currentPosition = lessonNo;
                            lastPosition = lessonNo;
                            // Paints the header title and the time bar right away; the READY
                            // callback repaints them once the source has loaded.
                            updateProgress();
                        } else {
                            ToastUtil.show(msg);
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo e) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }

            // A server error shows the message; a transport error either opens login on a 401 or
            // shows its message.
            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (displayController.isDialogShowing()) {
                    mView.setEmptyVisible(false);
                }
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo e) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (e.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(e.message);
                }
            }
        });
    }

    /**
     * Delivered by the event bus registered in init. Only the "login_success" status is acted on;
     * every other status is ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        // 关闭登陆页面后可以更新当前页面数据
        if ("login_success".equals(event.status)) {
            initData();
        }
    }

    /**
     * Tells the audio service, reached through SubjectPresenter's PlayControl, about local
     * playback. It calls onDataReady only when the service reports a playlist size of exactly 10.
     */
    public void stopPlayAudio() {
        PlayControl control = SubjectPresenter.getControl();
        if (control != null) {
            try {
                if (control.getPlaylistSize() == 10) {
                    control.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public entry point for reloading the page; it does the same work as the first load.
     */
    public void refresh() {
        initData();
    }

    /**
     * Reports a progress fraction for the current lessonNo. It is skipped while offline, and the
     * reply and both failure paths are ignored, so a lost submit is not retried.
     */
    public void sumitPosition(float position) {
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) return;
        model.submitLessonAudioPosition(courseId, lessonNo, position, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                double code = (double) map.get("code");
                String msg = (String) map.get("msg");
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo e) {
            }
        });
    }

    /**
     * Tears the screen down. The player is released and cannot be used again without another init.
     */
    public void finishPage() {
        // Progress is submitted only when the player is actively playing; a paused player already
        // reported its position from the listener.
        if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY && mPlayer.getPlayWhenReady()) {
            submitHistoryPosition();
        }
        stopProgressUpdateTask();
        // The timer is stopped before release so no tick reads a released player.
        if (null != mPlayer) {
            mPlayer.stop();
            mPlayer.release();
        }
        displayController.hideDialogs();
    }

    /**
     * Handles the play and pause button according to the player's state.
     */
    public void togglePlayUI() {
        if (null != mPlayer) {
            if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                    stopPlayAudio();
                    // Online, the button toggles playWhenReady against isPlaying; the listener
                    // then updates isPlaying and the view once the state changes.
                    mPlayer.setPlayWhenReady(!isPlaying);
                } else {
                    if (isPlaying) {
                        // Offline, pausing always works, but resuming needs enough buffered audio
                        // ahead.
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        // 如果没网，且最多可以播放15秒的资源，就提示，否则就播放
                        if ((mPlayer.getBufferedPosition() - mPlayer.getCurrentPosition()) < 15000L) {
                            // Buffered 70000 ms with the play head at 60000 ms leaves 10000 ms,
                            // under 15000, so an error is shown instead of playing.
                            ToastUtil.showNetworkError();
                        } else {
                            stopPlayAudio();
                            mPlayer.setPlayWhenReady(true);
                        }
                    }
                }
            } else if (mPlayer.getPlaybackState() == ExoPlayer.STATE_ENDED) {
                // An ended lesson restarts from the beginning.
                mPlayer.seekTo(0);
                mPlayer.setPlayWhenReady(true);
            } else if (mPlayer.getPlaybackState() == ExoPlayer.STATE_IDLE) {
                // IDLE follows a stop after an empty URL or a failed source, so there is nothing
                // to play.
                ToastUtil.show("播放资源地址无效");
            }
        }
    }

    /**
     * Called from the listener on playback start and from onScrubMove.
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    public void stopProgressUpdateTask() {
        task.stop();
    }

    /**
     * Repaints the time labels, the time bar and the header title from the player. It also pauses
     * playback when offline with little audio buffered ahead.
     */
    private void updateProgress() {
        if (!displayController.isDialogShowing()) return;
        mView.getTimeBar().setEnabled(true);
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        long bufferedPosition = mPlayer.getBufferedPosition();
        // Pauses only when offline, less than 15 s is buffered ahead and the whole file is not yet
        // buffered, so a fully buffered lesson can keep playing offline.
        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && (bufferedPosition - position) < 15000L && bufferedPosition != duration) {
            if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY && isPlaying) {
                stopPlayAudio();
                mPlayer.setPlayWhenReady(false);
            }
        }
        // Clamped to the duration so the current time label never shows more than the total
        // length.
        mView.getCurrentTimeView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)));
        mView.getDurationView().setText(displayController.getBaseActivity().getString(R.string.txt_play_duration, Util.getStringForTime(formatBuilder, formatter, duration)));
        mView.getTimeBar().setPosition(position);
        mView.getTimeBar().setBufferedPosition(bufferedPosition);
        mView.getTimeBar().setDuration(duration);
        // The header is written only when the text changed, avoiding a redundant setText on every
        // tick.
        if (!mView.getTitleText().equals(currentName)) {
            mView.setTitleText(currentName);
        }
    }

    /**
     * Shows a lesson that cannot play: time 0, its length from audioLength, an empty buffer and a
     * disabled time bar. updateProgress enables the bar again on its next run.
     */
    private void updateProgressReset() {
        if (!displayController.isDialogShowing()) return;
        mView.getCurrentTimeView().setText(Util.getStringForTime(formatBuilder, formatter, 0));
        // audioLength is in seconds, so 90 becomes 90000 ms and shows as a minute and a half.
        mView.getDurationView().setText(displayController.getBaseActivity().getString(R.string.txt_play_duration, Util.getStringForTime(formatBuilder, formatter, audioLength * 1000)));
        mView.getTimeBar().setBufferedPosition(0);
        mView.getTimeBar().setEnabled(false);
        if (!mView.getTitleText().equals(currentName)) {
            mView.setTitleText(currentName);
        }
    }

    // 拖动进度条时调用，小于缓冲进度，允许播放
    private final class ScrubListener implements TimeBar.OnScrubListener {

        @Override
        public void onScrubStart(TimeBar timeBar, long position) {

        }

        /**
         * While dragging online the player seeks live and the timer runs so the labels follow the
         * thumb; offline, moves are ignored.
         */
        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) return;
            mPlayer.seekTo(position);
            startProgressUpdateTask();
        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            // 网络不通畅，且大于缓冲区不允许播放
            if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && position > mPlayer.getBufferedPosition()) {
                return;
            }
            // 网络不通畅，且小于当前播放进度不允许跳转
            if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && position < mPlayer.getCurrentPosition()) {
                ToastUtil.showNetworkError();
                return;
            }
            // Online, any position is accepted. Offline, only forward positions within the
            // buffered range get here.
            mPlayer.seekTo(position);
        }
    }

}
