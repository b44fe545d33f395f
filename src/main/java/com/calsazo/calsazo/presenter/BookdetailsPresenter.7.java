package com.calsazo.calsazo.presenter;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.woblog.android.downloader.domain.DownloadInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.network.DownLoadMgr;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.CommonShareUtil;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.net.NetStateListener;
import com.calsazo.calsazo.view.VideoDetailView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the book detail screen. It handles sharing the book, a question and the poster
 * image through the dialog and the platform SDKs, saving the cover, and queueing the book's video
 * for download. Every network callback touches the activity through displayController, so the
 * activity must still be attached when results arrive.
 */
public class BookdetailsPresenter extends BasePresenter implements NetStateListener {

    VideoDetailView mView;

    private DBController dbController;
    private int downloadVideoId;
    String imageUrl;
    String thumbUrl;
    private RequestApi bookModel;
    private int bookId;
    private int audioVideoId;

    AudioVideosBean audioVideosBean;

    /**
     * Stays -1 until a view type is chosen. downloadFile treats any value other than 1 as the
     * second entry of a two-item list, and downLoadList treats any value other than 2 as type "2".
     */
    int currentViewType = -1;
    List<AudioVideosBean> audioVideosBeanList;
    BookInfo bookInfo;
    private boolean isLandShare = false;
    private String m_coverImag;
    PublishShareDialog pDialog = null;
    RequestOptions options = null;

    /**
     * Sends messages to the listener on the looper's thread. If no listener is set, the message is
     * dropped, and unknown "what" values are ignored.
     */
    private class MessageHandler extends Handler {
        private static final int MSG_STRING = 1;
        private static final int MSG_OBJECT = 2;

        private MessageListener listener;

        private void setListener(MessageListener listener) {
            this.listener = listener;
        }

        private MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_STRING:
                    final String str = (String) msg.obj;
                    if (listener != null) {
                        listener.onMessageText(str);
                    }
                    break;

                case MSG_OBJECT:
                    // For MSG_OBJECT the sender must put an id in arg1 and the payload in obj. For
                    // MSG_STRING, obj must be a String or the cast throws.
                    final int id = msg.arg1;
                    Object obj = msg.obj;
                    if (listener != null) {
                        listener.onMessageData(id, obj);
                    }
                    break;
            }
        }
    }

    /**
     * Shares the poster to the WeChat timeline. The thumb is loaded only after the full image is
     * ready, so the request is built with both bitmaps. If either load never completes, nothing is
     * sent and the unlock is not recorded.
     */
    private void unlockShare(JSONObject shareInfo) {
        // If a key is missing, the previous imageUrl or thumbUrl field value is kept and loaded
        // instead.
        try {
            imageUrl = shareInfo.getString("imageUrl");
            thumbUrl = shareInfo.getString("thumbUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Glide.with(getDisplayController().getContext()).asBitmap().load(
                imageUrl
        ).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                Glide.with(getDisplayController().getContext()).asBitmap().load(
                        thumbUrl
                ).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> transition) {
                        shareSensor("\u56fe\u4e66_\u5206\u4eab\u89e3\u9501", "\u670b\u53cb\u5708");
                        WXImageObject imgObj = new WXImageObject(bitmap);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        msg.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Using the current time makes the transaction tag different for each
                        // request, so a response can be matched to its request.
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        XApplication.getWxApi().sendReq(req);
                        // The unlock for this bookId is stored right after sendReq returns. It
                        // does not wait for the WeChat result, so a cancelled share still counts.
                        AppPreferences.setShareUnlock(bookId);
                    }
                });
            }
        });
    }

    /**
     * Asks the server for share data for one question and opens the share dialog. It does nothing
     * when the click repeats too fast, and shows a toast when there is no network.
     */
    public void showShareQuestionWindow(String questionId) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (!NetworkAndTextUtils.isFastRepeatClick()) {
                displayController.getActivity().showProgress("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                bookModel.shareQuestion(questionId, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Map objectMap = (Map) data;
                        // The cast needs the parsed "code" to be a Double; an integer-typed value
                        // would throw. Only 0 opens the dialog, and other codes just close the
                        // progress.
                        double code = (double) objectMap.get("code");
                        displayController.getActivity().hideProgress();
                        if (code == 0.0) {
                            Map objectData = (Map) objectMap.get("data");
                            shareSomething(new JSONObject(objectData));
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        displayController.getActivity().hideProgress();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        // A 401 logs the user out locally, stops playback and leaves full screen
                        // before the login prompt, so the prompt is not covered by the video.
                        // hideProgress runs on both branches.
                        if (errorInfo != null && errorInfo.code == 401) {
                            XApplication.initUserSettings(false);
                            pauseVideo();
                            GSYVideoManager.backFromWindowFull(displayController.getActivity());
                            displayController.setLoginNeeded(true);
                        } else {
                            ToastUtil.show(errorInfo.message);
                        }
                        displayController.getActivity().hideProgress();
                    }
                });
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Same flow as showShareQuestionWindow, but the share data comes from the book id.
     */
    public void showShareWindow() {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (!NetworkAndTextUtils.isFastRepeatClick()) {
                displayController.getActivity().showProgress("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                bookModel.shareBookInfo(bookId, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Map objectMap = (Map) data;
                        double code = (double) objectMap.get("code");
                        displayController.getActivity().hideProgress();
                        if (code == 0.0) {
                            Map objectData = (Map) objectMap.get("data");
                            shareSomething(new JSONObject(objectData));
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        displayController.getActivity().hideProgress();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (errorInfo != null && errorInfo.code == 401) {
                            XApplication.initUserSettings(false);
                            pauseVideo();
                            GSYVideoManager.backFromWindowFull(displayController.getActivity());
                            displayController.setLoginNeeded(true);
                        } else {
                            ToastUtil.show(errorInfo.message);
                        }
                        displayController.getActivity().hideProgress();
                    }
                });
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Opens the common share sheet, but only while the video is playing; otherwise the call does
     * nothing. islandShare selects the full-screen sheet, whose callbacks resume playback and
     * clear isLandShare.
     */
    public void showShareWindowPic(final boolean islandShare) {
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            isLandShare = islandShare;
            if (mView.isPlaying()) {
                // Returns before showing progress, so no spinner is left open when book data has
                // not loaded or its id is 0.
                if (bookInfo == null || bookInfo.getBookId() == 0) {
                    return;
                }

                displayController.getActivity().showProgress("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                bookModel.shareBookCommon(bookId, new BaseModel.ResultCallback<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean data) {
                        displayController.getActivity().hideProgress();
                        data.setShareCategory("\u56fe\u4e66");
                        data.setShareScene("\u56fe\u4e66_\u8be6\u60c5\u9875");
                        // bookInfo is read again when the response arrives. The check above only
                        // held at request time.
                        data.setShareTitle(bookInfo.getName());
                        if (islandShare) {

                            CommonShareUtil.getInstance().share(data, displayController.getActivity(), new CommonShareUtil.ShareCallback() {
                                @Override
                                public void onSuccess2(int platform, int code2) {
                                    ToastUtil.show("\u5206\u4eab\u6210\u529f");
                                    // Every outcome of the landscape share (success, error,
                                    // cancel) resumes playback and resets the flag, so the state
                                    // ends the same whichever way the sheet closes.
                                    clickStart();
                                    isLandShare = false;
                                }

                                @Override
                                public void onError2(int platform, int code2) {
                                    ToastUtil.show("\u5206\u4eab\u5931\u8d25");
                                    clickStart();
                                    isLandShare = false;
                                }

                                @Override
                                public void onCancel2() {
                                    ToastUtil.show("\u53d6\u6d88\u5206\u4eab");
                                    clickStart();
                                    isLandShare = false;
                                }
                            }, true, true);

                        } else {
                            CommonShareUtil.getInstance().shareDefault(data, displayController.getActivity(), new CommonShareUtil.ShareCallback() {
                                @Override
                                public void onSuccess2(int platform, int code2) {
                                    ToastUtil.show("\u5206\u4eab\u6210\u529f");
                                }

                                @Override
                                public void onError2(int platform, int code2) {
                                    ToastUtil.show("\u5206\u4eab\u5931\u8d25");
                                }

                                @Override
                                public void onCancel2() {
                                    ToastUtil.show("\u53d6\u6d88\u5206\u4eab");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        displayController.getActivity().hideProgress();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (errorInfo != null && errorInfo.code == 401) {
                            XApplication.initUserSettings(false);
                            pauseVideo();
                            GSYVideoManager.backFromWindowFull(displayController.getActivity());
                            displayController.setLoginNeeded(true);
                        } else {
                            ToastUtil.show(errorInfo.message);
                        }
                        displayController.getActivity().hideProgress();
                    }
                });
            }
        }
    }

    /**
     * Builds and shows the share dialog. Playback is paused first so audio does not continue
     * behind the dialog. The cover area is shown only when the data has a non-empty imageUrl;
     * otherwise the dialog opens with just the four buttons.
     */
    private void shareSomething(JSONObject shareData) {
        pauseVideo();
        pDialog = new PublishShareDialog(getDisplayController().getActivity());
        if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                pDialog.getCoverDesText().setVisibility(View.VISIBLE);
                String imageUrl = shareData.getString("imageUrl");
                // Kept in a field so other code can reach the cover URL after this dialog is
                // built.
                m_coverImag = imageUrl;
                if (!StringUtils.isEmpty(imageUrl)) {
                    Picasso.with(getDisplayController().getActivity()).load(imageUrl).into(pDialog.getCoverImage());
                }
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Above API 23 storage must be granted at run time: first an explanation
                        // dialog, then the system request. On older versions the image is saved at
                        // once.
                        if (Build.VERSION.SDK_INT > 23) {
                            if (ContextCompat.checkSelfPermission(getDisplayController().getActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionDialogUtils.showPermissionDialog(getDisplayController().getContext(),
                                        "\u4e3a\u4e86\u4fdd\u5b58\u6d77\u62a5\u56fe\u7247\u5230\u60a8\u7684\u8bbe\u5907\uff0cApp\u5c06\u7533\u8bf7\u8bbe\u5907\u7684\u201c\u5b58\u50a8\u7a7a\u95f4\u8bbf\u95ee\u201d\u6743\u9650\uff0c\u4fdd\u5b58\u540e\u7684\u6d77\u62a5\u56fe\u7247\u60a8\u53ef\u4ee5\u5728\u76f8\u518c\u4e2d\u67e5\u627e\u3002", () -> {
                                            requestStoragePermission();
                                        });
                            } else {
                                saveCoverToLocal(imageUrl);
                            }
                        } else {
                            saveCoverToLocal(imageUrl);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }

                    private void requestStoragePermission() {
                        // The request code 104 must match the one checked wherever the permission
                        // result is handled.
                        ActivityCompat.requestPermissions(getDisplayController().getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                104);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Each button gets its own listener object holding this presenter and the same share data.
        pDialog.setFirstClickListener(new BookdetailsPresenterClosure43(this, shareData));
        pDialog.setSecondClickListener(new BookdetailsPresenterClosure44(this, shareData));
        pDialog.setThirdClickListener(new BookdetailsPresenterClosure46(this, shareData));
        pDialog.setFourthClickListener(new BookdetailsPresenterClosure47(this, shareData));
        pDialog.show();
    }

    /**
     * Reports a poster share only when the book has a non-empty name; without one, nothing is
     * reported.
     */
    final void shareSensor(String page, String channel) {
        if (bookInfo != null && !StringUtils.isEmpty(bookInfo.getName())) {
            AudioStatistics.reportSimpleAudioPlay("\u56fe\u4e66", page, bookInfo.getName(), "\u6d77\u62a5\u5206\u4eab", channel);
        }
    }

    /**
     * Saves the cover bitmap under a name indexed by bookId, so each book's cover gets its own
     * file. The progress is hidden only in onResourceReady, after either result.
     */
    private void saveCoverToLocal(String imageUrl) {
        displayController.getActivity().showProgress("\u5904\u7406\u4e2d...");
        Glide.with(displayController.getContext()).asBitmap().load(
                imageUrl
        ).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (BitmapUtils.saveBitmapWithIndex(displayController.getContext(), bitmap,
                        "img_tmp_share_book", bookId)) {
                    ToastUtil.show("\u4fdd\u5b58\u56fe\u7247\u6210\u529f");
                } else {
                    ToastUtil.show("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
                displayController.getActivity().hideProgress();
            }
        });
    }

    /**
     * Writes the image to the fixed cache name and passes that path to QQ. Both calls must use the
     * same name, or QQ gets a path to a different file. Each call replaces the previous file.
     */
    public void saveImage(String imageUrl) {
        Glide.with(getDisplayController().getContext()).asBitmap().load(
                imageUrl
        ).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (BitmapUtils.saveBitmap(getDisplayController().getContext(), bitmap,
                        "img_tmp_h5page_book", false)) {
                    Bundle shareParams2qq = new Bundle();
                    // req_type 5 selects QQ's image share, which takes a local file path instead
                    // of a URL.
                    shareParams2qq.putInt("req_type", 5);
                    shareParams2qq.putString("imageLocalUrl",
                            BitmapUtils.getCachedImagePath(XApplication.getInstance(),
                                    "img_tmp_h5page_book"));
                    XApplication.getTencentApi().shareToQQ(getDisplayController().getActivity(), shareParams2qq,
                            qqShareListener);
                } else {
                    ToastUtil.show("\u5206\u4eab\u5931\u8d25,\u8bf7\u91cd\u8bd5!");
                }
            }
        });
    }

    /**
     * Works only with a valid Weibo session. With no non-empty imageUrl, a web page message is
     * built from thumbUrl, title, pageUrl and desc. Otherwise an image message with text is built
     * from imageUrl.
     */
    final void wbShare(JSONObject shareData) {
        if (AccessTokenKeeper.readAccessToken(getDisplayController().getActivity()).isSessionValid()) {
            if (!shareData.toString().contains("imageUrl") || StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {
                    thumbUrl = shareData.getString("thumbUrl");
                    Glide.with(getDisplayController().getActivity()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                WebpageObject qqShareObj = new WebpageObject();
                                qqShareObj.setThumbImage(resource);
                                qqShareObj.title = shareData.getString("title");
                                qqShareObj.actionUrl = shareData.getString("pageUrl");
                                qqShareObj.description = shareData.getString("desc");
                                qqShareObj.identify = UUID.randomUUID().toString();
                                qqShareObj.defaultText = "\u5c0f\u8bfb\u8005\u5b66\u5802";
                                weiboMessage.mediaObject = qqShareObj;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imageUrl = shareData.getString("imageUrl");
                    Glide.with(getDisplayController().getActivity()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            shareSensor("\u56fe\u4e66_\u8be6\u60c5\u9875", "\u5fae\u535a");
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject imgObj = new ImageObject();
                            imgObj.setImageObject(resource);
                            weiboMessage.imageObject = imgObj;
                            TextObject textObject = new TextObject();
                            UserInfo user = AppPreferences.getUserInfo();
                            // The user's name goes into the text only when user info is stored.
                            if (user != null) {
                                textObject.text = "\u6211\u662f#" + user.getName() + "# \u6211\u4e3a\u5c0f\u8bfb\u8005\u4ee3\u8a00";
                            } else {
                                textObject.text = "\u6211\u4e3a\u5c0f\u8bfb\u8005\u4ee3\u8a00";
                            }
                            weiboMessage.textObject = textObject;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks the active downloads first, then the completed ones, so a file already downloading
     * reports that rather than "already downloaded".
     */
    public void downloadVideo() {
        if (isDownloading(true)) {
            ToastUtil.show("\u8be5\u6587\u4ef6\u5df2\u7ecf\u5728\u4e0b\u8f7d\u5217\u8868\u4e86");
        } else if (isDownloading(false)) {
            ToastUtil.show("\u8be5\u6587\u4ef6\u5df2\u7ecf\u4e0b\u8f7d\u8fc7\u4e86");
        } else {
            downloadFile();
        }
    }

    /**
     * The flag picks which list to search. Each entry's business info is looked up by the hash
     * code of its URI and matched on book id and type, where type is "0" when viewerType is 2 and
     * "2" otherwise. The search stops with false at the first entry that has no stored info, and
     * an SQL error skips that entry.
     */
    private boolean isDownloading(boolean isDownloading) {
        List<DownloadInfo> downloadInfoList;
        if (isDownloading) {
            downloadInfoList = DownLoadMgr.getDownloadManager().getDownloadingList();
        } else {
            downloadInfoList = DownLoadMgr.getDownloadManager().getCompletedList();
        }
        for (int i = 0; i < downloadInfoList.size(); i++) {
            try {
                MyBusinessInfLocal businessInfLocal = dbController.getBusinessInfo(downloadInfoList.get(i).getUri().hashCode());
                if (businessInfLocal != null) {
                    if (businessInfLocal.getBookId().equals(String.valueOf(bookId)) &&
                            businessInfLocal.getType().equals((audioVideosBean.getViewerType() == 2) ? "0" : "2")) {
                        return true;
                    }
                } else {
                    return false;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Picks the id to download. A positive audioVideoId wins. Otherwise a one-item list gives its
     * only entry, and a two-item list gives entry 0 for view type 1 and entry 1 for any other
     * type. In all other cases -1 is sent.
     */
    private void downloadFile() {
        downloadVideoId = -1;
        if (audioVideoId <= 0) {
            if (audioVideosBeanList != null && audioVideosBeanList.size() == 1) {
                downloadVideoId = audioVideosBeanList.get(0).getAudioVideoId();
            } else if (audioVideosBeanList != null && audioVideosBeanList.size() == 2) {
                if (currentViewType == 1) {
                    downloadVideoId = audioVideosBeanList.get(0).getAudioVideoId();
                } else {
                    downloadVideoId = audioVideosBeanList.get(1).getAudioVideoId();
                }
            }
        } else {
            downloadVideoId = audioVideoId;
        }
        bookModel.obtainDownloadUrl(String.valueOf(downloadVideoId), true, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Map objectMap = (Map) data;
                double code = (double) objectMap.get("code");
                String msg = (String) objectMap.get("msg");
                if (code == 0.0) {
                    Map objectData = (Map) objectMap.get("data");
                    String url = (String) objectData.get("downloadUrl");
                    if (!StringUtils.isEmpty(url)) {
                        // The stored type is "0" for view type 2 and "2" otherwise. This mirrors
                        // the mapping that isDownloading looks for, so a queued file is found
                        // again.
                        DownLoadMgr.INSTANCE.downLoadList(String.valueOf(bookId), downloadVideoId, bookInfo.getName(),
                                bookInfo.getFaceThumbUrl(), bookInfo.toString(), url, true, currentViewType == 2 ? "0" : "2");
                        // The mobile-data toast shows only for a remote URL when mobile-data
                        // download is enabled.
                        if (CommonUtils.isRemoteNetworkUrl(url, displayController.getContext()) && AppPreferences.isMobileNetDownload()) {
                            ToastUtil.show("\u6dfb\u52a0\u4e0b\u8f7d\u6210\u529f\uff0c\u5373\u5c06\u4f7f\u7528\u6d41\u91cf\u4e0b\u8f7d");
                        } else {
                            ToastUtil.show("\u8be5\u89c6\u9891\u6587\u4ef6\u5df2\u7ecf\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868\u4e86");
                        }
                    } else {
                        ToastUtil.show("\u6570\u636e\u83b7\u53d6\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                    }
                } else if (code == 1.0) {
                    ToastUtil.show(msg);
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // On a 401 this path only raises the login prompt; unlike the share flows, it does
                // not reset user settings.
                if (errorInfo.code == 401) {
                    displayController.setLoginNeeded(true);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }

}
