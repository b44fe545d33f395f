/*
 * Drives a screen for one book question whose answer is either recorded audio or text and
 * pictures. init parses the question from the intent's "data" JSON, builds the list adapter, wires
 * its click listeners and the recorder listener, and then lets changeUI pick the audio or text
 * layout from the answer type. Recording runs under a 120-second countdown and keeps its file path
 * in localUrl. submitAudio uploads that file with the Qiniu UploadManager, and submitData then
 * posts the answer through RequestApi. Question and answer audio play through the shared
 * AudioPlayManager singleton. init must run first, because it creates the timers and the adapter
 * that the other paths use.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.QuestionWithImgAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.lib.AudioRecordManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.listener.DownloadFileListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoAnswerWithUser;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoTitleWithUser;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoWithUser;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.event.RefreshQuestionItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.CourseFormView;
import com.calsazo.calsazo.widget.BottomDialog2;
import com.calsazo.calsazo.widget.PublishShareDialog;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State shared across callbacks lives in fields. isRecording, isNeedDeleted and localUrl tie the
 * recorder listener to the record, play and submit buttons. dialogType and opt tell the shared
 * confirm dialog which texts to show and which action raised it.
 */
public class QuestionWithImgAndAudioPresenter extends BasePresenter {

    private CourseFormView mView;
    private RequestApi model;
    private TextView tvRight, tvContent;
    /**
     * True while the question has no text or picture answer. changeUI sets it, and gotoPage uses
     * it to choose between answering and sharing.
     */
    private boolean isDefaultImgTxt = true;
    /**
     * True while no audio answer exists. changeUI sets it, and gotoPageAudio and gotoAgainAudio
     * use it to choose between recording and sharing.
     */
    private boolean isDefaultAudio = true;

    /**
     * Sent by destroy through EventUtil.postQuestionFinished. It turns true when changeUI sees an
     * answer, when submitData is accepted, or when a refresh event arrives, and nothing here sets
     * it back to false.
     */
    private boolean isFinished = false;
    private long audioDuration = 0L;
    /**
     * Adapter row of the last tapped answer audio, redrawn by every playback callback and progress
     * tick. It is -1 until a tap sets it.
     */
    private int currentPostion = -1;
    /**
     * Lets resume skip its first call, because init has already tracked the page browse for the
     * first showing.
     */
    private boolean isFirst = true;

    /**
     * Seconds left in the recording countdown. startTime resets it to 120, and updateRecordTime
     * counts it down by one per tick.
     */
    private long secondsTime = 120;

    /**
     * Question shown on the page. init parses it and refreshData replaces it. The answer progress
     * ratio and the playing flag are written into it for the adapter to draw.
     */
    BookDetailQuestionInfoWithUser info;
    String questionId;
    String bookName;
    private boolean isBookPage;
    private DownloadEventListener playAudioCallback;
    private DownloadEventListener answerPlayAudioCallback;
    private QuestionWithImgAdapter adapter;
    private String bookId;

    /**********文字回答***********/
    private String answerText;
    private String answerPicUrls;

    /***********音频回答**********/
    private String myAnswerAudioUrl;
    /**
     * Presenter-side record flag. stopRecording also checks the recorder library's own state, so
     * both must agree before a stop goes through.
     */
    private boolean isRecording = false;
    /**
     * Read by the recorder listener's onFileReady: true means the finished file is an abandoned
     * take and is deleted instead of kept. abandAudio sets it through stopRecording(true), and
     * startRecording clears it.
     */
    private boolean isNeedDeleted = false;
    /**
     * Answer length in whole seconds, as text, sent by submitData. uploadAudio fills it from the
     * local file.
     */
    private String answerAudioLength = "0";
    /**
     * Path of the last kept recording; empty means there is nothing to play or submit. onFileReady
     * sets it and onRecordError clears it. finishPage and destroy delete the file it names.
     */
    private String localUrl;

    /**
     * Set when submitData fails with code 401, so the RefreshStatusEvent handler can resubmit once
     * after "login_success".
     */
    private boolean needSubmit;
    private String timeTxt;

    /**
     * Both timers are built in init with a 1000 ms period. taskItem drives the answer-audio
     * progress, and taskCountTime drives the recording countdown.
     */
    private ProgressTimer taskItem;
    private ProgressTimer taskCountTime;

    /**********分享*****************************/

    String thumbUrl;
    private String faceThumbUrl;

    /**
     * The view receives all display updates, and the one RequestApi instance serves every network
     * call made here.
     */
    public QuestionWithImgAndAudioPresenter(DisplayController displayController, CourseFormView mView) {
        super(displayController);
        this.mView = mView;
        this.model = new RequestApi();
    }

    @Override
    public void resume() {
        super.resume();
        // On the first resume init has just tracked the page browse, so only later resumes, such
        // as returning from another screen, track it again.
        if (isFirst) {
            isFirst = false;
        } else {
            if (info != null) {
                SensorsTracker.getInstance().trackPageBrowse("图书_和小口袋聊聊书", info.getName());
            }
        }
    }

    @Override
    public void init(Intent intent) {
        // Registering first lets the RefreshStatusEvent and RefreshQuestionItemEvent handlers
        // receive events. destroy unregisters it.
        registerEventBus();
        taskItem = new ProgressTimer(new ProgressTimer.TickListener() {

            @Override
            public void onTick() {
                // Each tick is posted to the UI thread before it touches the adapter or view.
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgressItem();
                    }
                });
            }
        }, 1000);

        taskCountTime = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateRecordTime();
                    }
                });
            }
        }, 1000);

        // If the JSON fails to parse, info stays null. init then skips tracking, book info and
        // every adapter listener, but the recorder listener is still set.
        String dataJson = intent.getStringExtra("data");
        isBookPage = intent.getBooleanExtra("isBookPage", true);
        info = JsonUtil.fromJson(dataJson, BookDetailQuestionInfoWithUser.class);
        if (info != null) {
            SensorsTracker.getInstance().trackPageBrowse("图书_和小口袋聊聊书", info.getName());
        }

        adapter = new QuestionWithImgAdapter(displayController);
        mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext(), LinearLayoutManager.VERTICAL, false));

        // Share thumbnails load with neither disk nor memory cache, so each share fetches the
        // image again.
        options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);

        if (info != null) {
            BookDetailQuestionInfoTitleWithUser question = info.getQuestion();
            BookDetailQuestionInfoAnswerWithUser answer = info.getAnswer();
            // bookId feeds refreshData. questionId feeds the answer page, sharing and submit. A
            // missing question leaves questionId null, and those paths check for that.
            bookId = info.getBookId();
            if (question != null) {
                questionId = question.getQuestionId();
            }
            bookName = info.getName();
            String author = info.getAuthor();
            faceThumbUrl = info.getFaceThumbUrl();
            mView.showBookInfo(faceThumbUrl, bookName, author);

            // Listener for answer-audio playback. Only onPause starts the progress timer and marks
            // info as playing. onStart, onResume and onStop stop the timer and clear the flag.
            // Every event then redraws the row at currentPostion.
            answerPlayAudioCallback = new DownloadEventListener() {

                @Override
                public void onStart() {
                    stopProgressUpdateTaskItem();

                    info.setPlaying(false);
                    adapter.notifyItemChanged(currentPostion);
                }

                @Override
                public void onPause() {
                    startProgressUpdateTaskItem();

                    info.setPlaying(true);
                    adapter.notifyItemChanged(currentPostion);
                }

                @Override
                public void onResume() {
                    stopProgressUpdateTaskItem();
                    info.setPlaying(false);

                    adapter.notifyItemChanged(currentPostion);
                }

                @Override
                public void onStop() {
                    stopProgressUpdateTaskItem();
                    info.setPlaying(false);

                    adapter.notifyItemChanged(currentPostion);
                }
            };
            // For question audio, a fast repeat click is dropped. A recording in progress is
            // abandoned, so its file is discarded, before the audio plays.
            adapter.setAudioUrlClickListener(new QuestionWithImgAdapter.OnAudioUrlClickListener() {
                @Override
                public void onAudioUrlClick(String audioUrl) {
                    LogUtil.debug("txtQuestionClick audioUrl=" + audioUrl);

                    if (NetworkAndTextUtils.isFastRepeatClick()) {
                        return;
                    }

                    if (isRecording()) {
                        abandAudio();
                        playQuestionTxtAudioUrl(audioUrl);
                    } else {
                        playQuestionTxtAudioUrl(audioUrl);
                    }

                }
            });
            // While recording, a reply click does not leave the page. It opens the confirm dialog
            // with opt 2 and the dialogType "1" texts.
            adapter.setReplyClickListener(new QuestionWithImgAdapter.OnReplyClickListener() {
                @Override
                public void onReplyClick(String name, int id, String dynamicName) {
                    if (NetworkAndTextUtils.isFastRepeatClick()) {
                        return;
                    }
                    if (isRecording()) {
                        opt = 2;
                        dialogType = "1";
                        showDialog();
                    } else {
                        gotoMorePage(name, id, dynamicName);
                    }
                }
            });
            // Tapping an answer audio toggles it. The same URL while playing only stops. Another
            // URL stops the current clip and plays the new one, and an idle player just plays. In
            // the switching case, stop is called before the listener swap, so the previous
            // listener is still attached at that moment.
            adapter.setAudioClickListener(new QuestionWithImgAdapter.OnAnswerAudioClickListener() {
                @Override
                public void onAudioClick(TextView textView, String timeLine, long duration, String audioUrl, int key) {
                    currentPostion = key;
                    timeTxt = timeLine;
                    audioDuration = duration;

                    if (AudioPlayManager.INSTANCE.isPlaying()) {
                        if (audioUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                            AudioPlayManager.INSTANCE.removeListenr();
                            AudioPlayManager.INSTANCE.setPlayListener(answerPlayAudioCallback);

                            AudioPlayManager.INSTANCE.stop();
                        } else {
                            AudioPlayManager.INSTANCE.stop();

                            AudioPlayManager.INSTANCE.removeListenr();
                            AudioPlayManager.INSTANCE.setPlayListener(answerPlayAudioCallback);

                            AudioPlayManager.INSTANCE.playByUrl(audioUrl);
                        }
                    } else {
                        AudioPlayManager.INSTANCE.removeListenr();
                        AudioPlayManager.INSTANCE.setPlayListener(answerPlayAudioCallback);

                        AudioPlayManager.INSTANCE.playByUrl(audioUrl);
                    }
                }
            });
        }

        // Set even when info is null, and cleared again in destroy.
        AudioRecordManager.INSTANCE.setRecordListener(new DownloadFileListener() {
            @Override
            public void onFileReady(File file) {
                // An abandoned take. With no earlier file, the record controls return to state 0
                // with actions disabled; with an earlier file, its actions stay enabled. Either
                // way the new file is deleted and the flag is reset.
                if (isNeedDeleted) {
                    if (StringUtils.isEmpty(localUrl)) {
                        if (displayController.isDialogShowing()) {
                            mView.setRecordActionsEnabled(false);
                            mView.setRecordState(0);
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setRecordActionsEnabled(true);
                        }
                    }

                    FileUtil.deleteFile(file.getAbsolutePath());
                    isNeedDeleted = false;
                    displayController.getBaseActivity().dismissLoadingDialog();
                } else {
                    // A kept take replaces localUrl at once. The record actions are enabled and
                    // the loading dialog dismissed only 1000 ms later, and only if the dialog is
                    // still showing.
                    String filePath = file.getAbsolutePath();
                    localUrl = filePath;
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (displayController.isDialogShowing()) {
                                mView.setRecordActionsEnabled(true);
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onRecordPause() {

            }

            @Override
            public void onRecordStart() {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (displayController.isDialogShowing()) {
                    mView.setRecordState(1);
                }
            }

            @Override
            public void onProcessing() {
                // Shown while the take is processed. onFileReady or onRecordError dismisses it.
                displayController.getBaseActivity().showLoadingDialog("音频数据处理中...", false);
            }

            @Override
            public void onRecordError() {
                // The loading dialog is always dismissed. The flag, the record state and localUrl
                // are reset only while the dialog shows.
                displayController.getBaseActivity().dismissLoadingDialog();
                if (displayController.isDialogShowing()) {
                    setRecording(false);
                    mView.setRecordState(0);
                    localUrl = null;
                }
            }
        });

        // Fills the layout at once from the parsed question. refreshData calls it again with fresh
        // data.
        changeUI();
    }


    /**
     * Same toggle as the answer-audio click, but the listener is removed and none is attached, so
     * question audio sends no state updates to the list. Nothing plays without network.
     */
    private void playQuestionTxtAudioUrl(String audioUrl) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                if (audioUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                    AudioPlayManager.INSTANCE.removeListenr();
                    AudioPlayManager.INSTANCE.stop();
                } else {
                    AudioPlayManager.INSTANCE.stop();

                    AudioPlayManager.INSTANCE.removeListenr();
                    AudioPlayManager.INSTANCE.playByUrl(audioUrl);
                }
            } else {
                AudioPlayManager.INSTANCE.removeListenr();
                AudioPlayManager.INSTANCE.playByUrl(audioUrl);
            }
        }
    }

    /**
     * id 0 opens the audio-answer list and id 1 the text-and-picture list. Any other id only stops
     * playback. Nothing happens without network.
     */
    final void gotoMorePage(String name, int id, String dynamicName) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
            }

            if (id == 0) {
                displayController.gotoAudioAnswerMorePage(name, dynamicName);
            } else if (id == 1) {
                displayController.gotoImgTxtAnswerMorePage(name, dynamicName);
            }
        }
    }

    /**
     * Does nothing unless the dialog shows and info is set. For answerType 0, a non-empty audio
     * URL sets record state 2 and clears isDefaultAudio; without one, state 0 is set with actions
     * disabled. For answerType 1, the question counts as answered when the text is non-empty or
     * there is at least one picture thumbnail, such as empty text with one thumbnail. Other types
     * leave the layout as it was.
     */
    private void changeUI() {
        if (displayController.isDialogShowing() && info != null) {
            BookDetailQuestionInfoAnswerWithUser answer = info.getAnswer();
            adapter.setQuestionInfo(info);

            LogUtil.debug("changeUI " + JsonUtil.toJson(info));
            int answerType = info.getAnswerType();
//            0、语音 1、文字/图片
            if (answerType == 0) {//语音
                if (answer != null && !StringUtils.isEmpty(answer.getAudioUrl())) {
                    LogUtil.debug("changeUI 111 " + JsonUtil.toJson(answer.getAudioUrl()));

                    mView.setRecordState(2);
                    isDefaultAudio = false;
                    isFinished = true;
                } else {
                    LogUtil.debug("changeUI 222 " + JsonUtil.toJson(info));

                    mView.setRecordState(0);
                    mView.setRecordActionsEnabled(false);
                    isDefaultAudio = true;
                }

                mView.showAudioAnswerLayout(true);
            } else if (answerType == 1) {//文字  图片
                if (answer != null) {
                    String textTxt = answer.getText();
                    List<String> picThumbUrls = answer.getPicThumbUrls();
                    boolean isHasPicture = false;
                    if (picThumbUrls != null && !picThumbUrls.isEmpty()) {
                        isHasPicture = true;
                    }

                    if (StringUtils.isEmpty(textTxt) && !isHasPicture) {
                        mView.setImgTxtUnanswered(true);
                        isDefaultImgTxt = true;
                    } else {
                        mView.setImgTxtUnanswered(false);
                        isDefaultImgTxt = false;
                        isFinished = true;
                    }
                } else {
                    mView.setImgTxtUnanswered(true);
                    isDefaultImgTxt = true;
                }

                mView.showAudioAnswerLayout(false);
            }
        }
    }

    /**
     * Reloads the question for bookId. A null response or an int-code failure changes nothing,
     * while an ErrorInfo failure shows its message.
     */
    public void refreshData() {
        model.getPocketQuestions(bookId, new BaseModel.ResultCallback<BookDetailQuestionInfoWithUser>() {

            @Override
            public void onSuccess(BookDetailQuestionInfoWithUser response) {
                if (response != null) {
                    info = response;
                    changeUI();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    /**
     * Runs once per tick and only while the dialog shows. secondsTime is shown first and then
     * decremented, so starting from 120 the label is set for 120 down to 1. The tick that finds 0
     * stops the countdown and stops any recording with its file kept, about 120 seconds after
     * startTime.
     */
    private void updateRecordTime() {
        if (displayController.isDialogShowing()) {
            String text = StringUtils.formatTime(Integer.parseInt(String.valueOf(secondsTime)));
            if (secondsTime != 0) {
                mView.setRecordTimeText(text);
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

    private void updateProgressItem() {
        if (displayController.isDialogShowing()) {
            // Negative values from the player are clamped to 0, and a zero duration skips the
            // update, so there is no division by zero. For example, position 30000 of 120000 gives
            // a ratio of 0.25.
            long pos = AudioPlayManager.INSTANCE.getCurrentPosition();
            long duration = AudioPlayManager.INSTANCE.getDuration();

            long currentPosition = Math.max(pos, 0);
            long totalDuration = Math.max(duration, 0);

            if (totalDuration > 0) {
                info.setRatio((float) ((currentPosition * 1.0) / totalDuration));
                adapter.notifyItemChanged(currentPostion);
                if (!taskItem.isRunning()) {
                    adapter.notifyItemChanged(currentPostion);
                }
            }
        }
    }

    public void startProgressUpdateTaskItem() {
        taskItem.start();
    }

    public void stopProgressUpdateTaskItem() {
        taskItem.stop();
    }

    /**
     * Needs network. With no text or picture answer yet, it opens the answer page for a non-empty
     * questionId. Once the question is answered, it opens sharing instead.
     */
    public void gotoPage() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (isDefaultImgTxt) {
                if (StringUtils.isEmpty(questionId)) {
                    return;
                }
                displayController.gotoAnswerQuestionPage(questionId, null);
            } else {
                showShareView();
            }
        }
    }

    /**
     * Audio counterpart of gotoPage: it records while no audio answer exists and otherwise opens
     * sharing.
     */
    public void gotoPageAudio() {

        if (isDefaultAudio) {
            record();
        } else {
            showShareView();
        }
    }

    /**
     * Only when no audio answer exists does it open the confirm dialog with the dialogType "2"
     * texts. A fast repeat click or missing network does nothing.
     */
    public void gotoAgainAudio() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }

        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (isDefaultAudio) {
                dialogType = "2";
                showDialog();
            }
        }
    }

    /**
     * Reports a link share on the given channel. It is skipped when bookName is empty.
     */
    final void shareSensor(String shareChannel) {
        if (!StringUtils.isEmpty(bookName)) {
            AudioStatistics.reportAudioEvent("图书", "图书_和小口袋聊聊书", bookName, "链接分享", shareChannel);
        }
    }

    /**
     * Needs a non-empty questionId and network, and stops playback before loading. The share
     * dialog opens only when the response's "code" is 0. That value is cast to double, so another
     * numeric type there would throw ClassCastException. A 401 ErrorInfo resets user settings and
     * opens login.
     */
    public void showShareView() {
        if (StringUtils.isEmpty(questionId)) {
            return;
        }

        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (NetworkAndTextUtils.isFastRepeatClick()) {
                return;
            } else {
                if (AudioPlayManager.INSTANCE.isPlaying()) {
                    AudioPlayManager.INSTANCE.stop();
                }

                displayController.getBaseActivity().showLoading("正在加载中...");
                model.shareQuestion(questionId, new BaseModel.ResultCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        Map<String, Object> returnData = (Map<String, Object>) response;
                        double statusCode = (double) returnData.get("code");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (statusCode == 0) {
                            Map<String, String> dataMap = (Map<String, String>) returnData.get("data");
                            JSONObject shareObject = new JSONObject(dataMap);
                            shareSomething(shareObject);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (errorInfo != null && errorInfo.code == 401) {
                            XApplication.initUserSettings(false);
                            displayController.toLogin(true);
                        } else if (errorInfo != null) {
                            ToastUtil.show(errorInfo.message);
                        }

                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        } else {
            ToastUtil.showNoNetwork();
        }

    }

    /*****************播放完毕切换语音播放界面************************************************/

    public void setPlyUI(boolean isPlyUI) {
        // The two states are always set opposite each other: true shows the playing state and
        // hides the idle one.
        if (displayController.isDialogShowing()) {
            mView.showPlayingState(isPlyUI);
            mView.showIdleState(!isPlyUI);
        }
    }

    /**********************播放语音***********************************************************/

    public void playAudio() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }

        // Nothing happens without a local recording. If something is playing, it is stopped, and
        // the local file then starts only if the URL compared after the stop differs from
        // localUrl. A second tap while the local file plays therefore stops it.
        if (!StringUtils.isEmpty(localUrl)) {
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

    /**
     * The listener is built once and reused on later plays. Only onPause switches to the playing
     * UI; the other events return to idle.
     */
    private void playRecordUrl() {
        if (playAudioCallback == null) {
            playAudioCallback = new DownloadEventListener() {

                @Override
                public void onStart() {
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

    /*************************上传索要提交**************************************************************/

    public void uploadAudio(final String filePath) {
        // Works in two network steps: fetch an upload token and domain, then put the file with a
        // null key. The answer URL is the domain, "/" and the key from the upload response, so
        // domain D and key K give D/K. The loading dialog stays up until submitData finishes or a
        // failure branch dismisses it.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("处理中...");
            model.getPhotoToken(new BaseModel.ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(final UpLoadInfo uploadInfo) {
                    if (uploadInfo != null) {
                        // Uploads go to the fixed zone1 region of the Qiniu client.
                        Configuration config = new Configuration.Builder().zone(FixedZone.zone1).build();
                        UploadManager uploadManager = new UploadManager(config);

                        final StringBuilder builder = new StringBuilder();
                        uploadManager.put(filePath, null, uploadInfo.getToken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    LogUtil.debug("uploadAudio complete=" + JsonUtil.toJson(info));
                                    try {

                                        builder.append(uploadInfo.getDomain()).append("/").append(response.getString("key"));
                                        myAnswerAudioUrl = builder.toString();
                                        try {
                                            // The duration is read from the local recording. Any
                                            // failure stops the submit and dismisses the loading
                                            // indicator.
                                            int length = Integer.parseInt(StringUtils.getAudioDuration(filePath));
                                            // Rounds up to whole seconds, reading the parsed value
                                            // as milliseconds. For example, 1500 gives (1500 +
                                            // 999) / 1000 = 2, 3000 gives 3, and 0 gives 0.
                                            int resultSecond = (length + 999) / 1000;
                                            answerAudioLength = String.valueOf(resultSecond);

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
                        LogUtil.debug("uploadAudio response is null ");
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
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
            ToastUtil.showNoNetwork();
        }
    }

    /*******************提交语音**********************************************************/
    public void submitAudio() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        // Nothing happens without a local recording. If that file is the one playing, it is
        // stopped before the upload starts.
        if (!StringUtils.isEmpty(localUrl)) {
            if (AudioPlayManager.INSTANCE.isPlaying() && localUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                AudioPlayManager.INSTANCE.stop();
            }

            uploadAudio(localUrl);
        }
    }

    /**
     * Needs a non-empty questionId. On code 0 it posts the submitted event, deletes the local file
     * and its cache, and marks the question finished. Other codes show the server's "msg". The
     * "code" value is cast to double, as in showShareView.
     */
    public void submitData() {
        if (StringUtils.isEmpty(questionId)) {
            return;
        }

        model.submitAudioAndImgAnswer(questionId, myAnswerAudioUrl, answerAudioLength, answerText, answerPicUrls, new BaseModel.ResultCallback<Map>() {

            @Override
            public void onSuccess(Map returnData) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (returnData != null) {
                    double statusCode = (double) returnData.get("code");
                    String statusMsg = (String) returnData.get("msg");
                    if (statusCode == 0) {
                        EventUtil.postAnswerSubmitted();
                        if (!StringUtils.isEmpty(localUrl)) {
                            FileUtil.deleteFile(localUrl);
                            FileUtil.clearCache(localUrl);
                        }

                        isFinished = true;
                    } else {
                        ToastUtil.show(statusMsg);
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // A 401 sets needSubmit and opens login, so the RefreshStatusEvent handler resends
                // the answer once after login succeeds.
                if (i == 401) {
                    needSubmit = true;
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(s);
                }

                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }
    /******************录音*********************************************************************/

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * While recording, the same button stops the recording through the permission path. When idle
     * with no local file, it starts a recording. With a kept file, it asks first using the
     * dialogType "2" texts.
     */
    public void record() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }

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

    /**
     * Stops with the discard flag set, so onFileReady deletes the take instead of storing it in
     * localUrl.
     */
    public void abandAudio() {
        stopRecording(true);
    }

    /**
     * Built once in showDialog and reused; later calls only change its texts.
     */
    private BottomDialog2 mDialog;

    final void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * opt records which action raised the confirm dialog: 0 from finishPage, 1 from recordPlay and
     * 2 from a reply click. dialogType "1" and "2" choose the dialog's content and right-button
     * texts.
     */
    int opt = 0;
    String dialogType = "1";

    public void showDialog() {

        if (mDialog == null) {
            mDialog = new BottomDialog2(displayController.getContext(), R.style.BottomDialog);
            View contentView = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_record, null);

            tvContent = contentView.findViewById(R.id.tvContent);
            TextView tvLeft = contentView.findViewById(R.id.tvLeft);
            tvRight = contentView.findViewById(R.id.tvRight);

            mDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // On a screen 1080 pixels wide the dialog is 1080 * 4 / 5 = 864 pixels. Multiplying
            // before the integer division keeps more precision.
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 4 / 5;
            contentView.setLayoutParams(layoutParams);

            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            // Touches outside cannot dismiss the dialog, so the prompt must be answered with one
            // of its two buttons.
            mDialog.setCanceledOnTouchOutside(false);

            tvLeft.setOnClickListener(new QuestionWithImgAndAudioPresenterClosure5(this));

            tvRight.setOnClickListener(new QuestionWithImgAndAudioPresenterClosure6(this));
        }

        // The texts are set again on every show, because one dialog serves both types. A
        // dialogType other than "1" or "2" keeps the previous texts.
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
        // While recording, this only raises the confirm dialog with opt 1. Otherwise it plays the
        // local file, if any, with no listener attached, and the network check gates even this
        // local playback.
        if (isRecording()) {
            opt = 1;
            dialogType = "1";
            showDialog();
        } else {
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                if (StringUtils.isEmpty(localUrl)) {
                    return;
                }

                AudioPlayManager.INSTANCE.playByUrl(localUrl);
            }
        }
    }

    public void startRecordAndPermission() {
        // Runtime permissions are checked only on SDK level M and above. Both storage and microphone
        // are needed, and 109 is the request code handled in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                PermissionDialogUtils.showPermissionTip(displayController.getContext(), "为了通过语音回答小口袋的问题App将申请设备的“存储空间访问”和“麦克风使用”权限，您通过麦克风录音后的音频信息将暂时保存在设备的存储空间然后上传系统服务器", () -> {
                    ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 109);
                });
            } else {
                toggleRecordStatus();
            }
        } else {
            toggleRecordStatus();
        }
    }

    /**
     * Starting a recording also pauses AudioRecordManager's audio and stops the player, so no
     * playback runs during the take.
     */
    public void toggleRecordStatus() {
        if (isRecording()) {
            stopRecording(false);
        } else {
            startRecording();
            stopRecordPlay();
        }
    }

    private void stopRecording(boolean isNeedDeleted) {
        // The call does nothing unless both the presenter flag and the recorder library's state
        // show RECORDING. isNeedDeleted is stored before the library call, so onFileReady can read
        // it.
        if (isRecording() && com.zlw.main.recorderlib.b.a().g() == RecordHelper.RecordState.RECORDING) {
            if (displayController.isDialogShowing()) {
                stopTime();
            }

            this.isNeedDeleted = isNeedDeleted;
            com.zlw.main.recorderlib.b.a().c();
            setRecording(false);
        }
    }

    private void startRecording() {
        // The countdown, keep-screen-on flag and record UI change only while the dialog shows, but
        // the recording and the flag start either way. isNeedDeleted is cleared so an earlier
        // abandon cannot discard this take.
        if (displayController.isDialogShowing()) {
            startTime();

            displayController.getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mView.setRecordActionsEnabled(false);
            mView.setRecordState(1);
        }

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

    public void startTime() {
        // Every recording starts from the full 120 seconds.
        secondsTime = 120;
        startCountTime();
    }

    /**
     * Re-enables the record actions and resets the label to its default text while the dialog
     * shows, then always stops the countdown.
     */
    public void stopTime() {
        if (displayController.isDialogShowing()) {
            mView.setRecordActionsEnabled(true);
            mView.setRecordTimeText(displayController.getString2(R.string.txt_count_time_default_2));
            mView.setRecordState(1);
        }

        stopCountTime();
    }

    public void startCountTime() {
        taskCountTime.start();
    }

    public void stopCountTime() {
        taskCountTime.stop();
    }

    /**
     * While recording, the confirm dialog opens with opt 0 instead of leaving. Otherwise any
     * unsubmitted local file is deleted and the dialogs are hidden.
     */
    public void finishPage() {
        if (isRecording()) {
            opt = 0;
            dialogType = "1";
            showDialog();
        } else {
            if (!StringUtils.isEmpty(localUrl)) {
                FileUtil.deleteFile(localUrl);
            }
            displayController.hideDialogs();
        }
    }

    /**
     * Resends a submit that failed with 401, once, after login succeeds.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            if (needSubmit) {
                needSubmit = false;
                submitData();
            }
        }
    }

    /**
     * With network, reloads the question and marks it finished at once, before the reload returns.
     */
    public void onEventMainThread(RefreshQuestionItemEvent event) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            refreshData();
            isFinished = true;
        }
    }


    @Override
    public void destroy() {
        // The finished flag is posted before teardown. Then the event bus is unregistered, both
        // timers and the player stop, any local recording is deleted, and the recorder listener is
        // cleared so its callbacks no longer reach this presenter.
        EventUtil.postQuestionFinished(isFinished);

        unregisterEventBus();
        stopProgressUpdateTaskItem();
        stopCountTime();

        AudioPlayManager.INSTANCE.stop();
        if (!StringUtils.isEmpty(localUrl)) {
            FileUtil.deleteFile(localUrl);
        }
        AudioRecordManager.INSTANCE.setRecordListener(null);

        super.destroy();
    }/*********分享方法*************************************************************************************/

    /**
     * Kept in a field, but replaced on every call to shareSomething.
     */
    PublishShareDialog pDialog = null;

    /**
     * A new share dialog is built for each successful share response. Each of its four click
     * listeners gets the same share data.
     */
    private void shareSomething(final JSONObject shareObject) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        pDialog.setFirstClickListener(new QuestionWithImgAndAudioPresenterClosure7(this, shareObject));
        pDialog.setSecondClickListener(new QuestionWithImgAndAudioPresenterClosure8(this, shareObject));
        pDialog.setThirdClickListener(new QuestionWithImgAndAudioPresenterClosure9(this, shareObject));
        pDialog.setFourthClickListener(new QuestionWithImgAndAudioPresenterClosure10(this, shareObject));
        pDialog.show();
    }

    /**
     * Set once in init and used by both thumbnail loads below.
     */
    com.bumptech.glide.request.RequestOptions options = null;

    final void wbShare(final JSONObject shareObject) {
        // Runs only with a valid stored session token. The "thumbUrl" image loads as a bitmap.
        // When it arrives, a web page object is filled from "title", "pageUrl" and "desc", with a
        // random UUID as its identity. A missing key is caught as JSONException and only printed.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        if (accessToken.isSessionValid()) {
            try {
                thumbUrl = shareObject.getString("thumbUrl");

                Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        try {
                            shareSensor("微博");
                            WebpageObject obj = new WebpageObject();
                            obj.setThumbImage(bitmap);
                            obj.title = shareObject.getString("title");
                            obj.actionUrl = shareObject.getString("pageUrl");
                            obj.description = shareObject.getString("desc");
                            obj.identify = UUID.randomUUID().toString();
                            obj.defaultText = "书香园";
                            WeiboMultiMessage msg = new WeiboMultiMessage();
                            msg.mediaObject = obj;


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Weibo SDK authorization listener that keeps the share data passed to its constructor. On
     * success it stores the token on the UI thread, shows a toast and runs the same thumbnail and
     * page-object steps as wbShare.
     */
    private class AuthCallback implements WbAuthListener {

        JSONObject shareObject = null;

        public AuthCallback(JSONObject shareObject) {
            this.shareObject = shareObject;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    try {
                        thumbUrl = shareObject.getString("thumbUrl");

                        Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                try {
                                    WebpageObject obj = new WebpageObject();
                                    obj.setThumbImage(bitmap);
                                    obj.title = shareObject.getString("title");
                                    obj.actionUrl = shareObject.getString("pageUrl");
                                    obj.description = shareObject.getString("desc");
                                    obj.identify = UUID.randomUUID().toString();
                                    obj.defaultText = "书香园";
                                    WeiboMultiMessage msg = new WeiboMultiMessage();
                                    msg.mediaObject = obj;

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void cancel() {
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }

    /**
     * Share results only raise toasts, and warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {

        @Override
        public void onCancel() {
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError error) {
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Request code 109 matches startRecordAndPermission. Recording toggles only when both results
     * are present and granted, at indices 0 and 1 in request order. A partial grant, or the empty
     * arrays of a cancelled request, shows the toast instead. Other request codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 109:
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    toggleRecordStatus();
                } else {
                    ToastUtil.show("请允许书香园读写文件和录音，否则无法使用录音功能！");
                }
                break;
            default:
                break;
        }
    }
}
