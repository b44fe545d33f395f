/*
 * Runs a question-share screen. init parses the intent's "data" JSON into a QuestionShareBean,
 * fills the view and a horizontal picture list, and creates one ExoPlayer that plays the bean's
 * sound URL. showShareView fetches share parameters from the server and, on code 0, passes them to
 * shareSomething. shareSomething opens a PublishShareDialog whose buttons get listeners holding
 * this presenter and one JSONObject. Those listeners read pDialog, thumbUrl and options from here,
 * so init must have run first, because options is built only there. destroy releases the player.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.QuestionPicAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.QuestionShareBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.QuestionShareView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionSharePresenter extends BasePresenter {

    private QuestionShareView mView;
    private RequestApi model;
    private QuestionShareBean questionShareBean;
    /**
     * Created in init and fed the bean's picture list; a click opens the full image list at that
     * position.
     */
    QuestionPicAdapter adapter;
    /**
     * Overwritten by every share path just before its thumbnail load, so it holds the most recent
     * share's thumbnail URL.
     */
    String thumbUrl;
    /**
     * Replaced by each shareSomething call; the share click listeners dismiss whatever dialog it
     * holds when they run.
     */
    PublishShareDialog pDialog = null;
    /**
     * Built in init with no disk cache and memory cache skipped, so each thumbnail load fetches
     * the image again instead of reusing a cached copy.
     */
    RequestOptions options = null;

    /**
     * Each presenter gets its own RequestApi, which is used only for the shareQuestion call.
     */
    public QuestionSharePresenter(DisplayController display, QuestionShareView view) {
        super(display);
        mView = view;
        model = new RequestApi();
    }

    @Override
    public void init(Intent intent) {
        String json = intent.getStringExtra("data");
        questionShareBean = JsonUtil.fromJson(json, QuestionShareBean.class);
        if (questionShareBean != null) {
            mView.setBookName(questionShareBean.getBookName());
            mView.setShareBean(questionShareBean);
            adapter = new QuestionPicAdapter(displayController);
            // Horizontal and not reversed, so pictures read left to right in list order.
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter.setOnItemClickListener(new QuestionPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                    // The position indexes into the same pic list given to the adapter below, so
                    // both must be the same list for clicks to open the right image.
                    displayController.showImageList(questionShareBean.getPicList(), position);
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
            adapter.setItems(questionShareBean.getPicList());
            initPlayer();
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
        } else {
            displayController.getBaseActivity().finish();
        }
    }

    /**
     * Does nothing without a bean or with an empty sound URL. Otherwise it stops current playback
     * and hides the play button, which the player listener shows again once playback reaches
     * STATE_ENDED. It then prepares the new source.
     */
    public void playBookSound() {
        if (questionShareBean == null || StringUtils.isEmpty(questionShareBean.getSoundUrl())) {
            return;
        }
        stopSound();
        if (mView.getPlayButton() != null) {
            mView.getPlayButton().setVisibility(View.GONE);
        }
        playSound(questionShareBean.getSoundUrl());
    }

    public void showShareView() {
        // Checks for a network first, then ignores rapid repeat taps. Sound is stopped before the
        // loading dialog opens.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (!NetworkAndTextUtils.isFastRepeatClick()) {
                stopSound();
                displayController.getBaseActivity().showLoading("正在加载中...");
                model.shareQuestion(questionShareBean.getQuestionId(), new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Map<String, Object> json = (Map<String, Object>) data;
                        // The cast assumes the parsed response holds numbers as Double; the code
                        // is compared against 0.
                        double code = (double) json.get("code");
                        // Dismissed before the branch so a nonzero code also clears the loading
                        // dialog; in that case nothing else happens.
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (code == 0) {
                            Map<String, Object> datas = (Map<String, Object>) json.get("data");
                            // Wraps the "data" map in a JSONObject whose keys thumbUrl, title,
                            // pageUrl and desc are read later by the share listeners.
                            shareSomething(new JSONObject(datas));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(errorMessage);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        // A 401 resets user settings, leaves full-screen video and opens the login
                        // page; any other error is shown as a toast.
                        if (errorInfo != null && errorInfo.code == 401) {
                            XApplication.initUserSettings(false);
                            GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                            displayController.toLoginPage(true);
                        } else {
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

    /**
     * Created once by initPlayer and null until init has found a bean.
     */
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;

    private void initPlayer() {
        // The null check makes repeat calls reuse the existing player. playWhenReady is set to
        // true, so every later prepare starts playing at once.
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

            // Buffering is governed by the app's own PlayerLoadControl rather than the library
            // default.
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
                    if (playbackState == ExoPlayer.STATE_ENDED) {
                        if (mView.getPlayButton() != null) {
                            mView.getPlayButton().setVisibility(View.VISIBLE);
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
     * Stops and then releases the player. The field keeps its reference afterwards.
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    public void stopSound() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Calls pauseAudio before loading. Uses a default data source with a fixed user-agent string
     * and the default extractors, with no event handler or listener. prepare replaces any earlier
     * source.
     */
    private void playSound(String soundUrl) {
        pauseAudio();
        if (mPlayer != null) {
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(), "示例书院", new DefaultBandwidthMeter());
            Uri uri = Uri.parse(soundUrl);
            MediaSource mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(),
                    null, null);
            mPlayer.prepare(mediaSource);
        }
    }

    /**
     * Reaches the PlayControl exposed by SubjectPresenter and calls onDataReady only when that
     * playlist holds exactly 10 items. A RemoteException from the binder call is printed and not
     * rethrown, so local playback still goes ahead.
     */
    private void pauseAudio() {
        PlayControl playControl = SubjectPresenter.getControl();
        if (playControl != null) {
            try {
                if (playControl.getPlaylistSize() == 10) {
                    playControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player before the base class tears down.
     */
    @Override
    public void destroy() {
        releasePlayer();
        super.destroy();
    }

    /**
     * Reports a Tencent share outcome as a toast: cancelled, completed or failed. Warnings are
     * ignored.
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
        public void onError(UiError e) {
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Builds a fresh dialog and stores it in pDialog so the listeners can dismiss it. The buttons
     * get, in order, the WeChat chat share, the WeChat timeline share, the Weibo share and
     * QuestionSharePresenterClosure7, all with the same parameters.
     */
    private void shareSomething(JSONObject shareParams) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        pDialog.setFirstClickListener(new WeChatFriendClickListener(this, shareParams));
        pDialog.setSecondClickListener(new WeChatTimelineClickListener(this, shareParams));
        pDialog.setThirdClickListener(new WeiboClickListener(this, shareParams));
        pDialog.setFourthClickListener(new QuestionSharePresenterClosure7(this, shareParams));
        pDialog.show();
    }

    /**
     * Reads the stored Weibo token and does nothing unless its session is valid. Otherwise it
     * loads the thumbnail and builds a webpage object and a WeiboMultiMessage around it. A missing
     * key aborts with only a stack trace.
     */
    final void wbShare(JSONObject shareParams) {
        final Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        if (mAccessToken.isSessionValid()) {
            try {
                thumbUrl = shareParams.getString("thumbUrl");
                Glide.with(getDisplayController().getBaseActivity())
                        .asBitmap()
                        .load(thumbUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                try {
                                    WebpageObject webpageObject = new WebpageObject();
                                    webpageObject.setThumbImage(bitmap);
                                    webpageObject.title = shareParams.getString("title");
                                    webpageObject.actionUrl = shareParams.getString("pageUrl");
                                    webpageObject.description = shareParams.getString("desc");
                                    // A random UUID gives each share object its own identifier.
                                    webpageObject.identify = UUID.randomUUID().toString();
                                    webpageObject.defaultText = "示例书院";
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    weiboMessage.mediaObject = webpageObject;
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
     * Holds the share parameters for a Weibo authorization. On success it saves the token and then
     * runs the same thumbnail-and-message steps as wbShare. Cancel and failure only show a toast.
     */
    private class WeiboAuthCallback implements WbAuthListener {

        JSONObject shareParams = null;

        public WeiboAuthCallback(JSONObject shareParams) {
            this.shareParams = shareParams;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token write, the toast and the Glide load all run through
            // ThreadUtil.runOnUiThread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    try {
                        thumbUrl = shareParams.getString("thumbUrl");
                        Glide.with(getDisplayController().getBaseActivity())
                                .asBitmap()
                                .load(thumbUrl)
                                .apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        try {
                                            WebpageObject webpageObject = new WebpageObject();
                                            webpageObject.setThumbImage(bitmap);
                                            webpageObject.title = shareParams.getString("title");
                                            webpageObject.actionUrl = shareParams.getString("pageUrl");
                                            webpageObject.description = shareParams.getString("desc");
                                            webpageObject.identify = UUID.randomUUID().toString();
                                            webpageObject.defaultText = "示例书院";
                                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                            weiboMessage.mediaObject = webpageObject;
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
}
