/*
 * Drives a reading-course unit screen: a two-page ViewPager of section text plus a bottom dialog
 * with two audio rows that share one ExoPlayer. init creates the player and a progress timer and
 * loads the unit detail; its callback builds the pages and fills data with two entries, and
 * playUrl and gotoListDialog return early until data holds two. Row clicks call playUrl, which
 * either toggles the current track or prepares a new source. The player listener then starts or
 * stops the timer and updates the row widgets, and when one track ends it starts the other. isTop
 * records the active row (-1 for none) and is shared by all of these.
 */
package com.calsazo.calsazo.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.ReadCourseUnitDetail;
import com.calsazo.calsazo.model.bean.ReadCourseUnitDetailSection;
import com.calsazo.calsazo.model.bean.event.ReadCoursePlayItemEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.PlayerPagerView;
import com.calsazo.calsazo.view.fragment.ReadCoursePlayItemFragment;
import com.calsazo.calsazo.aidl.PlayControl;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class ReadCourseUnitViewpagePresenter extends BasePresenter {

    private PlayerPagerView mView;

    private List<Fragment> fragments;

    private FragmentPagerAdapter adapter;

    private ReadCourseModel model;

    /**
     * Sections backing the two dialog rows: index 0 is the first row and index 1 the second. Only
     * the init callback fills it.
     */
    private List<ReadCourseUnitDetailSection> data;

    /**
     * Built once with the user agent "CourseAudioPlayer" and reused for every media source that
     * playUrl creates.
     */
    private DataSource.Factory dataSourceFactory;

    /**
     * Created on the first gotoListDialog call and reused afterwards, so the dialog views and the
     * lists below are built only once.
     */
    private Dialog mDialog;

    /**
     * formatBuilder and formatter are shared by every Util.getStringForTime call and exist only
     * after gotoListDialog has run.
     */
    private StringBuilder formatBuilder;

    private Formatter formatter;

    private ProgressTimer task;

    /**
     * Each of the six view lists holds two entries, index 0 for the first row and 1 for the
     * second. They stay null until gotoListDialog builds the dialog, so the UI setters below
     * depend on it having run.
     */
    private List<DefaultTimeBar> playSeekBars ;

    private List<TextView> tvProgress ;

    private List<TextView> tvDurations  ;

    private List<TextView> tvDurationDefauts ;

    private List<ImageView> ivStatus ;

    private List<TextView> tvTitles ;

    private SimpleExoPlayer mPlayer;

    /**
     * A single listener instance is created on the first playUrl call and reused, so
     * removeListener detaches the same object that was added.
     */
    private ExoPlayer.EventListener listener;

    private ExtractorMediaSource mediaSource;

    /**
     * Active row: -1 none, 0 first, 1 second. Callers turn it into a list index with isTop == 0 ?
     * 0 : 1, so -1 falls through to row 1.
     */
    private int isTop = -1;

    /**
     * URL of the last prepared track; updateProgress skips the row update while it is empty.
     */
    private String playUrl;

    public ReadCourseUnitViewpagePresenter(DisplayController displayController, PlayerPagerView view) {
        super(displayController);
        mView = view;
        fragments = new ArrayList<>();
        model = new ReadCourseModel();
        data = new ArrayList<>();
        dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(), "CourseAudioPlayer", new DefaultBandwidthMeter());
    }

    @Override
    public void init(Intent intent) {
        // Registers on the event bus so onEventMainThread receives ReadCoursePlayItemEvent;
        // destroy unregisters it.
        registerEventBus();
        intent.getStringExtra("unitId");
        // Matches the ViewPager's first page; onPageSelected keeps the indicator in sync after
        // that.
        mView.setPageIndicator("1/2");

        //创建播放器
        // 创建一个默认的 TrackSelector
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        PlayerLoadControl loadControl = new PlayerLoadControl();
        // The player lives from here until destroy; playUrl and updateProgress both assume init
        // has already created it.
        mPlayer = ExoPlayerFactory.newSimpleInstance(displayController.getContext(), trackSelector, loadControl);
        // Each tick posts updateProgress through runOnUiThread, so the player and the dialog views
        // are read on the UI thread.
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

        //加载单元详情
        model.getCourseUnitDetail("1", new ResultCallback<ReadCourseUnitDetail>() {
            @Override
            public void onSuccess(ReadCourseUnitDetail data) {
                // A null response or one with no sections adds no pages and no data entries, so
                // playUrl and gotoListDialog keep returning early.
                if (data == null || data.getSections() == null || data.getSections().isEmpty()) return;
                if (data.getSections().size() > 0) {
                    ReadCourseUnitDetailSection info = data.getSections().get(0);
                    info.setLeadAudio("http://media.example/103_1_exp.mp3");
                    info.setExplainAudio("http://media.example/104_1_exp.mp3");
                    String stem = info.toString();
                    String knownge = info.toString();
                    // Both pages are built from the same section's toString().
                    initVp(stem, knownge);
                    // The same section object is added twice so that data reaches the two entries
                    // the dialog rows index; both rows therefore read the same section's fields.
                    ReadCourseUnitViewpagePresenter.this.data.add(info);
                    ReadCourseUnitViewpagePresenter.this.data.add(info);
                }
            }

            // Both failure callbacks are empty, so data stays empty and the dialog never opens.
            @Override
            public void onFailure(int kickout, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            }
        });
    }

    /**
     * Started by the player listener when playback becomes ready and playing; stopped when it
     * pauses and by onEventMainThread.
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    public void stopProgressUpdateTask() {
        task.stop();
    }

    private void updateProgress(){
        // Progress is refreshed only while the dialog is showing.
        if (!displayController.isDialogShowing())return;

        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        long bufferedPosition = mPlayer.getBufferedPosition();

        // Offline guard: if the network is down, less than 15000 ms is buffered ahead, the track
        // is not fully buffered, and the player is ready and playing, it calls stopPlayAudio and
        // pauses. Example: position 40000 and buffered 50000 leave 10000 < 15000, so playback
        // pauses; buffered 60000 leaves 20000, so it continues.
        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && bufferedPosition - position < 15000
                && bufferedPosition != duration && mPlayer.getPlaybackState() == ExoPlayer.STATE_READY && mPlayer.getPlayWhenReady()){
            stopPlayAudio();
            mPlayer.setPlayWhenReady(false);
        }
        if (StringUtils.isEmpty(playUrl))return;
        if (data == null || data.size() < 2) return;
        // Writes to row 0 when isTop is 0, otherwise to row 1. The progress text is capped at the
        // duration by Math.min, while the time bar receives the raw position.
        setPlaySeekBarInfo(isTop == 0 ? 0 : 1, Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration))
                , displayController.getBaseActivity().getString(R.string.txt_play_duration, Util.getStringForTime(formatBuilder, formatter, duration)), position, bufferedPosition, duration);
    }

    private void initVp(String stem, String knownge){
        // Passes page numbers 1 and 2 with a false flag to newInstance. The list is never cleared,
        // so each initVp call appends two more fragments.
        fragments.add(ReadCoursePlayItemFragment.newInstance(1, stem, false));
        fragments.add(ReadCoursePlayItemFragment.newInstance(2, knownge, false));
        // The adapter serves fragments straight from the list, so getCount follows the list's
        // size.
        adapter = new FragmentPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mView.getViewPager().setAdapter(adapter);
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 update the indicator, matching the two pages.
                if (position == 0)
                    mView.setPageIndicator("1/2");
                if (position == 1)
                    mView.setPageIndicator("2/2");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void addEventListener() {
        if (mPlayer != null) {
            if (listener == null) listener = new ExoPlayer.EventListener() {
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
                    // In STATE_READY, playWhenReady decides between playing (start the timer, show
                    // the active row's widgets) and paused (stop the timer, show the play icon).
                    // Both branches require the dialog to be showing and a row to be selected.
                    if (playbackState == ExoPlayer.STATE_READY) {
                        if (playWhenReady) {
                            if (displayController.isDialogShowing() && isTop != -1) {
                                startProgressUpdateTask();
                                setPlayUI(isTop == 0 ? 0 : 1);
                            }
                        } else {
                            if (displayController.isDialogShowing() && isTop != -1) {
                                stopProgressUpdateTask();
                                setPlayPauseUI(isTop == 0 ? 0 : 1, false);
                            }
                        }
                    } else if (playbackState == ExoPlayer.STATE_ENDED) {
                        // When a track ends, the other row starts. After the first (isTop 0),
                        // playUrl(false) prepares the second; after the second, or with isTop -1,
                        // playUrl(true) prepares the first. Because isTop differs from the
                        // requested row, playUrl prepares a new source rather than toggling.
                        if (mPlayer == null) return;
                        if (isTop == 0) {
                            playUrl(false);
                        } else {
                            playUrl(true);
                        }
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // Both error branches show a toast and, if the dialog is showing, reset the
                    // active row to its idle look.
                    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                        ToastUtil.show("播放资源地址无效");
                        if (displayController.isDialogShowing())
                            reSetDefaultUI(isTop == 0 ? 0 : 1, false);
                    } else {
                        ToastUtil.show("资源失效了，请重新打开页面！");
                        if (displayController.isDialogShowing())
                            reSetDefaultUI(isTop == 0 ? 0 : 1, false);
                    }
                    // Clearing isTop makes the next row click prepare a fresh source instead of
                    // toggling the failed one.
                    isTop = -1;
                }

                @Override
                public void onPositionDiscontinuity() {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }
            };
            mPlayer.addListener(listener);
        }
    }

    private void removeListener() {
        if (mPlayer != null && listener != null)
            mPlayer.removeListener(listener);
    }

    /**
     * Needs two entries in data. If the requested row is already active and the player is ready,
     * the call only flips playWhenReady and returns. Otherwise it records the row in isTop,
     * prepares a new source from that section's lead audio and starts playback. Example: with
     * isTop 0 and the player ready, playUrl(true) pauses, while playUrl(false) switches to row 1.
     */
    public void playUrl(boolean isTop) {
        if (data != null && data.size() < 2) return;
        if (data != null && mPlayer != null) {
            // If this event reaches this presenter, the "-1" type only stops the timer in
            // onEventMainThread; the row reset there needs "0" or "1".
            EventUtil.postPlayItemEvent("-1");
            // Attaches the listener before prepare, including re-attaching after onEventMainThread
            // removed it, so the new source's state changes reach the UI.
            addEventListener();
            if (isTop){
                // The toggle applies only in STATE_READY; in any other state the same row's source
                // is prepared again.
                if (this.isTop == 0 && mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    if(mPlayer.getPlayWhenReady()){
                        mPlayer.setPlayWhenReady(false);
                    }else{
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = data.get(0).getLeadAudio();
                this.isTop = 0;
            }else{
                if (this.isTop == 1 && mPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    if(mPlayer.getPlayWhenReady()){
                        mPlayer.setPlayWhenReady(false);
                    }else{
                        mPlayer.setPlayWhenReady(true);
                    }
                    return;
                }
                playUrl = data.get(1).getLeadAudio();
                this.isTop = 1;
            }
            // The two nulls are the event handler and the listener arguments of
            // ExtractorMediaSource.
            mediaSource = new ExtractorMediaSource(Uri.parse(playUrl),
                    dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            mPlayer.prepare(mediaSource);
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Does nothing until gotoListDialog has built the dialog.
     */
    public void closeDialog(){
        if (mDialog != null)
        mDialog.dismiss();
    }

    public void gotoListDialog() {
        if (data != null && data.size() < 2) return;
        // The first call builds the dialog, the formatter and all six view lists. Later calls go
        // straight to show() and keep the widget state from the previous opening.
        if (mDialog == null) {

            formatBuilder = new StringBuilder();
            formatter = new Formatter(formatBuilder, Locale.getDefault());

            mDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);
            View contentView =  displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_list_readcourse_audio, null);

            mDialog.setContentView(contentView);

            ivStatus = new ArrayList<>();
            tvTitles = new ArrayList<>();
            playSeekBars = new ArrayList<>();
            tvProgress = new ArrayList<>();
            tvDurations = new ArrayList<>();
            tvDurationDefauts = new ArrayList<>();

            RelativeLayout rlStatus1 = contentView.findViewById(R.id.rlStatus1);
            RelativeLayout rlStatus2 = contentView.findViewById(R.id.rlStatus2);
            ImageView ivStatus1 = contentView.findViewById(R.id.ivStatus1);
            ImageView ivStatus2 = contentView.findViewById(R.id.ivStatus2);
            // Row 1 and row 2 are bound to the $6 and $7 listeners, whose runPlayFirst and
            // runPlaySecond call playUrl(true) and playUrl(false).
            rlStatus1.setOnClickListener(new ReadCourseUnitViewpagePresenter$6(this));
            rlStatus2.setOnClickListener(new ReadCourseUnitViewpagePresenter$7(this));

            // Each list is filled row 1 first, then row 2, so the list index equals the row index
            // everywhere.
            ivStatus.add(ivStatus1);
            ivStatus.add(ivStatus2);

            TextView tvTitle1 = contentView.findViewById(R.id.tvTitle1);
            TextView tvTitle2 = contentView.findViewById(R.id.tvTitle2);

            tvTitles.add(tvTitle1);
            tvTitles.add(tvTitle2);

            DefaultTimeBar playSeekBar1 = contentView.findViewById(R.id.playSeekBar1);
            DefaultTimeBar playSeekBar2 = contentView.findViewById(R.id.playSeekBar2);

            playSeekBars.add(playSeekBar1);
            playSeekBars.add(playSeekBar2);

            TextView tvProgress1 = contentView.findViewById(R.id.tvProgress1);
            TextView tvProgress2 = contentView.findViewById(R.id.tvProgress2);

            tvProgress.add(tvProgress1);
            tvProgress.add(tvProgress2);

            TextView tvDuration1 = contentView.findViewById(R.id.tvDuration1);
            TextView tvDuration2 = contentView.findViewById(R.id.tvDuration2);

            tvDurations.add(tvDuration1);
            tvDurations.add(tvDuration2);

            TextView tvDuration11 = contentView.findViewById(R.id.tvDuration11);
            TextView tvDuration22 = contentView.findViewById(R.id.tvDuration22);

            tvDurationDefauts.add(tvDuration11);
            tvDurationDefauts.add(tvDuration22);

            //计算弹窗的高度
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The layout params are read after setContentView has attached the view. The dialog
            // spans the full screen width and 4/10 of the screen height in integer math; for
            // example, 1920 px gives 768 px.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext());
            layoutParams.height =  ScreenUtils.getScreenHeight(displayController.getContext()) * 4 / 10;
            contentView.setLayoutParams(layoutParams);

            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(true);

            // Rows are filled from data indexes 0 and 1; a null entry leaves that row's title and
            // preset duration unset.
            for (int i = 0; i < 2; i++) {
                ReadCourseUnitDetailSection bean = data.get(i);
                if (bean != null) {
                    tvTitles.get(i).setText(displayController.getBaseActivity().getString(R.string.txt_readcourse_name_lead, bean.getName()));

                     String s = bean.getLeadAudioSeconds();
                    // Converts the seconds string to milliseconds: "90" gives 90000, shown as
                    // 01:30. An empty string gives 0, and a non-numeric value throws
                    // NumberFormatException.
                    int duration = StringUtils.isEmpty(s) ? 0 : Integer.valueOf(s) * 1000;

                    tvDurationDefauts.get(i).setText(Util.getStringForTime(formatBuilder, formatter, duration));
                    tvDurationDefauts.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        mDialog.show();
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Runs on the main thread for each ReadCoursePlayItemEvent. The timer always stops. Types "0"
     * and "1" also reset the active row, clear isTop and detach the listener, but only if a
     * listener was ever created.
     */
    public void onEventMainThread(ReadCoursePlayItemEvent event){
        stopProgressUpdateTask();
        if ((event.type.equals("0") || event.type.equals("1")) && listener != null){
            reSetDefaultUI(isTop == 0 ? 0 : 1, false );
            isTop = -1;
            // listener stays non-null after removal, so the next playUrl re-adds the same object.
            removeListener();
        }
    }

    /**
     * Fetches the remote play control from SubjectPresenter and calls onDataReady only when its
     * playlist size is exactly 10. A RemoteException from the call is printed, not thrown.
     */
    public void stopPlayAudio() {
        PlayControl playControl = SubjectPresenter.getControl();
        if (playControl == null) return;
        try {
            if (playControl.getPlaylistSize() == 10) {
                playControl.onDataReady();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the given row as playing: its icon becomes the stop image and its seek bar, progress
     * and duration appear, while the other row shows the play icon and its preset duration.
     * Example: index 0 sets row 0's preset duration to GONE and shows row 1's.
     */
    public void setPlayUI(int index){
        ivStatus.get(0).setImageResource(index == 0 ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
        ivStatus.get(1).setImageResource(index == 1 ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);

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
     * isEnable true shows the playing widgets and hides the preset duration; false does the
     * reverse. In both cases setPlayPauseUI then sets the row's icon back to the play image.
     */
    public void reSetDefaultUI(int index, boolean isEnable) {
        playSeekBars.get(index == 0 ? 0 : 1).setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        tvDurationDefauts.get(index == 0 ? 0 : 1).setVisibility(isEnable ? View.GONE : View.VISIBLE);
        tvProgress.get(index == 0 ? 0 : 1).setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(index == 0 ? 0 : 1).setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);

        setPlayPauseUI(index, false);
    }

    /**
     * isPlay picks the stop image (playing) or the play image (paused); any index other than 0
     * targets row 1.
     */
    public void setPlayPauseUI(int index, boolean isPlay) {
        ivStatus.get(index == 0 ? 0 : 1).setImageResource(isPlay ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
    }

    /**
     * Pushes formatted text and raw millisecond values for one row; any index other than 0 targets
     * row 1.
     */
    public void setPlaySeekBarInfo(int index, String progress, String duration, long position, long bufferedPosition, long durationL) {
        tvProgress.get(index == 0 ? 0 : 1).setText(progress);
        tvDurations.get(index == 0 ? 0 : 1).setText(duration);
        playSeekBars.get(index == 0 ? 0 : 1).setPosition(position);
        playSeekBars.get(index == 0 ? 0 : 1).setBufferedPosition(bufferedPosition);
        playSeekBars.get(index == 0 ? 0 : 1).setDuration(durationL);
    }

    @Override
    public void destroy() {
        // Unregisters from the event bus before stopping and releasing the player. The released
        // player must not be used again.
        unregisterEventBus();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        super.destroy();
    }
}
