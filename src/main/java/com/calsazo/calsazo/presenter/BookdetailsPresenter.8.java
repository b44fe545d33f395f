package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.util.Util;
import com.bumptech.glide.Glide;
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
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.main.VipPageUrlBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.util.net.NetStateListener;
import com.calsazo.calsazo.view.VideoDetailView;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BookdetailsPresenter extends BasePresenter implements NetStateListener {

    VideoDetailView mView;
    BookInfo bookInfo;
    String imageUrl;
    String thumbUrl;
    RequestOptions options = null;
    boolean needSave = true;
    private DLNADeviceConnectListener dlnaDeviceConnectListener;// 设备连接监听
    private boolean isDeviceConnected = false;
    OrientationUtils orientationUtils;

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        if (mView != null && mView.initPlayControl() != null) {
            mView.initPlayControl().pausePlay();
            lockPlayer(false);
        }
    }

    /***
     * 继续播放
     */
    private void resumeVideo() {
        if (mView != null && mView.initPlayControl() != null) {
            mView.initPlayControl().resumePlay();
        }
    }

    /***
     * 开始播放
     */
    private void startPlayVideo() {
        // Playback starts only while the screen is in the foreground. A call made in the
        // background does nothing, and the played time is not saved.
        if (displayController.isForeground()) {
            if (mView != null && mView.initPlayControl() != null) {
                mView.initPlayControl().startPlay();
                // needSave is set again before saving, so each real start records the played time,
                // even after an earlier save cleared the need.
                needSave = true;
                savePlayedTime();
                lockPlayer(true);
            }
        }
    }

    /***
     * 竖屏时切换为全屏播放
     */
    private void fullWindowUI() {
        // Both the orientation helper and the display controller must exist, otherwise the player
        // stays in its window.
        if (orientationUtils != null && displayController != null) {
            int orientation = displayController.getContext().getResources()
                    .getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                // 竖屏时切换为全屏
                orientationUtils.resolveByClick();
                // The full-screen switch only happens in portrait. In landscape the player keeps
                // its current window.
                mView.initPlayControl()
                        .startWindowFullscreen(displayController.getContext(), true, true);
            }
        }
    }

    /***
     * 处理点击播放之后的事件。
     */
    final void clickStart() {
        if (mView != null && mView.initPlayControl() != null) {
            mView.initPlayControl().startPlay();
            fullWindowUI();
            changeLockPlayer();
        }
    }

    /***
     * 重置数据
     */
    private void resetAudioVideosBeanList() {
        // This runs only for exactly two entries. If the first has viewer type 2 and the second
        // type 1, the two are swapped so that type 1 comes first. The list is then written back
        // into bookInfo, whether or not a swap happened.
        if (audioVideosBeanList.size() == 2) {
            if ((audioVideosBeanList.get(0).getViewerType() == 2)
                    && (audioVideosBeanList.get(1).getViewerType() == 1)) {
                // The order is rebuilt in a temporary list before clearing, because clear() would
                // otherwise drop the entries before they are read back.
                List<AudioVideosBean> list = new ArrayList<>();
                list.add(audioVideosBeanList.get(1));
                list.add(audioVideosBeanList.get(0));
                audioVideosBeanList.clear();
                audioVideosBeanList.addAll(list);
            }
            bookInfo.setAudioVideos(audioVideosBeanList);
        }
    }

    List<AudioVideosBean> audioVideosBeanList;

    public BookInfo getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    final void showUnlockDialog(int surplus) {
        View view = LayoutInflater.from(displayController.getActivity()).inflate(
                R.layout.unlock_dialog, null);
        TextView tv_ulockinfo = (TextView) view.findViewById(R.id.tv_ulockinfo);
        TextView tv_surplus = (TextView) view.findViewById(R.id.tv_surplus);
        // Only the number is coloured. The rest of the sentence keeps the default text colour.
        String str = "您还可分享<font color='#EE825C'>" + surplus + "</font>次观看";
        // API level 24 and above use the fromHtml overload that takes flags. Older systems only
        // offer the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            tv_ulockinfo.setText(Html
                    .fromHtml(
                            "您还不是VIP,<br></br><font color='#EE825C'>分享</font>这本书可以观看<font color='#EE825C'>24小时</font>哦",
                            0));
            tv_surplus.setText(Html.fromHtml(str, 0));
        } else {
            tv_ulockinfo
                    .setText(Html
                            .fromHtml("您还不是VIP,<br></br><font color='#EE825C'>分享</font>这本书可以观看<font color='#EE825C'>24小时</font>哦"));
            tv_surplus.setText(Html.fromHtml(str));
        }

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSelect = (TextView) view.findViewById(R.id.tv_unlock);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                displayController.getActivity());
        builder.customView(view, false);
        // The same view is then used to reach the dialog's container.
        final MaterialDialog md = builder.build();
        // Each ancestor is checked in turn, so the background is cleared only when the view sits
        // at least three levels deep. Shallower layouts are left untouched.
        if (md.getCustomView().getParent() != null) {
            if (md.getCustomView().getParent().getParent() != null) {
                if (md.getCustomView().getParent().getParent().getParent() != null) {
                    ViewGroup v = (ViewGroup) md.getCustomView().getParent()
                            .getParent().getParent();
                    // A colour of 0 is fully transparent, so only the custom layout's own
                    // background shows.
                    v.setBackgroundColor(0);
                }
            }
        }
        tvCancel.setOnClickListener(new BookdetailsPresenterClosure54(this, md));
        tvSelect.setOnClickListener(new BookdetailsPresenterClosure55(this, md));
    }

    /**
     * 显示会员引导页
     */
    final void showVIPDialog() {
        View view = LayoutInflater.from(displayController.getActivity()).inflate(
                R.layout.tovip_dialog, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_tovip);
        ImageView iv_bookcover = (ImageView) view.findViewById(R.id.iv_cover);
        // A thumbnail address must have more than one character to be loaded. Null, empty or
        // one-character addresses fall back to the placeholder image.
        if (bookInfo != null && bookInfo.getFaceThumbUrl() != null
                && bookInfo.getFaceThumbUrl().length() > 1) {
            Picasso.with(displayController.getActivity())
                    .load(bookInfo.getFaceThumbUrl())
                    .placeholder(R.drawable.bookplaceholder)
                    .into(iv_bookcover);
        } else {
            Picasso.with(displayController.getActivity())
                    .load(R.drawable.bookplaceholder)
                    .into(iv_bookcover);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                displayController.getActivity());
        builder.customView(view, false);
        final MaterialDialog md = builder.build();
        if (md.getCustomView().getParent() != null) {
            if (md.getCustomView().getParent().getParent() != null) {
                if (md.getCustomView().getParent().getParent().getParent() != null) {
                    ViewGroup v = (ViewGroup) md.getCustomView().getParent()
                            .getParent().getParent();
                    v.setBackgroundColor(0);
                }
            }
        }
        tvCancel.setOnClickListener(new BookdetailsPresenterClosure57(this, md));
    }

    /***
     * 打开会员购买页；本地没有地址时先从网络获取
     */
    final void checkVipUrl() {
        // An empty channel means no purchase address has been cached yet. It is fetched once and
        // stored in XApplication, so later calls take the else branch directly.
        if (StringUtils.isEmpty(XApplication.getChannel())) {
            displayController.getActivity().showLoading("正在跳转");
            new VipModel().getVipPageUrl(new ResultCallback<VipPageUrlBean>() {
                @Override
                public void onSuccess(VipPageUrlBean data) {
                    displayController.getActivity().dismissLoading();
                    // The fetched address is stored even if it is empty, so the fallback below
                    // must still check it.
                    XApplication.setChannel(data.getRenewalPageUrl());
                    String url = "http://wap.readingapp.example/wap/vippurchase";
                    if (!StringUtils.isEmpty(XApplication.getChannel())) {
                        url = XApplication.getChannel();
                    }
                    UrlRouter.openUrl(displayController.getActivity(), url);
                }

                // On failure the fixed purchase page is opened unless an address was cached
                // meanwhile. The user is always sent somewhere, and the loading indicator is
                // always dismissed first.
                @Override
                public void onFailure(int errorCode, String error) {
                    displayController.getActivity().dismissLoading();
                    String url = "http://wap.readingapp.example/wap/vippurchase";
                    if (!StringUtils.isEmpty(XApplication.getChannel())) {
                        url = XApplication.getChannel();
                    }
                    UrlRouter.openUrl(displayController.getActivity(), url);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getActivity().dismissLoading();
                    String url = "http://wap.readingapp.example/wap/vippurchase";
                    if (!StringUtils.isEmpty(XApplication.getChannel())) {
                        url = XApplication.getChannel();
                    }
                    UrlRouter.openUrl(displayController.getActivity(), url);
                }
            });
        } else {
            String url = "http://wap.readingapp.example/wap/vippurchase";
            if (!StringUtils.isEmpty(XApplication.getChannel())) {
                url = XApplication.getChannel();
            }
            UrlRouter.openUrl(displayController.getActivity(), url);
        }
    }

    /**
     * 播放器
     */
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;
    private List<Integer> mMusicResList;

    /***
     * 初始化音频播放器
     */
    private void initSoundPlayer() {
        // The player is built once and reused. Calling this again keeps the existing instance and
        // its listener.
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(
                    mBandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(
                    videoTrackSelectionFactory);

            LoadControl loadControl = new PlayerLoadControl();

            mPlayer = ExoPlayerFactory.newSimpleInstance(
                    displayController.getContext(), trackSelector, loadControl);

            mPlayer.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady,
                                                 int playbackState) {
                    switch (playbackState) {
                        case ExoPlayer.STATE_ENDED:
                            // 播放音效结束，继续播放列表中的下一个音效
                            if (displayController.isForeground()) {
                                // Each sound that ends starts the next one in the list and removes
                                // it, so a list of four plays out as four more sounds while the
                                // offset steps 2, 3, 4 and then 5. Any other size, including
                                // empty, stops the chain here.
                                if (mMusicResList.size() == 4) {
                                    playSound(mMusicResList.get(0));
                                    mMusicResList.remove(0);
                                    mView.setOffset(2);
                                } else if (mMusicResList.size() == 3) {
                                    playSound(mMusicResList.get(0));
                                    mMusicResList.remove(0);
                                    mView.setOffset(3);
                                } else if (mMusicResList.size() == 2) {
                                    playSound(mMusicResList.get(0));
                                    mMusicResList.remove(0);
                                    mView.setOffset(4);
                                } else if (mMusicResList.size() == 1) {
                                    playSound(mMusicResList.get(0));
                                    mMusicResList.remove(0);
                                    mView.setOffset(5);
                                }
                            }

                            break;
                    }

                }

                @Override
                public void onTimelineChanged(
                        Timeline timeline, Object manifest) {

                }

                @Override
                public void onTracksChanged(
                        TrackGroupArray trackGroups,
                        TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity() {

                }

                @Override
                public void onPlaybackParametersChanged(
                        PlaybackParameters playbackParameters) {

                }

            });
            // With play-when-ready already on, every later prepare() in playSound starts audio
            // without a separate play call.
            mPlayer.setPlayWhenReady(true);
        }
    }

    /***
     * 释放播放器
     */
    public void releasePlayer() {
        // After release the field still refers to the released player. initSoundPlayer therefore
        // does not build a new one, because it only checks for null.
        if (null != mPlayer) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    public void stopSound() {
        if (null != mPlayer) {
            mPlayer.stop();
        }
    }

    /**
     * 播放音频
     */
    private void playSound(int resId) {
        // Other audio and the video are paused first, so the sound effect never plays over them.
        pauseAudio();
        pauseVideo();
        if (mPlayer != null) {
            try {
                // The raw resource is opened here, before the factory hands out this same
                // instance. The factory returns that one source on every call instead of creating
                // a new one.
                DataSpec dataSpec = new DataSpec(
                        RawResourceDataSource.buildRawResourceUri(resId));
                final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(
                        displayController.getContext());
                rawResourceDataSource.open(dataSpec);
                DataSource.Factory factory = new DataSource.Factory() {
                    @Override
                    public DataSource createDataSource() {
                        return rawResourceDataSource;
                    }
                };
                MediaSource audioSource = new ExtractorMediaSource(
                        rawResourceDataSource.getUri(), factory,
                        new DefaultExtractorsFactory(), null, null);
                // prepare() replaces whatever source the player had. A sound still playing is cut
                // off by the next one.
                mPlayer.prepare(audioSource);
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 获取设备列表
     */
    public List<DeviceInfo> getConnectInfos() {
        return DLNASender.getInstance().getDeviceList();
    }

    /***
     * 连接乐灵设备
     */
    public void connectLeBo(DeviceInfoBean data) {
        connect(data);
    }

    /***
     * 实现连接动作
     */
    private void connect(DeviceInfoBean data) {
        // Devices are matched by friendly name only. With two devices of the same name, the first
        // one in the list is connected, and when nothing matches, no connection is attempted.
        final List<DeviceInfo> devices = DLNASender.getInstance().getDeviceList();
        if (devices == null || devices.isEmpty()) {
            return;
        }
        for (DeviceInfo d : devices) {
            if (TextUtils.equals(d.getDevice().getDetails().getFriendlyName(),
                    data.getName())) {
                DLNASender.getInstance().connectDevice(d,
                        dlnaDeviceConnectListener);
                return;
            }
        }
    }

    public void disConnectLeBo(DeviceInfoBean data) {
    }

    /***
     * 停止乐灵播放
     */
    public void stopLeBo() {
        DLNASender.getInstance().stopDLNA();
    }

    /***
     * 播放视频
     */
    private void play(String v_url, final int mCurrentTime) {
        // Casting needs at least one discovered device. With an empty or null list the user is
        // asked to connect first, and nothing is cast.
        List<DeviceInfo> devices = getConnectInfos();
        if (devices != null && !devices.isEmpty()) {
            playNetMedia(v_url, mCurrentTime);
        } else {
            ToastUtil.show("请先连接设备");
        }

    }

    /***
     * 投屏播放网络视频
     */
    public void playNetMedia(String sourceUrl, int seekTime) {
        LogUtil.d("playNetMediasourceUrl=" + sourceUrl);
        // 创建MediaInfo
        MediaInfo mMediaInfo = new MediaInfo();
        // The media name comes from the file part of the URL, so different URLs ending in the same
        // file name share a display name.
        String mMediaName = Util.getFileName(sourceUrl);

        // 设置MediaInfo的名称
        mMediaInfo.setMediaName(mMediaName);

        // 创建MediaUrl
        MediaInfo.MediaUrl netMediaUrl = new MediaInfo.MediaUrl();
        if (!TextUtils.isEmpty(sourceUrl)) {
            // The media ID is the Base64 form of the URL's bytes, with NO_WRAP keeping it on one
            // line. An empty URL leaves both the ID and the URI unset.
            netMediaUrl.setMediaID(Base64.encodeToString(sourceUrl.getBytes(),
                    Base64.NO_WRAP));
            netMediaUrl.setUri(sourceUrl);
        }

        // 设置MediaUrl的媒体类型

        netMediaUrl.setMediaType(Constant.MediaType.VIDEO);

        // 创建MediaUrl列表
        List<MediaInfo.MediaUrl> netMediaUrls = new ArrayList<MediaInfo.MediaUrl>();
        netMediaUrls.add(netMediaUrl);

        // 设置MediaInfo的MediaUrl列表
        mMediaInfo.setMediaUrls(netMediaUrls);

        // 设置播放器播放的文件
        DLNASender.getInstance().setDataSource(mMediaInfo, netMediaUrl.getMediaID()).startDLNACast();
    }

    /***
     * 退出投屏状态：停止投屏、恢复播放按钮并清除设备记录
     */
    final void exitLeboState(boolean isSave) {
        // Casting is stopped only when devices are known, but the start button, flag, view and
        // stored history below are reset in every case.
        List<DeviceInfo> leleDevices = getConnectInfos();
        if (leleDevices != null && !leleDevices.isEmpty()) {
            stopLeBo();
            DeviceInfoBean deviceInfoBean = AppPreferences.getLeLinkDeviceInfo();
            if (deviceInfoBean != null) {
                disConnectLeBo(deviceInfoBean);
            }
        }
        if (mView != null && mView.initPlayControl() != null) {
            // The start button is enabled again so that local playback can resume after casting.
            mView.initPlayControl().getmStartButtonAndTime().setEnabled(true);
        }
        isDeviceConnected = false;
        // 恢复这个标志位
        // 隐藏
        hideLeBoView();
        // 清除设备连接记录
        AppPreferences.clearLeboLinkHistory();
        // 清除设备暂停记录位
        AppPreferences.setSuspendStatus(false);
    }

    /***
     * 停止投屏后重新连接设备
     */
    private void connects(DeviceInfoBean data) {
        // The current cast is stopped before reconnecting, so the new connection does not start
        // while the old one is still playing.
        stopLeBo();
        connectLeBo(data);
    }

    public void handleWeiboResponse(Intent intent) {

    }

    private class WeiboAuthListener implements WbAuthListener {
        JSONObject json = null;

        public WeiboAuthListener(JSONObject json) {
            this.json = json;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The Weibo callback may arrive on another thread. Writing the token, showing toasts
            // and starting image loads are moved to the main thread.
            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getActivity(), token);
                    ToastUtil.show("授权成功");
                    // The image share is chosen only when imageUrl is present and not empty.
                    // Otherwise the web-page share is used, which requires thumbUrl in the JSON.
                    if (json.toString().contains("imageUrl") && !StringUtils.isEmpty(json.optString("imageUrl", ""))) {
                        try {
                            imageUrl = json.getString("imageUrl");
                            Glide.with(getDisplayController().getActivity()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage mWeiboMessage = new WeiboMultiMessage();
                                    // 分享带有图片的微博消息
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    mWeiboMessage.imageObject = imageObject;

                                    // 分享带有文本的微博消息
                                    TextObject textObject = new TextObject();
                                    UserInfo info = AppPreferences.getUserInfo();
                                    // Without a stored user, the text omits the name tag.
                                    if (info != null)
                                        textObject.text = "我是#" + info.getName() + "# 我为小读者代言";
                                    else
                                        textObject.text = "我为小读者代言";
                                    mWeiboMessage.textObject = textObject;
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            thumbUrl = json.getString("thumbUrl");
                            Glide.with(getDisplayController().getActivity()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    try {
                                        WebpageObject mediaObject = new WebpageObject();

                                        mediaObject.setThumbImage(resource);
                                        // getString throws when a key is missing. A missing title,
                                        // pageUrl or desc is caught here, and the message is
                                        // dropped.
                                        mediaObject.title = json.getString("title");
                                        mediaObject.actionUrl = json.getString("pageUrl");
                                        mediaObject.description = json.getString("desc");
                                        // A fresh random identifier is used for every share, so no
                                        // two messages repeat an ID.
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "小读者学堂";
                                        // 用WeiboMultiMessage包装网页消息
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        weiboMessage.mediaObject = mediaObject;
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
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }


    private class MessageHandler extends Handler {
        private static final int MSG_STRING = 1;
        private static final int MSG_OBJECT = 2;
        private MessageListener listener;

        private MessageHandler(Looper looper) {
            super(looper);
        }

        private void setListener(MessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Unknown message codes fall through the switch and are ignored.
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_STRING:
                    String str = (String) msg.obj;
                    // Messages that arrive before a listener is set are discarded, not queued.
                    if (listener != null) {
                        listener.onTextMessage(str);
                    }
                    break;
                case MSG_OBJECT:
                    // For object messages, arg1 carries the object ID that is passed on to the
                    // listener together with obj.
                    int objectId = msg.arg1;
                    Object object = msg.obj;
                    if (listener != null) {
                        listener.onObjectMessage(objectId, object);
                    }
                    break;
            }
        }
    }

}
