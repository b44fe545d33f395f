/*
 * Drives a full-screen audio player for a course's poem list: it reads the initial list from the
 * launching intent, picks the unit to start, plays it through the shared AudioPlayManager
 * singleton, and keeps the title, cover image, seek bar and time labels in step with playback. A
 * ProgressTimer posts progress refreshes to the UI thread while the player listener starts and
 * stops that timer. Next, previous and completion handling all resolve a list item and funnel into
 * the same fields (currentUnitId, titleTxt, playUrl, detailImageUrl) before starting playback and
 * reporting the unit to the server. The play mode lives in currentPlaymode and changes only after
 * the server accepts it. init must run before any other call, because it creates the timer, the
 * image options and the listener.
 */
package com.calsazo.calsazo.presenter.poem;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.util.Util;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.CourseAudioPlayListAdapter;
import com.calsazo.calsazo.adapter.PlayListAdapter;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.CourseUnitPlayConfig;
import com.calsazo.calsazo.model.bean.CourseUnitPlayList;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemDetailView;
import com.calsazo.calsazo.widget.BottomDialog3;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Holds the current unit and play mode as shared state; every playback path ends in playByUrl with
 * playUrl, so the four current-item fields must be set together before playing.
 */
public class GXAudioMultiPresenter extends BasePresenter {

    /**
     * Offline resume threshold in milliseconds: checkStatus refuses to resume without network
     * unless at least this much audio is buffered ahead of the play position.
     */
    public static final int DEFAULT_MS_LATELY = 15000;
    public static final int DEFAULT_MS = 15000;
    CourseModel model = null;


    private CourseUnitPlayList courseUnitplayList;
    private PoemDetailView mView;
    /**
     * Play mode as a string, "1", "2" or "3"; it is compared with String.valueOf(n) everywhere, so
     * it must stay a decimal string and never become a label.
     */
    private String currentPlaymode = "1";

    /**
     * Describe the item now playing; handlePlay, getPlayHead and handlePlayClick write them, and
     * the view, Glide and the player read them.
     */
    private String titleTxt, playUrl, detailImageUrl;
    String courseId, currentUnitId;
    /**
     * Working list shared by navigation and the dialog adapter; showPlayList and refreshData clear
     * and refill this same instance rather than replacing it.
     */
    List<CourseUnitPlayListItem> playList;
    CourseAudioPlayListAdapter adapterDialog;
    boolean isPlayingChecked;
    private ProgressTimer task;
    /**
     * Reused with formatBuilder by ExoPlayer's Util.getStringForTime so each tick formats times
     * without allocating a new builder.
     */
    private Formatter formatter;
    private StringBuilder formatBuilder;
    private PlayListAdapter adapter;
    private DownloadEventListener mPlayAudioCallback;
    private Dialog playListDialog;
    TextView tvCount;
    private Toast toastBlackBg;
    private TextView tvMsg;

    private com.bumptech.glide.request.RequestOptions options = null;

    /**
     * Only builds the model and formatting helpers; the timer, listener and image options are
     * created later in init, so other methods must not run first.
     */
    public GXAudioMultiPresenter(DisplayController displayController, PoemDetailView view) {
        super(displayController);
        mView = view;
        model = new CourseModel();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        playList = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // Disables both the disk and memory caches, so each cover load fetches the image again.
        options = new  com.bumptech.glide.request.RequestOptions() .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);

        // A missing or unparsable "data" extra leaves the list null, which sends control to the
        // error branch at the end of init.
        courseUnitplayList = JsonUtil.fromJson(intent.getStringExtra("data"), CourseUnitPlayList.class);

        displayController.getBaseActivity().showLoading("数据加载中...");

        // Each tick arrives off the UI thread, so updateProgress is posted through runOnUiThread
        // before it touches any views; the second argument is the tick period.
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
        }, 1000);


        // Player events map onto presenter actions: onStart runs completion handling, onPause
        // starts the progress timer and marks loading, onResume stops the timer and clears
        // loading.
        mPlayAudioCallback = new DownloadEventListener() {
            @Override
            public void onStart() {
                songCompleted();
            }

            @Override
            public void onPause() {
                startProgressUpdateTask();
                displayController.getBaseActivity().dismissLoadingDialog();
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                }
            }

            @Override
            public void onResume() {
                stopProgressUpdateTask();
                if (displayController.isDialogShowing()) {
                    mView.setLoading(false);
                }
            }

            @Override
            public void onStop() {

            }
        };
        // Registering on the singleton replaces any earlier listener; destroy clears it again.
        AudioPlayManager.INSTANCE.setPlayListener(mPlayAudioCallback);

        mView.getPlaySeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Positions are compared in the player's own units, since the seek bar max is set
                // from the duration in updateProgress.
                int progress = seekBar.getProgress();
                long bufferedPosition = AudioPlayManager.INSTANCE.getBufferedPosition();
                long currentPosition = AudioPlayManager.INSTANCE.getCurrentPosition();
                // Offline seeks past the buffered end are dropped without a message, and offline
                // seeks backwards show a toast; for example, with 30000 buffered and 12000
                // current, a drag to 40000 or to 5000 is rejected while one to 20000 goes through.
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && progress > bufferedPosition) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                    return;
                } else if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && progress < currentPosition) {
                    ToastUtil.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                    return;
                }

                // When playback is active, resume is called before seekTo, and the timer restarts
                // afterwards so the labels catch up with the new position.
                if (AudioPlayManager.INSTANCE.isPlaying()) {
                    AudioPlayManager.INSTANCE.resume();
                }
                AudioPlayManager.INSTANCE.seekTo(progress);
                startProgressUpdateTask();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        // Copies the intent's audio list into playList before handlePlay, which reads both
        // playList and courseUnitplayList.
        if (courseUnitplayList != null) {
            courseId = courseUnitplayList.getCourseId();
            playList.addAll(courseUnitplayList.getAudioList());
            handlePlay();
        } else {
            ToastUtil.show("数据异常,请稍后再试！");
            displayController.hideDialogs();
        }

    }

    /**
     * Decides what follows the current track: mode "1" clears the loading state and advances with
     * next(), "2" seeks back to 0, and "3" picks a random item; offline it only stops the timer.
     */
    private void songCompleted() {
        updateProgress();

        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {

            if (currentPlaymode.equals(String.valueOf(1))) {//列表循环
                stopProgressUpdateTask();
                if (displayController.isDialogShowing()) {
                    mView.setLoading(false);
                }

                // In mode "1", randomItem inside next() returns false, so next() steps through the
                // list in order.
                next();
            } else if (currentPlaymode.equals(String.valueOf(2))) {//单曲循环
                AudioPlayManager.INSTANCE.seekTo(0);
            } else if (currentPlaymode.equals(String.valueOf(3))) {//随机播放
                randomItem();
            }

        } else {
            stopProgressUpdateTask();
            if (displayController.isDialogShowing()) {
                mView.setLoading(false);
            }
        }

    }

    /**
     * Chooses the starting item: the configured unit when present and enabled, otherwise the first
     * item, then loads the cover, sets the title, starts playback and reports the unit. The play
     * mode is also taken from the intent's audio setting here.
     */
    private void handlePlay() {

        if (playList != null && !playList.isEmpty()) {
            int size = playList.size();
            // Reads the setting from the intent-supplied list, even when refreshData has since
            // refilled playList.
            CourseUnitPlayConfig audioSetting = courseUnitplayList.getAudioSetting();
            if (null != audioSetting) {//判断新课配置
                int currentUnitId = audioSetting.getCurrentUnitId();
                if (currentUnitId != 0) {
                    this.currentUnitId = String.valueOf(currentUnitId);
                    for (int i = 0; i < size; i++) {
                        CourseUnitPlayListItem courseUnitPlayListItem = playList.get(i);
                        // If no item matches the configured unit, the loop ends without setting
                        // anything, and the fields keep their previous values.
                        if (!StringUtils.isEmpty(this.currentUnitId) && this.currentUnitId.equals(String.valueOf(courseUnitPlayListItem.getUnitId()))) {//播放详情页面初始化
                            if (courseUnitPlayListItem.isEnabled()) {
                                detailImageUrl = courseUnitPlayListItem.getDetailImageUrl();
                                titleTxt = courseUnitPlayListItem.getTitle();
                                playUrl = courseUnitPlayListItem.getAudioUrl();
                            } else {
                                getPlayHead();
                            }
                            break;
                        }
                    }
                } else {
                    getPlayHead();
                }
                // Overwrites the local mode with the server's, for example a setting of 3 gives
                // "3", before the view is told which mode to show.
                currentPlaymode = String.valueOf(audioSetting.getPlaymode());
                mView.setAuthor(currentPlaymode);
            } else {
                getPlayHead();
            }
        }

        // Loads the cover as a Bitmap asynchronously; the callback touches the views only while
        // the host is still showing.
        Glide.with(displayController.getContext())
                .asBitmap()
                .load(detailImageUrl)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,  com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (displayController.isDialogShowing()) {
                            mView.getImageView().setImageBitmap(resource);

                            int intrinsicWidth = resource.getWidth();
                            int intrinsicHeight = resource.getHeight();
                            ViewGroup.LayoutParams layoutParams = mView.getImageView().getLayoutParams();
                            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext());
                            // Keeps the aspect ratio at full screen width, for example a 750x500
                            // bitmap on a 1080 wide screen gets 1080 * 500 / 750 = 720 as its
                            // height.
                            layoutParams.height = layoutParams.width * intrinsicHeight / intrinsicWidth;
                            mView.getImageView().setLayoutParams(layoutParams);
                        }
                    }
                });

        mView.setTitle(titleTxt);
        // Runs even when playList was empty, in which case playUrl is whatever was set before.
        AudioPlayManager.INSTANCE.playByUrl(playUrl);
        submitCurrentPlayInfo();

    }

    /**
     * Makes index 0 current whether or not it is enabled; callers must have checked that the list
     * is non-empty.
     */
    private void getPlayHead() {
        CourseUnitPlayListItem courseUnitPlayListItem = playList.get(0);
        currentUnitId = String.valueOf(courseUnitPlayListItem.getUnitId());
        detailImageUrl = courseUnitPlayListItem.getDetailImageUrl();
        titleTxt = courseUnitPlayListItem.getTitle();
        playUrl = courseUnitPlayListItem.getAudioUrl();
    }


    /**
     * Toggles play and pause: a playing track is stopped, a finished one restarts from 0 if the
     * network is up, and a paused one resumes unless offline with too little buffered.
     */
    public void checkStatus() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        } else {

            if (AudioPlayManager.INSTANCE.isPlayFinished()) {
                if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                    return;
                }
                AudioPlayManager.INSTANCE.seekTo(0);
            } else {
                long bufferedPosition = AudioPlayManager.INSTANCE.getBufferedPosition();
                long currentPosition = AudioPlayManager.INSTANCE.getCurrentPosition();
                // Blocks an offline resume when buffered minus current is under 15000; for
                // example, 20000 buffered at 10000 leaves 10000 and shows a toast instead.
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && (bufferedPosition - currentPosition) < DEFAULT_MS_LATELY) {
                    ToastUtil.show();
                    return;
                }
                AudioPlayManager.INSTANCE.resume();
            }
        }
    }

    /**
     * Reads position and duration in milliseconds from the player and writes the labels and seek
     * bar; the elapsed label is capped at the duration so it never reads past the end.
     */
    private void updateProgress() {
        if (displayController.isDialogShowing()) {
            long currentPosition = AudioPlayManager.INSTANCE.getCurrentPosition();
            long duration = AudioPlayManager.INSTANCE.getDuration();
            mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(currentPosition, duration)));
            mView.getDurationView().setText(Util.getStringForTime(formatBuilder, formatter, duration));
            // Converts the long values through strings into the int ranges that SeekBar accepts,
            // and the max uses Math.max so a negative duration becomes 0.
            mView.getPlaySeekBar().setProgress(Integer.parseInt(String.valueOf(currentPosition)));
            mView.getPlaySeekBar().setMax(Integer.parseInt(String.valueOf(Math.max(duration, 0))));
        }
    }

    public void startProgressUpdateTask() {
        task.start();
    }

    public void stopProgressUpdateTask() {
        task.stop();
    }

    /**
     * Builds the bottom dialog once, then fetches the list again from the server on every call and
     * shows the dialog only after the data arrives.
     */
    public void showPlayList() {

        // Everything in this block runs only on the first call; later calls reuse the dialog, the
        // adapter and tvCount.
        if (playListDialog == null) {
            playListDialog = new BottomDialog3(displayController.getContext(), R.style.BottomDialog);
            adapterDialog = new CourseAudioPlayListAdapter(displayController);
            adapterDialog.setOnItemClickListener(new CourseAudioPlayListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(final String arrangeId, final int position) {
                    if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                        return;
                    }
                    if (playList != null && !playList.isEmpty()) {
                        // Uses the adapter position as the playList index, so the adapter must
                        // hold the same order as playList.
                        CourseUnitPlayListItem courseUnitPlayListItem = playList.get(position);
                        if (courseUnitPlayListItem.isEnabled()) {
                            closePlayListDialog();
                            // Choosing the item already marked as playing only closes the dialog
                            // and does not restart it.
                            if (!courseUnitPlayListItem.isPlaying()) {
                                handlePlayClick(courseUnitPlayListItem);
                            }
                        }
                    }
                }

                @Override
                public void onCheckClick(String arrangeId, final int position) {
                    if (playList != null && !playList.isEmpty()) {
                        CourseUnitPlayListItem courseUnitPlayListItem = playList.get(position);
                        // size is one less than the item count, so checking one more item is
                        // refused once all but one are checked; with 4 items and 3 checked, a
                        // fourth check shows the toast and returns.
                        int size = playList.size()-1;
                        int checkSize = 0;
                        for(CourseUnitPlayListItem inner:playList){
                            if(inner.isChecking()) checkSize++;
                        }
                        if (null != courseUnitPlayListItem) {

                            if (courseUnitPlayListItem.isChecking()) {
                                courseUnitPlayListItem.setChecking(false);
                            } else {
                                if(checkSize==size) {
                                    ToastUtil.show("磨耳朵列表最少保留一首诗词");
                                    return;
                                }else {
                                    courseUnitPlayListItem.setChecking(true);
                                }
                            }
                        }
                        adapterDialog.notifyItemChanged(position);
                    }
                }

            });
            View view = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_gx_play_audio_list, null);
            RecyclerView contentRecyclerView = (RecyclerView) view.findViewById(R.id.playRecyclerView);
            tvCount = (TextView) view.findViewById(R.id.tvCount);
            TextView tvOk = (TextView) view.findViewById(R.id.tvOk);
            tvOk.setOnClickListener(new GXAudioMultiPresenterClosure8(this));
            playListDialog.setContentView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext());
            // The dialog takes 45/64 of the screen height, for example 1920 * 45 / 64 = 1350.
            layoutParams.height = ScreenUtils.getScreenHeight(displayController.getContext()) * 45 / 64;
            view.setLayoutParams(layoutParams);
            playListDialog.getWindow().setGravity(Gravity.BOTTOM);
            playListDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            playListDialog.setCanceledOnTouchOutside(true);
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(displayController.getContext()));
            contentRecyclerView.setAdapter(adapterDialog);
        }
        // Without a course id or network the dialog is never shown, though it may already have
        // been built above.
        if (StringUtils.isEmpty(courseId)) {
            return;
        }
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        displayController.getBaseActivity().showLoading("加载中...");
        model.getCourseUnitPlayList(courseId, new BaseModel.ResultCallback<CourseUnitPlayList>() {
            @Override
            public void onSuccess(CourseUnitPlayList courseUnitPlayList) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (courseUnitPlayList != null) {
                    List<CourseUnitPlayListItem> audioList = courseUnitPlayList.getAudioList();
                    if (audioList != null && !audioList.isEmpty()) {
                        courseUnitPlayList.setCourseId(courseId);
                        for (CourseUnitPlayListItem courseUnitPlayListItem : audioList) {
                            // Marks only the item whose unit id equals currentUnitId as playing,
                            // comparing ids as strings.
                            if (!StringUtils.isEmpty(currentUnitId) && currentUnitId.equals(String.valueOf(courseUnitPlayListItem.getUnitId()))) {
                                courseUnitPlayListItem.setPlaying(true);
                            } else {
                                courseUnitPlayListItem.setPlaying(false);
                            }
                            // Disabled items start as checked and enabled ones as unchecked, so
                            // the count in onCheckClick includes disabled items.
                            if(courseUnitPlayListItem.isEnabled()){
                                courseUnitPlayListItem.setChecking(false);
                            }else {
                                courseUnitPlayListItem.setChecking(true);
                            }

                        }
                        playList.clear();
                        playList.addAll(audioList);
                        // The adapter receives playList itself, so later changes to playList are
                        // seen through it after a notify call.
                        adapterDialog.setItems(playList);
                        if (displayController.isDialogShowing()) {
                            String size_m_list = displayController.getBaseActivity().getString(R.string.txt_size_m_list, audioList.size());
                            tvCount.setText(size_m_list);
                            playListDialog.show();
                        }
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, String errorDescription) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(errorDescription);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (error.code == 401) {
                    displayController.toLogin(false);
                } else {
                    ToastUtil.show(error.message);

                }
            }

        });
    }

    /**
     * Refetches the list without a loading indicator; when the host is showing it updates the
     * dialog and calls handlePlay, which restarts playback.
     */
    public void refreshData() {

        if (StringUtils.isEmpty(courseId)) {
            return;
        }
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        model.getCourseUnitPlayList(courseId, new BaseModel.ResultCallback<CourseUnitPlayList>() {
            @Override
            public void onSuccess(CourseUnitPlayList courseUnitPlayList) {
                if (courseUnitPlayList != null) {
                    List<CourseUnitPlayListItem> audioList = courseUnitPlayList.getAudioList();
                    if (audioList != null && !audioList.isEmpty()) {
                        courseUnitPlayList.setCourseId(courseId);
                        for (CourseUnitPlayListItem courseUnitPlayListItem : audioList) {
                            if (!StringUtils.isEmpty(currentUnitId) && currentUnitId.equals(String.valueOf(courseUnitPlayListItem.getUnitId()))) {
                                courseUnitPlayListItem.setPlaying(true);
                            } else {
                                courseUnitPlayListItem.setPlaying(false);
                            }
                            if(courseUnitPlayListItem.isEnabled()){
                                courseUnitPlayListItem.setChecking(false);
                            }else {
                                courseUnitPlayListItem.setChecking(true);
                            }
                        }
                        playList.clear();
                        playList.addAll(audioList);
                        if (displayController.isDialogShowing()) {
                            adapterDialog.setItems(playList);
                            String size_m_list = displayController.getBaseActivity().getString(R.string.txt_size_m_list, audioList.size());
                            tvCount.setText(size_m_list);
                            // handlePlay uses the audio setting from the intent's list, so the
                            // configured unit can take precedence over the unit that was playing.
                            handlePlay();
                        }
                    }

                }
            }

            // Failures reported with a code and text are ignored here, while the ErrorInfo path
            // sends 401 to login.
            @Override
            public void onFailure(int errorCode, String errorDescription) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (error.code == 401) {
                    displayController.toLogin(false);
                } else {
                    ToastUtil.show(error.message);

                }
            }

        });
    }

    /**
     * Common end point of every item switch: it sets the four current-item fields, loads the
     * cover, starts playback, refreshes the dialog's playing marks if the adapter exists, then
     * reports the unit.
     */
    final void handlePlayClick(CourseUnitPlayListItem courseUnitPlayListItem) {
        currentUnitId = String.valueOf(courseUnitPlayListItem.getUnitId());
        detailImageUrl = courseUnitPlayListItem.getDetailImageUrl();
        titleTxt = courseUnitPlayListItem.getTitle();
        playUrl = courseUnitPlayListItem.getAudioUrl();

        Glide.with(displayController.getContext())
                .asBitmap()
                .load(detailImageUrl)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (displayController.isDialogShowing()) {
                            mView.getImageView().setImageBitmap(resource);

                            int intrinsicWidth = resource.getWidth();
                            int intrinsicHeight = resource.getHeight();
                            ViewGroup.LayoutParams layoutParams = mView.getImageView().getLayoutParams();
                            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext());
                            layoutParams.height = layoutParams.width * intrinsicHeight / intrinsicWidth;
                            mView.getImageView().setLayoutParams(layoutParams);
                        }
                    }
                });
        mView.setTitle(titleTxt);
        AudioPlayManager.INSTANCE.playByUrl(playUrl);
        // The adapter is null until showPlayList has run once.
        if (null != adapterDialog) {
            adapterDialog.notifyDataSetChanged();
        }
        submitCurrentPlayInfo();
    }


    /**
     * Reports the current course and unit and drops the call without network or ids; the only
     * response it acts on is a 401, which sends the user to login.
     */
    public void submitCurrentPlayInfo() {
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }
        if (StringUtils.isEmpty(courseId)) {
            return;
        }
        if (StringUtils.isEmpty(currentUnitId)) {
            return;
        }
        model.submitCurrentPlayInfo(courseId, currentUnitId, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map stringObjectMap) {

            }

            @Override
            public void onFailure(int errorCode, String errorDescription) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (error.code == 401) {
                    displayController.toLogin(false);
                }
            }

        });
    }

    public void closePlayListDialog() {
        if (playListDialog != null && playListDialog.isShowing()) {
            playListDialog.dismiss();
        }
    }


    /**
     * Steps back one item, wrapping from the first to a later enabled position; it returns early
     * when only one item is enabled or in random mode.
     */
    public void pre() {

        if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
            return;
        }
        if (playList != null && !playList.isEmpty()) {
            int size = playList.size();
            // Order matters: the single-item check replays and returns before random mode could be
            // tried.
            if (onlyOne()) return;
            if (randomItem()) return;
            for (int i = 0; i < size; i++) {
                CourseUnitPlayListItem courseUnitPlayListItem = playList.get(i);
                if (!StringUtils.isEmpty(currentUnitId) && currentUnitId.equals(String.valueOf(courseUnitPlayListItem.getUnitId()))) {
                    if (i == 0) {
                        // cacheIndex ends at the enabled count minus one; with 5 items of which 3
                        // are enabled it becomes 2, and playList.get(2) is played.
                        int cacheIndex = -1;
                        for (CourseUnitPlayListItem data : playList) {
                            if (data.isEnabled()) {
                                cacheIndex++;
                            }

                        }
                        if (cacheIndex != -1)
                            handlePlayClick(playList.get(cacheIndex));
                    } else {
                        // Moves to the previous index without checking whether that item is
                        // enabled.
                        i--;
                        handlePlayClick(playList.get(i));
                    }
                    break;
                }
            }

        }
    }

    /**
     * Counts enabled items; with exactly one it replays the current playUrl and returns true so
     * the caller stops.
     */
    private boolean onlyOne() {
        int enable = 0;
        for (CourseUnitPlayListItem playListItem : playList) {
            if (playListItem.isEnabled()) {
                enable++;
            }
        }
        if (enable == 1) {
            AudioPlayManager.INSTANCE.playByUrl(playUrl);
            return true;
        }
        return false;
    }

    /**
     * Advances to the next item; the last item wraps to index 0, and a disabled next item also
     * falls back to index 0.
     */
    public void next() {
        if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
            return;
        }
        if (playList != null && !playList.isEmpty()) {
            int size = playList.size();
            if (onlyOne()) return;
            if (randomItem()) return;
            int goEnd = size - 1;
            for (int i = 0; i < size; i++) {
                CourseUnitPlayListItem courseUnitPlayListItem = playList.get(i);
                if (!StringUtils.isEmpty(currentUnitId) && currentUnitId.equals(String.valueOf(courseUnitPlayListItem.getUnitId()))) {
                    // For example, with 4 items and the current unit at index 3, goEnd is 3, so
                    // index 0 plays next.
                    if (i == goEnd) {
                        handlePlayClick(playList.get(0));
                    } else {
                        i++;
                        CourseUnitPlayListItem listItem = playList.get(i);
                        if (listItem.isEnabled()) {
                            handlePlayClick(listItem);
                        } else {
                            handlePlayClick(playList.get(0));
                        }
                    }
                    break;
                }
            }
        }
    }

    //随机播放
    private boolean randomItem() {
        // Acts only in mode "3"; it returns true whenever it handled the switch, which tells next
        // and pre to stop.
        if (currentPlaymode.equals(String.valueOf(3))) {//随机播放
            int totalSize = 0;
            for (CourseUnitPlayListItem courseUnitPlayListItem : playList) {
                if (courseUnitPlayListItem.isEnabled()) {
                    totalSize++;
                }
            }
            Random random = new Random();
            // The index is drawn from 0 up to the enabled count minus one and used directly on
            // playList; with 5 items and 3 enabled, only positions 0 to 2 can be picked.
            int i = random.nextInt(totalSize);
            if (totalSize == 1) {
                i = 0;
            }
            CourseUnitPlayListItem randomItem = playList.get(i);
            // Drawing the current unit again starts a fresh recursive draw, unless only one item
            // is enabled, in which case it is replayed.
            if (String.valueOf(randomItem.getUnitId()).equals(currentUnitId) && totalSize != 1) {
                randomItem();
            } else {
                handlePlayClick(randomItem);
            }
            return true;
        }
        return false;
    }

    /**
     * Cycles the mode 1 to 2 to 3 to 1, and any other value maps to "1"; the new value is applied
     * only through the server call in changePlayMode.
     */
    public void changeMode() {
        String targetmode = "1";
        if (currentPlaymode.equals(String.valueOf(1))) {//列表循环
            targetmode = String.valueOf(2);
        } else if (currentPlaymode.equals(String.valueOf(2))) {//单曲循环
            targetmode = String.valueOf(3);
        } else if (currentPlaymode.equals(String.valueOf(3))) {//随机播放
            targetmode = String.valueOf(1);
        }
        if (targetmode.equals(currentPlaymode)) {
            return;
        }
        changePlayMode(targetmode);
    }


    /**
     * Creates the centered custom toast on first use and then reuses it, changing only the text
     * each time.
     */
    public void toastInBlackBg(String string) {
        if (toastBlackBg == null) {
            View layout = LayoutInflater.from(displayController.getContext()).inflate(R.layout.custom_toast_view, null);
            tvMsg = (TextView) layout.findViewById(R.id.tvToast);
            toastBlackBg = new Toast(displayController.getContext());
            toastBlackBg.setGravity(Gravity.CENTER, 0, 20);
            toastBlackBg.setDuration(Toast.LENGTH_SHORT);
            toastBlackBg.setView(layout);
        }
        tvMsg.setText(string);
        toastBlackBg.show();
    }

    /**
     * Sends the new mode to the server and updates currentPlaymode only when the response code is
     * 0; otherwise the server's message is shown.
     */
    private void changePlayMode(final String targetmode) {
        displayController.getBaseActivity().showLoading("切换中...");
        model.submitPlayListMode(courseId, targetmode, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map stringObjectMap) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (stringObjectMap != null) {
                    // The code is cast to double, so the response map must carry it as a
                    // floating-point number.
                    double code = (double) (stringObjectMap.get("code"));
                    String msg = (String) (stringObjectMap.get("msg"));
                    if (code == 0) {
                        currentPlaymode = targetmode;
                        if (displayController.isDialogShowing()) {
                            if (currentPlaymode.equals(String.valueOf(1))) {
                                toastInBlackBg("已切换至列表循环");
                            } else if (currentPlaymode.equals(String.valueOf(2))) {
                                toastInBlackBg("已切换至单曲循环");
                            } else if (currentPlaymode.equals(String.valueOf(3))) {
                                toastInBlackBg("已切换至随机播放");
                            }
                            // The view is refreshed only while the host is showing, but the mode
                            // field has already changed, so later completions follow the new mode.
                            mView.setAuthor(currentPlaymode);
                        }
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (errorInfo.code == 401) {
                    displayController.toLogin(false);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });

    }
    @Override
    public void destroy() {
        // Stops playback and detaches the listener before the base teardown, so later player
        // events no longer reach this presenter.
        AudioPlayManager.INSTANCE.stop();
        AudioPlayManager.INSTANCE.setPlayListener(null);
        super.destroy();
    }

}
