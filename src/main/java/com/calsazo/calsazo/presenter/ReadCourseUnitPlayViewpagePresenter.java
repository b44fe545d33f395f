/*
 * Presents a two-page course unit. It loads the unit's sections, shows the first two sections'
 * images in a ViewPager, and plays their lead or explanation audio through one SimpleExoPlayer
 * that both pages and a bottom list dialog share. Three slot fields, isTopLeft, isTopRight and
 * isTopDialog, record which audio is active, with -1 meaning idle; before preparing a source, each
 * play method first resets the other contexts' slots and row UI. Two ProgressTimer tasks post to
 * the UI thread to refresh the page seek bars or the dialog seek bars, and ProgressScrubListener
 * turns user drags into seeks. init must run before any play call because it creates the player
 * and the timers, and destroy stops the timers and releases the player.
 */
package com.calsazo.calsazo.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.ReadCourseUnitDetail;
import com.calsazo.calsazo.model.bean.ReadCourseUnitDetailSection;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.VideoPlayerView;
import com.calsazo.calsazo.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * Extends BasePresenter, whose displayController supplies the context, the hosting activity and
 * the isDialogShowing gate that many UI updates here check before touching views.
 */
public class ReadCourseUnitPlayViewpagePresenter extends BasePresenter {

    /**
     * Builds everything that needs no intent data: the model, empty image and section lists, and a
     * Formatter that writes into formatBuilder. Util.getStringForTime reuses that pair for every
     * time string, so a tick creates no new formatter. The data source factory gets the context, a
     * fixed user-agent string and its own bandwidth meter, and every ExtractorMediaSource built
     * later shares it.
     */
    public ReadCourseUnitPlayViewpagePresenter(DisplayController displayController,
                                               VideoPlayerView view) {
        super(displayController);
        this.mView = view;
        model = new ReadCourseModel();
        dataImgs = new ArrayList<>();
        dataLeads = new ArrayList<>();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(),
                "示例应用", new DefaultBandwidthMeter());
    }

    private VideoPlayerView mView;
    private ReadCourseModel model;
    private String unitId;
    private PagerAdapter adapter;
    /**
     * Image URLs for the pager, one per page. refreshData fills it with the content of sections 0
     * and 1, so its size decides the page count.
     */
    private List<String> dataImgs;
    /**
     * All sections from the last successful load. Entries 0 and 1 back the left and right pages
     * and the two dialog rows, so several methods refuse to act with fewer than two entries.
     */
    private List<ReadCourseUnitDetailSection> dataLeads;
    /**
     * The single player shared by both pages and the dialog. It is created in init and released in
     * destroy.
     */
    private SimpleExoPlayer mPlayer;
    private ExtractorMediaSource mediaSource;
    private DataSource.Factory dataSourceFactory;
    private Formatter formatter;
    private StringBuilder formatBuilder;
    private Dialog mDialog;
    /**
     * Views of the two dialog rows, index 0 for section 0 and 1 for section 1. These lists stay
     * null until gotoListDialog first builds the dialog.
     */
    private List<ImageView> ivStatus;
    private List<TextView> tvTitles;
    private List<TextView> tvDurations;
    private List<TextView> tvDurationDefauts;
    /**
     * task drives the dialog seek bar refreshes and taskItem drives the page seek bar refreshes.
     * init creates both.
     */
    private ProgressTimer task;
    private ProgressTimer taskItem;
    private List<DefaultTimeBar> playSeekBars;
    private List<TextView> tvProgress;
    /**
     * One scrub listener instance. It is attached to the seek bar of the playing audio and cleared
     * from the sibling bar.
     */
    private ProgressScrubListener componentListener;
    /**
     * URL most recently prepared. While it is empty, both progress updates return before drawing.
     */
    private String playUrl;
    /**
     * True while the pager shows page 0. It decides whether playUrl uses the left or the right
     * slot.
     */
    private boolean isLeftTab;
    /**
     * Section of the current page, whose lead and explanation URLs playUrl reads. It is set to
     * section 0 on load and replaced on each page change.
     */
    private ReadCourseUnitDetailSection entity;
    /**
     * Left page slot: -1 idle, 0 lead audio, 1 explanation audio. isTopRight uses 2 and 3 instead,
     * and the code maps those back to rows 0 and 1 with isTopRight == 2 ? 0 : 1.
     */
    private int isTopLeft;
    private int isTopRight;
    /**
     * Dialog slot: -1 idle, 0 for the first row (section 0 lead audio), 1 for the second row
     * (section 1 lead audio).
     */
    private int isTopDialog = -1;
    /**
     * Section names stored when a dialog row is prepared. The matching name is shown as the dialog
     * title once that row's playback is ready.
     */
    private String topName;
    private String bottomName;
    /**
     * Each listener is created once and reused, so a later removeListener call passes the same
     * instance that addListener registered.
     */
    private ExoPlayer.EventListener listenerRight;
    private ExoPlayer.EventListener listenerLeft;
    private ExoPlayer.EventListener listenerDialog;

    {
        // Start on the left page with both page slots idle. isTopDialog gets its -1 in its
        // declaration.
        isLeftTab = true;
        isTopLeft = -1;
        isTopRight = -1;
    }

    @Override
    public void init(Intent intent) {
        // Reads the unit id that refreshData sends to the model. The indicator starts at 1/2 to
        // match the pager's first page.
        unitId = intent.getStringExtra("unitId");
        mView.setPageIndicator("1/2");
        // The player gets an adaptive track selector and a PlayerLoadControl. It must exist before
        // playUrl, playDialogUrl or either progress update runs.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.
                Factory(new DefaultBandwidthMeter()));
        PlayerLoadControl playLoad = new PlayerLoadControl();
        mPlayer = ExoPlayerFactory.newSimpleInstance(displayController.getContext(), trackSelector, playLoad);
        // Both timers get 250 as their period and only post work to the UI thread, so the progress
        // updates read the player and write the views on that thread.
        task = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgressDialog();
                    }
                });
            }
        }, 250);
        taskItem = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgressItem();
                    }
                });
            }
        }, 250);
        componentListener = new ProgressScrubListener();
        // Loading starts only after the player and the timers exist, so callbacks that arrive
        // later find them set.
        refreshData();
    }

    /**
     * Without network it only shows the error view and sends no request. With network it shows a
     * loading dialog and asks the model for the unit. Each failure callback shows the error view
     * and dismisses the loading dialog, but only while isDialogShowing is true.
     */
    public void refreshData() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中");
            model.getCourseUnitDetail(unitId, new BaseModel.ResultCallback<ReadCourseUnitDetail>() {
                @Override
                public void onSuccess(ReadCourseUnitDetail entity) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A null result or an empty section list takes no branch. The loading dialog
                    // is already dismissed, and neither the pager nor the error view changes.
                    if (null != entity && null != entity.getSections() && !entity.getSections().isEmpty()) {
                        // At least two sections are needed because the pager, initVp and the
                        // dialog all read sections 0 and 1. With exactly one section, a toast is
                        // shown, and the error view is shown too when the gate is open.
                        if (entity.getSections().size() > 1) {
                            // Section 0 becomes the current entity, matching the pager's starting
                            // page.
                            ReadCourseUnitPlayViewpagePresenter.this.entity = entity.getSections().get(0);
                            String imgLeadUrl = entity.getSections().get(0).getContent();
                            String imgExUrl = entity.getSections().get(1).getContent();
                            dataImgs.add(imgLeadUrl);
                            dataImgs.add(imgExUrl);
                            dataLeads.addAll(entity.getSections());
                            // The pager is built only while isDialogShowing is true. Otherwise the
                            // lists are filled but initVp does not run.
                            if (displayController.isDialogShowing()) {
                                mView.setErrorVisible(false);
                                initVp();
                            }
                        } else {
                            if (displayController.isDialogShowing()) {
                                mView.setErrorVisible(true);
                            }
                            ToastUtil.showToast("数据不合法！");
                        }
                    }
                }

                @Override
                public void onFailure(int code, String hint) {
                    if (displayController.isDialogShowing()) {
                        mView.setErrorVisible(true);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (displayController.isDialogShowing()) {
                        mView.setErrorVisible(true);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }
            });
        } else {
            mView.setErrorVisible(true);
        }
    }

    /**
     * Thin wrappers around the two timers. The player listeners start a task when playback becomes
     * ready and playing and stop it on pause, so the ticks follow playback.
     */
    public void startProgressUpdateTaskDialog() {
        task.start();
    }

    public void stopProgressUpdateTaskDialog() {
        task.stop();
    }

    public void startProgressUpdateTaskItem() {
        taskItem.start();
    }

    public void stopProgressUpdateTaskItem() {
        taskItem.stop();
    }

    /**
     * Runs on each dialog timer tick. It first guards offline playback: when the network is down,
     * less than 15000 ms is buffered ahead and the buffer has not reached the end, a playing
     * player is paused. For example, position 30000, buffered 40000 and duration 120000 leave
     * 10000 ms ahead, so playback pauses before it reaches the unbuffered part.
     */
    private void updateProgressDialog() {
        if (displayController.isDialogShowing()) {
            long position = mPlayer.getCurrentPosition();
            long duration = mPlayer.getDuration();
            long bufferedPosition = mPlayer.getBufferedPosition();
            if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())
                    && (bufferedPosition - position < 15000L) && (bufferedPosition != duration)) {
                if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    if (mPlayer.getPlayWhenReady()) {
                        //pause playbackstate
                        stopPlayAudio();
                        mPlayer.setPlayWhenReady(false);
                    }
                }
            }
            // Nothing is drawn until a URL has been prepared, and the dialog rows need both
            // sections.
            if (StringUtils.isEmpty(playUrl) || null == dataLeads) {
                return;
            }
            if (dataLeads.size() < 2) {
                ToastUtil.showToast("数据不合法");
                return;
            }
            // getDuration is negative while unknown (ExoPlayer's C.TIME_UNSET), so the seconds are
            // clamped at 0. A known duration of 95000 ms becomes 95 before formatting. Position is
            // capped at duration for the progress text.
            long durations = Math.max(duration / 1000, 0);
            String totalDuration = StringUtils.formatDuration(Integer.parseInt(String.valueOf(durations)));
            // Row 0 gets the update when isTopDialog is 0. Row 1 gets it otherwise, including when
            // the slot is the idle value -1.
            setPlaySeekBarInfo(isTopDialog == 0 ? 0 : 1, Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)),
                    displayController.getBaseActivity().getString(R.string.txt_play_duration, totalDuration),
                    position, bufferedPosition, duration);
        }
    }

    /**
     * Page counterpart of updateProgressDialog, run on each item timer tick, with the same offline
     * pause check but no two-section check. It feeds mView.updateSeekBar for the active page slot:
     * left slots 0 and 1 map straight to rows 0 and 1 with true, and right slots 2 and 3 map to
     * rows 0 and 1 with false.
     */
    private void updateProgressItem() {
        if (displayController.isDialogShowing()) {
            long position = mPlayer.getCurrentPosition();
            long duration = mPlayer.getDuration();
            long bufferedPosition = mPlayer.getBufferedPosition();
            if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())
                    && (bufferedPosition - position < 15000L) && (bufferedPosition != duration)) {
                if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    if (mPlayer.getPlayWhenReady()) {
                        //pause playbackstate
                        stopPlayAudio();
                        mPlayer.setPlayWhenReady(false);
                    }
                }
            }
            if (StringUtils.isEmpty(playUrl)) {
                return;
            }
            long durations = Math.max(duration / 1000, 0);
            String totalDuration = StringUtils.formatDuration(Integer.parseInt(String.valueOf(durations)));
            // After a play call at most one page slot is set, because choosing one side resets the
            // other side's slot to -1.
            if (isTopLeft != -1) {
                mView.updateSeekBar(isTopLeft == 0 ? 0 : 1,
                        Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)),
                        displayController.getBaseActivity().getString(R.string.txt_play_duration, totalDuration),
                        position, bufferedPosition, duration, true);
            }
            if (isTopRight != -1) {
                mView.updateSeekBar(isTopRight == 2 ? 0 : 1,
                        Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)),
                        displayController.getBaseActivity().getString(R.string.txt_play_duration, totalDuration),
                        position, bufferedPosition, duration, false);
            }
        }
    }

    /**
     * Wires the pager to dataImgs and then fills the play rows for sections 0 and 1. It expects
     * refreshData to have stored at least two sections, and checks this again before reading them.
     */
    private void initVp() {
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Page count follows dataImgs, which holds two URLs after a successful load.
                return dataImgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(
                        R.layout.item_readcourse_img_play, container, false);
                // With fewer than two URLs, the inflated page is returned without being added to
                // the container.
                if (null != dataImgs && !dataImgs.isEmpty() && dataImgs.size() > 1) {
                    SelectableRoundedImageView image = view.findViewById(R.id.ivImg);
                    String imgUrl = dataImgs.get(position);
                    if (!StringUtils.isEmpty(imgUrl)) {
                        Glide.with(displayController.getContext()).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The image is sized to the screen width with its aspect ratio
                                // kept. An 800 by 1200 bitmap on a screen 1080 pixels wide gets
                                // height 1200 * 1080 / 800 = 1620. Multiplying before dividing
                                // keeps integer math from truncating the ratio first.
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                int screenWidth = ScreenUtils.getScreenWidth(displayController.
                                        getContext());
                                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                                layoutParams.width = screenWidth;
                                layoutParams.height = bitmapHeight * screenWidth /
                                        bitmapWidth;
                                image.setImageBitmap(resource);
                            }
                        });
                    }
                    container.addView(view);
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Each page is the plain view returned from instantiateItem, so removing that
                // object is enough.
                container.removeView((View) object);
            }
        };
        mView.getViewPager().setAdapter(adapter);
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps isLeftTab and the indicator in step with the page, then switches entity to
                // that page's section, so the next playUrl reads the visible section's audio. A
                // page change leaves any audio already playing untouched.
                if (position == 0) {
                    mView.setPageIndicator("1/2");
                    isLeftTab = true;
                }
                if (position == 1) {
                    isLeftTab = false;
                    mView.setPageIndicator("2/2");
                }
                if (null != dataLeads && !dataLeads.isEmpty() && dataLeads.size() > 1) {
                    entity = dataLeads.get(position);
                    mView.setTabSelected(isLeftTab);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Durations arrive as second strings, and an empty string counts as 0. Section 0 fills the
        // left page rows (isFirst true) and section 1 fills the right page rows.
        if (null != dataLeads && !dataLeads.isEmpty() && dataLeads.size() > 1) {
            for (int i = 0; i < 2; i++) {
                ReadCourseUnitDetailSection sectionEntity = dataLeads.get(i);
                if (null != sectionEntity) {
                    int leadDuration;
                    int exDuration;
                    String leadDurationStr = sectionEntity.getLeadAudioSeconds();
                    String exDurationStr = sectionEntity.getExplainAudioSeconds();
                    if (StringUtils.isEmpty(leadDurationStr)) {
                        leadDuration = 0;
                    } else {
                        leadDuration = Integer.valueOf(leadDurationStr);
                    }
                    if (StringUtils.isEmpty(exDurationStr)) {
                        exDuration = 0;
                    } else {
                        exDuration = Integer.valueOf(exDurationStr);
                    }
                    if (i == 0) {
                        initPlayInfo(leadDuration, exDuration,
                                sectionEntity.getName(), true);
                    } else if (i == 1) {
                        initPlayInfo(leadDuration, exDuration,
                                sectionEntity.getName(), false);
                    }
                }
            }
        }
    }

    /**
     * Fills one page's two rows before any playback: row 0 for the lead audio and row 1 for the
     * explanation. Each row shows 0 as progress, the total as a formatted time and a second
     * duration text. Seconds become milliseconds through * 1000L, so 75 gives 75000 ms, which
     * getStringForTime renders as 01:15. The long multiplier keeps large second counts from
     * overflowing int.
     */
    private void initPlayInfo(int leadDuration, int exDuration, String name, boolean isFirst) {
        mView.setInitialInfo(0, Util.getStringForTime(formatBuilder, formatter, 0),
                displayController.getBaseActivity().getString(R.string.txt_play_duration,
                        Util.getStringForTime(formatBuilder, formatter, leadDuration * 1000L)),
                StringUtils.formatDuration(leadDuration), isFirst);
        mView.setInitialInfo(1, Util.getStringForTime(formatBuilder, formatter, 0),
                displayController.getBaseActivity().getString(R.string.txt_play_duration,
                        Util.getStringForTime(formatBuilder, formatter, exDuration * 1000L)),
                StringUtils.formatDuration(exDuration), isFirst);
        // Both titles come from the section name, passed through separate lead and explanation
        // string templates.
        mView.setTitles(displayController.getBaseActivity().getString(R.string.txt_readcourse_name_lead, name),
                displayController.getBaseActivity().getString(R.string.txt_readcourse_name_explain, name), isFirst);
    }

    //item兼dialog监听
    private void addEventListenerDialog() {
        // Switching to the dialog first clears page playback through removeListener. It then
        // registers the dialog listener, which is created on first use and reused afterwards.
        if (null != mPlayer) {
            removeListener();
            if (null == listenerDialog) {
                listenerDialog = new ExoPlayer.EventListener() {
                    @Override
                    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest) {

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // Ready and playing, with the gate open and a row active: the dialog timer
                        // starts, the active row gets its playing icon and visible seek bar, the
                        // title shows that row's section name, and only that row's seek bar
                        // receives the scrub listener.
                        if (playbackState == ExoPlayer.STATE_READY) {
                            if (playWhenReady) {
                                if ((displayController.isDialogShowing() && (isTopDialog != -1))) {
                                    startProgressUpdateTaskDialog();
                                    setPlayUI(isTopDialog == 0 ? 0 : 1);
                                    mView.setDialogTitle(isTopDialog == 0 ? topName : bottomName);
                                    mView.setPlayState(true);
                                    setPlaySeekBarComponentListenerDialog(isTopDialog == 0 ? 0 : 1);
                                }
                            } else {
                                // Ready but paused: the dialog timer stops and the row's icon
                                // returns to the play image, while its seek bar stays visible.
                                if ((displayController.isDialogShowing() && (isTopDialog != -1))) {
                                    stopProgressUpdateTaskDialog();
                                    setPlayPauseUI(isTopDialog == 0 ? 0 : 1, false);
                                    mView.setPlayState(false);
                                }
                            }
                        } else if (playbackState == ExoPlayer.STATE_ENDED) {
                            if (null != mPlayer) {
                                if (isTopDialog == 0) {
                                    playDialogUrl(false);
                                } else {
                                    playDialogUrl(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        // Only source errors get a toast here. Every error marks the dialog slot
                        // idle.
                        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                            ToastUtil.showToast("播放资源地址无效");
                        }
                        if (displayController.isDialogShowing()) {
                            mView.setPlayState(false);
                        }
                        isTopDialog = -1;
                    }

                    @Override
                    public void onPositionDiscontinuity() {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }
                };
            }
            mPlayer.addListener(listenerDialog);
        }
    }

    /**
     * Does nothing until the dialog listener has been created. Otherwise it stops the dialog
     * ticks, hides the active row's seek bar and texts, marks the slot idle, restores the default
     * title and the paused state, and then unregisters the listener.
     */
    private void removeListenerDialog() {
        if ((null != mPlayer) && (null != listenerDialog)) {
            stopProgressUpdateTaskDialog();
            reSetDefaultUI(isTopDialog == 0 ? 0 : 1, false);
            isTopDialog = -1;
            if (displayController.isDialogShowing()) {
                mView.setDialogTitle("磨耳朵");
                mView.setPlayState(false);
            }
            mPlayer.removeListener(listenerDialog);
        }
    }

    /**
     * Unregisters the listener for one side: listenerLeft when the flag is true, listenerRight
     * otherwise. addEventListener passes its rightTab flag, so choosing the right side removes
     * listenerLeft and choosing the left side removes listenerRight before the chosen listener is
     * added.
     */
    private void removeListener(boolean isLeftTab) {
        if (null != mPlayer) {
            if (isLeftTab) {
                if (null != listenerLeft) {
                    mPlayer.removeListener(listenerLeft);
                }
            } else {
                if (null != listenerRight) {
                    mPlayer.removeListener(listenerRight);
                }
            }
        }
    }

    //item
    private void addEventListener(boolean rightTab) {
        // Prepares the page side about to play. It first tears down the dialog context and calls
        // stopPlaybackAndHideBar on the activity. It then resets the opposite side's item and
        // slot, removes the opposite side's listener, and registers this side's listener, creating
        // it on first use.
        if (null != mPlayer) {
            removeListenerDialog();
            displayController.getBaseActivity().stopPlaybackAndHideBar();
            if (rightTab) {
                removeListener(rightTab);
                if (null == listenerRight) {
                    listenerRight = new ExoPlayer.EventListener() {
                        @Override
                        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest) {

                        }

                        @Override
                        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                        }

                        @Override
                        public void onLoadingChanged(boolean isLoading) {

                        }

                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            if (playbackState == ExoPlayer.STATE_READY) {
                                if (playWhenReady) {
                                    // The right listener keeps acting when the user has swiped to
                                    // the left page. The item timer still starts, but highlighting
                                    // and scrub wiring are skipped while isLeftTab is true.
                                    if ((displayController.isDialogShowing() && (isTopRight != -1))) {
                                        startProgressUpdateTaskItem();
                                        if (isLeftTab) {
                                            return;
                                        }
                                        mView.highlightItem(isTopRight == 2 ? 0 : 1, isLeftTab);
                                        setPlaySeekBarComponentListener(isTopRight == 2 ? 0 : 1, isLeftTab);
                                    }
                                } else {
                                    if ((displayController.isDialogShowing() && (isTopRight != -1))) {
                                        stopProgressUpdateTaskItem();
                                        if (isLeftTab) {
                                            return;
                                        }
                                        mView.setItemState(isTopRight == 2 ? 0 : 1, false, isLeftTab);
                                    }
                                }
                            } else if (playbackState == ExoPlayer.STATE_ENDED) {
                                // When a page audio ends, it is sought back to the start rather
                                // than moving on to another track.
                                if (null != mPlayer) {
                                    mPlayer.seekTo(0);
                                }
                            }
                        }

                        @Override
                        public void onPlayerError(ExoPlaybackException error) {
                            // Any error marks the right slot idle after a toast. Source errors and
                            // other errors get different messages.
                            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                                ToastUtil.showToast("播放资源地址无效");
                            } else {
                                ToastUtil.showToast("资源失效了，请重新打开页面！");
                            }
                            isTopRight = -1;
                        }

                        @Override
                        public void onPositionDiscontinuity() {

                        }

                        @Override
                        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                        }
                    };
                }
                // Choosing the right side clears the left page's item and slot, so only one page
                // row looks active.
                mView.resetItem(isTopLeft == 0 ? 0 : 1, false, rightTab);
                isTopLeft = -1;
                mPlayer.addListener(listenerRight);
            } else {
                // Choosing the left side mirrors this: the right item is reset first, with slot 2
                // or 3 mapped to row 0 or 1.
                mView.resetItem(isTopRight == 2 ? 0 : 1, false, rightTab);
                isTopRight = -1;
                removeListener(rightTab);
                if (null == listenerLeft) {
                    listenerLeft = new ExoPlayer.EventListener() {
                        @Override
                        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest) {

                        }

                        @Override
                        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                        }

                        @Override
                        public void onLoadingChanged(boolean isLoading) {

                        }

                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            if (playbackState == ExoPlayer.STATE_READY) {
                                if (playWhenReady) {
                                    // Mirror of the right listener. It acts only while a left slot
                                    // is set, and skips highlighting and scrub wiring when the
                                    // right page is showing.
                                    if ((displayController.isDialogShowing() && (isTopLeft != -1))) {
                                        startProgressUpdateTaskItem();
                                        if (!isLeftTab) {
                                            return;
                                        }
                                        mView.highlightItem(isTopLeft == 0 ? 0 : 1, isLeftTab);
                                        setPlaySeekBarComponentListener(isTopLeft == 0 ? 0 : 1, isLeftTab);
                                    }
                                } else {
                                    if ((displayController.isDialogShowing() && (isTopLeft != -1))) {
                                        stopProgressUpdateTaskItem();
                                        if (!isLeftTab) {
                                            return;
                                        }
                                        mView.setItemState(isTopLeft == 0 ? 0 : 1, false, isLeftTab);
                                    }
                                }
                            } else if (playbackState == ExoPlayer.STATE_ENDED) {
                                if (null != mPlayer) {
                                    mPlayer.seekTo(0);
                                }
                            }
                        }

                        @Override
                        public void onPlayerError(ExoPlaybackException error) {
                            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                                ToastUtil.showToast("播放资源地址无效");
                            } else {
                                ToastUtil.showToast("资源失效了，请重新打开页面！");
                            }
                            isTopLeft = -1;
                        }

                        @Override
                        public void onPositionDiscontinuity() {

                        }

                        @Override
                        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                        }
                    };
                }
                mPlayer.addListener(listenerLeft);
            }
        }
    }

    /**
     * Used when the dialog takes over. It resets whichever page item is active, marks both page
     * slots idle, and unregisters listenerLeft.
     */
    private void removeListener() {
        if (null != mPlayer) {
            if (isTopLeft != -1) {
                mView.resetItem(isTopLeft == 0 ? 0 : 1, false, true);
                isTopLeft = -1;
            }
            if (isTopRight != -1) {
                mView.resetItem(isTopRight == 2 ? 0 : 1, false, false);
                isTopRight = -1;
            }
            if (null != listenerLeft) {
                mPlayer.removeListener(listenerLeft);
            }
        }
    }

    /**
     * Plays the lead or explanation audio of the current section on the visible page. It pauses
     * the PlayControl service audio and switches listeners to this page. If the requested slot is
     * already active and the player is READY, it only flips playWhenReady and returns without
     * preparing again. For example, tapping lead on the left page sets slot 0 and prepares the
     * lead URL, a second tap while ready pauses, and a third tap resumes.
     */
    public void playUrl(boolean lead) {
        pauseAudio();
        // Nothing plays before a section is loaded or before init has built the player, although
        // the service audio has already been paused by then.
        if ((null == entity) || (null == mPlayer)) {
            return;
        }
        if (isLeftTab) {
            addEventListener(false);
            if (lead) {
                if ((isTopLeft == 0) && (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY)) {
                    if (mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = entity.getLeadAudio();
                isTopLeft = 0;
            } else {
                if ((isTopLeft == 1) && (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY)) {
                    if (mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = entity.getExplainAudio();
                isTopLeft = 1;
            }
        } else {
            // On the right page the slots are 2 for lead and 3 for explanation, so they never
            // equal a left slot value.
            addEventListener(true);
            if (lead) {
                if ((isTopRight == 2) && (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY)) {
                    if (mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = entity.getLeadAudio();
                isTopRight = 2;
            } else {
                if ((isTopRight == 3) && (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY)) {
                    if (mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = entity.getExplainAudio();
                isTopRight = 3;
            }
        }
        // A new source is built from playUrl each time, and prepare replaces whatever was loaded.
        // Because playWhenReady is set to true, the listener sees READY while playing once enough
        // is buffered, and starts the item timer.
        mediaSource = new ExtractorMediaSource(Uri.parse(playUrl),
                dataSourceFactory, new DefaultExtractorsFactory(),
                null,
                null);
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * Dialog counterpart of playUrl. true plays section 0's lead audio and false plays section 1's
     * lead audio; explanation audio is not used here. The same toggle rule applies: the active row
     * in READY state flips between pause and play instead of being prepared again.
     */
    public void playDialogUrl(boolean top) {
        // A non-null list with fewer than two sections only shows a toast. A null list passes this
        // check and is stopped by the next one, after the service audio is paused.
        if (null != dataLeads && dataLeads.size() < 2) {
            ToastUtil.showToast("数据不合法！");
            return;
        }
        pauseAudio();
        if ((null == dataLeads) || (null == mPlayer)) {
            return;
        }
        // Registering the dialog listener first resets both page slots and their items, so page
        // rows stop looking active when the dialog takes the player.
        addEventListenerDialog();
        if (top) {
            if ((isTopDialog == 0) && (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY)) {
                if (mPlayer.getPlayWhenReady()) {
                    mPlayer.setPlayWhenReady(false);
                } else {
                    mPlayer.setPlayWhenReady(true);
                }
                return;
            }
            playUrl = dataLeads.get(0).getLeadAudio();
            topName = dataLeads.get(0).getName();
            isTopDialog = 0;
        } else {
            if ((isTopDialog == 1) && (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY)) {
                if (mPlayer.getPlayWhenReady()) {
                    mPlayer.setPlayWhenReady(false);
                } else {
                    mPlayer.setPlayWhenReady(true);
                }
                return;
            }
            playUrl = dataLeads.get(1).getLeadAudio();
            bottomName = dataLeads.get(1).getName();
            isTopDialog = 1;
        }
        mediaSource = new ExtractorMediaSource(Uri.parse(playUrl),
                dataSourceFactory, new DefaultExtractorsFactory(),
                null,
                null);
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * Does nothing if the dialog was never built. The dialog instance is kept for reuse rather
     * than cleared.
     */
    public void closeDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * Builds the bottom dialog on the first call and only shows it on later calls. The first build
     * collects each row's views into two-entry lists, index 0 for section 0 and 1 for section 1,
     * which setPlayUI, reSetDefaultUI and setPlaySeekBarInfo index into.
     */
    public void gotoListDialog() {
        if (null != dataLeads && dataLeads.size() < 2) {
            ToastUtil.showToast("数据不合法!");
            return;
        }
        if (null == mDialog) {
            mDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);
            View rootView = displayController.getBaseActivity().getLayoutInflater().
                    inflate(R.layout.dialog_list_readcourse_audio, null);
            mDialog.setContentView(rootView);
            ivStatus = new ArrayList<>();
            tvTitles = new ArrayList<>();
            playSeekBars = new ArrayList<>();
            tvProgress = new ArrayList<>();
            tvDurations = new ArrayList<>();
            tvDurationDefauts = new ArrayList<>();

            RelativeLayout rlStatus1 = rootView.findViewById(R.id.rlStatus1);
            RelativeLayout rlStatus2 = rootView.findViewById(R.id.rlStatus2);
            ImageView ivStatus1 = rootView.findViewById(R.id.ivStatus1);
            ImageView ivStatus2 = rootView.findViewById(R.id.ivStatus2);
            // Row clicks go to separate listener classes, each constructed with this presenter.
            rlStatus1.setOnClickListener(new ReadCourseUnitPlayViewpagePresenterClosure10(this));
            rlStatus2.setOnClickListener(new ReadCourseUnitPlayViewpagePresenterClosure2(this));
            ivStatus.add(ivStatus1);
            ivStatus.add(ivStatus2);

            TextView tvTitle1 = rootView.findViewById(R.id.tvTitle1);
            TextView tvTitle2 = rootView.findViewById(R.id.tvTitle2);
            tvTitles.add(tvTitle1);
            tvTitles.add(tvTitle2);

            DefaultTimeBar playSeekBar1 = rootView.findViewById(R.id.playSeekBar1);
            DefaultTimeBar playSeekBar2 = rootView.findViewById(R.id.playSeekBar2);
            playSeekBars.add(playSeekBar1);
            playSeekBars.add(playSeekBar2);

            TextView tvProgress1 = rootView.findViewById(R.id.tvProgress1);
            TextView tvProgress2 = rootView.findViewById(R.id.tvProgress2);
            tvProgress.add(tvProgress1);
            tvProgress.add(tvProgress2);

            TextView tvDuration1 = rootView.findViewById(R.id.tvDuration1);
            TextView tvDuration2 = rootView.findViewById(R.id.tvDuration2);
            tvDurations.add(tvDuration1);
            tvDurations.add(tvDuration2);

            TextView tvDurationDefault1 = rootView.findViewById(R.id.tvDuration11);
            TextView tvDurationDefault2 = rootView.findViewById(R.id.tvDuration22);
            tvDurationDefauts.add(tvDurationDefault1);
            tvDurationDefauts.add(tvDurationDefault2);

            // The dialog sits at the bottom, spans the screen width, and takes three tenths of the
            // screen height. On a screen 1920 pixels tall, that is 1920 * 3 / 10 = 576.
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext());
            layoutParams.height = ScreenUtils.getScreenHeight(displayController.getContext()) * 3 / 10;
            rootView.setLayoutParams(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(true);
            // Each row starts with its title and the lead audio length in milliseconds, seconds *
            // 1000, so 75 becomes 75000 and shows as 01:15. An empty value shows zero. setPlayUI
            // later hides the playing row's default length text.
            for (int i = 0; i < 2; i++) {
                ReadCourseUnitDetailSection sectionEntity = dataLeads.get(i);
                if (null != sectionEntity) {
                    tvTitles.get(i).setText(displayController.getBaseActivity().
                            getString(R.string.txt_readcourse_name_lead, sectionEntity.getName()));
                    String leadDurationStr = sectionEntity.getLeadAudioSeconds();
                    int leadDuration;
                    if (StringUtils.isEmpty(leadDurationStr)) {
                        leadDuration = 0;
                    } else {
                        leadDuration = Integer.valueOf(leadDurationStr) * 1000;
                    }
                    tvDurationDefauts.get(i).setText(Util.getStringForTime(formatBuilder, formatter, leadDuration));
                    tvDurationDefauts.get(i).setVisibility(View.VISIBLE);
                }
            }
        }

        mDialog.show();
    }

    /**
     * Page seek bars come as four: 0 and 1 for the left page rows, 2 and 3 for the right page
     * rows. Only the playing row's bar gets the scrub listener, and its sibling on the same page
     * is cleared. For example, left false with index 1 clears bar 2 and wires bar 3.
     */
    public void setPlaySeekBarComponentListener(int index, boolean left) {
        if (displayController.isDialogShowing()) {
            int seekbar1Index = (left ? 0 : 2);
            int seekbar2Index = (left ? 1 : 3);
            mView.getSeekBars().get(seekbar1Index).setListener(index == 0 ? componentListener : null);
            mView.getSeekBars().get(seekbar2Index).setListener(index == 1 ? componentListener : null);
        }
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Reaches the PlayControl that SubjectPresenter exposes and calls onDataReady only when its
     * playlist size is 10. A null control means nothing happens, and a RemoteException is printed
     * and otherwise ignored.
     */
    public void stopPlayAudio() {
        PlayControl playControl = SubjectPresenter.getControl();
        if (null != playControl) {
            try {
                if (playControl.getPlaylistSize() == 10) {
                    playControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks one dialog row as playing. That row gets the other icon and shows its seek bar,
     * progress and duration, while the other row hides them with INVISIBLE, keeping their layout
     * space. The default length texts use GONE, so the playing row's default text takes no space
     * and the idle row shows its own instead.
     */
    public void setPlayUI(int index) {
        ivStatus.get(0).setImageResource(index == 0 ?
                R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
        ivStatus.get(1).setImageResource(index == 1 ?
                R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
        playSeekBars.get(0).setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        playSeekBars.get(1).setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        tvProgress.get(0).setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tvProgress.get(1).setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(0).setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(1).setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        tvDurationDefauts.get(0).setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        tvDurationDefauts.get(1).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Dialog version of the scrub wiring: only the active row's seek bar gets componentListener,
     * and the other is cleared.
     */
    public void setPlaySeekBarComponentListenerDialog(int index) {
        if (displayController.isDialogShowing()) {
            playSeekBars.get(0).setListener(index == 0 ? componentListener : null);
            playSeekBars.get(1).setListener(index == 1 ? componentListener : null);
        }
    }

    /**
     * With visible false, as removeListenerDialog calls it, the row's seek bar and progress texts
     * are hidden, its default length text returns, and its icon goes back to the play image. Any
     * index other than 0 targets row 1.
     */
    public void reSetDefaultUI(int index, boolean visible) {
        playSeekBars.get(index == 0 ? 0 : 1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvDurationDefauts.get(index == 0 ? 0 : 1).setVisibility(visible ? View.GONE : View.VISIBLE);
        tvProgress.get(index == 0 ? 0 : 1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(index == 0 ? 0 : 1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        setPlayPauseUI(index, false);
    }

    /**
     * By the code, true selects the same drawable that setPlayUI gives the playing row, and false
     * selects the play drawable.
     */
    public void setPlayPauseUI(int index, boolean pause) {
        ivStatus.get(index == 0 ? 0 : 1).setImageResource(pause ?
                R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
    }

    /**
     * Copies one tick's values into a dialog row: progress and total as text, then position,
     * buffered position and duration for the time bar. Any index other than 0 writes row 1.
     */
    public void setPlaySeekBarInfo(int index, String progress, String duration, long position, long bufferedPosition, long dur) {
        tvProgress.get(index == 0 ? 0 : 1).setText(progress);
        tvDurations.get(index == 0 ? 0 : 1).setText(duration);
        playSeekBars.get(index == 0 ? 0 : 1).setPosition(position);
        playSeekBars.get(index == 0 ? 0 : 1).setBufferedPosition(bufferedPosition);
        playSeekBars.get(index == 0 ? 0 : 1).setDuration(dur);
    }

    /**
     * Same playlist-size check as stopPlayAudio, and in addition cancels the notification from
     * SubjectPresenter's NotificationController when one exists. Both play methods call it before
     * touching mPlayer.
     */
    private void pauseAudio() {
        PlayControl playControl = SubjectPresenter.getControl();
        if (null != playControl) {
            try {
                if (playControl.getPlaylistSize() == 10) {
                    playControl.onDataReady();
                    NotificationController controller = SubjectPresenter.getNotifyManager();
                    if (null != controller) {
                        controller.cancel();
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Turns drags on whichever seek bar currently holds it into seeks on mPlayer.
     */
    private final class ProgressScrubListener implements TimeBar.OnScrubListener {

        @Override
        public void onScrubStart(TimeBar timeBar, long position) {

        }

        /**
         * While online, each move seeks at once and calls stopPlaybackAndHideBar on the activity.
         * While offline, moves are ignored and only the release is considered.
         */
        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                return;
            }
            if (null != mPlayer) {
                mPlayer.seekTo(position);
            }
            displayController.getBaseActivity().stopPlaybackAndHideBar();
        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            // On release, a cancelled drag does nothing. Offline, a target past the buffered
            // position is dropped, and a target behind the current position is dropped too after
            // any toast is cancelled; other targets are sought. Online, the seek always happens.
            if (!canceled && (null != mPlayer)) {
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                    if (position > mPlayer.getBufferedPosition()) {
                        return;
                    }
                }
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                    if (position < mPlayer.getCurrentPosition()) {
                        ToastUtil.cancel();
                        return;
                    }
                }
                mPlayer.seekTo(position);
                displayController.getBaseActivity().stopPlaybackAndHideBar();
            }
        }
    }

    /**
     * Stops both tick tasks, then stops and releases the player before the parent cleanup. If init
     * never ran, the player is null and only the parent cleanup runs.
     */
    @Override
    public void destroy() {
        if (null != mPlayer) {
            stopProgressUpdateTaskDialog();
            stopProgressUpdateTaskItem();
            mPlayer.stop();
            mPlayer.release();
        }
        super.destroy();
    }
}
