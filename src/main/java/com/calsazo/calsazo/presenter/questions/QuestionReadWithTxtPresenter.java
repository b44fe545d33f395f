/*
 * Drives a read-aloud question screen: it shows the current question from the shared
 * QuestionHolder, plays the question's audio, records the learner's answer, lets them replay or
 * discard it, and uploads the file with Qiniu before submitting the result. Recording state lives
 * in isRecording, localUrl and isNeedDeleted, which the recorder callbacks set up in initRecord
 * read after startRecording or stopRecording sets them. The question audio and the local recording
 * both play through the single AudioPlayManager instance, so registerAudioCompleteListener is
 * re-run with a flag telling its callbacks which of the two is playing. init must run first, since
 * it creates the countdown timer, the record listener and the progress timer that later calls use.
 */
package com.calsazo.calsazo.presenter.questions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.lib.AudioRecordManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.listener.DownloadFileListener;
import com.calsazo.calsazo.model.SelectTaskModel;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.ReadSessionView;
import com.calsazo.calsazo.widget.BottomDialog2;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionReadWithTxtPresenter extends BasePresenter {

    private QuestionHolder holder;
    private QuestionsListBean.QuestionsBean questionsBean;

    /**
     * Countdown for one recording; it lets a recording run at most 119999 ms before onFinish stops
     * it.
     */
    private RecordCountDownTimer mCountDownTime;
    private BottomDialog2 mDialog;
    private TextView tvContent;
    private TextView tvRight;

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * True from startRecording until stopRecording, onRecordError or onProcessing clears it; most
     * user actions branch on it.
     */
    private boolean isRecording = false;

    private boolean isNeedSubmit = false;
    /**
     * Set by stopRecording just before the recorder stops, so onFileReady knows whether to delete
     * the produced file instead of keeping it.
     */
    private boolean isNeedDeleted;
    /**
     * Absolute path of the last kept recording; empty means nothing is ready to replay or upload.
     */
    private String localUrl;
    private ProgressTimer periodicTask;
    private boolean dialogAudio = false;
    /**
     * Records which path opened the confirmation dialog: 0 or 2 from finishPage, depending on
     * whether a recording exists, and 1 from recordPlay.
     */
    int opt = 0;
    /**
     * Selects the dialog texts in showDialog: "1" for the recording prompt, "2" when an existing
     * recording would be replaced.
     */
    String dialogType = "1";
    ReadSessionView mView;

    public QuestionReadWithTxtPresenter(DisplayController displayController, ReadSessionView view) {
        super(displayController);
        this.mView = view;
        // The model is only used by uploadAudio to fetch the upload token.
        model = new SelectTaskModel();
    }

    @Override
    public void init(Intent extras) {
        // Only the first init creates the timer, so repeated calls reuse it. With 119999 ms and a
        // 20 ms tick the first display is "01 : 59".
        if (mCountDownTime == null) {
            mCountDownTime = new RecordCountDownTimer(119999, 20);
        }
        holder = QuestionHolder.getInstance();
        questionsBean = holder.getCurrentQuestion();
        mView.setQuestionText(questionsBean.getText());
        mView.setProgressInfo(holder.getCurrentNumber(), holder.getQuestionCount(), holder.getProgress());

        // The listener is registered in question-audio mode before any playByUrl below, so the
        // start event of auto-played audio switches the view to its stop state.
        registerAudioCompleteListener(false);

        // On question number 3 the holder plays feedback instead of auto-playing the question
        // audio, and the view only reflects whether the question has audio.
        if (holder.getCurrentNumber() == 3) {
            holder.playFeedback(displayController.getBaseActivity());
            if (StringUtils.isEmpty(questionsBean.getAudio())) {
                mView.showIdleState();
            } else {
                mView.showStopState();
            }
        } else {
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                AudioPlayManager.INSTANCE.playByUrl(questionsBean.getAudio());
                mView.showPlayState();
            } else {
                mView.showIdleState();
            }
        }
        // These create the recorder listener and the progress timer; startProgressUpdateTaskItem
        // and stopProgressUpdateTaskItem need initPlayer to have run first.
        initRecord();
        initPlayer();
    }


    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    //开始时间; 停止时间
    public void startTime() {
        if (mCountDownTime != null) {
            mCountDownTime.start();
            mView.showRecordingStarted();
        }
    }

    public void stopTime() {
        if (mCountDownTime != null) {
            mCountDownTime.cancel();
            mView.showRecordingStopped();
        }
    }

    private void startRecording() {
        // The countdown and the keep-screen-on flag only apply while the dialog is showing; the
        // recorder starts either way.
        if (displayController.isDialogShowing()) {
            startTime();
            displayController.getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Cleared before start so the file from this new recording is kept unless a later
        // stopRecording(true) asks for deletion.
        isNeedDeleted = false;
        RecordManager.getInstance().start();
        setRecording(true);
    }


    private void stopRecording(boolean deleted) {
        // Acts only while the recorder reports RECORDING, so repeated or late calls do nothing.
        // isNeedDeleted is set before stop() because the file callback that reads it follows the
        // stop.
        if (RecordHelper.RecordState.RECORDING == RecordManager.getInstance().getState()) {
            if (displayController.isDialogShowing()) {
                stopTime();
            }
            this.isNeedDeleted = deleted;
            RecordManager.getInstance().stop();
            setRecording(false);
        }
    }


    public void startRecordAndPermission() {
        // Below Android M permissions are granted at install, so recording toggles directly.
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of both checks is 0 only
        // when both are granted; otherwise both are requested with code 109 and
        // onRequestPermissionsResult continues from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    + ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，申请权限。
                ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO
                        },
                        109);
            } else {
                toggleRecordStatus();
            }
        } else {
            toggleRecordStatus();
        }
    }

    public void toggleRecordStatus() {
        // Stopping keeps the file (false). Starting first stops the player and resets the replay
        // controls, so no audio is playing while recording.
        if (isRecording()) {
            stopRecording(false);
        } else {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
            }
            stopRecordPlay();
            startRecording();
        }
    }

    public void stopRecordPlay() {
        // The replay progress bar and play button are reset only while the dialog is showing.
        pauseAudio();
        if (displayController.isDialogShowing()) {
            mView.setPlayProgress(0);
            mView.setPlaying(false);
        }
    }

    private void pauseAudio() {
        // Works on the remote PlayControl held by SubjectPresenter: only when it reports a
        // playlist size of exactly 10 does it call onDataReady and cancel the notification. A
        // RemoteException is only printed.
        PlayControl control = SubjectPresenter.getControl();
        if (control != null) {
            try {
                if (control.getPlaylistSize() == 10) {
                    control.onDataReady();
                    NotificationController notifyManager = SubjectPresenter.getNotifyManager();
                    if (notifyManager != null)
                        notifyManager.cancel();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Recording length in whole seconds, rounded up, computed after a successful upload.
     */
    private int audioLength = 0;

    /**
     * Becomes false once question audio starts; on question 3, onPause only shows the play state
     * after that.
     */
    private boolean isFirstSound = true;

    private void initRecord() {
        AudioRecordManager.INSTANCE.setRecordListener(new DownloadFileListener() {
            @Override
            public void onFileReady(File file) {//绝对路径;
                // A file from a discarded recording is deleted and dropped. The record controls
                // reset only when no earlier recording remains in localUrl, so discarding a new
                // take keeps the previous one.
                if (isNeedDeleted) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    FileUtil.deleteFile(file.getAbsolutePath());
                    isNeedDeleted = false;
                    if (StringUtils.isEmpty(localUrl)) {
                        if (displayController.isDialogShowing()) {
                            mView.resetRecordState();
                        }
                    }
                    return;
                }
                // The kept file becomes the current recording; the loading dialog opened by
                // onProcessing is dismissed one second later, and only if the dialog is still
                // showing.
                localUrl = file.getAbsolutePath();
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (displayController.isDialogShowing()) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    }
                }, 1000);


            }

            @Override
            public void onRecordError() {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (displayController.isDialogShowing()) {
                    ToastUtil.showToast("录音失败,请您重新录制！");
                    setRecording(false);
                    localUrl = null;
                    mView.resetRecordState();
                }
            }

            @Override
            public void onRecordIdle() {

            }

            @Override
            public void onRecordStop() {
                // After the recorder stops, the loading dialog is hidden, any playback is stopped
                // and the replay controls are reset.
                displayController.getBaseActivity().dismissLoadingDialog();
                if (AudioPlayManager.INSTANCE.isPlaying()) {
                    AudioPlayManager.INSTANCE.stop();
                }
                stopRecordPlay();
            }

            @Override
            public void onProcessing() {
                // Processing follows the stop, so the recording is marked over and a loading
                // dialog covers the wait until onFileReady or onRecordError dismisses it.
                setRecording(false);
                displayController.getBaseActivity().showLoadingDialog("音频数据处理中...", false);
            }
        });
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 109) {
            // Needs at least two results and both granted (0 + 0); otherwise a toast explains that
            // recording cannot be used.
            if (grantResults.length > 1 && grantResults[0] + grantResults[1] == 0) {//录音权限、读写权限
                toggleRecordStatus();
            } else {
                ToastUtil.showToast("请允许星光课堂读写文件和录音，否则无法使用录音功能！");
            }
        }
    }


    private SelectTaskModel model;
    /**
     * Filled by createResultEntity right before the answer is submitted.
     */
    private QuestionResultBean resultBean;
    private String myAudioRecordUrl;

    /**
     * The parameter shadows the field. Three steps: fetch an upload token, put the file with a
     * null key, then build the file's URL and submit the answer. Failure paths dismiss the loading
     * dialog and show a toast, except that a 401 sends the user to login.
     */
    public void uploadAudio(String localUrl) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("处理中...");
            model.getPhotoToken(new ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(UpLoadInfo uploadInfo) {
                    if (uploadInfo != null) {
                        // A new Qiniu client fixed to zone1 is built for each upload.
                        Configuration config = new Configuration.Builder().zone(FixedZone.zone1).build();
                        UploadManager up = new UploadManager(config);
                        final StringBuilder builder = new StringBuilder();
                        up.put(localUrl, null, uploadInfo.getToken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    try {
                                        // The URL is the domain, a slash and the key from the
                                        // response, so domain d and key k give d/k.
                                        builder.append(uploadInfo.getDomain()).append("/").append(res.getString("key"));
                                        myAudioRecordUrl = builder.toString();
                                        try {
                                            // Rounds milliseconds up to whole seconds: 1500 ms
                                            // gives (1500 + 999) / 1000 = 2 and 3000 ms gives 3;
                                            // any parse failure leaves 0.
                                            audioLength = (Integer.parseInt(StringUtils.getAudioDuration(localUrl)) + 999) / 1000;
                                        } catch (Exception e) {
                                            audioLength = 0;
                                        }
                                        // Submission happens only while the dialog is showing; the
                                        // result is marked right, with the elapsed time from the
                                        // holder and no selected options.
                                        if (displayController.isDialogShowing()) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            createResultEntity(holder.getCurrentQuestion().getQuestionId(), true, holder.getElapsedTime(), null, myAudioRecordUrl);
                                            LogUtil.info(myAudioRecordUrl);
                                            holder.submitAnswerDelayedFinish(displayController.getBaseActivity(), resultBean, 0, true);
                                        }
                                    } catch (JSONException e) {
                                        ToastUtil.showToast("上传音频Json错误，请重试");
                                    }
                                } else {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.showToast("上传音频错误，请重试");
                                }
                            }
                        }, null);
                    } else {
                        // Without upload info the loading dialog is hidden and nothing is
                        // submitted.
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(int errorCode, String errMsg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.showToast("上传音频errMsg错误，请重试");
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.showToast("上传音频ErrorInfo错误，请重试");
                    }
                }
            });
        } else {
            ToastUtil.showNetworkError();
        }
    }

    /**
     * Leaving during a recording asks for confirmation first; otherwise the local file is deleted
     * and the holder released before the dialogs close.
     */
    public void finishPage() {
        if (isRecording()) {
            if (StringUtils.isEmpty(localUrl)) {
                opt = 0;
            } else {
                opt = 2;
            }
            dialogType = "1";
            showDialog();
        } else {
            if (!StringUtils.isEmpty(localUrl)) {
                FileUtil.deleteFile(localUrl);
            }
            releaseHolder();
            displayController.hideDialogs();
        }
    }

    public void record() {
        // Rapid repeated taps are ignored before any state changes.
        if (NetworkAndTextUtils.isFastRepeatClick()) return;
        // While recording, the toggle stops the recording. When idle with no recording yet, one is
        // started; with an existing recording the dialog asks before replacing it.
        if (isRecording()) {
            startRecordAndPermission();
        } else {
            if (StringUtils.isEmpty(localUrl)) {
                startRecordAndPermission();
            } else {
                dialogType = "2";
                showDialog();
            }
        }
    }

    public void recordSubmit() {
        if (NetworkAndTextUtils.isFastRepeatClick()) return;
        // Needs a kept file; localUrl stays empty until onFileReady runs, which can lag behind the
        // stop.
        if (!StringUtils.isEmpty(localUrl)) {
            uploadAudio(localUrl);
        } else {
            ToastUtil.showToast("录音资源录制异常，，请1~2秒后！，再尝试进行提交！");
        }
    }

    public void startProgressUpdateTaskItem() {
        // periodicTask is created in initPlayer, so this must not run before init.
        periodicTask.start();
    }

    public void stopProgressUpdateTaskItem() {
        periodicTask.stop();
    }

    /**
     * Percent uses integer math: position 1500 and duration 6000 give 25. A zero duration gives 0
     * instead of dividing by zero. At 100 the timer stops and the bar returns to 0.
     */
    private void updatePlayProgress() {
        if (displayController.isDialogShowing()) {
            long position = AudioPlayManager.INSTANCE.getCurrentPosition();
            long duration = AudioPlayManager.INSTANCE.getDuration();
            long percent;
            if (duration != 0) {
                percent = 100 * position / duration;
            } else {
                percent = 0;
            }
            mView.setPlayProgress(percent);
            if (percent == 100) {
                stopProgressUpdateTaskItem();
                mView.setPlayProgress(0);
                mView.setPlaying(false);
            }
        }

    }


    private void initPlayer() {
        // Each tick, with the period argument 250, posts the progress update to the UI thread
        // because it changes views.
        periodicTask = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updatePlayProgress();
                    }
                });
            }
        }, 250);
    }

    public void stopSound() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
    }

    public void abandAudio() {
        // Stops with the deletion flag, so onFileReady deletes the file instead of keeping it.
        stopRecording(true);
    }

    final void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * The dialog and its views are built on the first call only; later calls just set the texts
     * for dialogType and show it. Its width is half the screen and touches outside do not cancel
     * it.
     */
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new BottomDialog2(displayController.getContext(), R.style.BottomDialog);
            View view = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_record, null);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            TextView tvLeft = (TextView) view.findViewById(R.id.tvLeft);
            tvRight = (TextView) view.findViewById(R.id.tvRight);
            mDialog.setContentView(view);
            // 获取dialog布局的参数
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) / 2;
            view.setLayoutParams(layoutParams);
            // 获取window对象，设置dialog的动画
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

            mDialog.setCanceledOnTouchOutside(false);

            // Both button handlers receive this presenter.
            tvLeft.setOnClickListener(new QuestionReadWithTxtPresenterClosure4(this));

            tvRight.setOnClickListener(new QuestionReadWithTxtPresenterClosure5(this));
        }

        if (dialogType.equals("1")) {
            tvContent.setText(displayController.getString2(R.string.txt_record_prompt));
            tvRight.setText(displayController.getString2(R.string.txt_record_right_1));
        }
        if (dialogType.equals("2")) {
            tvContent.setText(displayController.getString2(R.string.txt_poem_3));
            tvRight.setText(displayController.getString2(R.string.txt_poem_right_3));
        }
        mDialog.show();
    }


    public void recordPlay() {
        // During a recording no replay starts; the dialog opens with opt 1. The fast-tap guard
        // runs only after this check.
        if (isRecording()) {
            opt = 1;
            dialogType = "1";
            showDialog();
            return;
        }
        if (NetworkAndTextUtils.isFastRepeatClick()) return;
        // If the recording itself is playing it is stopped; if other audio is playing, that audio
        // is stopped and the recording played with the listener in recording mode. When nothing
        // plays, the recording starts, or a toast appears if none is ready.
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            if (!StringUtils.isEmpty(localUrl)) {
                if (localUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                    AudioPlayManager.INSTANCE.stop();
                } else {
                    AudioPlayManager.INSTANCE.stop();
                    mView.showStopState();
                    registerAudioCompleteListener(true);
                    AudioPlayManager.INSTANCE.playByUrl(localUrl);
                }
            }
        } else {
            if (!StringUtils.isEmpty(localUrl)) {
                registerAudioCompleteListener(true);
                AudioPlayManager.INSTANCE.playByUrl(localUrl);
            } else {
                ToastUtil.showToast("录音处理异常，请1~2秒后再试！");
            }
        }
    }

    public void stopPlayAudio() {
        AudioPlayManager.INSTANCE.pauseAudio();
    }

    private void createResultEntity(String questionId, boolean isRight, long timeout, List<Integer> selectedIndices, String audioUrl) {
        // Each call replaces resultBean with a new object.
        resultBean = new QuestionResultBean();
        resultBean.setQuestionId(questionId);
        resultBean.setRight(isRight);
        resultBean.setTimeout(timeout);
        resultBean.setSelectedOptions(selectedIndices);
        resultBean.setAudioUrl(audioUrl);
    }

    /**
     * Shows the time left as "MM : SS" and stops a running recording when the time runs out.
     */
    class RecordCountDownTimer extends CountDownTimer {
        int tickCount = 0;

        public RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Above 59 s, minutes and seconds are split and zero-padded: 95000 ms is 95 s, shown
            // as "01 : 35". Below that the minutes stay "00", so 45000 ms shows "00 : 45".
            if (millisUntilFinished / 1000 > 59) {
                String minuteStr = "";
                String secondStr = "";
                long minutes = millisUntilFinished / 1000 / 60;
                long seconds = (millisUntilFinished / 1000 % 60);
                if (minutes < 10) {
                    minuteStr += ("0" + minutes);
                } else {
                    minuteStr += (minutes + "");
                }
                if (seconds < 10) {
                    secondStr += ("0" + seconds);
                } else {
                    secondStr += (seconds + "");
                }
                if (displayController.isDialogShowing()) {
                    mView.setCountdownText(minuteStr + " : " + secondStr);
                }
            } else {
                long seconds = millisUntilFinished / 1000;
                String secondStr = "";
                if (seconds < 10) {
                    secondStr += ("0" + seconds);
                } else {
                    secondStr += (seconds + "");
                }
                if (displayController.isDialogShowing()) {
                    mView.setCountdownText("00 : " + secondStr);
                }
            }
            tickCount++;
        }

        @Override
        public void onFinish() {
            // Stopped with false, so a timed-out recording is kept for replay or submission.
            if (isRecording()) {
                stopRecording(false);
            }
        }
    }

    @Override
    public void destroy() {
        // A running recording is stopped, the local recording is deleted and the recorder listener
        // is released, so callbacks cannot reach this presenter after it is destroyed.
        stopRecording(true);
        if (!StringUtils.isEmpty(localUrl)) {
            FileUtil.deleteFile(localUrl);
        }
        AudioRecordManager.INSTANCE.setRecordListener(null);
        super.destroy();
    }

    /**
     * Replaces the player listener. isRecordPlay says whether callbacks concern the local
     * recording (true) or the question audio (false); recording-mode callbacks act only when the
     * player's URL equals localUrl.
     */
    private void registerAudioCompleteListener(final boolean isRecordPlay) {
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                if (!isRecordPlay) {
                    mView.showStopState();
                    isFirstSound = false;
                }
            }

            @Override
            public void onPause() {
                // Any audio reaching this callback during a recording is stopped at once.
                if (isRecording()) {
                    AudioPlayManager.INSTANCE.stop();
                    return;
                }
                if (isRecordPlay) {

                    if (!StringUtils.isEmpty(localUrl)) {
                        if (localUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                            startProgressUpdateTaskItem();
                            mView.setPlaying(true);
                        }
                    }
                } else {
                    // On question 3, the play state is shown only after the question audio has
                    // started once.
                    if (holder.getCurrentNumber() == 3) {
                        if (!isFirstSound) {
                            mView.showPlayState();
                        }
                    }
                }
            }

            @Override
            public void onResume() {
                // In recording mode, the progress timer stops and the replay controls reset;
                // otherwise the view shows its stop state.
                if (isRecordPlay) {
                    if (!StringUtils.isEmpty(localUrl)) {
                        if (localUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                            stopProgressUpdateTaskItem();
                            if (displayController.isDialogShowing()) {
                                mView.setPlayProgress(0);
                                mView.setPlaying(false);
                            }
                        }
                    }
                } else {
                    mView.showStopState();
                }
            }

            @Override
            public void onStop() {
                // Only the progress timer is stopped here, and only for the local recording.
                if (isRecordPlay) {
                    if (!StringUtils.isEmpty(localUrl)) {
                        if (localUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                            stopProgressUpdateTaskItem();
                        }
                    }
                }
            }
        });
    }

    /**
     * Three cases: during a recording the take is discarded and the question audio starts; while
     * playing, a replay of the recording is swapped for the question audio, and otherwise the
     * question audio is stopped; when idle the question audio starts. Before each start the old
     * listener is removed and re-registered in question-audio mode.
     */
    public void playOrPauseSound() {
        if (isRecording()) {
            abandAudio();
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                AudioPlayManager.INSTANCE.removeListenr();
                registerAudioCompleteListener(false);
                playSound(questionsBean.getAudio());
                mView.showPlayState();
            }
        } else if (isPlayingSound()) {

            // The return keeps a replay that was swapped for question audio from falling through
            // to the stop below.
            if (!StringUtils.isEmpty(localUrl)) {
                if (localUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                    if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                        if (AudioPlayManager.INSTANCE.isPlaying()) {
                            AudioPlayManager.INSTANCE.stop();
                        }
                        stopRecordPlay();
                        AudioPlayManager.INSTANCE.removeListenr();
                        registerAudioCompleteListener(false);
                        playSound(questionsBean.getAudio());
                        mView.showPlayState();
                    }
                    return;
                }
            }
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                stopSound();
                mView.showStopState();
            }
        } else {
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                if (AudioPlayManager.INSTANCE.isPlaying()) {
                    AudioPlayManager.INSTANCE.stop();
                }
                stopRecordPlay();
                AudioPlayManager.INSTANCE.removeListenr();
                registerAudioCompleteListener(false);
                playSound(questionsBean.getAudio());
                mView.showPlayState();
            }
        }
    }


    private void playTouchSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_touch);
    }


    private boolean isPlayingSound() {

        return AudioPlayManager.INSTANCE.isPlaying();

    }

    private void playSound(String audioUrl) {
        AudioPlayManager.INSTANCE.playByUrl(audioUrl);
    }


    private void playWrongSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_2);

    }

    private void playRightSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_right);

    }


    @Override
    public void pause() {
        super.pause();
        stopSound();
        holder.suppressAudio();
        AudioPlayManager.INSTANCE.setPlayListener(null);
    }

    @Override
    public void resume() {
        super.resume();
        holder.resumeAudio();
        registerAudioCompleteListener(false);
    }

    /**
     * The holder is released before the activity finishes, and the player listener is removed
     * afterwards.
     */
    public void finish() {
        releaseHolder();
        displayController.getBaseActivity().finish();
        AudioPlayManager.INSTANCE.removeListenr();
    }


    /**
     * Shared by finishPage and finish so both exits release the holder.
     */
    public void releaseHolder() {
        holder.releaseHolder();
    }

}
