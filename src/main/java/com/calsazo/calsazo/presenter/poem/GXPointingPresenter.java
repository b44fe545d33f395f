/*
 * Drives the result page shown after a poem reading or recitation has been recorded and scored.
 * init parses the JSON "data" extra into parseData, fills in the scores and the baby's info, and
 * creates the countdown timer and the play listener. The user can then play the recording, go back
 * to re-record, upload it, or share it. Uploading fetches a token, puts the local audio file to
 * storage, caches the record JSON in params and submits it, so a retry goes straight to
 * submission. isUploaded decides whether finish closes the page or first asks for confirmation.
 * destroy stops playback and clears the shared player's listener.
 */
package com.calsazo.calsazo.presenter.poem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.SpeechParseData;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.gxcourse.GXSubmitRecordParamInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemAnnotationView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GXPointingPresenter extends BasePresenter {

    private PoemAnnotationView mView;
    private CustomDialog uploadingDialog;
    private CourseModel model;
    private int type = 0; //0 朗读  1  背诵
    /**
     * True when type is 0 (reading), false otherwise. It picks the reading or recitation labels
     * and tracking names, and the upload category (2 for reading, 1 for recitation).
     */
    private boolean isDefault = true;
    /**
     * Starts at 120 but init replaces it with the parsed recording duration. startCountTime resets
     * secondsTime to this value, and uploadClick sends it as the audio duration.
     */
    private int audioDurationDefault = 2 * 60;
    /**
     * Seconds left on the countdown. updateRecordTime lowers it by one per timer tick and stops at
     * 0.
     */
    private int secondsTime;
    private int unitId;
    /**
     * Holds the local recording path at first. After a successful upload it is replaced by the
     * remote URL, so later playback streams the uploaded file.
     */
    private String playUrl;
    private String unitName;
    /**
     * Created only in initPlayListener, which init calls, so startCountTime and stopCountTime
     * depend on init having run first.
     */
    private ProgressTimer taskCountTime;
    /**
     * Set only when a submission returns code 0. finish reads it to choose between the confirm
     * dialog and closing.
     */
    private boolean isUploaded = false;

    private String audioRecordUrl;
    /**
     * JSON of the submitted record, set after the audio upload succeeds. While it is non-empty,
     * uploadClick skips the token request and the file upload and only resubmits it.
     */
    private String params;

    /**
     * The most recent share dialog; each shareSomething call replaces it.
     */
    PublishShareDialog pDialog;
    private String m_coverImag;
    /**
     * Image URLs last read from share data by the Weibo paths.
     */
    String imageUrl;
    String thumbUrl;
    CustomDialog cancelSubmitDialog;

    /**
     * Set in init from the intent JSON. Every score, duration, id and audio path on this page
     * comes from it.
     */
    private SpeechParseData parseData;


    /**
     * Each presenter builds its own CourseModel for the token, submit and share-info requests.
     */
    public GXPointingPresenter(DisplayController displayController, PoemAnnotationView mView) {
        super(displayController);
        this.mView = mView;
        model = new CourseModel();
    }


    /**
     * Only resume reads this flag. init sets it, so the resume after init, which reports its own
     * page view, reports none.
     */
    private boolean isFirst = true;

    @Override
    public void resume() {
        super.resume();
        if (isFirst) {
            isFirst = false;
        } else {
            SensorsTracker.getInstance().trackPageBrowse(isDefault ? "sku_诗词朗读打分页面" : "sku_诗词背诵打分页面", isDefault ? "诗词朗读" : "诗词背诵");
        }
    }

    @Override
    public void init(Intent intent) {
        // The caller passes the scored result as a JSON string under the "data" extra.
        String data = intent.getStringExtra("data");
        LogUtil.debug(data);
        parseData = JsonUtil.fromJson(data, SpeechParseData.class);
        SensorsTracker.getInstance().trackSkuReadRecord(parseData.getCourseId(), parseData.getCourseName(),
                parseData.getUnitId() + "", parseData.getUnitName(), parseData.isRead() ? "朗读" : "背诵", true, false,
                parseData.getDuration(), parseData.getTotalScore());
        if (parseData == null) {
            ToastUtil.show("GXPointingPresenter data error");
            displayController.hideDialogs();
        }
        unitId = parseData.getUnitId();
        // The duration sets both the countdown start and the duration sent on upload. For example,
        // a 45 gives a countdown that starts at 45.
        audioDurationDefault = parseData.getDuration();
        secondsTime = audioDurationDefault;

        // Speech type 0 means reading. Any other value is treated as recitation through isDefault.
        type = parseData.getSpeechType();
        unitName = parseData.getTitleName();
        playUrl = parseData.getAudioUrl();
        mView.showUnitName(unitName);
        isDefault = type == 0;
        mView.showIdleState(isDefault);
        mView.showPageTitle(isDefault ? "诗词朗读" : "诗词背诵");
        SensorsTracker.getInstance().trackPageBrowse(isDefault ? "sku_诗词朗读打分页面" : "sku_诗词背诵打分页面", isDefault ? "诗词朗读" : "诗词背诵");
        isFirst = true;

        // Both string resources are formatted with the mode word, so one template serves reading
        // and recitation.
        String desc = displayController.getBaseActivity().getString(R.string.txt_record_type_name_des, isDefault ? "朗读" : "背诵");
        mView.showRecordTypeDesc(desc);
        String name = displayController.getBaseActivity().getString(R.string.txt_record_type_name, isDefault ? "朗读" : "背诵");
        mView.showTotalScore(String.valueOf(parseData.getTotalScore()), name);
        mView.showSubScores(parseData.getPhoneScore(), parseData.getFluencyScore(), parseData.getIntegrityScore());
        // Shows the first baby whose id equals the logged-in baby id. Nothing is shown if there is
        // no user, the list is null or empty, or no id matches.
        UserInfo user = AppPreferences.getUserInfo();
        if (user != null) {
            List<Baby> babies = user.getBabies();
            if (babies != null && !babies.isEmpty()) {
                for (Baby baby : babies) {
                    if (baby.getBabyId().equals(user.getLoginBabyId())) {
                        mView.showBabyInfo(baby.getAvatar(), baby.getName());
                        break;
                    }

                }
            }
        }
        initPlayListener();

    }

    /**
     * Sets up the countdown timer and registers this presenter's listener on the shared
     * AudioPlayManager singleton.
     */
    private void initPlayListener() {
        // The timer is built with an interval of 1000. Each tick lowers secondsTime by one, so the
        // count is read as seconds.
        taskCountTime = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                // Ticks are posted to the UI thread because updateRecordTime writes to the view.
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateRecordTime();
                    }
                });
            }
        }, 1000);
        // The player holds one listener. destroy sets it back to null so the singleton no longer
        // calls into this presenter.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onResume() {
                // Start, resume and stop stop the countdown, while pause starts it again. Because
                // startCountTime resets secondsTime, a pause restarts the count from the full
                // duration instead of where it left off.
                if (displayController.isDialogShowing()) {
                    stopCountTime();
                }
            }

            @Override
            public void onPause() {
                if (displayController.isDialogShowing()) {
                    startCountTime();
                }
            }

            @Override
            public void onStart() {
                if (displayController.isDialogShowing()) {
                    stopCountTime();
                }
            }

            @Override
            public void onStop() {
                if (displayController.isDialogShowing()) {
                    stopCountTime();
                }
            }
        });
    }


    @Override
    public void stop() {
        // Runs when the page stops: it halts the countdown and any playback before the base class
        // stops.
        if (displayController.isDialogShowing()) {
            stopCountTime();
        }
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        super.stop();
    }

    public void startCountTime() {
        // The reset happens on every start, so the countdown never continues from a partial value.
        secondsTime = audioDurationDefault;
        taskCountTime.start();
        if (displayController.isDialogShowing()) {
            mView.showCountingState(isDefault);
        }
    }


    public void stopCountTime() {
        // The timer is stopped even when the page is closing; only the view update depends on the
        // dialog still showing.
        taskCountTime.stop();
        if (displayController.isDialogShowing()) {
            mView.showIdleState(isDefault);
        }
    }

    /**
     * The current value is shown before the decrement. With a 120-second recording the display
     * runs 120, 119, … 1. At 0 the view is left unchanged and the timer is stopped if it is still
     * running.
     */
    private void updateRecordTime() {
        if (displayController.isDialogShowing()) {
            // The formatted text is built before the zero check but is shown only when secondsTime
            // is not 0.
            String timeText = String.valueOf(StringUtils.formatSeconds(secondsTime));
            if (secondsTime != 0) {
                mView.showRecordTime(timeText);
                secondsTime -= 1;
            } else if (taskCountTime != null && taskCountTime.isRunning()) {
                stopCountTime();

            }
        }
    }

    /**
     * A non-cancelable dialog is kept in uploadingDialog so dismissUploadingDialog,
     * showNetErrorDialog and finish can close it. Calling this again replaces the reference.
     */
    private void showUploadingDialog() {
        uploadingDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity())
                .setContentLayout(R.layout.dialog_uploading)
                .setCancelable(false)
                .show();
    }

    private void dismissUploadingDialog() {
        // Dismisses only while the page is still showing and the dialog is visible, so late
        // network callbacks after the page has closed do nothing here.
        if (displayController.isDialogShowing()) {
            if (uploadingDialog != null && uploadingDialog.isShowing()) {
                uploadingDialog.dismiss();
            }
        }
    }

    /**
     * 用户播放录音
     */
    public void playClick() {
        // Toggles playback: a tap while playing stops it, otherwise playUrl plays. An empty URL
        // only shows a toast.
        if (!StringUtils.isEmpty(playUrl)) {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
            } else {
                AudioPlayManager.INSTANCE.playByUrl(playUrl);
            }
        } else {
            ToastUtil.show("播放地址为空");
        }

    }

    /**
     * 用户重新录音
     */
    public void recordClick() {
        // Playback is stopped first so nothing keeps playing after the page closes.
        stopRecordPlay();
        Intent intent = new Intent();
        intent.putExtra("isNeedRecord", true);
        // The result is set before hideDialogs so the caller receives isNeedRecord=true when this
        // page goes away.
        displayController.getBaseActivity().setResult(Activity.RESULT_OK, intent);
        displayController.hideDialogs();

    }

    /**
     * Submits the recording. The first time it gets an upload token, uploads the local file,
     * builds params and calls submitParam; once params is cached it calls submitParam directly.
     */
    public void uploadClick() {
        stopRecordPlay();
        // With no network the method returns after the check has notified the user, and no dialog
        // is shown.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        if (parseData == null) {
            return;
        }
        // Reads the unit id from parseData again into a local that shadows the field.
        int unitId = parseData.getUnitId();
        // Maps the mode to the server category: 2 for reading, 1 for recitation.
        final int category = isDefault ? 2 : 1;
        String totalScore = String.valueOf(parseData.getTotalScore());
        // The sub-scores go in a fixed order, phone, fluency and integrity, each converted to a
        // string.
        List<String> subScoreList = new ArrayList<>();
        subScoreList.add(String.valueOf(parseData.getPhoneScore()));
        subScoreList.add(String.valueOf(parseData.getFluencyScore()));
        subScoreList.add(String.valueOf(parseData.getIntegrityScore()));
        String analysisXml = parseData.getAnalysisXml();
        // The local file path. It is the upload source and is deleted once a remote URL exists.
        final String audioUrl = parseData.getAudioUrl();

        final GXSubmitRecordParamInfo recordParam = new GXSubmitRecordParamInfo();
        recordParam.setUnitId(unitId);
        recordParam.setAudioDuration(audioDurationDefault);
        recordParam.setCategory(category);
        recordParam.setTotalScore(totalScore);
        recordParam.setSubScoreList(subScoreList);
        recordParam.setAnalysisXml(analysisXml);
        // A unit id of 0 ends the method before the uploading dialog appears, so no dialog is left
        // open.
        if (unitId == 0) {
            return;
        }
        showUploadingDialog();
        // Decides between the full upload path and a plain resubmission, based on whether a
        // previous upload already cached params.
        if (StringUtils.isEmpty(params)) {
            model.getPhotoToken(new BaseModel.ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(final UpLoadInfo uploadInfo) {
                    if (uploadInfo != null) {
                        // Storage is set to a fixed zone; the token and domain come from the
                        // server in uploadInfo.
                        Configuration config = new Configuration.Builder()
                                .zone(FixedZone.zone1)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        final StringBuilder sb = new StringBuilder();
                        // The key argument is null, so the stored key is read back from the
                        // response's "key" field.
                        uploadManager.put(audioUrl, null, uploadInfo.getToken(),
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            SensorsTracker.getInstance().trackSkuReadRecord(parseData.getCourseId(), parseData.getCourseName(),
                                                    parseData.getUnitId() + "", parseData.getUnitName(), parseData.isRead() ? "朗读" : "背诵", true, true,
                                                    parseData.getDuration(), parseData.getTotalScore());
                                            try {
                                                String domain = uploadInfo.getDomain();
                                                String keyOk = response.getString("key");
                                                // The public URL is the domain, a slash and the key.
                                                // For example, domain "d" and key "k" give "d/k".
                                                sb.append(domain).append("/").append(keyOk);
                                                audioRecordUrl = sb.toString();
                                                recordParam.setAudioUrl(audioRecordUrl);
                                                // Playback switches to the remote URL and the local
                                                // file is deleted only when a non-empty URL was
                                                // built.
                                                if (!StringUtils.isEmpty(audioRecordUrl)) {
                                                    playUrl = audioRecordUrl;
                                                    FileUtil.deleteFile(audioUrl);
                                                }
                                                // Caching params here means a failed submission can
                                                // be retried from uploadClick without uploading
                                                // again.
                                                params = JsonUtil.toJson(recordParam);
                                                // submitParam is posted to the UI thread because its
                                                // callbacks update dialogs and the view.
                                                ThreadUtil.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        submitParam();
                                                    }
                                                });
                                            } catch (JSONException e) {
                                                ToastUtil.show("上传音频错误，请重试");
                                                if (displayController.isDialogShowing()) {
                                                    showNetErrorDialog();
                                                }
                                            }
                                        } else {
                                            ThreadUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (displayController.isDialogShowing()) {
                                                        showNetErrorDialog();
                                                    }
                                                    ToastUtil.show("上传音频错误，请重试");
                                                }
                                            });

                                        }
                                    }
                                }, null);
                    } else {
                        // A null upload info counts as a network error.
                        if (displayController.isDialogShowing()) {
                            showNetErrorDialog();
                        }

                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (displayController.isDialogShowing()) {
                        showNetErrorDialog();
                    }
                    ToastUtil.show("上传音频错误，请重试");
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // A 401 sends the user to log in; other errors show the retry dialog.
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        if (displayController.isDialogShowing()) {
                            showNetErrorDialog();
                        }
                    }
                }
            });
        } else {
            submitParam();
        }
    }

    /**
     * Posts params to the server. Success is a response map with code 0; anything else, or a
     * failure, shows the error dialog while the page is still showing.
     */
    private void submitParam() {
        model.submitRecordInfo(params, new BaseModel.ResultCallback<Map>() {
            @Override
            @SuppressWarnings(value = "unchecked")
            public void onSuccess(Map info) {
                // The uploading dialog is dismissed before the response is checked, so every
                // outcome closes it.
                dismissUploadingDialog();
                if (info != null) {
                    // The code is cast to double and compared with 0.
                    double code = (double) info.get("code");
                    String msg = (String) info.get("msg");
                    if (0 == code) {
                        // The refresh event is posted even if the page has already closed, so
                        // other screens still learn about the new record.
                        EventUtil.post("pageCode_refresh_trainning_info");
                        if (!displayController.isDialogShowing()) {
                            return;
                        }
                        isUploaded = true;
                        if (displayController.isDialogShowing()) {
                            mView.showUploadSuccess();
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            ToastUtil.show(msg);
                            showNetErrorDialog();
                        }
                    }
                }

            }

            @Override
            public void onFailure(int code, String message) {
                if (!displayController.isDialogShowing()) {
                    return;
                }
                // The dialog is dismissed only after the showing check.
                dismissUploadingDialog();
                ToastUtil.show(message);
                showNetErrorDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                dismissUploadingDialog();
                // A 401 sends the user to log in; any other error shows its message and the retry
                // dialog while the page is showing.
                if (errorInfo.code == 401) {
                    displayController.toLogin(false);
                } else {
                    if (!displayController.isDialogShowing()) {
                        return;
                    }
                    ToastUtil.show(errorInfo.message);
                    showNetErrorDialog();
                }
            }
        });
    }


    /**
     * 分享
     *
     * @param shareType 类型
     */
    final void shareSensor(String shareType) {
        // Reports a link-share event whose last field names the share channel; reading and
        // recitation get different page names.
        AudioStatistics.reportAudioEvent("sku课程", isDefault ? "sku_诗词朗读打分页面" : "sku_诗词背诵打分页面", isDefault ? "诗词朗读" : "诗词背诵", "链接分享", shareType);
    }

    public void shareClick() {
        showShareWindowPic();
    }

    private void showNetErrorDialog() {
        // The uploading dialog is closed first so the two dialogs never stack. The notice cannot
        // be cancelled, so its button is the only way out.
        dismissUploadingDialog();
        CustomDialog notice = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity())
                .setContentLayout(R.layout.dialog_common_notice)
                .setCancelable(false)
                .show();
        // The button handler gets both this presenter and the notice it belongs to.
        notice.setOnClickListener(R.id.rtv_button, new GXPointingPresenterClosure12(this, notice));
    }

    public void showCancelSubmitDialog() {
        // Warns that leaving now will not save the work. Its confirm and cancel buttons are
        // handled by separate classes that hold this presenter.
        cancelSubmitDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_gx_subtitle_ok_buy)
                .setText(R.id.tvTitle, "您还未上传作品，此时返回作品不会保存")
                .setText(R.id.rtv_ok, "确定")
                .setText(R.id.rtv_cancel, "取消")
                .setOnClickListener(R.id.rtv_ok, new GXPointingPresenterClosure14(this))
                .setOnClickListener(R.id.rtv_cancel, new GXPointingPresenterClosure13(this)).setCancelable(false).show();
    }

    /**
     * 停止播放
     */
    final void stopRecordPlay() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
    }

    /**
     * Before a successful submission the user must confirm leaving; afterwards the page closes
     * once any open uploading dialog is dismissed.
     */
    public void finish() {
        if (!isUploaded) {
            showCancelSubmitDialog();
        } else {
            if (uploadingDialog != null && uploadingDialog.isShowing()) {
                uploadingDialog.dismiss();
            }

            displayController.hideDialogs();
        }
    }

    public void showShareWindowPic() {
        // Checks the network and ignores fast repeated taps before showing a loading dialog and
        // fetching share info for the unit.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNetworkError();
            return;
        }
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        displayController.getBaseActivity().showLoading("正在加载中...");
        model.getShareInfo(unitId + "", new BaseModel.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                Map info = (Map) response;
                // The loading dialog is closed whatever the code is. A nonzero code ends the flow
                // with no message.
                double code = (double) info.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
                if (code == 0) {
                    // The "data" map is wrapped in a JSONObject and handed to the share dialog.
                    Map map = (Map) info.get("data");
                    shareSomething(new JSONObject(map));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // A 401 resets the user settings, leaves any full-screen video and opens login;
                // other errors show their message. The loading dialog is closed in both cases.
                if (errorInfo != null && errorInfo.code == 401) {
                    XApplication.initUserSettings(false);
                    GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * 点击分享
     */
    private void shareSomething(JSONObject data) {
        // Builds a share dialog that cannot be cancelled from outside. Each of its five targets
        // gets a handler holding the same share data.
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        pDialog.setOutsideCancelable(false);
        pDialog.setThirdClickListener(new GXPointingPresenterClosure2(this, data));
        pDialog.setSecondClickListener(new GXPointingPresenterClosure3(this, data));
        pDialog.setFirstClickListener(new GXPointingPresenterClosure4(this, data));
        pDialog.setFourthClickListener(new GXPointingPresenterClosure5(this, data));
        pDialog.setQzoneListener(new GXPointingPresenterClosure6(this, data));
        pDialog.show();
    }

    /**
     * Turns QQ share results into toasts; warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onCancel() {
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onWarning(int code) {

        }
    };


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ share request code
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    /**
     * 微博分享
     */
    final void wbShare(JSONObject data) {
        // Does anything only when a stored Weibo token is still valid.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        if (accessToken.isSessionValid()) {
            // A non-empty "imageUrl" builds an image-and-text message. Otherwise "thumbUrl" is
            // loaded as the thumbnail of a webpage message made from "title", "pageUrl" and
            // "desc".
            if (data.toString().contains("imageUrl") && !StringUtils.isEmpty(data.optString("imageUrl", ""))) {
                try {
                    imageUrl = data.getString("imageUrl");
                    // Glide loads the bitmap asynchronously, so the message is built only in the
                    // callback after the image arrives.
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            WeiboMultiMessage mWeiboMessage = new WeiboMultiMessage();
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(bitmap);
                            mWeiboMessage.imageObject = imageObject;
                            TextObject textObject = new TextObject();
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if (userInfo != null) {
                                // The user's name goes between # marks in the text; with no user
                                // info the plain phrase is used.
                                textObject.text = "我是#" + userInfo.getName() + "# 我为彩虹书屋代言";
                            } else {
                                textObject.text = "我为彩虹书屋代言";
                            }
                            mWeiboMessage.textObject = textObject;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    thumbUrl = data.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            try {
                                // The share event is reported only on the webpage path.
                                shareSensor("微博");
                                WebpageObject mediaObject = new WebpageObject();
                                mediaObject.setThumbImage(bitmap);
                                mediaObject.title = data.getString("title");
                                mediaObject.actionUrl = data.getString("pageUrl");
                                mediaObject.description = data.getString("desc");
                                // Each webpage object gets a fresh random UUID as its identifier.
                                mediaObject.identify = UUID.randomUUID().toString();
                                mediaObject.defaultText = "彩虹书屋";
                                WeiboMultiMessage mWeiboMessage = new WeiboMultiMessage();
                                mWeiboMessage.mediaObject = mediaObject;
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
    }

    public void handleWeiboResponse(Intent intent) {

    }

    /**
     * Holds the share data so that, after a successful authorization, the same image or webpage
     * branching as wbShare can run.
     */
    private class WeiboAuthListener implements WbAuthListener {
        JSONObject shareData = null;

        public WeiboAuthListener(JSONObject shareData) {
            this.shareData = shareData;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The token is saved on the UI thread before the message is built, so a later
                    // wbShare finds a valid session.
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    // Uses the same test as wbShare: "imageUrl" must appear in the JSON text and
                    // be non-empty to take the image path.
                    if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                        try {
                            imageUrl = shareData.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage mWeiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();

                                    imageObject.setImageObject(bitmap);
                                    mWeiboMessage.imageObject = imageObject;
                                    TextObject textObject = new TextObject();
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null) {
                                        textObject.text = "我是#" + userInfo.getName() + "# 我为彩虹书屋代言";
                                    } else {
                                        textObject.text = "我为彩虹书屋代言";
                                    }

                                    mWeiboMessage.textObject = textObject;
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // A missing "thumbUrl" throws JSONException, which is printed and ends
                            // this path.
                            thumbUrl = shareData.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    try {
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(bitmap);
                                        mediaObject.title = shareData.getString("title");
                                        mediaObject.actionUrl = shareData.getString("pageUrl");
                                        mediaObject.description = shareData.getString("desc");
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "彩虹书屋";
                                        WeiboMultiMessage mWeiboMessage = new WeiboMultiMessage();
                                        mWeiboMessage.mediaObject = mediaObject;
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
            });

        }

        @Override
        public void cancel() {
            // Cancelling or failing authorization only shows a toast, and the share data is not
            // used.
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }

    @Override
    public void destroy() {
        // Stops playback and unregisters the listener before the base class destroys the
        // presenter.
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        AudioPlayManager.INSTANCE.setPlayListener(null);
        super.destroy();
    }

}
