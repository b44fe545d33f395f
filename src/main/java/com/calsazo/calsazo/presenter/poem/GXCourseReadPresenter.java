/*
 * Runs a read-aloud recording screen. It loads a reading passage from the launching Intent and
 * shows a three-second countdown dialog. It then records the user reading through the speech
 * evaluator, while a per-word timer scrolls the text line by line and a one-second ticker counts
 * down from 120 seconds. When the evaluator delivers its final result, the XML is parsed into
 * scores, the WAV recording is converted to MP3 with FFmpeg, and the scores are submitted to the
 * server, whose returned scores open a result page. The flags isRecording, isCounting and
 * isReadSelected are shared by UI clicks, timers and evaluator callbacks, and most view updates
 * only happen while displayController.isDialogShowing() is true.
 */
package com.calsazo.calsazo.presenter.poem;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseTrainingBriefInfo;
import com.calsazo.calsazo.model.bean.GxRecordScoreInfo;
import com.calsazo.calsazo.model.bean.SpeechParseData;
import com.calsazo.calsazo.model.bean.gxcourse.GXReadBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXSubmitRecordScoreParamInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.result.SpeechResult;
import com.calsazo.calsazo.util.result.xml.SpeechResultXmlParser;
import com.calsazo.calsazo.view.GXCourseReadView;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS;

/**
 * Presenter for the reading screen. init must run first, because it creates the evaluator, the
 * loading dialog, the scroll timer and the seconds ticker that the click handlers later use.
 */
public class GXCourseReadPresenter extends BasePresenter {
    private GXCourseReadView mView;
    /**
     * Static, so SpeechUtility.createUtility runs only once per process even when several
     * presenters are created.
     */
    private static boolean isIflyCloudInit = false;
    /**
     * True selects read mode, which runs the scrolling WordCountDownTimer; false selects recite
     * mode. The value is sent as speech type 0 or 1.
     */
    boolean isReadSelected = true;
    private SpeechEvaluator mIse;
    private ProgressTimer taskCountTime;
    private String language;
    private String category;
    private String unitId;
    private String result_level;
    private String vad_bos;
    private String vad_eos;
    private String speech_timeout;
    /**
     * Milliseconds per word, used as the scroll timer's interval. getReadInfo replaces it with the
     * bean's value before the timer is built.
     */
    private long wordDuration = 1000;
    /**
     * Fraction of the screen width scrolled per text line, multiplied by the line number. For
     * example, on a 1080 px wide screen, moving to the second line gives (int)(1080 * 0.1657 * 1)
     * = 178 px.
     */
    private float moveDistance = 0.1657f;
    private String recordDir, recordFileUrl, recordFileUrl_MP3;
    private boolean isRecording = false;
    private CustomDialog pointingDialog, cancelRecordDialog, netErrorDialog;
    private CountDownTimer recordCountDownTimer;
    private CustomDialog recordCountDownialog;
    /**
     * num counts the ticks (words) spent on the current line, and line indexes fontNumList. Both
     * are reset to 0 whenever recording stops, is cancelled or the timer finishes.
     */
    private int num = 0;
    private int line = 0;
    /**
     * Word count of each displayed line, in order. It drives both the scroll timer's total length
     * and when it moves to the next line.
     */
    private List<Integer> fontNumList;
    private String pageTitle;
    private String mLastResult;
    GXCourseTrainingBriefInfo skuData;
    private WordCountDownTimer countDown;
    private GXReadBean readBean;
    private CourseModel model;
    private String contentTxt;
    // 最长录音时长（秒）
    private long secondsTime = 120;
    /**
     * True while the three-second pre-record countdown is showing. recordClick and
     * selectLeftOrRight ignore input while it is set.
     */
    private boolean isCounting;

    /**
     * Request code passed to the result page so onActivityResult can recognise its answer.
     */
    private final int requestPageCode = 11011;
    /**
     * Skips page tracking on the first resume, because init has already tracked the page. Later
     * resumes, such as coming back from the result page, are tracked again.
     */
    private boolean isFirst = true;

    public GXCourseReadPresenter(DisplayController displayController, GXCourseReadView mView) {
        super(displayController);
        this.mView = mView;
        fontNumList = new ArrayList<>();
        this.model = new CourseModel();
    }

    @Override
    public void resume() {
        super.resume();
        // The first resume after init only clears the flag, so a single visit is not counted
        // twice.
        if (isFirst){
            isFirst = false;
        }else {
            SensorsTracker.getInstance().trackPageBrowse("sku_诵读背诵", pageTitle);
        }
    }

    @Override
    public void init(Intent bundle) {
        mView.setReadSelected(true);
        mView.setHollowImage("");
        unitId = bundle.getStringExtra("unitId");
        pageTitle = bundle.getStringExtra("pageTitle");
        skuData = JsonUtil.fromJson(bundle.getStringExtra("skuData"), GXCourseTrainingBriefInfo.class);
        SensorsTracker.getInstance().trackPageBrowse("sku_诵读背诵", pageTitle);
        isFirst = true;
        // readBean must be parsed before initSpeechConfig (which copies its content text) and
        // before getReadInfo (which dereferences it without a null check).
        this.readBean = JsonUtil.fromJson(bundle.getStringExtra("data"), GXReadBean.class);
        initSpeechConfig();
        initPointingDialog();
        getReadInfo();
        // The tick is posted to the UI thread before updateRecordTime touches the view. The 1000
        // ms interval matches the one-second steps of secondsTime.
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
    }

    private void initSpeechConfig() {
        // Guarded by the static flag, so the SDK utility is created at most once for the whole
        // process.
        if (!isIflyCloudInit) {
            // 设置你申请的应用appid
            SpeechUtility.createUtility(displayController.getContext(), "appid=YOUR_IFLYTEK_APP_ID");
        }
        isIflyCloudInit = true;
        //创建SpeechEvaluator对象
        mIse = SpeechEvaluator.createEvaluator(displayController.getContext(), null);

        //设置评测语音为中文
        language = "zh_cn";
        // 评测题型为段落形式
        category = "read_chapter";
        //音频结果等级为完整
        result_level = "complete";
        //前端点超时时间（MS）
        vad_bos = "10000";
        //后端点超时时间（MS）
        vad_eos = "10000";
        //录音超时时间，-1表示没有时间限制
        speech_timeout = "-1";

        // If readBean is null, contentTxt stays null and speechStart returns before recording.
        if (readBean != null) {
            this.contentTxt = readBean.getContent();
        }
    }

    //开始录音倒计时
    public void startCountTime() {
        // Resets to the full 120 seconds on every start, so a new attempt does not inherit the
        // previous attempt's remaining time.
        secondsTime = 120;
        taskCountTime.start();
    }

    public void stopCountTime() {
        taskCountTime.stop();
        if (!displayController.isDialogShowing())
            return;
        mView.setRecordText("点击诵读");
    }

    private void updateRecordTime() {
        if (!displayController.isDialogShowing())
            return;

        // Formats the current value before decrementing. A run starting at 120 first shows 120,
        // then stores 119. Once the value reaches 0, later ticks change nothing.
        String shouTitleText = StringUtils.formatSeconds(Integer.parseInt(String.valueOf(secondsTime)));
        if (secondsTime == 0)
            return;
        mView.setRecordText(shouTitleText);
        // 显示倒计时
        secondsTime--;
        // Automatic stop when the limit runs out. For example, after 120 ticks secondsTime becomes
        // 0 and speechStop is called.
        if (isRecording && secondsTime == 0)
            speechStop();
    }

    /**
     * 开始录音
     */
    private void speechStart() {
        if (mIse == null) {
            return;
        }
        // Clears the previous attempt's XML so that only this attempt's final result can be
        // parsed.
        mLastResult = null;
        // setParams runs before the content check because it also computes recordFileUrl, which
        // speechResultParse later converts.
        setParams();
        if (StringUtils.isEmpty(contentTxt)) {
            return;
        }
        displayController.getBaseActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Evaluation runs asynchronously, and results arrive through mEvaluatorListener.
        // isRecording is only set when the screen is showing.
        mIse.startEvaluating(contentTxt, null, mEvaluatorListener);
        if (displayController.isDialogShowing()) {
            isRecording = true;
            mView.setRecordingState(true, isReadSelected);
            startCountTime();
        }
        // Only read mode scrolls the text; recite mode records without the word timer.
        if (isReadSelected)
            countDown.start();
    }

    private void speechStop() {
        if (mIse == null) {
            return;
        }
        // The final result still arrives through onResult after stopEvaluating. The loading dialog
        // covers that wait, or the network dialog is shown if the device is offline.
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
            if (displayController.isDialogShowing()) {
                isRecording = false;
                mView.setRecordingState(false, isReadSelected);
                stopCountTime();
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext()))
                    showPointingDialog();
                else showNoNetDialog();
            }
        }

        // Runs even if the evaluator was not evaluating, so the scroll state is reset on every
        // stop request.
        resetDocUI();
    }

    /**
     * Resets the line counters and cancels the scroll timer, only in read mode, because recite
     * mode never starts that timer.
     */
    private void resetDocUI() {
        if (isReadSelected) {
            this.num = 0;
            this.line = 0;
            countDown.cancel();
            if (displayController.isDialogShowing())
                mView.resetScroll();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result page that returns OK with isNeedRecord set starts a new countdown for another
        // recording.
        if (requestCode == requestPageCode && resultCode == Activity.RESULT_OK && data.getBooleanExtra("isNeedRecord", false)) {
            showCountDownDialog();
        }
    }

    public void onRequestPermissionsResult(int mRequestCode, String[] permissions, int[] grantResults) {
        // Code 104 is the one used by recordClick. Only the first grant result decides whether the
        // toast is shown, and recording is not restarted here, so the user has to tap again after
        // granting.
        if (mRequestCode == 104) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show("请允许星光书院读取文件，否则无法使用该功能！");
            }
        } else if (mRequestCode == 103) {
            if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show("请允许星光书院读取文件，否则无法使用该功能！");
            }
        } else if (mRequestCode == 103) {
            if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show("请允许星光书院使用麦克风，否则无法使用该功能！");
            }
        }
    }

    @Override
    public void stop() {
        // Cancels any running evaluation before the base class stops the presenter.
        speechCancel();
        super.stop();
    }

    /**
     * 取消语音评测
     */
    final void speechCancel() {
        if (null == mIse) {
            return;
        }
        // 取消评测
        mIse.cancel();
        if (displayController.isDialogShowing()) {
            isRecording = false;
            mView.setRecordingState(false, isReadSelected);
            num = 0;
            line = 0;
            stopCountTime();
            countDown.cancel();
            mView.resetScroll();
            // Also closes the pre-record countdown dialog and cancels its timer if it is still
            // running.
            resetRecordCountDownDialog();
        }
        mLastResult = null;
    }

    /**
     * The argument is the same final XML that onResult stored in mLastResult. It is parsed for the
     * scores and also stored raw for the result page.
     */
    private void speechResultParse(String analysisXml) {
        if (mIse == null) {
            return;// 停留页面被销毁
        }

        // No final XML means there is nothing to score, so the user sees the network dialog and a
        // toast.
        if (TextUtils.isEmpty(mLastResult)) {
            showNoNetDialog();
            ToastUtil.show("源数据为空，请稍后再试！");
            return;
        }
        // 解析评测结果
        SpeechResultXmlParser resultParser = new SpeechResultXmlParser();
        final SpeechResult result = resultParser.parse(mLastResult);

        closeCancelRecordDialog();
        if (result != null) {
            final SpeechParseData speechParseData = new SpeechParseData();
            speechParseData.setSpeechType(isReadSelected ? 0 : 1);
            speechParseData.setTitleName("朗读录制");
            // The casts truncate fractional scores, so a parsed 87.9 becomes 87.
            speechParseData.setTotalScore((int) result.totalScore);
            speechParseData.setPhoneScore((int) result.phoneScore);
            speechParseData.setFluencyScore((int) result.fluencyScore);
            speechParseData.setIntegrityScore((int) result.integrityScore);
            // skuData is dereferenced here, so the skuData extra must have been present in init.
            speechParseData.setCourseId(skuData.getCourseId());
            speechParseData.setCourseName(skuData.getCourseName());
            speechParseData.setUnitName(skuData.getTitle());
            speechParseData.setRead(isReadSelected);
            // The unit title replaces the default title when the bean carries a unit.
            if (null != readBean && null != readBean.getUnit()) {
                speechParseData.setTitleName(readBean.getUnit().getTitle());
                speechParseData.setUnitId(readBean.getUnit().getUnitId());
            }
            speechParseData.setAnalysisXml(analysisXml);
            LogUtil.log("-----read_chapter  end 3>" + result.totalScore + "==" + result.phoneScore + "==" + result.fluencyScore + "=" + result.integrityScore + " recordFileUrl=" + recordFileUrl);
            // recordFileUrl is set by setParams at the start of each recording; without it there
            // is no audio to convert.
            if (StringUtils.isEmpty(recordFileUrl)) {
                showNoNetDialog();
                return;
            }
            File source = new File(recordFileUrl);

            IConvertCallback callback = new IConvertCallback() {
                @Override
                public void onSuccess(File convertedFile) {
                    String audioUrl = convertedFile.getAbsolutePath();
                    speechParseData.setAudioUrl(audioUrl);
                    // Elapsed recording seconds, read when the conversion succeeds. For example,
                    // stopping with 75 seconds left gives 120 - 75 = 45.
                    long duration = 120 - secondsTime;
                    speechParseData.setDuration(Integer.valueOf(String.valueOf(duration)));
                    // The WAV source is deleted once the MP3 exists, and the MP3 path is what the
                    // result page receives.
                    FileUtil.deleteFile(recordFileUrl);
                    GXSubmitRecordScoreParamInfo submitParamInfo = new GXSubmitRecordScoreParamInfo();
                    submitParamInfo.setTotalScore(String.valueOf(speechParseData.getTotalScore()));
                    // Sub-scores are sent in the order phone, fluency, integrity. The server's
                    // returned list is read back by index in that same order.
                    List<String> subScoreList = new ArrayList<>();
                    subScoreList.add(String.valueOf(speechParseData.getPhoneScore()));
                    subScoreList.add(String.valueOf(speechParseData.getFluencyScore()));
                    subScoreList.add(String.valueOf(speechParseData.getIntegrityScore()));
                    submitParamInfo.setSubScoreList(subScoreList);
                    model.submitRecordScore(JsonUtil.toJson(submitParamInfo), new BaseModel.ResultCallback<GxRecordScoreInfo>() {
                        @Override
                        public void onSuccess(GxRecordScoreInfo data) {
                            dismissPointingDialog();
                            if (displayController.isDialogShowing()) {
                                if (data != null && data.getSubScoreList() != null && !data.getSubScoreList().isEmpty()) {
                                    // Server scores come back as strings, are parsed with
                                    // BigDecimal and are truncated by intValue, so "88.6" becomes
                                    // 88.
                                    speechParseData.setTotalScore(new BigDecimal(data.getTotalScore()).intValue());
                                    List<String> subScoreList = data.getSubScoreList();
                                    speechParseData.setPhoneScore(new BigDecimal(subScoreList.get(0)).intValue());
                                    speechParseData.setFluencyScore(new BigDecimal(subScoreList.get(1)).intValue());
                                    speechParseData.setIntegrityScore(new BigDecimal(subScoreList.get(2)).intValue());
                                    // Opened with requestPageCode so that onActivityResult can
                                    // start another recording when the page asks for it.
                                    displayController.openReadResultPage(speechParseData.toString(), requestPageCode);
                                } else {
                                    showNoNetDialog();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            dismissPointingDialog();
                            ToastUtil.show(msg);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            dismissPointingDialog();
                            // A 401 sends the user to login instead of showing the network dialog.
                            if (errorInfo.code == 401){
                                displayController.toLogin(false);
                                return;
                            }
                            showNoNetDialog();
                        }
                    });
                }

                @Override
                public void onFailure(Exception e) {
                    showNoNetDialog();
                }
            };

            try {
                wav2mp3Convert(displayController.getContext(), source,
                        AudioFormat.MP3, callback);
            } catch (Exception e) {
                // 转换失败时不做处理
            }
        } else {
            showNoNetDialog();
            ToastUtil.show("解析结果为空，请稍后再试！");
        }
    }

    /**
     * Checks that the file exists and is readable, derives the output path, then runs FFmpeg
     * asynchronously. The callback receives the output file on a success return code, or an
     * IOException carrying the return code otherwise.
     */
    private static void wav2mp3Convert(@NonNull Context context,
                                                 @NonNull File audioFile,
                                                 @NonNull AudioFormat format,
                                                 @Nullable IConvertCallback callback) throws IOException {
        if (audioFile == null || !audioFile.exists()) {
            throw new IOException("File not exists");
        }

        if (!audioFile.canRead()) {
            throw new IOException("Can't read the file. Missing permission?");
        }


        File outFile = getConvertedFile(audioFile, format);

        // -y lets FFmpeg overwrite an existing output file, which matters because every attempt
        // writes the same path. FFmpeg picks the output format from the file extension.
        final String[] command = {"-y","-i",audioFile.getPath(),outFile.getPath()};
        FFmpeg.executeAsync(command, (executionId, returnCode) -> {
            if (returnCode == RETURN_CODE_SUCCESS) {
                callback.onSuccess(outFile);
            }
            else {
                callback.onFailure(new IOException("returnCode == "+returnCode));
            }
        });
    }

    /**
     * Swaps the text after the last dot for the target format's extension, so ".../msc/ise.wav"
     * becomes ".../msc/ise.mp3".
     */
    private static File getConvertedFile(File originalFile, AudioFormat videoFormat) {
        String[] filePaths = originalFile.getPath().split("\\.");
        String videoFilePath = originalFile.getPath().replace(filePaths[filePaths.length - 1], videoFormat.getFormat());
        return new File(videoFilePath);
    }

    /**
     * 参数设置
     */
    private void setParams() {
        // 设置评测语言
        mIse.setParameter(SpeechConstant.LANGUAGE, language);


        // 设置评测题型
        mIse.setParameter(SpeechConstant.ISE_CATEGORY, category);
        // 设置编码格式
        mIse.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");

        // 设置前端点超时时间
        mIse.setParameter(SpeechConstant.VAD_BOS, vad_bos);
        // 设置后端点超时时间
        mIse.setParameter(SpeechConstant.VAD_EOS, vad_eos);
        // 设置录音超时时间,-1表示没有时间限制
        mIse.setParameter(SpeechConstant.SPEECH_TIMEOUT, speech_timeout);
        // 设置结果等级
        mIse.setParameter(SpeechConstant.RESULT_LEVEL, result_level);

        // 设置音频编码和保存格式
        mIse.setParameter(SpeechConstant.AUE, "opus");
        // The evaluator saves the recorded audio as WAV at ISE_AUDIO_PATH, which speechResultParse
        // later converts.
        mIse.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");

        // recordDir is only assigned while external storage is mounted; otherwise it keeps the
        // value from an earlier call.
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            File externalFile = XApplication.getInstance().getExternalFilesDir("RecordAudio/msc");
            if (externalFile != null) {
                recordDir = externalFile.getPath();
            } else {
                recordDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            }

        }
        // Every recording uses the same file name, so each attempt overwrites the previous WAV.
        recordFileUrl = recordDir + "/ise." + "wav"; // 录音文件保存为.wav文件
        mIse.setParameter(SpeechConstant.ISE_AUDIO_PATH, recordFileUrl);
    }

    /**
     * 评测监听接口
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Only the final chunk is handled; intermediate results are ignored.
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());
                if (!TextUtils.isEmpty(builder)) {
                    mLastResult = builder.toString();

                    // mLastResult is stored even when the screen is gone, but state changes and
                    // parsing only happen while it is showing.
                    if (displayController.isDialogShowing()) {
                        if (isRecording) {
                            isRecording = false;
                        }
                        stopCountTime();
                        mView.setRecordingState(false, isReadSelected);
                        speechResultParse(builder.toString());
                    }

                }

            }
        }

        @Override
        public void onError(SpeechError error) {

            // On an evaluator error, the loading dialog is closed and the recording UI, ticker and
            // scroll state are reset so the user can try again.
            if (error != null) {
                ToastUtil.show(error.getErrorDescription());
                dismissPointingDialog();
                if (displayController.isDialogShowing()) {
                    if (isRecording) {
                        isRecording = false;
                    }
                    mView.setRecordingState(false, isReadSelected);
                    stopCountTime();
                    resetDocUI();
                }
            }
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
            // Shows the loading dialog when the evaluator reports the end of speech, because
            // scoring continues until onResult.
            showPointingDialog();
        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

        }

        @Override
        public void onVolumeChanged(int arg0, byte[] arg1) {
            // 这里暂不告知录音音量
        }

    };

    private void getReadInfo() {
        // If the bean has no line counts, fontNumList keeps its earlier contents.
        if (!CommonUtils.isListEmpty(readBean.getRowWordsList())) {
            this.fontNumList.clear();
            fontNumList.addAll(readBean.getRowWordsList());
        }
        mView.setHollowImage(readBean.getHollowImageUrl());
        mView.setCoverImage(readBean.getUnit().getCoverImage());
        mView.setTitle(readBean.getUnit().getTitle());
        this.wordDuration = readBean.getWordDuration();
        // wordDuration must be assigned before getTotalDuration, which reads it. For example,
        // lines of 12 and 10 words at 500 ms give an 11000 ms timer ticking every 500 ms.
        countDown = new WordCountDownTimer(getTotalDuration(readBean.getRowWordsList()), wordDuration);
    }

    /**
     * Each tick counts one word. When the count reaches the current line's word count, the view
     * scrolls to the next line's offset and the counters move on. On the last line it stops
     * advancing.
     */
    class WordCountDownTimer extends CountDownTimer {

        public WordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            num++;

            if (num == fontNumList.get(line)) {
                if (fontNumList.size() == line + 1) {
                    return;
                }

                mView.scrollToOffset((int) ((ScreenUtils.getScreenWidth(displayController.getBaseActivity()) * moveDistance) * (line + 1)));
                num = 0;
                line++;
            }
        }

        @Override
        public void onFinish() {
            // Resets the counters so the next read-mode recording starts from the first line.
            num = 0;
            line = 0;
        }
    }

    /**
     * The parameter shadows the fontNumList field; the caller passes the bean's list directly. The
     * result is the sum of the word counts times wordDuration.
     */
    private long getTotalDuration(List<Integer> fontNumList) {
        long totalDuration = 0;
        for (Integer num : fontNumList) {
            totalDuration += num * wordDuration;
        }
        return totalDuration;
    }

    //暂停播放
    public void pauseAudio() {
        // The control comes from SubjectPresenter through an AIDL interface, so calls on it can
        // throw RemoteException, which is only logged.
        PlayControl playControl = SubjectPresenter.getControl();
        try {
            if (null != playControl) {
                int playerState = playControl.getPlaylistSize();
                if (playerState == 10) {
                    playControl.onDataReady();
                    NotificationController notifyManager = SubjectPresenter.getNotifyManager();
                    if (notifyManager != null)
                        notifyManager.cancel();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音标题按钮
     */
    public void recordClick() {
        // Ignored while the pre-record countdown runs, and for rapid repeated taps.
        if (isCounting)
            return;
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        pauseAudio();
        // A tap during recording stops it, which leads to scoring.
        if (isRecording) {
            speechStop();
            return;
        }
        // Storage and microphone permissions are checked at runtime only on SDK level 23 and above.
        // Recording starts only after all three are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                showCountDownDialog();
            } else {
                // Explains the request first, then asks for all three permissions with code 104,
                // which onRequestPermissionsResult handles.
                PermissionDialogUtils.showPermissionTip(displayController.getContext(), "为了实现诵读/背诵功能App将申请设备的“存储空间访问”和“麦克风使用”权限，" +
                                "您通过麦克风录音后的音频信息将暂时保存在设备的存储空间然后上传系统服务器",
                        () -> ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO}, 104));
            }
        } else {
            showCountDownDialog();
        }
    }

    public void onResume() {
        if (recordCountDownialog == null) {
            return;
        }
        // If the countdown dialog closed while the screen was away, the counting flag is cleared
        // so that taps are accepted again.
        if (!recordCountDownialog.isShowing()) {
            isCounting = false;
            mView.setCounting(false);
        }
    }

    private void showCountDownDialog() {
        // No countdown starts while offline, since scoring needs the server.
        if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext()))
            return;
        recordCountDownialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity(), R.style.dialogDimEnabled)
                .setContentLayout(R.layout.dialog_count_down)
                .setCanceledOnTouchOutside(true)
                .setCancelable(false).create();
        final TextView countText = (TextView) recordCountDownialog.getViewById(R.id.tv_time);
        recordCountDownialog.show();
        isCounting = true;
        mView.setCounting(true);
        // Three one-second ticks. The shown digit is millisUntilFinished / 1000 + 1, so readings
        // of about 2999, 1999 and 999 ms show 3, 2 and 1, each with a beep.
        recordCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countText.setText(millisUntilFinished / 1000 + 1 + "");
                AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.count_down_voice);
            }

            @Override
            public void onFinish() {
                recordCountDownialog.dismiss();
                AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.start_record_voice);
                // Recording begins when the start sound starts playing. The listener then clears
                // itself so later playback does not start another recording. isCounting is only
                // cleared when the screen is still showing.
                AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
                    @Override
                    public void onStart() {
                        if (displayController.isDialogShowing()) {
                            speechStart();//开启录音
                            isCounting = false;
                            AudioPlayManager.INSTANCE.setPlayListener(null);
                        }
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onStop() {

                    }
                });
            }
        }.start();

    }

    //取消录音倒计时弹出框
    public void resetRecordCountDownDialog() {
        // Only acts once a countdown has been created, dismissing its dialog and stopping its
        // ticks.
        if (recordCountDownTimer != null) {
            if (recordCountDownialog != null && recordCountDownialog.isShowing()) {
                recordCountDownialog.dismiss();
            }
            recordCountDownTimer.cancel();
        }
    }


    //没有网络提示弹出框
    private void showNoNetDialog() {
        if (!displayController.isDialogShowing())
            return;
        // A fresh dialog is built for each call and stored so that dismissNetErrorDialog can close
        // it.
        netErrorDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity())
                .setContentLayout(R.layout.dialog_cannot_pointing)
                .setCancelable(true)
                .show();
        netErrorDialog.setOnClickListener(R.id.rtv_button, new GXCourseReadPresenterClosure5(this));
    }

    private void initPointingDialog() {
        // Built once and reused by showPointingDialog and dismissPointingDialog.
        pointingDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity())
                .setContentLayout(R.layout.dialog_pointing)
                .setCancelable(true)
                .create();

    }

    /**
     * 点拨加载弹框
     */
    private void showPointingDialog() {
        if (!displayController.isDialogShowing())
            return;
        // Skips a repeated show, because both onEndOfSpeech and speechStop can request it for the
        // same attempt.
        if (pointingDialog.isShowing()) {
            return;
        }
        pointingDialog.show();
    }

    /**
     * 点拨加载弹框收起
     */
    private void dismissPointingDialog() {
        if (!displayController.isDialogShowing())
            return;
        if (pointingDialog != null && pointingDialog.isShowing()) {
            pointingDialog.dismiss();
        }
    }

    /**
     * 网络不可用的alertDialog消失
     */
    final void dismissNetErrorDialog() {
        if (!displayController.isDialogShowing())
            return;
        if (netErrorDialog != null && netErrorDialog.isShowing()) {
            netErrorDialog.dismiss();
        }
    }

    public void jumpToReadList() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        // Reports a custom click event with empty properties before navigating.
        Properties properties = new Properties();
        StatService.trackCustomKVEvent(displayController.getContext(), "guoxue_audio_list_click", properties);
        // While recording, a confirmation dialog is shown instead of leaving straight away.
        if (isRecording) {//正在录音
            showCancelRecordDialog(true);
        } else {
            gotoReadListPage();
        }
    }

    //去往朗读列表页面
    final void gotoReadListPage() {
        // Opens the list only when the network check passes.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext()))
            displayController.openReadList(this.unitId, "诵读");
    }

    public void selectLeftOrRight(boolean isReadSelected) {
        // Tab switches are ignored during the countdown. Read and recite are kept mutually
        // exclusive in the view.
        if (isCounting)
            return;
        this.isReadSelected = isReadSelected;
        mView.setReadSelected(isReadSelected);
        mView.setReciteSelected(!isReadSelected);
    }


    @Override
    public void destroy() {
        // Destroys the evaluator and nulls it, so that late callbacks reaching speechStart,
        // speechStop, speechCancel or speechResultParse return early.
        if (mIse != null){
            mIse.destroy();
            mIse = null;
        }
        super.destroy();
        countDown.cancel();
    }

    //关闭取消录音提示弹窗
    public void closeCancelRecordDialog() {
        if (!displayController.isDialogShowing())
            return;

        if (cancelRecordDialog != null && cancelRecordDialog.isShowing())
            cancelRecordDialog.dismiss();
    }

    /**
     * The flag tells the confirm handler whether the dialog came from jumpToReadList (true) or
     * finish (false). Cancel is handled separately.
     */
    public void showCancelRecordDialog(final boolean isFastJumpToReadList) {
        cancelRecordDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_gx_subtitle_ok_buy)
                .setText(R.id.tvTitle, displayController.getString2(R.string.txt_gx_record_prompt))
                .setText(R.id.rtv_ok, "确定")
                .setText(R.id.rtv_cancel, "取消")
                .setOnClickListener(R.id.rtv_ok, new GXCourseReadPresenterClosure7(this, isFastJumpToReadList))
                .setOnClickListener(R.id.rtv_cancel, new GXCourseReadPresenterClosure6(this))
                .setCancelable(false).show();
    }


    public void finish() {
        // Leaving during a recording asks for confirmation; otherwise dialogs are hidden and the
        // scroll timer is stopped.
        if (isRecording) {//正在录音
            showCancelRecordDialog(false);
        } else {
            displayController.hideDialogs();
            countDown.cancel();
        }
    }
}
