/*
 * Drives the dub preview page: it plays the preview video, saves the recorded dub to the server
 * and then offers sharing. Saving is a chain of callbacks: uploadAudio shows a blocking dialog and
 * requests an upload token. uploadAudioSync then starts one storage upload per clip and stores
 * each returned URL by index, and the last URL to arrive starts the noise audio upload. That
 * upload's completion calls commitToServer with all clip URLs paired to their role lines. A
 * successful commit sets hasSaved and dubMemberId, after which the save button loads share data by
 * dubMemberId and opens a share dialog, and isCommitting lets a login-success event restart the
 * commit. init must run first, because most methods read mData.
 */
package com.calsazo.calsazo.presenter.dub;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.tencent.connect.common.Constants;
import com.tencent.stat.StatService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.SelectTaskModel;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.dub.DubIntentBean;
import com.calsazo.calsazo.model.bean.dub.DubMemberIdBean;
import com.calsazo.calsazo.model.bean.dub.DubMemberItemBean;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.dub.DubPreviewView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配音预览
 *
 */

public class DubPreVideoPresenter extends BasePresenter {


    private DubPreviewView mView;
    private SelectTaskModel model;
    /**
     * Local paths of the recorded clips, keyed 0..n-1 in the order the intent's record array lists
     * them.
     */
    private SparseArray<String> recordList = new SparseArray<>();
    /**
     * Uploaded clip URLs under the same keys as recordList; the upload chain treats the clips as
     * done when this holds as many entries as recordList.
     */
    private SparseArray<String> recordUrl = new SparseArray<>();
    /**
     * Set from the noise audio upload's result and sent with the clip list in commitToServer.
     */
    private String noiseAudioUrl;
    /**
     * Becomes true only after a successful commit; from then on the save button shares and
     * re-recording goes straight to the editor instead of asking to save first.
     */
    private boolean hasSaved = false;
    private String sensorPageName;
    private CustomDialog uploadingDialog;
    /**
     * Id returned by the commit and used by doShare to request the share payload, so sharing is
     * only meaningful once hasSaved is true.
     */
    private int dubMemberId;
    private PublishShareDialog pDialog = null;
    DubIntentBean mData;
    CustomDialog cancelConfirm, uploadErrorDialog;
    /**
     * True while an upload-and-commit run is under way; a login-success event retries the commit
     * only while this is set.
     */
    private boolean isCommitting = false;
    String thumbUrl, imageUrl;
    private RequestOptions options;
    private DubModel dubModel;

    /**
     * The page name is resolved once here and reused by every tracking call on this page.
     */
    public DubPreVideoPresenter(DisplayController displayController, DubPreviewView view) {
        super(displayController);
        mView = view;
        model = new SelectTaskModel();
        dubModel = new DubModel();
        sensorPageName = displayController.getString2(R.string.page_name_dub_record_complete);
    }

    @Override
    public void init(Intent intent) {
        // A missing or unparsable data extra leaves mData null; the early return also leaves
        // recordList empty, so uploadAudio later returns at once.
        mData = JsonUtil.fromJson(intent.getStringExtra("data"), DubIntentBean.class);
        if (mData == null) {
            ToastUtil.show("遇到异常,请重试");
            return;
        }
        List<String> recordArray = mData.getRecordArray();
        // Each clip path is stored under its list position, so key i later lines up with role line
        // i in getParamsList.
        for (int i = 0; i < recordArray.size(); i++) {
            recordList.put(i, recordArray.get(i));
        }
        mView.getVideoPlayer().setUp(mData.getPreVideoPath(), false, "");
        mView.getVideoPlayer().startPlayLogic();
        // Glide options that bypass both the disk cache and the memory cache.
        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }


    /**
     * 关闭
     */
    public void finishClick() {
        getDisplayController().hideDialogs();
    }

    /**
     * 保存并分享
     */
    public void saveAndShareBtnClick() {
        // The same button saves first and shares afterwards: before the first successful commit it
        // tracks the tap and starts the upload chain; once hasSaved is set it only shares.
        if (hasSaved) {
            doShare();
        } else {
            SensorsTracker.getInstance().trackFuncButtonTap(sensorPageName, mData.getName(), "亲子配音_保存", "保存我的配音");
            saveStatEvent();
            uploadAudio();
        }
    }

    /**
     * 立即重配
     */
    public void reRecordBtnClick() {
        SensorsTracker.getInstance().trackFuncButtonTap(sensorPageName, mData.getName(), "亲子配音_立即配音", "重新配一次");
        // An unsaved dub first gets a confirmation dialog offering to save before re-recording; a
        // saved dub loads its record details and opens the editor directly.
        if (!hasSaved) {
            initReRecordConfirmDialog();
        } else {
            getDubDetails(mData.getDubId());
        }
    }

    /**
     * 保存点击打点
     */
    final void saveStatEvent() {
        Properties prop = new Properties();
        // Sends an empty property set, so the event carries only its name.
        StatService.trackCustomKVEvent(displayController.getContext(), "dub_save_click", prop);
    }

    /**
     * 跳转到配音作品页详情
     */
    final void getDubDetails(int dubId) {
        displayController.getBaseActivity().showLoading("加载中");
        // On success with a non-null bean it notifies the re-record event, clears the loading
        // indicator, opens the record editor with the bean's string form and then closes this
        // page's dialogs.
        dubModel.loadDubRecordDetail(dubId, new ResultCallback<DubRecordEditorBean>() {
            @Override
            public void onSuccess(DubRecordEditorBean dubWorkDetailBean) {
                if (dubWorkDetailBean != null) {
                    EventUtil.notifyDubReRecord();
                    displayController.getBaseActivity().dismissLoadingDialog();
                    displayController.toDubRecordEditor(dubId, dubWorkDetailBean.toString());
                    finishClick();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // Errors are shown only while the page is still able to show dialogs. They clear
                // the loading indicator, and a 401 sends the user to login.
                if (getDisplayController().getBaseActivity() != null && getDisplayController().isDialogShowing()) {
                    if (errorInfo.code == 401) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        getDisplayController().toLogin(false);
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(errorInfo.message);
                    }
                }
            }
        });
    }

    /**
     * The uploading notice cannot be cancelled, so it stays until the commit returns or an upload step fails.
     */
    private void initDownloadingDialog() {
        // The builder shows the dialog as soon as it is built, and the reference is kept so the
        // upload and commit callbacks can close it.
        uploadingDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity()).setContentLayout(R.layout.dialog_black_notice).setCancelable(false).setText(R.id.rtvContent, "上传中...").show();
    }

    /**
     * 再次确认取消此次录制
     */
    private void initReRecordConfirmDialog() {
        // Both buttons get listeners; the cancel-side button is labelled for re-recording now and
        // the OK-side button for saving the dub.
        cancelConfirm = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity())
                .setContentLayout(R.layout.dialog_download_fail)
                .setCancelable(true)
                .setText(R.id.tvContent, "您的配音还没有保存，重配之前先保存一下吧！")
                .setOnClickListener(R.id.rtvCancel, new DubPreVideoPresenterClosure10(this))
                .setText(R.id.rtvCancel, "立即重配")
                .setOnClickListener(R.id.rtvOK, new DubPreVideoPresenterClosure9(this))
                .setText(R.id.rtvOK, "保存配音").show();
    }

    private void dismissUploadingDialog() {
        // Only acts when the uploading dialog is actually showing; in that case it also switches
        // the view's two labels to the saved-and-share prompt texts.
        if (null != uploadingDialog && uploadingDialog.isShowing()) {
            uploadingDialog.dismiss();
            mView.setVideoUrl("保存成功\n分享给朋友们听一听吧");
            mView.setCoverUrl("分享我的配音作品");
        }
    }

    /**
     * 获取到音频原片地址后上传至服务端
     */
    private void uploadAudioUrlToServer(UpLoadInfo upLoadInfo) {
        // Does nothing when the intent carried no noise audio path, and in that case
        // commitToServer is not called from here.
        if (!StringUtils.isEmpty(mData.getNoiseAudioUrl())) {
            Configuration config = new Configuration.Builder().zone(FixedZone.zone1).build();
            UploadManager uploadManager = new UploadManager(config);
            final StringBuilder urlBuilder = new StringBuilder();
            // The key argument is null and the stored key is read back from the response's key
            // field, so the final URL is domain, a slash and that key, e.g. domain d and key k
            // give d/k.
            uploadManager.put(mData.getNoiseAudioUrl(), null, upLoadInfo.getToken(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            urlBuilder.append(upLoadInfo.getDomain()).append("/").append(response.getString("key"));
                            // The noise URL must be in place before commitToServer, which sends it
                            // along with the clip list.
                            noiseAudioUrl = urlBuilder.toString();
                            commitToServer();
                            LogUtil.debug("uploading done");
                        } catch (JSONException e) {
                            ToastUtil.show("上传音频Json错误，请重试");
                        }
                    } else {
                        // A failed noise upload closes the blocking dialog and shows a toast,
                        // leaving isCommitting as it was.
                        if (null != uploadingDialog) uploadingDialog.dismiss();
                        ToastUtil.show("上传音频错误，请重试 :");
                    }
                }
            }, null);
        }
    }


    /**
     * 登录成功后继续提交配音
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        // Acts only while the page can still show dialogs and the event reports a successful
        // login.
        if (this.displayController != null && this.displayController.isDialogShowing()
                && "login_success".equals(event.status)) {
            // isCommitting survives a 401 from commitToServer, so after login the commit is resent
            // with the URLs already uploaded, behind a fresh uploading dialog.
            if (isCommitting) {
                initDownloadingDialog();
                commitToServer();
            }
        }
    }

    /**
     * 提交录音文件至服务器
     */
    private void commitToServer() {
        // Sends the dub id, the noise audio URL and one item per uploaded clip; the uploading
        // dialog is closed on each outcome except a non-401 ErrorInfo while the page is hidden.
        dubModel.submitDubRecords(mData.getDubId(), noiseAudioUrl, getParamsList(), new ResultCallback<DubMemberIdBean>() {
            @Override
            public void onSuccess(DubMemberIdBean bean) {
                dismissUploadingDialog();
                if (bean != null) {
                    // A non-null bean marks the dub saved, ends the committing state, stores the
                    // member id for sharing and broadcasts the saved event.
                    hasSaved = true;
                    isCommitting = false;
                    dubMemberId = bean.getDubMemberId();
                    EventUtil.notifyDubSaved();
                } else {
                    // A null bean counts as a failed save and shows the retry dialog, leaving
                    // isCommitting set.
                    initUploadErrorDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.debug("code:" + code + " error:" + msg);
                dismissUploadingDialog();
                initUploadErrorDialog();
                isCommitting = false;
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (getDisplayController().getBaseActivity() != null && getDisplayController().isDialogShowing()) {
                    // A 401 keeps isCommitting true so the login-success event can resend this
                    // commit; other errors clear it and show the message.
                    if (errorInfo.code == 401) {
                        dismissUploadingDialog();
                        getDisplayController().toLogin(false);
                    } else {
                        if (null != uploadingDialog) uploadingDialog.dismiss();
                        isCommitting = false;
                        ToastUtil.show(errorInfo.message);
                    }
                }
            }
        });
    }


    /**
     * 得到提交的list
     */
    private List<DubMemberItemBean> getParamsList() {
        List<DubMemberItemBean> params = new ArrayList<>();
        for (int i = 0; i < recordUrl.size(); i++) {
            DubMemberItemBean item = new DubMemberItemBean();
            item.setAudioUrl(recordUrl.get(i));
            item.setLinesId(mData.getRoleLineList().get(i).getLinesId());
            item.setRoleId(mData.getRoleLineList().get(i).getRoleId());
            params.add(item);
        }
        return params;
    }

    /**
     * 音频逐条上传
     */
    private void uploadAudioSync(UpLoadInfo upLoadInfo) {
        // Every upload is started inside the loop without waiting for the previous one, so
        // completions may arrive in any order.
        if (null == recordList || recordList.size() == 0) return;
        Configuration config = new Configuration.Builder().zone(FixedZone.zone1).build();
        for (int i = 0; i < recordList.size(); i++) {
            // The loop index is copied into a final local so each completion stores its URL under
            // its own clip's key.
            final int index = i;
            UploadManager uploadManager = new UploadManager(config);
            final StringBuilder urlBuilder = new StringBuilder();
            uploadManager.put(recordList.get(i), null, upLoadInfo.getToken(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            urlBuilder.append(upLoadInfo.getDomain()).append("/").append(response.getString("key"));
                            // Storing by index rather than appending keeps the clip order,
                            // whatever order the completions come in.
                            recordUrl.put(index, urlBuilder.toString());
                        } catch (JSONException e) {
                            initUploadErrorDialog();
                            ToastUtil.show("上传音频Json错误，请重试");
                        }
                        // The noise upload starts only when the count of stored URLs reaches the
                        // clip count; e.g. with three clips finishing in the order 2, 0, 1, it
                        // starts after clip 1's completion.
                        if (recordUrl.size() == recordList.size()) {
                            uploadAudioUrlToServer(upLoadInfo);
                        }
                    } else {
                        // A failed clip upload closes the blocking dialog, shows the retry dialog
                        // and toasts the failing clip's index.
                        if (null != uploadingDialog) uploadingDialog.dismiss();
                        initUploadErrorDialog();
                        ToastUtil.show("上传音频错误，请重试 :" + index);
                    }
                }
            }, null);
        }
    }

    /**
     * 初始化配音错误dialog
     */
    private void initUploadErrorDialog() {
        // An existing dialog that is not showing is shown again; otherwise, including when one is
        // already on screen, a new dialog is built and shown.
        if (uploadErrorDialog != null && !uploadErrorDialog.isShowing()) {
            uploadErrorDialog.show();
        } else {
            uploadErrorDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity())
                    .setContentLayout(R.layout.dialog_common_notice)
                    .setCancelable(true)
                    .setOnClickListener(R.id.rtv_button, new DubPreVideoPresenterClosure14(this))
                    .setText(R.id.rtv_button, "重新保存")
                    .show();
        }
    }


    /**
     * 上传音频片段
     */
    public void uploadAudio() {
        // Nothing happens without recorded clips, so a failed init also makes this a no-op.
        if (null == recordList || recordList.size() == 0) return;
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            // The blocking dialog is shown before the token request. It is closed after the
            // commit returns or when an upload step fails.
            initDownloadingDialog();
            model.getPhotoToken(new ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(UpLoadInfo info) {
                    // A null token result leaves the blocking dialog open and starts no upload.
                    if (null != info) {
                        uploadAudioSync(info);
                        // The flag is set only after the clip uploads have been started, and only
                        // when a token arrived.
                        isCommitting = true;
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (null != uploadingDialog) uploadingDialog.dismiss();
                    ToastUtil.show("上传音频errMsg错误，请重试");
                    // A failed token request closes the dialog and ends the committing state.
                    isCommitting = false;
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // The uploading dialog is closed. A 401 on the token request goes to login;
                    // other failures only show a toast.
                    if (null != uploadingDialog) uploadingDialog.dismiss();
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show("上传音频ErrorInfo错误，请重试");
                    }
                }
            });
        } else {
            ToastUtil.showNoNetwork();
        }
    }


    private String buildTransaction(final String type) {
        // Returns the current time in milliseconds, prefixed by the type when one is given; e.g.
        // type webpage gives webpage followed by the millisecond digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    final void shareSensor(String channel) {
        // Reports the share only when the dub has a non-empty name; the channel names the share
        // target.
        if (mData != null && !StringUtils.isEmpty(mData.getName())) {
            AudioStatistics.reportAudioEvent("亲子配音", "亲子配音_配音完成页", mData.getName(), "链接分享", channel);
        }
    }

    /**
     * 进行分享
     */
    private void doShare() {
        // Without a network the method returns silently, with no toast.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            displayController.getBaseActivity().showLoading("加载中...");
            dubModel.shareDub(dubMemberId, new ResultCallback<Map>() {
                @Override
                public void onSuccess(Map data) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // The response code is read as a Double and unboxed for the comparison, so a
                    // missing code would fail here; code 0 means the data map holds the share
                    // payload.
                    Double code = (Double) data.get("code");
                    String msg = (String) data.get("msg");
                    if (code == 0) {
                        final Map shareData = (Map) data.get("data");
                        // The thumbnail URL is kept in a field, while the whole data map is
                        // converted to JSON for the share dialog.
                        thumbUrl = (String) shareData.get("thumbUrl");
                        // The share dialog opens only while the page is still showing, so a late
                        // response after closing opens nothing.
                        if (displayController.isDialogShowing()) {
                            showShareWindow(new JSONObject(shareData));

                        }
                    } else {
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg + code);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (errorInfo.code == 401) {
                        displayController.toLogin(false);
                    } else {
                        // The error code is appended to the message in the toast.
                        ToastUtil.show(errorInfo.message + errorInfo.code);
                    }
                }
            });
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the QQ share request code are forwarded to the Tencent SDK, which
        // reports them through qqShareListener.
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    /**
     * Maps each QQ share outcome to a toast; warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError e) {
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

    public void showShareWindow(final JSONObject data) {
        // A new dialog is built on each call and all four buttons receive the same share JSON.
        pDialog = new PublishShareDialog(displayController.getContext());
        pDialog.setFirstClickListener(new DubPreVideoPresenterClosure2(this, data));
        pDialog.setSecondClickListener(new DubPreVideoPresenterClosure3(this, data));
        pDialog.setThirdClickListener(new DubPreVideoPresenterClosure4(this, data));
        pDialog.setFourthClickListener(new DubPreVideoPresenterClosure5(this, data));
        pDialog.show();
    }

    public void closeDialog() {
        // Closes only a dialog that exists and is showing, so it is harmless to call before any
        // share.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }


    final void wbShare(final JSONObject data) {
        // Works only with a valid stored Weibo access token; without one the method returns
        // without building anything.
        if (AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid()) {
            // A non-empty imageUrl chooses an image-plus-text message; otherwise a webpage message
            // is built from thumbUrl, title, pageUrl and desc.
            if (data.toString().contains("imageUrl") && !StringUtils.isEmpty(data.optString("imageUrl", ""))) {
                try {
                    imageUrl = data.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            WeiboMultiMessage message = new WeiboMultiMessage();
                            ImageObject mediaObject = new ImageObject();
                            mediaObject.setImageObject(bitmap);
                            message.imageObject = mediaObject;
                            TextObject textObject = new TextObject();
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if (userInfo != null) {
                                // The text includes the user's name between # signs when user info
                                // is stored, and uses the plain text otherwise.
                                textObject.text = "我是#" + userInfo.getName() + "# 我为书香乐园代言";
                            } else {
                                textObject.text = "我为书香乐园代言";
                            }
                            message.textObject = textObject;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // getString throws when thumbUrl is missing; the exception is only printed, so
                    // no image load starts.
                    thumbUrl = data.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            try {
                                shareSensor("微博");
                                WebpageObject mediaObject = new WebpageObject();
                                mediaObject.setThumbImage(bitmap);
                                // Missing title, pageUrl or desc throws inside the load callback
                                // and is only printed there.
                                mediaObject.title = data.getString("title");
                                mediaObject.actionUrl = data.getString("pageUrl");
                                mediaObject.description = data.getString("desc");
                                // A random UUID gives each webpage object its own identify value.
                                mediaObject.identify = UUID.randomUUID().toString();
                                mediaObject.defaultText = "书香乐园";
                                WeiboMultiMessage message = new WeiboMultiMessage();
                                message.mediaObject = mediaObject;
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
     * Weibo authorisation callback that keeps the share JSON it was created with and builds the
     * same message as wbShare once authorisation succeeds.
     */
    private class WeiboAuthListener implements WbAuthListener {
        JSONObject data = null;

        public WeiboAuthListener(JSONObject json) {
            data = json;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token is stored and the message built on the UI thread, where Glide loads are
            // started.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    // Same branch choice as wbShare: a non-empty imageUrl gives an image message,
                    // otherwise a webpage message from the thumbnail and share fields.
                    if (data.toString().contains("imageUrl") && !StringUtils.isEmpty(data.optString("imageUrl", ""))) {
                        try {
                            imageUrl = data.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage message = new WeiboMultiMessage();
                                    ImageObject mediaObject = new ImageObject();
                                    mediaObject.setImageObject(bitmap);
                                    message.imageObject = mediaObject;
                                    TextObject textObject = new TextObject();
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null) {
                                        textObject.text = "我是#" + userInfo.getName() + "# 我为书香乐园代言";
                                    } else {
                                        textObject.text = "我为书香乐园代言";
                                    }
                                    message.textObject = textObject;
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
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(bitmap);
                                        mediaObject.title = data.getString("title");
                                        mediaObject.actionUrl = data.getString("pageUrl");
                                        mediaObject.description = data.getString("desc");
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "书香乐园";
                                        WeiboMultiMessage message = new WeiboMultiMessage();
                                        message.mediaObject = mediaObject;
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
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // Shows the SDK's error message as the toast text.
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }

    /**
     * 打点分享
     */
    private void shareStatEvent() {

    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Pauses the preview only if the player manager reports it is still playing.
        if (mView.getVideoPlayer().getGSYVideoManager().isPlaying()) {
            mView.getVideoPlayer().onVideoPause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        // Any loading indicator left from a share or editor request is cleared when the page
        // returns, and the page view is tracked under the dub's name, which needs mData to be set.
        displayController.getBaseActivity().dismissLoadingDialog();
        SensorsTracker.getInstance().trackPageBrowse(sensorPageName, mData.getName());
    }
}
