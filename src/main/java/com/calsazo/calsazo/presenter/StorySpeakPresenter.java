/*
 * Drives a story-speaking page and its recording dialog. init reads a story item from the
 * launching intent and must run first, because it creates the request model and the one-second
 * countdown timer. The user can record an answer within a 300-second limit, play it back, and
 * upload it to Qiniu storage; the returned URL and duration are then sent to the server. Once an
 * answer exists, the user can share instead. Recorder events reach the view through a listener set
 * on AudioRecordManager. localUrl, isRecording and isNeedDeleted tie start, stop and the
 * file-ready callback together. A 401 on submit is retried after a login_success event.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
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
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.lib.AudioRecordManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.listener.DownloadFileListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.model.bean.StorySpeakBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.CommonShareUtil;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.TextFormView;
import com.calsazo.calsazo.view.activity.StorySpeakAudioListActivity;
import com.calsazo.calsazo.widget.BottomDialog2;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StorySpeakPresenter extends BasePresenter {
    /**
     * Created in init; every network call goes through it, so no method that sends a request may
     * run before init.
     */
    private RequestApi model;
    private TextFormView mView;
    private boolean isRecording;
    private TextView tvContent;
    private TextView tvRight;
    /**
     * Ticks every 1000 ms and posts updateRecordTime to the UI thread; startTime resets the count
     * before starting it.
     */
    private ProgressTimer taskCountTime;
    /**
     * Seconds left in the current recording; counts down from 300 once per tick while the dialog
     * is showing.
     */
    private long secondsTime = 300L;
    /**
     * Path of the latest kept recording. Null or empty means there is nothing to play, submit or
     * delete.
     */
    private String localUrl;
    /**
     * Set by stopRecording; tells onFileReady to delete the next finished file instead of storing
     * it in localUrl.
     */
    private boolean isNeedDeleted = false;
    /**
     * Duration in whole seconds as a string, filled in by uploadAudio and sent by submitData.
     */
    private String answerAudioLength = "0";
    /**
     * Set only after a successful submit; destroy reports it through postQuestionFinished.
     */
    private boolean isFinished = false;
    /**
     * Set to 0 by finishPage and to 1 by recordPlay before they open the prompt.
     */
    int opt = 0;
    /**
     * Selects the prompt text in showDialog: "1" uses the record prompt strings and "2" the poem
     * strings. Any other value leaves the previous text in place.
     */
    String dialogType = "1";
    /**
     * The start and stop methods skip it while it is null.
     */
    private ProgressTimer taskItem;
    private DownloadEventListener playAudioCallback;
    private String myAnswerAudioUrl;
    /**
     * True while the story item has no answer audio URL; it decides between recording and sharing,
     * and a successful submit clears it.
     */
    private boolean isDefaultAudio = true;
    private StorySpeakBean data;
    private BottomDialog2 mDialog;
    private String bookId;
    /**
     * Set when submit returns 401, so onEventMainThread resends the same data after login.
     */
    private boolean needSubmit;

    public StorySpeakPresenter(DisplayController display, TextFormView view) {
        super(display);
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        model = new RequestApi();
        registerEventBus();
        // The timer's thread is not assumed to be the UI thread, so each tick is posted through
        // runOnUiThread.
        taskCountTime = new ProgressTimer(() -> displayController.runOnUiThread(this::updateRecordTime), 1000);
        bookId = intent.getStringExtra("bookId");
        String dataString = intent.getStringExtra("data");
        LogUtil.debug(dataString);
        data = JsonUtil.fromJson(dataString, StorySpeakBean.class);
        // An empty or null answer URL means no answer has been submitted yet, so the page starts
        // in recording mode.
        isDefaultAudio = StringUtils.isEmpty(data.getAnswerAudioUrl());
        mView.setDefaultAudio(isDefaultAudio);
        // Assumes the illustration list has at least four entries; a shorter list makes get throw
        // an exception here.
        mView.showIllustrations(data.getIllustrationUrlList().get(0), data.getIllustrationUrlList().get(1), data.getIllustrationUrlList().get(2), data.getIllustrationUrlList().get(3));
        mView.setTitle(data.getTitle());
        AudioRecordManager.INSTANCE.setRecordListener(new DownloadFileListener() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onFileReady(File file) {
                // True after abandAudio, destroy or another stopRecording(true) call. The file is
                // discarded, and the record controls stay visible only if an earlier kept
                // recording is still in localUrl.
                if (isNeedDeleted) {
                    if (StringUtils.isEmpty(localUrl)) {
                        if (displayController.isDialogShowing()) {
                            mView.setRecordVisible(false);
                            mView.setRecordState(0);
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setRecordVisible(true);
                        }
                    }
                    // Deleted after the UI update; resetting the flag next makes the following
                    // recording be kept again.
                    FileUtil.deleteFile(file.getAbsolutePath());
                    isNeedDeleted = false;
                    displayController.getBaseActivity().dismissLoadingDialog();
                } else {
                    // The new file replaces any earlier path without deleting the old file.
                    localUrl = file.getAbsolutePath();
                    // Shows the record controls and hides the loading dialog after a one-second
                    // delay. Both happen only if the dialog is still showing then.
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (displayController.isDialogShowing()) {
                                mView.setRecordVisible(true);
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onRecordStop() {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (displayController.isDialogShowing()) {
                    mView.setRecordState(1);
                }
            }

            @Override
            public void onProcessing() {
                displayController.getBaseActivity().showLoadingDialog("音频数据处理中...", false);
            }

            @Override
            public void onRecordError() {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (displayController.isDialogShowing()) {
                    setRecording(false);
                    mView.setRecordState(0);
                    // localUrl is cleared only when the dialog is showing; otherwise the previous
                    // path stays.
                    localUrl = null;
                }
            }
        });
    }

    public void startTime() {
        secondsTime = 300L;
        startCountTime();
    }

    private void updateRecordTime() {
        if (displayController.isDialogShowing()) {
            // The long is turned into an int through its string form. For example, 300 is shown
            // through formatTime(300), and the count then drops to 299.
            String showTime = StringUtils.formatTime(Integer.parseInt(String.valueOf(secondsTime)));
            // Starting from 300, ticks show 300 down to 1. The tick after that finds 0, stops the
            // timer and ends the recording, keeping the file. If the dialog is hidden, a tick
            // changes nothing, so the count pauses.
            if (secondsTime != 0) {
                mView.showTime(showTime);
                secondsTime--;
            } else {
                if (taskCountTime != null && taskCountTime.isRunning()) {
                    taskCountTime.stop();
                }
                if (isRecording()) {
                    stopRecording(false);
                }
            }
        }
    }

    public void startCountTime() {
        taskCountTime.start();
    }

    public void stopCountTime() {
        taskCountTime.stop();
    }

    public void finishPage() {
        // While recording, the user is asked to confirm with prompt type "1" instead of the page
        // closing. Otherwise any kept recording is deleted before the dialogs close.
        if (isRecording()) {
            opt = 0;
            dialogType = "1";
            showDialog();
        } else {
            if(!StringUtils.isEmpty(localUrl)){
                FileUtil.deleteFile(localUrl);
            }
            displayController.hideDialogs();
        }
    }

    public void gotoPageAudio() {
        if (isDefaultAudio) {
            record();
        } else {
            showShareView();
        }
    }

    public void showShareView() {
        // Guards run in order: a book id, then network (with a toast), then repeat-click
        // filtering. Playback is stopped before the share info is requested.
        if (StringUtils.isEmpty(bookId))
            return;
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            ToastUtil.showNoNetworkToast();
            return;
        }
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        } else {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
            }
            displayController.getBaseActivity().showLoading("正在加载中...");
            model.shareStorySpeak(bookId, new BaseModel.ResultCallback<ShareBean>() {
                @Override
                public void onSuccess(ShareBean shareBean) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    shareSomething(shareBean);
                }

                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // A 401 resets the user settings and opens login. A null errorInfo only
                    // dismisses the loading dialog.
                    if (errorInfo != null && (errorInfo.code == 401)) {
                        XApplication.initUserSettings(false);
                        displayController.toLogin(true);
                    } else if (errorInfo != null) {
                        ToastUtil.show(errorInfo.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }
    }

    private void shareSomething(ShareBean shareBean) {
        CommonShareUtil.getInstance().share(shareBean, displayController.getBaseActivity(), new CommonShareUtil.ShareCallback() {
            @Override
            public void onSuccess2(int resultCode, int shareMode) {
                ToastUtil.show("分享成功");
            }

            @Override
            public void onError2(int resultCode, int shareMode) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel2() {
                ToastUtil.show("取消分享");
            }
        }, false, false);
    }

    public void gotoAgainAudio() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // The type "2" prompt opens only while no answer has been submitted; otherwise the
            // call does nothing.
            if (isDefaultAudio) {
                dialogType = "2";
                showDialog();
            }
        }
    }

    public void abandAudio() {
        // Passing true makes onFileReady delete the file the recorder produces.
        stopRecording(true);
    }

    /**
     * Package-private so the left-button listener in StorySpeakPresenter$5 can call it.
     */
    final void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog() {
        // The dialog is built once and reused; tvContent and tvRight are kept in fields so later
        // calls only change the text. The width is four fifths of the screen, for example 1080 px
        // becomes 864 px.
        if (mDialog == null) {
            mDialog = new BottomDialog2(displayController.getContext(), R.style.BottomDialog);
            View contentView = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_record, null);
            tvContent = contentView.findViewById(R.id.tvContent);
            TextView tvLeft = contentView.findViewById(R.id.tvLeft);
            tvRight = contentView.findViewById(R.id.tvRight);
            mDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 4 / 5;
            contentView.setLayoutParams(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(false);
            tvLeft.setOnClickListener(new StorySpeakPresenter$5(this));
            tvRight.setOnClickListener(new StorySpeakPresenterClosure6(this));
        }
        // The text is chosen again on every call, so the caller must set dialogType before
        // calling.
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
        if (isRecording()) {
            opt = 1;
            dialogType = "1";
            showDialog();
        } else {
            // Playback needs both a passing network check, which shows a notice on failure, and a
            // stored file path.
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext()) && (!StringUtils.isEmpty(localUrl))) {
                AudioPlayManager.INSTANCE.playByUrl(localUrl);
            }
        }
    }

    public void playAudio() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        if (!StringUtils.isEmpty(localUrl)) {
            // Acts as a toggle. If audio is playing, it is stopped and restarted with the
            // recording only when the playing URL is a different one, so tapping while the
            // recording plays just stops it.
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
                if (!localUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                    playRecordUrl();
                }
            } else {
                playRecordUrl();
            }

        }
    }

    private void playRecordUrl() {
        // The callback is created once and registered again before every play, so it replaces any
        // listener another screen set.
        if (playAudioCallback == null) {
            playAudioCallback = new DownloadEventListener() {
                @Override
                public void onStart() {
                    // Start, resume and stop call setPlyUI(false), which shows the play view and
                    // hides the pause view; pause does the opposite.
                    setPlyUI(false);
                }

                @Override
                public void onPause() {
                    setPlyUI(true);
                }

                @Override
                public void onResume() {
                    setPlyUI(false);
                }

                @Override
                public void onStop() {
                    setPlyUI(false);
                }
            };
        }
        AudioPlayManager.INSTANCE.setPlayListener(playAudioCallback);
        AudioPlayManager.INSTANCE.playByUrl(localUrl);
    }

    public void setPlyUI(boolean flag) {
        // Views change only while the dialog is showing; otherwise playback state changes are
        // ignored here.
        if (displayController.isDialogShowing()) {
            mView.setPlayVisible(!flag);
            mView.setPauseVisible(flag);
        }
    }

    public void submitAudio() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        if (!StringUtils.isEmpty(localUrl)) {
            // Playback stops only when it is this recording that is playing, then the upload
            // starts.
            if (AudioPlayManager.INSTANCE.isPlaying() && localUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                AudioPlayManager.INSTANCE.stop();
            }
            uploadAudio(localUrl);
        }
    }

    public void uploadAudio(String localPath) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            // This loading dialog stays open through the token request, the upload and the submit;
            // submitData's callbacks normally dismiss it.
            displayController.getBaseActivity().showLoading("处理中...");
            model.getPhotoToken(new BaseModel.ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(UpLoadInfo upLoadInfo) {
                    if (upLoadInfo != null) {
                        Configuration config = new Configuration.Builder()
                                .zone(FixedZone.zone1)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        final StringBuilder sb = new StringBuilder();
                        // No key is passed, so the stored key is read back from the response JSON
                        // and joined to the token's domain with a slash to build the public URL.
                        uploadManager.put(localPath, null, upLoadInfo.getToken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                if (responseInfo.isOK()) {
                                    try {
                                        sb.append(upLoadInfo.getDomain()).append("/").append(jsonObject.getString("key"));
                                        myAnswerAudioUrl = sb.toString();
                                        try {
                                            // 时长由毫秒向上取整为秒
                                            answerAudioLength = String.valueOf((999 + Integer.parseInt(StringUtils.getAudioDuration(localPath))) / 1000);
                                            submitData();
                                        } catch (Exception e) {
                                            ToastUtil.show("获取音频长度异常，请重试");
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                        }
                                    } catch (JSONException e) {
                                        ToastUtil.show("七牛Json数据获取异常，请重试");
                                    }
                                } else {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show("七牛内部上传文件失败，请重试");
                                }
                            }
                        }, null);
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        } else {
            ToastUtil.showNoNetworkToast();
        }

    }

    public void submitData() {
        if (StringUtils.isEmpty(bookId))
            return;
        model.submitStorySpeakAudio(bookId, myAnswerAudioUrl, answerAudioLength, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (map != null) {
                    // The code arrives as a double, and 0 means success; any other code shows the
                    // server's message.
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");
                    if (code == 0) {
                        // Marks the answer as present, so gotoPageAudio now shares. The local file
                        // and its cache are then deleted, and localUrl keeps the stale path.
                        isDefaultAudio = false;
                        mView.setRecordVisible(false);
                        mView.setDefaultAudio(false);
                        EventUtil.postAnswerSubmitted();
                        if (!StringUtils.isEmpty(localUrl)) {
                            FileUtil.deleteFile(localUrl);
                            FileUtil.clearCache(localUrl);
                        }
                        isFinished = true;
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 401) {
                    // Remembers the pending submit; myAnswerAudioUrl and answerAudioLength are
                    // kept, so the retry sends the same data.
                    needSubmit = true;
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    public void record() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        // While recording, the call goes through the permission check to toggleRecordStatus, which
        // stops the recording. With no stored file it starts one. With a stored file it first
        // shows the type "2" prompt.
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

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        this.isRecording = recording;
    }

    public void startRecordAndPermission() {
        // Runtime permission check from API 23 on; both storage and audio permissions must
        // already be granted, otherwise request code 109 is raised and the result handled in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStoragePermission = ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordAudioPermission = ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.RECORD_AUDIO);
            if (writeStoragePermission == PackageManager.PERMISSION_GRANTED && recordAudioPermission == PackageManager.PERMISSION_GRANTED) {
                toggleRecordStatus();
            } else {
                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 109);
            }
        } else {
            toggleRecordStatus();
        }
    }

    /**
     * Starting a recording also pauses AudioRecordManager audio and stops any playback, so the two
     * do not overlap.
     */
    public void toggleRecordStatus() {
        if (isRecording()) {
            stopRecording(false);
        } else {
            startRecording();
            stopRecordPlay();
        }
    }

    private void startRecording() {
        // The countdown, keep-screen-on flag and record views are touched only when the dialog is
        // showing; the recorder starts either way.
        if (displayController.isDialogShowing()) {
            startTime();
            displayController.getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mView.setRecordVisible(false);
            mView.setRecordState(1);
        }
        // Cleared before starting so the file from this session is kept unless a later stop asks
        // for deletion.
        isNeedDeleted = false;
        com.zlw.main.recorderlib.b.a().b();
        setRecording(true);
    }

    public void stopRecordPlay() {
        AudioRecordManager.INSTANCE.pauseAudio();
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
    }

    public void stopPlayAudio() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
    }

    private void stopRecording(boolean isNeedDeleted) {
        // Returns early unless the flag says recording and the recorder's state equals
        // RecordState.RECORDING, so repeated or late calls do nothing.
        if (!isRecording())
            return;
        if (com.zlw.main.recorderlib.b.a().g() != RecordHelper.RecordState.RECORDING)
            return;
        if (displayController.isDialogShowing()) {
            stopTime();
        }
        // Stored before the recorder call so onFileReady sees the right value when the file
        // arrives.
        this.isNeedDeleted = isNeedDeleted;
        com.zlw.main.recorderlib.b.a().c();
        setRecording(false);
    }

    public void stopTime() {
        // Resets the time display to its default text, but stops the timer even when the dialog is
        // hidden.
        if (displayController.isDialogShowing()) {
            mView.setRecordVisible(true);
            mView.showTime(displayController.getString2(R.string.txt_count_time_default_2));
            mView.setRecordState(1);
        }
        stopCountTime();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 109) {
            // The results follow the request order, storage first and audio second, and both must
            // be granted.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                toggleRecordStatus();
            } else {
                ToastUtil.show("请允许青禾书屋读写文件和录音，否则无法使用录音功能！");
            }
        }
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            // Cleared before resubmitting, so each login_success retries only once.
            if (needSubmit) {
                needSubmit = false;
                submitData();
            }
        }
    }

    public void jumpWorkSpace() {
        Intent intent = new Intent(displayController.getContext(), StorySpeakAudioListActivity.class);
        // The book id is sent under the "unitId" extra.
        intent.putExtra("unitId", bookId);
        displayController.getBaseActivity().startActivity(intent);
    }

    public void startProgressUpdateTaskItem() {
        if (taskItem != null) {
            taskItem.start();
        }
    }

    public void stopProgressUpdateTaskItem() {
        if (taskItem != null) {
            taskItem.stop();
        }
    }

    @Override
    public void destroy() {
        // Order matters. The finish status is posted first, then events and timers stop.
        // stopRecording(true) makes any late file get deleted, and the listener is cleared last so
        // no callback reaches this presenter after teardown.
        EventUtil.postQuestionFinished(isFinished);
        unregisterEventBus();
        stopProgressUpdateTaskItem();
        stopCountTime();
        stopRecording(true);
        AudioPlayManager.INSTANCE.stop();
        if(!StringUtils.isEmpty(localUrl)){
            FileUtil.deleteFile(localUrl);
        }
        AudioRecordManager.INSTANCE.setRecordListener(null);
        super.destroy();
    }
}
