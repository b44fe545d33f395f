/*
 * Drives a screen where the user hears a question's audio, records a spoken answer, uploads it and
 * submits it. init reads the question and book from the intent's JSON extras, sets up one
 * ExoPlayer for all playback and registers the recorder listeners. startRecordSound and
 * stopRecordSound drive the recorder while a countdown animates the view and caps the recording
 * length. When the recorder delivers a saved file, uploadAudio gets a token, pushes the file to
 * Qiniu storage, stores the resulting URL and rounded duration, and moves to the waiting state.
 * From there the answer can be replayed or passed to submitMyAnswer, with currentStatus, okCode,
 * myAnswerUrl and answerAudioLength shared across all these callbacks.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.QuestionInfoBean;
import com.calsazo.calsazo.model.bean.QuestionShareBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.StatusIconsView;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionWithAudioPresenter extends BasePresenter {
    /**
     * Screen states passed to the view's showStatus; currentStatus holds 0 until init sets
     * STATUS_NORMAL.
     */
    public final int STATUS_NORMAL = 1;
    public final int STATUS_RECORDING = 2;
    public final int STATUS_SUCCESS_WAITING = 3;
    public final int STATUS_SUCCESS_PLAYING = 4;

    private StatusIconsView mView;
    /**
     * Written only inside the Runnable posted by setStatus, so it can lag behind the latest
     * setStatus call until the UI thread runs that Runnable.
     */
    private int currentStatus = 0;


    /**
     * Set from the intent in init; the other methods assume both are non-null.
     */
    QuestionInfoBean questionInfoBean;
    BookInfo bookInfo;

    /**
     * Remote URL of the uploaded answer, built as domain + "/" + key in uploadAudio; cleared at
     * the start of each recording, and playMySound does nothing while it is empty.
     */
    private String myAnswerUrl = "";
    /**
     * Answer length in whole seconds, rounded up and capped at 120; stays 0 until an upload
     * succeeds, or when the duration can't be read.
     */
    private int answerAudioLength = 0;

    private VipModel model;

    /**
     * The view must expose the question, timer and bar views used below; VipModel serves both the
     * submit and the upload-token requests.
     */
    public QuestionWithAudioPresenter(DisplayController display, StatusIconsView view) {
        super(display);
        mView = view;
        model = new VipModel();
    }

    @Override
    public void init(final Intent intent) {
        // Both extras are JSON strings; if either fails to parse, the screen closes at once, so
        // the rest of the presenter can rely on questionInfoBean and bookInfo being set.
        questionInfoBean = JsonUtil.fromJson(intent.getStringExtra("data"), QuestionInfoBean.class);
        bookInfo = JsonUtil.fromJson(intent.getStringExtra("bookInfo"), BookInfo.class);

        if (questionInfoBean == null || bookInfo == null) {
            displayController.getBaseActivity().finish();
            return;
        }

        mView.setBookName(bookInfo.getName());

        // The question audio control is shown only when the question has a non-empty audio URL.
        if (mView.getQuestionAudioView() != null) {
            if (questionInfoBean.getQuestionAudioUrl() != null
                    && questionInfoBean.getQuestionAudioUrl().length() > 0) {
                mView.getQuestionAudioView().setVisibility(View.VISIBLE);
            } else {
                mView.getQuestionAudioView().setVisibility(View.GONE);
            }
        }

        initPlayer();

        if (questionInfoBean != null && mView != null) {
            mView.getQuestionTextView().setText(questionInfoBean.getQuestionText());
            setStatus(STATUS_NORMAL);
        }

        // Runs last and registers the recorder listeners that later call setStatus and
        // uploadAudio.
        initAudio();
    }

    /**
     * Posts the view update and the currentStatus change together to the UI thread, so callers on
     * any thread can use it.
     */
    private void setStatus(final int status) {
        if (mView != null) {
            displayController.getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.showStatus(status);
                    currentStatus = status;
                }
            });
        }
    }

    /**
     * 播放音频
     */
    public void playBookSound() {
        if (currentStatus == STATUS_RECORDING) {
            return;
        }

        // Only when the question has an audio URL: if the user's answer was playing, the status
        // falls back to waiting, then current playback is stopped and the question audio is
        // prepared, and play-when-ready starts it. This path never sets STATUS_SUCCESS_PLAYING, so
        // the end-of-playback listener leaves the status alone.
        if (questionInfoBean != null && !StringUtils.isEmpty(questionInfoBean.getQuestionAudioUrl())) {

            if (currentStatus == STATUS_SUCCESS_PLAYING) {
                setStatus(STATUS_SUCCESS_WAITING);
            }

            stopSound();
            playSound(questionInfoBean.getQuestionAudioUrl());
        }
    }

    /**
     * Starts an answer recording or, if storage or microphone permission is missing, shows a tip
     * whose confirmation requests both with request code 118, and returns without recording.
     */
    public void startRecordSound() {

        /**
         *  判断录音权限
         */
        if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(displayController.getBaseActivity(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionDialogUtils.showPermissionTip(displayController.getContext(), "为了通过语音回答小口袋的问题App将申请设备的“存储空间访问”和“麦克风使用”权限，您通过麦克风录音后的音频信息将暂时保存在设备的存储空间然后上传系统服务器",
                    () -> ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 118));

            return;
        }

        // Other app audio is paused and the player stopped before the state flips to recording, so
        // no playback is running when capture begins.
        pauseAudio();

        stopSound();
        setStatus(STATUS_RECORDING);


        // Any earlier countdown is cancelled so one timer animates the view. The new one runs
        // 119999 ms with 20 ms ticks and calls stopRecordSound in onFinish, so a recording ends by
        // itself just under two minutes, matching the 120-second cap put on answerAudioLength.
        if (mCountDownTime != null) {
            mCountDownTime.cancel();
        }
        mCountDownTime = new RecordCountdownAnimator(119999, 20);
        mCountDownTime.start();

        startRecording();
    }

    public void stopRecordSound() {
        stopRecording();
    }

    /**
     * Replays the uploaded answer from its remote URL; STATUS_SUCCESS_PLAYING lets the player
     * listener return to waiting when it ends.
     */
    public void playMySound() {
        if (!StringUtils.isEmpty(myAnswerUrl)) {
            stopSound();
            playSound(myAnswerUrl);
            setStatus(STATUS_SUCCESS_PLAYING);
        }
    }

    /**
     * The status goes to waiting even if nothing was playing.
     */
    public void stopMySound() {
        stopSound();
        setStatus(STATUS_SUCCESS_WAITING);
    }

    /**
     * Sends the question id, answer URL and length through VipModel. On success it builds a share
     * record of type 1 from the book and the answer, shows its text as a toast, posts the
     * answer-submitted event and closes the screen; both failure callbacks leave the screen as it
     * is.
     */
    public void submitMyAnswer() {

        model.submitAudioAnswer(questionInfoBean.getQuestionId(),
                myAnswerUrl, answerAudioLength, new ResultCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        QuestionShareBean shareBean = new QuestionShareBean();
                        shareBean.setQuestionId(questionInfoBean.getQuestionId());
                        shareBean.setType(1);
                        shareBean.setBookName(bookInfo.getName());
                        shareBean.setFaceThumb(bookInfo.getFaceThumbUrl());
                        shareBean.setSoundLength(answerAudioLength);
                        shareBean.setSoundUrl(myAnswerUrl);
                        displayController.showToast(shareBean.toString());

                        EventUtil.postAnswerSubmitted();
                        displayController.getBaseActivity().finish();
                    }

                    @Override
                    public void onFailure(int status, String error) {

                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {

                    }
                });
    }

    public void popup() {
        showAudioQuestionHelpDialog();
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Clears the previous answer and okCode so the file listener uploads only once this
        // recording reports FINISH.
        myAnswerUrl = "";
        answerAudioLength = 0;
        okCode = -1;

        if (recordManager != null) {
            recordManager.b();
        }

    }

    /**
     * 结束录音
     */
    private void stopRecording() {
        if (recordManager != null) {
            recordManager.c();
        }

    }

    /**
     * Countdown for the current recording; replaced on each start, cancelled when a file arrives
     * and in destroy.
     */
    RecordCountdownAnimator mCountDownTime;

    //初始化录音模块
    final com.zlw.main.recorderlib.b recordManager = com.zlw.main.recorderlib.b.a();
    /**
     * Recorder progress shared by the two listeners: -1 none, 0 stopped but not yet saved, 1
     * saved. Only 1 lets a delivered file be uploaded, and every outcome sets it back to -1.
     */
    private int okCode = -1;

    private void initAudio() {
        boolean isVolumeEnable = false;
        //初始化 recordManager
        recordManager.a(XApplication.getInstance(), isVolumeEnable);
        //录音格式设为 MP3
        recordManager.a(RecordConfig.RecordFormat.MP3);
        //录音文件存放目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File fileBase = XApplication.getInstance().getExternalFilesDir("RecordAudio/audio");
            if (fileBase != null) {
                String base = fileBase.getPath();
                recordManager.b(base);
            }
        }

        initRecordEvent();
    }

    private void initRecordEvent() {
        //录音状态
        recordManager.a(new com.zlw.main.recorderlib.recorder.listener.e() {
            @Override
            public void a(RecordHelper.RecordState state) {
                // State events only record how far saving got; the file listener acts on okCode.
                switch (state) {
                    case STOP://停止录音，还未保存录音文件
                        okCode = 0;
                        break;
                    case FINISH://录音结束，文件已保存
                        okCode = 1;
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void a(String error) {
                ToastUtil.showToast("错误，请重试");
                okCode = -1;
                setStatus(STATUS_NORMAL);
            }
        });

        //录音文件结果Listener
        recordManager.a(new com.zlw.main.recorderlib.recorder.listener.c() {
            @Override
            public void a(File file) {
                // The countdown stops as soon as a file is delivered, usable or not, so its
                // onFinish no longer fires for this recording.
                if (mCountDownTime != null) {
                    mCountDownTime.cancel();
                }

                // Uploads only when the FINISH state came before this file; a file after STOP
                // alone, or after an error, counts as a failed recording.
                if (okCode == 1) {
                    okCode = -1;
                    uploadAudio(file.getAbsolutePath());
                } else {
                    ToastUtil.showToast("录音错误，请重试");
                    okCode = -1;
                    setStatus(STATUS_NORMAL);
                }
            }
        });
    }

    /**
     * Steps are network check, loading dialog, upload token from VipModel, then a Qiniu upload of
     * the local file. Success stores the remote URL and duration and sets waiting. Every failure
     * path hides the loading dialog and, except a 401 or a null token response, resets okCode and
     * returns to normal; without a network nothing is sent.
     */
    public void uploadAudio(final String filePath) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("处理中...");
            model.getPhotoToken(new ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(final UpLoadInfo upLoadInfo) {
                    if (upLoadInfo != null) {
                        // FixedZone.zone1 selects the Qiniu region for the upload; the key is
                        // passed as null and the stored key is read back from the response's "key"
                        // field.
                        Configuration config = new Configuration.Builder()
                                .zone(FixedZone.zone1)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        final StringBuilder uploadKey = new StringBuilder();
                        uploadManager.put(filePath, null, upLoadInfo.getToken(), new UpCompletionHandler() {

                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (info.isOK()) {
                                    try {
                                        // A domain of media.host and key a1 give myAnswerUrl
                                        // media.host/a1; a response without "key" throws
                                        // JSONException and is handled as a failed upload.
                                        uploadKey.append(upLoadInfo.getDomain()).append("/").append(response.getString("key"));
                                        myAnswerUrl = uploadKey.toString();

                                        try {
                                            // getRingDuring returns milliseconds as a string, and
                                            // adding 999 before dividing rounds up: 61500 ms gives
                                            // 62499 / 1000 = 62 s, while 125000 ms gives 125,
                                            // capped to 120. A null or unreadable duration makes
                                            // parseInt throw, giving 0.
                                            answerAudioLength = (Integer.parseInt(getRingDuring(filePath)) + 999) / 1000;
                                            if (answerAudioLength > 120) {
                                                answerAudioLength = 120;
                                            }
                                        } catch (Exception e) {
                                            answerAudioLength = 0;
                                        }

                                        setStatus(STATUS_SUCCESS_WAITING);
                                    } catch (JSONException e) {
                                        ToastUtil.showToast("上传音频错误，请重试");
                                        okCode = -1;
                                        setStatus(STATUS_NORMAL);
                                    }

                                } else {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.showToast("上传音频错误，请重试");
                                    okCode = -1;
                                    setStatus(STATUS_NORMAL);
                                }

                                // Runs after every completed upload attempt, success or failure.
                                deleteLocalAudio(filePath);
                            }
                        }, null);
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int status, String error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.showToast("上传音频错误，请重试");
                    okCode = -1;
                    setStatus(STATUS_NORMAL);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();

                    // A 401 sends the user to login without resetting okCode or the status.
                    if (error.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.showToast("上传音频错误，请重试");
                        okCode = -1;
                        setStatus(STATUS_NORMAL);
                    }
                }
            });
        } else {
            // The screen returns to normal and the local file is left in place.
            ToastUtil.showNoNetwork();

            okCode = -1;
            setStatus(STATUS_NORMAL);
        }

    }

    private void deleteLocalAudio(String filePath) {
        File tempFile = new File(filePath);
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * Builds a help dialog from a custom layout; the button's click handler receives this
     * presenter and the dialog.
     */
    private void showAudioQuestionHelpDialog() {

        final View view = LayoutInflater.from(displayController.getContext()).inflate(R.layout.audioquestionhelp_dialog, null);
        final TextView tv_zhidao = (TextView) view.findViewById(R.id.tv_zhidao);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getContext());
        builder.customView(view, false);
        final MaterialDialog materialDialog = builder.show();
        // The rounded background goes on the view three levels above the custom view, and only
        // when all three parents exist.
        if (materialDialog.getCustomView().getParent() != null && materialDialog.getCustomView().getParent().getParent() != null && materialDialog.getCustomView().getParent().getParent().getParent() != null) {
            ((ViewGroup) materialDialog.getCustomView().getParent().getParent().getParent()).setBackgroundResource(R.drawable.bg_rectangle_radius12);
        }
        tv_zhidao.setOnClickListener(new QuestionWithAudioPresenterClosure9(this, materialDialog));
    }

    /**
     * Confirm-exit dialog that goback shows while recording; the cancel and confirm buttons each
     * get a handler holding this presenter and the dialog.
     */
    public void showExitDialog() {

        final View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.question_audio_exit_dialog, null);
        final TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        final MaterialDialog materialDialog = builder.show();
        if (materialDialog.getCustomView().getParent() != null && materialDialog.getCustomView().getParent().getParent() != null && materialDialog.getCustomView().getParent().getParent().getParent() != null) {
            ((ViewGroup) materialDialog.getCustomView().getParent().getParent().getParent()).setBackgroundResource(R.drawable.bg_rectangle_radius15);
        }
        tv_cancle.setOnClickListener(new QuestionWithAudioPresenterClosure10(this, materialDialog));

        tv_sure.setOnClickListener(new QuestionWithAudioPresenterClosure11(this, materialDialog));
    }

    /**
     * Same pattern as showExitDialog, with its own layout and two handlers.
     */
    public void showRecordingDialog() {

        final View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.question_audio_recording_dialog, null);
        final TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        final MaterialDialog materialDialog = builder.show();
        if (materialDialog.getCustomView().getParent() != null && materialDialog.getCustomView().getParent().getParent() != null && materialDialog.getCustomView().getParent().getParent().getParent() != null) {
            ((ViewGroup) materialDialog.getCustomView().getParent().getParent().getParent()).setBackgroundResource(R.drawable.bg_rectangle_radius15);
        }
        tv_cancle.setOnClickListener(new QuestionWithAudioPresenterClosure12(this, materialDialog));

        tv_sure.setOnClickListener(new QuestionWithAudioPresenterClosure2(this, materialDialog));
    }

    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;

    /**
     * Builds the single SimpleExoPlayer used for both question audio and answer playback; the null
     * check keeps a second call from creating another instance. Play-when-ready is set once here,
     * so every later prepare starts playing without a separate play call.
     */
    private void initPlayer() {
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

            LoadControl loadControl = new PlayerLoadControl();

            mPlayer = ExoPlayerFactory.newSimpleInstance(displayController.getContext(), trackSelector, loadControl);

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
                    // Only the end of the user's own answer changes the status; the question audio
                    // ending leaves it unchanged.
                    if (playbackState == ExoPlayer.STATE_ENDED) {
                        if (currentStatus == STATUS_SUCCESS_PLAYING) {
                            setStatus(STATUS_SUCCESS_WAITING);
                        }
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity() {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }
            });
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Called by destroy after the countdown is cancelled; the reference is kept, so the player
     * must not be used after this.
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    /**
     * Each playSound prepares a fresh source, so stopping here needs no matching restart.
     */
    public void stopSound() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Pauses other app audio first, then builds a new data source and extractor source for the URL
     * and prepares it; with play-when-ready already on, playback begins once loaded. The null
     * handler and listener mean load events are not reported here.
     */
    private void playSound(String url) {
        pauseAudio();

        if (mPlayer != null) {
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(), "示例应用", new DefaultBandwidthMeter());
            MediaSource audioSource = new ExtractorMediaSource(Uri.parse(url),
                    dataSourceFactory, new DefaultExtractorsFactory(), null, null);

            mPlayer.prepare(audioSource);
        }
    }

    /**
     * Uses the control exposed by SubjectPresenter, if any, and calls onDataReady only when its
     * playlist size is exactly 10; a RemoteException from the remote call is printed and ignored.
     */
    private void pauseAudio() {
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
     * The countdown is cancelled first so its onFinish can't call stopRecordSound after teardown,
     * then the player is released before the base cleanup.
     */
    @Override
    public void destroy() {
        if (mCountDownTime != null) {
            mCountDownTime.cancel();
        }
        releasePlayer();
        super.destroy();
    }

    /**
     * Timer that shows the remaining recording time, pulses six bar views while recording and
     * stops the recording when time runs out.
     */
    class RecordCountdownAnimator extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {start} until the countdown is done and onFinish
         *                          is called.
         * @param countDownInterval The interval along the way to receive onTick callbacks.
         */
        public RecordCountdownAnimator(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

            // Field initializers below run before this body, so the params already hold the views'
            // layout params. Heights start as multiples of widths: a left wave width of 12 gives
            // the top bar 72, the left wave 120 and the left dot 24.
            topBarParams.height = leftWaveParams.width * 6;
            bottomBarParams.height = rightWaveParams.width * 2;
            leftWaveParams.height = leftWaveParams.width * 10;
            rightWaveParams.height = rightWaveParams.width * 10;
            leftDotParams.height = leftWaveParams.width * 2;
            rightDotParams.height = rightWaveParams.width * 6;

            mView.getTopBarView().setLayoutParams(topBarParams);
            mView.getBottomBarView().setLayoutParams(bottomBarParams);
            mView.getLeftWaveView().setLayoutParams(leftWaveParams);
            mView.getRightWaveView().setLayoutParams(rightWaveParams);
            mView.getLeftDotView().setLayoutParams(leftDotParams);
            mView.getRightDotView().setLayoutParams(rightDotParams);
        }

        /**
         * Counts ticks to choose the pulse direction.
         */
        int tickCount = 0;
        /**
         * These are the views' own layout param objects, changed in place and reapplied with
         * setLayoutParams so each new height takes effect.
         */
        RelativeLayout.LayoutParams topBarParams = (RelativeLayout.LayoutParams) mView.getTopBarView().getLayoutParams();
        RelativeLayout.LayoutParams bottomBarParams = (RelativeLayout.LayoutParams) mView.getBottomBarView().getLayoutParams();
        RelativeLayout.LayoutParams leftWaveParams = (RelativeLayout.LayoutParams) mView.getLeftWaveView().getLayoutParams();
        RelativeLayout.LayoutParams rightWaveParams = (RelativeLayout.LayoutParams) mView.getRightWaveView().getLayoutParams();
        RelativeLayout.LayoutParams leftDotParams = (RelativeLayout.LayoutParams) mView.getLeftDotView().getLayoutParams();
        RelativeLayout.LayoutParams rightDotParams = (RelativeLayout.LayoutParams) mView.getRightDotView().getLayoutParams();

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into mm : ss; 119999 ms gives 119 s, so 1 minute 59 s and
            // the text 01 : 59, while 45000 ms shows 00 : 45.
            long s = millisUntilFinished / 1000;
            long m = 0;

            if (s > 59) {
                m = s / 60;
                s = s % 60;
            }

            String mStr = m < 10 ? ("0" + m) : ("" + m);
            String sStr = s < 10 ? ("0" + s) : ("" + s);
            mView.getTimerTextView().setText(mStr + " : " + sStr);


            // tickCount % 32 covers 16 to 31 in the growing half and 0 to 15 in the shrinking
            // half, so at about 20 ms per tick each direction lasts roughly 320 ms. Integer
            // division sets the step: a width of 12 moves the /2 views by 6 and the /4 views by 3
            // per tick.
            tickCount++;
            if (tickCount % 32 > 15) {
                topBarParams.height += (topBarParams.width / 4);
                mView.getTopBarView().setLayoutParams(topBarParams);

                bottomBarParams.height -= (bottomBarParams.width / 2);
                mView.getBottomBarView().setLayoutParams(bottomBarParams);

                leftWaveParams.height += (leftWaveParams.width / 2);
                mView.getLeftWaveView().setLayoutParams(leftWaveParams);

                rightWaveParams.height += (rightWaveParams.width / 2);
                mView.getRightWaveView().setLayoutParams(rightWaveParams);

                leftDotParams.height -= (leftDotParams.width / 2);
                mView.getLeftDotView().setLayoutParams(leftDotParams);

                rightDotParams.height += (rightDotParams.width / 4);
                mView.getRightDotView().setLayoutParams(rightDotParams);
            } else {
                topBarParams.height -= (topBarParams.width / 4);
                mView.getTopBarView().setLayoutParams(topBarParams);

                bottomBarParams.height += (bottomBarParams.width / 2);
                mView.getBottomBarView().setLayoutParams(bottomBarParams);

                leftWaveParams.height -= (leftWaveParams.width / 2);
                mView.getLeftWaveView().setLayoutParams(leftWaveParams);

                rightWaveParams.height -= (rightWaveParams.width / 2);
                mView.getRightWaveView().setLayoutParams(rightWaveParams);

                leftDotParams.height += (leftDotParams.width / 2);
                mView.getLeftDotView().setLayoutParams(leftDotParams);

                rightDotParams.height -= (rightDotParams.width / 4);
                mView.getRightDotView().setLayoutParams(rightDotParams);
            }
        }

        @Override
        public void onFinish() {
            stopRecordSound();
        }
    }



    /**
     * Reads the duration metadata, in milliseconds as a string, for the given path, sending a
     * browser User-Agent header. A failure while setting the source or reading is swallowed and
     * yields "0", a missing duration field yields null, and the retriever is released in every
     * case.
     */
    public static String getRingDuring(final String url) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration = "0";
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(url, headers);
            }
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {

        } finally {
            retriever.release();
        }
        return duration;
    }

    /**
     * Leaving during a recording asks for confirmation through showExitDialog; in any other state
     * the screen closes directly.
     */
    public void goback() {
        if (currentStatus == STATUS_RECORDING) {
            showExitDialog();
        } else {
            displayController.getBaseActivity().finish();
        }
    }
}
