/*
 * Drives a course detail screen through a DisplayController and a PoemAudioView. init parses the
 * course bean from the intent, fills the header, tabs, cover and optional promo video, then initUI
 * chooses the buy buttons and price texts from the price type, purchase state, VIP status and
 * group-buy option. Buy, VIP, ear-training audio and share actions start CourseModel requests
 * whose callbacks open pages, start audio through AudioPlayerManager, or show dialogs. Login and
 * payment results come back as event-bus events or through onActivityResult and lead to
 * refreshData, which replaces the bean and reruns initUI. courseId, gxDetailData, vip, isShowing
 * and isForResult are shared by these flows, so init must run before any action method.
 */
package com.calsazo.calsazo.presenter.poem;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.CatalogListAdapter;
import com.calsazo.calsazo.adapter.GXCoursePagerAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.model.bean.CourseUnitPlayConfig;
import com.calsazo.calsazo.model.bean.CourseUnitPlayList;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo;
import com.calsazo.calsazo.model.bean.GXCourseUnitItem;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.gxcourse.GXBuyConfirmBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapBlurUtil;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PriceFormatter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.poem.GXBuyPreviewActivity;
import com.calsazo.calsazo.view.view.poem.PoemAudioView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GXCourseDetailPresenter extends BasePresenter {

    /**
     * Set through setSelectDialogFlag. While it is true, normalBuy and middleBuy return at once,
     * and finishPage only clears it and posts the close-dialog event instead of closing the page.
     */
    private boolean isShowing = false;
    private PoemAudioView mView;

    private List<CategoryEntity> tabInfo;

    /**
     * Filled from the bean in init. refreshData, normalBuy and gotoGxAudioMultiPage return early
     * while it is empty, so it stays null when no bean was parsed.
     */
    private String courseId;//课程Id

    private CourseModel model;
    private List<GXCourseUnitItem> dataList;
    private String publishUrl;

    private TextView tvCount;
    private int price = 0;
    private int priceVip = 0;
    /**
     * Copied from the bean in initUI. refreshData compares a newly fetched bean against this old
     * value before initUI overwrites it, which is how a change in VIP status after login is
     * noticed.
     */
    private boolean vip = false;
    private boolean purchased = false;//是否已购买
    /**
     * True while a login started by normalBuy with request code 272 is pending. The login_success
     * event then skips its own refresh and leaves it to onActivityResult, which clears the flag.
     */
    private boolean isForResult = false;
    private GSYVideoOptionBuilder gsyVideoOption;
    private String m_coverImag;
    /**
     * Glide options that skip both the disk and the memory cache. Used for the blurred header
     * image and when saving the share cover, so both always load the current image.
     */
    private com.bumptech.glide.request.RequestOptions options = null;
    private Dialog freeAudioDialog;
    private boolean logined = false;
    private DownloadEventListener playAudioCallback;
    /**
     * True for category 1 courses, the same condition that adds the third tab in init.
     */
    private boolean hasEar = false;

    /**
     * Together with publishUrl, compared against the URL AudioPlayManager is playing. Only type 1
     * counts as publish audio, and -1 means no type was set.
     */
    private int publishUrlType = -1;

    /**
     * 是否刚刚进入状态
     */
    private boolean isFirst = true;

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isVipOnly() {
        return isVipOnly;
    }

    /**
     * Recomputed in initUI as price type 4, the member-free case.
     */
    private boolean isVipOnly;

    /**
     * 是不是vip
     */
    public boolean isVip() {
        return vip;
    }

    /**
     * Built and shown by showlChangeDialog when a refresh after login finds that VIP status
     * changed.
     */
    CustomDialog changeDialog;

    /**
     * Assigned only when the course has an ad video. Otherwise the player view is switched off and
     * this stays null.
     */
    private FullScreenVideoPlayer videoPlayer;

    private String courseName;

    /**
     * Stores the view and creates the tab list and the model. The intent is not read until init.
     */
    public GXCourseDetailPresenter(DisplayController controller, PoemAudioView view) {
        super(controller);
        this.mView = view;
        tabInfo = new ArrayList<>();
        model = new CourseModel();
    }

    /**
     * Pager adapter for the tabs built in init. It receives the bean from init through
     * setDetailBean, and refreshData does not pass it the refreshed bean.
     */
    private GXCoursePagerAdapter adapter;

    /**
     * 详情对象
     */
    private GXDetailCommonBean gxDetailData;
    /**
     * 支付的方式
     */
    private int payType = 0;

    private final int PRICE = 1;
    private final int VIP_PRICE = 2;
    private final int ACTIVITY_PRICE = 3;

    @Override
    public void resume() {
        super.resume();
        // The first resume after init is not tracked, because init already sent the page-browse
        // event and set isFirst. Only later resumes, such as coming back from another page,
        // send it again.
        if (isFirst) isFirst = false;
        else {
            SensorsTracker.getInstance().trackPageBrowse("sku_详情页", courseName);
        }
    }

    /**
     * Registers on the event bus first so login and payment events reach this presenter. If the
     * data extra gives no bean, only the no-buy dialog is built, and courseId and gxDetailData
     * stay null.
     */
    @Override
    public void init(Intent intent) {
        registerEventBus();
        // The player's own back button is disabled and hidden, so it cannot be used on this
        // screen.
        mView.getVideoPlayer().getBackButton().setEnabled(false);
        mView.getVideoPlayer().getBackButton().setVisibility(View.GONE);
        options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
        // The data extra carries the detail bean as JSON. The null check below skips all screen
        // setup when no bean comes back.
        String dataStr = intent.getStringExtra("data");
        gxDetailData = JsonUtil.fromJson(dataStr, GXDetailCommonBean.class);
        if (gxDetailData != null) {
            courseName = gxDetailData.getName();
            hasEar = gxDetailData.getCategory() == 1;
            mView.setTitle(courseName);
            SensorsTracker.getInstance().trackPageBrowse("sku_详情页", courseName);
            // Marks this as a fresh entry, so the first resume after init does not send the
            // page-browse event a second time.
            isFirst = true;
            // Tab ids 1 and 2 are always added. Id 3 is added only for category 1 courses, so
            // courses of any other category show two tabs.
            tabInfo.add(new CategoryEntity(1, "简介"));
            tabInfo.add(new CategoryEntity(2, "目录"));
            if (gxDetailData.getCategory() == 1)
                tabInfo.add(new CategoryEntity(3, "作品"));
            adapter = new GXCoursePagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(), tabInfo);
            adapter.setDetailBean(gxDetailData);
            mView.setupPager(adapter);


            // The course name goes to setAuthor and the subtitle to setDynasty, because those are
            // the view fields used for the header.
            mView.setAuthor(gxDetailData.getName());
            mView.setDynasty(gxDetailData.getSubTitle());
            // Holds the cover image URL. It is passed to setSource and also loaded as a bitmap for
            // the blurred header background.
            String audioUrl = gxDetailData.getCoverImage();
            if (!StringUtils.isEmpty(audioUrl)) {
                mView.setSource(audioUrl);
                Glide.with(displayController.getContext())
                        .asBitmap()
                        .load(audioUrl)
                        .apply(options)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                // Shrinking the cover to a twelfth in each dimension before
                                // blurring cuts the pixels the blur must process. For example, a
                                // 1200x900 cover becomes 100x75 pixels and is then blurred with
                                // radius 8.
                                Bitmap bigBitmap = Bitmap.createScaledBitmap(resource, resource.getWidth() / 12, resource.getHeight() / 12, false);
                                Bitmap blurBitmap = BitmapBlurUtil.blur(bigBitmap, 8, true);
                                // The load finishes asynchronously, so the blurred image is
                                // applied only if the display still reports itself showing at that
                                // point.
                                if (displayController.isDialogShowing()) {
                                    mView.setCoverImage(blurBitmap);
                                }
                            }
                        });
            }
            // Counts of 10000 or more are shown in units of ten thousand through the play_num_wan
            // string. For example, 25300 plays give 2.53 as the format argument, while 9999 is
            // shown as the plain number.
            int broadcast = gxDetailData.getPlayTotal();
            if ((float) broadcast >= 10000f) {
                float b = (float) broadcast / 10000f;
                mView.setNote(displayController.getBaseActivity().getString(R.string.play_num_wan, b));
            } else {
                mView.setNote("" + broadcast);
            }
            // When every unit is deployed, the text says the course is finished and gives the
            // total. Otherwise it shows deployed units out of the total, for example 5 of 12.
            if (gxDetailData.getDeployUnits() == gxDetailData.getTotalUnits()) {
                mView.setCount("已完结/共" + gxDetailData.getTotalUnits() + "节");
            } else {
                mView.setCount("更新至" + gxDetailData.getDeployUnits() + "节/共" + gxDetailData.getTotalUnits() + "节");
            }
            // The numeric course id is turned into the string form that every model call below
            // takes.
            courseId = String.valueOf(gxDetailData.getCourseId());
            // Seeded from the bean here. refreshData later overwrites it with each refreshed bean.
            purchased = gxDetailData.isPurchased();
            mView.setPageNumber(1);
            // Must come after gxDetailData is assigned, because initUI reads it. initUI does
            // nothing while the display is not showing.
            initUI();
            //初始化播放器
            if (StringUtils.isEmpty(gxDetailData.getAdVideo())) {
                // Without an ad video the player area is switched off, and the cover URL is passed
                // to setCopyright instead.
                mView.setPlaying(false);
                mView.setCopyright(gxDetailData.getCoverImage());
            } else {
                // This ImageView is the player's thumbnail over the video. Unlike the header load,
                // it skips only the disk cache and keeps Glide's memory cache.
                ImageView covery = new ImageView(displayController.getContext());
                covery.setScaleType(ImageView.ScaleType.CENTER_CROP);
                com.bumptech.glide.request.RequestOptions coverOptions = new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                Glide.with(displayController.getContext())
                        .load(gxDetailData.getCoverImage())
                        .apply(coverOptions)
                        .into(covery);
                mView.setPlaying(true);
                videoPlayer = mView.getVideoPlayer();
                gsyVideoOption = new GSYVideoOptionBuilder();
                // build(videoPlayer) applies these options to the view's player. Touch gestures
                // are off, full screen is locked to landscape, caching while playing is off,
                // looping is off, and playback starts at position 0 from the ad video URL.
                gsyVideoOption.setThumbImageView(covery)
                        .setIsTouchWiget(false)
                        .setRotateViewAuto(false)
                        .setLockLand(true)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setSeekRatio(1)
                        .setCacheWithPlay(false)
                        .setVideoTitle("")
                        .setLooping(false)
                        .setReleaseWhenLossAudio(false)
                        .setUrl(gxDetailData.getAdVideo())
                        .setSeekOnStart(0)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            // Each of these callbacks only calls the base implementation and
                            // changes no presenter state.
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);

                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                            }

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                            }

                            @Override
                            public void onClickStartError(String url, Object... objects) {
                                super.onClickStartError(url, objects);
                            }

                            @Override
                            public void onStartPrepared(String url, Object... objects) {
                                super.onStartPrepared(url, objects);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                            }
                        })
                        .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                            // Progress updates are ignored.
                            @Override
                            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                            }
                        })
                        .build(videoPlayer);
            }
        }
        // Runs even when no bean was parsed, so showNoBuyDialog always has a dialog to show after
        // init.
        initNoBuyDialog();
    }

    /**
     * True only when a type 1 publish URL is set and AudioPlayManager is playing that same URL at
     * this moment.
     */
    public boolean isPublishUrl() {
        return !StringUtils.isEmpty(publishUrl) && publishUrlType == 1 && AudioPlayManager.INSTANCE.isPlaying() && publishUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl());
    }

    /**
     * Does nothing when no callback is held. Otherwise it stops the player only if the publish URL
     * is what is playing, and then always drops the callback reference.
     */
    public void removePublishCallback() {
        if (playAudioCallback != null) {
            if (!StringUtils.isEmpty(publishUrl) && publishUrlType == 1 && AudioPlayManager.INSTANCE.isPlaying() && publishUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                AudioPlayManager.INSTANCE.stop();
            }
            playAudioCallback = null;
        }
    }

    public boolean isHasEar() {
        return hasEar;
    }

    /**
     * Records the catalog-click statistic through statEvent.
     */
    public void selectCatalog() {
        statEvent("guoxue_sku_contents_click");
    }

    /**
     * Sets the buy-bar buttons and price labels from purchase state, price type, VIP status and
     * group-buy availability. It runs from init and after each refresh, so every branch sets again
     * the liked, shared and muted flags it needs. Price types outside 1 to 4 leave the bar as it
     * was.
     */
    private void initUI() {
        // When the display is not showing, nothing is recomputed. vip, isVipOnly, hasGroupBuy and
        // the buy texts then keep their previous values.
        if (!displayController.isDialogShowing()) return;
        String price = "0";
        String vipPrice = "0";
        String salePrice = "0";
        // A missing price object counts as 0. DecimalFormat with ###.## keeps at most two decimals
        // and drops trailing zeros, so 19.9 gives 19.9, 20.0 gives 20, and 0 gives 0.
        BigDecimal b1 = new BigDecimal(gxDetailData.getPrice() != null ? gxDetailData.getPrice().getPrice() : 0.0);
        BigDecimal b2 = new BigDecimal(gxDetailData.getVipPrice() != null ? gxDetailData.getVipPrice().getPrice() : 0.0);
        BigDecimal b3 = new BigDecimal(gxDetailData.getSalePrice() != null ? gxDetailData.getSalePrice().getPrice() : 0.0);
        DecimalFormat df = new DecimalFormat("###.##");
        price = df.format(b1);
        vipPrice = df.format(b2);
        salePrice = df.format(b3);
        // The regular price with a currency sign. The discount branches show it greyed and struck
        // through beside the VIP or sale price.
        String priceChar = "￥" + price;
        // Both texts are kept in fields, because later branches and middleBuy's tracking read
        // tvBuyText after this method returns.
        tvNormalBuyText = displayController.getBaseActivity().getString(R.string.txt_buy_price_normal_new, price);
        tvBuyText = displayController.getBaseActivity().getString(R.string.txt_buy_price_normal_vip_new, vipPrice);
        vip = gxDetailData.isVip();
        isVipOnly = gxDetailData.getPriceType() == 4;
        // The group-buy button is turned on only when the bean has a group-buy object, and its
        // title comes from that object's button title.
        hasGroupBuy = gxDetailData.getGroupBuy() != null;
        //首先判断是不是已经购买过商品
        if (gxDetailData.isPurchased()) {
            // A purchased course only calls setDownloaded(false) and skips the buy-button setup,
            // so payType keeps whatever it held before.
            mView.setDownloaded(false);
        } else {
            // payType records the path taken for types 1 to 3. Type 4 leaves payType unchanged.
            switch (gxDetailData.getPriceType()) {
                case 1: //普通付费
                    payType = 1;
                    // With group buy, the muted flag and the tip title turn on the group-buy
                    // option next to the regular price. Without it, only the regular price is
                    // shown.
                    if (hasGroupBuy) { //拼团
                        mView.setLiked(false);
                        mView.setShared(true);
                        mView.setMuted(true);
                        mView.setSubtitle(tvNormalBuyText);
                        mView.setTip(gxDetailData.getGroupBuy().getButtonTitle());
                    } else {
                        mView.setLiked(false);
                        mView.setShared(true);
                        mView.setMuted(false);
                        mView.setSubtitle(tvNormalBuyText);
                    }
                    break;
                case 2: //会员折扣
                    payType = 2;
                    // VIP users see the regular price at 0.8 scale, greyed and struck through,
                    // followed by the VIP price text. A group buy then adds its button on top.
                    if (vip) {
                        mView.setLiked(true);
                        mView.setShared(false);
                        mView.setMuted(false);
                        SpannableStringBuilder b = PriceFormatter.create()
                                .appendScaled(0.8f, priceChar)
                                .color(priceChar, 0, displayController.getBaseActivity().getResources().getColor(R.color.color_6666))
                                .strikethrough(priceChar, 0)
                                .append(" " + tvBuyText)
                                .build();
                        mView.setContent(b);
                        if (hasGroupBuy) { //拼团
                            mView.setMuted(true);
                            mView.setTip(gxDetailData.getGroupBuy().getButtonTitle());
                        }
                    } else { //非VIP会员的情况
                        // Non-VIP users with group buy see the regular price and the group-buy
                        // title. The VIP price text is not shown in that case.
                        if (hasGroupBuy) { //拼团
                            mView.setShared(true);
                            mView.setLiked(false);
                            mView.setMuted(true);
                            mView.setSubtitle(tvNormalBuyText);
                            mView.setTip(gxDetailData.getGroupBuy().getButtonTitle());
                        } else {
                            // Non-VIP users without group buy get the regular price plus the VIP
                            // price as an annotation. middleBuy sends this button to the VIP
                            // purchase page.
                            mView.setLiked(true);
                            mView.setShared(true);
                            mView.setMuted(false);
                            mView.setSubtitle(tvNormalBuyText);
                            mView.setAnnotation(tvBuyText);
                        }
                    }
                    break;
                case 3: //活动价付款
                    payType = 3;
                    if (hasGroupBuy) { //拼团
                        mView.setMuted(true);
                        mView.setTip(gxDetailData.getGroupBuy().getButtonTitle());
                    } else {
                        mView.setMuted(false);
                    }
                    mView.setLiked(false);
                    mView.setShared(true);
                    // Overwrites the VIP text built above with the sale price and its label. For
                    // example, a sale price of 9.9 is shown after the struck-through regular
                    // price.
                    tvBuyText = " " + "¥" + salePrice + "  " + "优惠价";
                    SpannableStringBuilder b = PriceFormatter.create()
                            .appendScaled(0.8f, priceChar)
                            .color(priceChar, 0, displayController.getBaseActivity().getResources().getColor(R.color.color_6666))
                            .strikethrough(priceChar, 0)
                            .append(tvBuyText)
                            .build();
                    mView.setTranslation(b);
                    break;
                case 4: //会员免费
                    mView.setShared(true);
                    mView.setLiked(true);
                    mView.setMuted(false);

                    // Member-free courses show a member-free annotation next to the regular price.
                    // middleBuy sends this button to the VIP purchase page whatever the user's VIP
                    // status.
                    tvBuyText = "会员免费";
                    mView.setAnnotation(tvBuyText);
                    mView.setSubtitle(tvNormalBuyText);
                    break;
            }
        }
    }

    private String tvNormalBuyText;
    private String tvBuyText;

    private boolean hasGroupBuy;

    /**
     * 接收登录或支付成功后刷新数据的 event
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            logined = true;
            // When the login came from normalBuy's request 272, onActivityResult does the refresh
            // instead. Skipping here avoids a second request.
            if (!isForResult) refreshData(false);
        } else if ("pay_success".equals(event.status)) {
            // A payment success always refreshes, without the VIP-change prompt.
            refreshData(false);
        }
    }

    /**
     * Reacts only to the playing-item refresh flag, only for category 2 courses, and only once the
     * catalog adapter and the bean exist. It redraws the catalog list and, while the display is
     * showing, closes the free-audio dialog.
     */
    public void onEventMainThread(RefreshStandardPageEvent event) {
        if (event.pageFlag.equals("pageCode_refresh_audio_playing_item") && adapterDialog != null
                && gxDetailData != null && gxDetailData.getCategory() == 2) {
            adapterDialog.notifyDataSetChanged();
            if (displayController.isDialogShowing()) {
                closeFreeDialog();
            }
        }
    }

    /**
     * 刷新课程，重新获取数据
     */
    private void refreshData(final boolean flag) {
        // Returns silently without network or a course id. flag is true only when onActivityResult
        // calls this after a buy-flow login, where a VIP change should be pointed out.
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext()))
            return;
        if (StringUtils.isEmpty(courseId)) return;
        model.getDetailCommon(courseId, new BaseModel.ResultCallback<GXDetailCommonBean>() {
            @Override
            public void onSuccess(GXDetailCommonBean gxDetailCommonBean) {
                if (gxDetailCommonBean != null) {
                    // The fetched bean replaces the old one only when it is non-null. A null
                    // success leaves the screen untouched.
                    gxDetailData = gxDetailCommonBean;
                    purchased = gxDetailData.isPurchased();
                    // vip still holds the old value here because initUI sets it afterwards. A
                    // difference means VIP status changed, and the dialog warns that the buy
                    // details changed before payment.
                    if (vip != gxDetailData.isVip()) {
                        if (flag) {
                            showlChangeDialog();
                        }
                    }
                    initUI();
                    // Posts the playbar-location refresh event after the UI has been redrawn from
                    // the new bean.
                    EventUtil.post("pageCode_refresh_playbar_location");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                ToastUtil.show(error.message);
            }
        });
    }

    /**
     * The handler for playing-item events redraws this adapter when it is set and does nothing
     * while it is null.
     */
    private CatalogListAdapter adapterDialog;

    /**
     * Loads training info for one unit, tags it with the course id, unit id and course name, and
     * opens it through displayController.openUrl using its string form. A null result only closes
     * the loading dialog. A 401 closes the free dialog and sends the user to login, but only while
     * the display is showing.
     */
    private void fetchInteract(final String unitId) {
        displayController.getBaseActivity().showLoading("加载中...");
        model.getCourseTrainingInfo(unitId, new BaseModel.ResultCallback<GXCourseTrainingListInfo>() {
            @Override
            public void onSuccess(final GXCourseTrainingListInfo info) {
                if (info != null) {
                    closeFreeDialog();
                    // The course id is copied only when known. The unit id and the nested unit's
                    // course fields are always set.
                    if (!StringUtils.isEmpty(courseId))
                        info.setCourseId(courseId);
                    info.setUnitId(unitId);
                    info.getUnit().setCourseId(courseId);
                    info.getUnit().setCourseName(courseName);
                    displayController.openUrl(info.toString());
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (error.code == 401) {//登录弹框
                    if (displayController.isDialogShowing()) {
                        closeFreeDialog();
                        displayController.toLogin(false);
                    }
                } else {
                    ToastUtil.show(error.message);
                }
            }
        });
    }

    /**
     * Plays the unit through AudioPlayerManager under the bean's course id. Nothing happens when
     * no bean was parsed.
     */
    private void fetchAudio(String unitId) {
        if (gxDetailData != null) {
            AudioPlayerManager.getInstance()
                    .play(AudioTypeEnum.HARRYPOTTERLIST, String.valueOf(gxDetailData.getCourseId()), unitId, displayController.getBaseActivity());
        }

    }

    /**
     * Does not play the unit. It only shows a message asking the user to install a newer app
     * version.
     */
    private void fetchVideo(String unitId) {
        ToastUtil.show("当前版本过低,请下载最新版本APP体验!");
    }

    /**
     * 关闭类似的弹窗逻辑
     */
    public void closeFreeDialog() {
        // Safe to call at any time. It dismisses the free-audio dialog only when one exists and is
        // showing.
        if (freeAudioDialog != null && freeAudioDialog.isShowing())
            freeAudioDialog.dismiss();
    }

    /**
     * Needs a group-buy object on the bean. initUI shows the group-buy button only when one
     * exists.
     */
    public void saleBuy() {
        UrlRouter.openUrl(displayController.getBaseActivity(), gxDetailData.getGroupBuy().getSkipLink());
    }

    /**
     * 普通购买
     */
    public void normalBuy(boolean flag) {
        // Does nothing while the selection dialog is open. getBuyConfirm decides whether buying is
        // allowed: if so, the confirm bean's string form and the course id go to
        // GXBuyPreviewActivity; otherwise the bean's no-buy tip is shown as a toast.
        if (isShowing) return;
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext()))
            return;
        if (StringUtils.isEmpty(courseId)) return;
        displayController.getBaseActivity().showLoading("加载中...");
        model.getBuyConfirm(courseId, new BaseModel.ResultCallback<GXBuyConfirmBean>() {
            @Override
            public void onSuccess(GXBuyConfirmBean gxBuyConfirmBean) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // The loading dialog is dismissed before this check, so a null confirm bean just
                // ends the flow quietly.
                if (gxBuyConfirmBean == null) return;
                if (gxBuyConfirmBean.isCanBuy()) {
                    Intent intent = new Intent(displayController.getContext(), GXBuyPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", gxBuyConfirmBean.toString());
                    bundle.putString("courseId", courseId);
                    intent.putExtras(bundle);
                    displayController.getBaseActivity().startActivity(intent);
                } else {
                    ToastUtil.show(gxBuyConfirmBean.getNoBuyTip());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (error.code == 401) {//登录弹框
                    // Request code 272 links the login result to onActivityResult, which clears
                    // this flag and refreshes with the VIP-change check.
                    isForResult = true;
                    displayController.toLogin(false, 272);
                } else {
                    ToastUtil.show(error.message);
                }
            }
        });
    }

    /**
     * 中间购买
     * 如果是vip 直接进入购买流程
     * 如果不是vip 直接跳转网页vip页面
     */
    public void middleBuy() {
        // Only price types 2 and 4 act; types 1 and 3 do nothing here. Type 2 buys directly for
        // VIP users and opens the VIP purchase URL for everyone else, and each VIP-page visit is
        // tracked with the current tvBuyText as its label.
        if (isShowing) return;
        switch (gxDetailData.getPriceType()) {
            case 2:
                if (vip) {
                    normalBuy(false);
                } else {
                    if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                        SensorsTracker.getInstance().trackFuncButtonTap("sku_详情页", courseName, "VIP_导购", tvBuyText);
                        UrlRouter.openUrl(displayController.getBaseActivity(), gxDetailData.getVipBuyUrl());
                    }
                }
                break;
            case 4:
                if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                    SensorsTracker.getInstance().trackFuncButtonTap("sku_详情页", courseName, "VIP_导购", tvBuyText);
                    UrlRouter.openUrl(displayController.getBaseActivity(), gxDetailData.getVipBuyUrl());
                }
                break;
            case 1:
                break;
            case 3:
                break;
        }
    }

    /**
     * A non-cancelable dialog of 273 by 155 dp with the changed-info message. Its OK button
     * listener is built with this presenter.
     */
    private void showlChangeDialog() {
        changeDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_gx_subtitle_ok)
                .setText(R.id.tvTitle, "购买信息已发生变化，支付前请再次确认")
                .setText(R.id.rtv_ok, "知道了")
                .setOnClickListener(R.id.rtv_ok, new GXCourseDetailPresenterClosure20(this))
                .setSize(ScreenUtils.dp2px(displayController.getContext(), 273.0F), ScreenUtils.dp2px(displayController.getContext(), 155.0F))
                .setCancelable(false)
                .show();
    }

    /**
     * Back handling has two levels. An open selection dialog is closed first through an event, and
     * only a later call pauses the video and hides the page's dialogs.
     */
    public void finishPage() {
        if (isShowing) {
            isShowing = false;
            EventUtil.post("pageCode_close_dialog");
        } else {
            // Pauses the video before the dialogs are hidden, so playback does not continue after
            // the page closes.
            mView.getVideoPlayer().onVideoPause();
            displayController.hideDialogs();
        }
    }

    public void setSelectDialogFlag(boolean flag) {
        isShowing = flag;
    }

    CustomDialog listenDialog;

    /**
     * Shown when the ear-training playlist comes back empty. It uses the same layout and size as
     * the change dialog, with a prompt to listen to some audio first.
     */
    private void showlistenDialog() {
        listenDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_gx_subtitle_ok)
                .setOnClickListener(R.id.rtv_ok, new GXCourseDetailPresenterClosure21(this))
                .setSize(ScreenUtils.dp2px(displayController.getContext(), 273.0F), ScreenUtils.dp2px(displayController.getContext(), 155.0F))
                .setCancelable(false)
                .setText(R.id.rtv_ok, "我知道了")
                .setText(R.id.tvTitle, "还未收听过音频\n快去听首音频再来磨耳朵吧")
                .show();
    }

    CustomDialog buyDialog;

    /**
     * Only created here, not shown; showNoBuyDialog shows it later. The OK and cancel buttons each
     * get a listener built with this presenter.
     */
    private void initNoBuyDialog() {
        buyDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_gx_subtitle_ok_buy)
                .setOnClickListener(R.id.rtv_ok, new GXCourseDetailPresenterClosure2(this))
                .setOnClickListener(R.id.rtv_cancel, new GXCourseDetailPresenterClosure22(this))
                .setCancelable(false)
                .create();
    }

    public void showNoBuyDialog() {
        // Returns when the dialog is already showing, so repeated calls do not stack it.
        if (buyDialog != null && buyDialog.isShowing()) return;
        buyDialog.show();
    }

    /**
     * Fetches the course's unit playlist and starts it as an ear-training list. A fast repeat
     * click or a missing bean ends the call early. The tap is tracked before the network check, so
     * it is counted even when there is no network.
     */
    public void gotoGxAudioMultiPage() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        if (gxDetailData == null) return;
        SensorsTracker.getInstance().trackFuncButtonTap("sku_详情页", courseName, "sku_磨耳朵", "磨耳朵");
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (StringUtils.isEmpty(courseId)) return;
            displayController.getBaseActivity().showLoading("加载中...");
            // Publish audio that is playing is stopped first, so it does not overlap with the list
            // about to start.
            removePublishCallback();
            model.getCourseUnitPlayList(courseId, new BaseModel.ResultCallback<CourseUnitPlayList>() {
                @Override
                public void onSuccess(CourseUnitPlayList courseUnitPlayList) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (courseUnitPlayList != null && courseUnitPlayList.getAudioList() != null && !courseUnitPlayList.getAudioList().isEmpty()) {
                        courseUnitPlayList.setCourseId(courseId);
                        List<CourseUnitPlayListItem> entityList = courseUnitPlayList.getAudioList();
                        List<CommonAudioBean> beans = new ArrayList<>();
                        int size = entityList.size();
                        int currentIndex = 0;
                        String currentId = null;
                        CourseUnitPlayConfig config = courseUnitPlayList.getAudioSetting();
                        if (config != null) {
                            currentId = String.valueOf(config.getCurrentUnitId());
                        }
                        // Only enabled items enter the list, and currentIndex is the position of
                        // the configured current unit in that filtered list, not in the server
                        // list. For example, ids 1 (enabled), 2 (disabled) and 3 (enabled) with
                        // current unit 3 give a two-item list with currentIndex 1. No match or no
                        // config leaves 0.
                        for (int i = 0; i < size; i++) {
                            CourseUnitPlayListItem item = entityList.get(i);
                            if (item.isEnabled()) {
                                CommonAudioBean b = new CommonAudioBean();
                                b.setAudioName(item.getTitle());
                                b.setAudioUrl(item.getAudioUrl());
                                if (!StringUtils.isEmpty(currentId) &&
                                        String.valueOf(item.getUnitId()).equals(currentId)) {
                                    currentIndex = beans.size();
                                }
                                b.setMediaId(String.valueOf(item.getUnitId()));
                                b.setMainId(courseId);
                                b.setDetailImageUrl(item.getDetailImageUrl());
                                b.setCoverImage(item.getCoverImage());
                                beans.add(b);
                            }
                        }
                        // The whole filtered list is handed over with the start index, so playback
                        // begins at the configured unit and continues through the rest.
                        AudioPlayerManager.getInstance()
                                .playList(AudioTypeEnum.GUOXUE_EAR_LIST, courseId, beans, currentIndex, displayController.getBaseActivity());
                    } else {
                        // A null or empty audio list gets the prompt from showlistenDialog instead
                        // of playback.
                        showlistenDialog();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (error.code == 401) {//登录弹框
                        // Unlike normalBuy, this login uses no request code, so the later refresh
                        // comes only from the login_success event.
                        displayController.toLogin(false);
                    } else {
                        ToastUtil.show(error.message);
                    }
                }
            });
        }
    }

    /**
     * 分享操作
     */
    public void share() {
        // Sharing always goes through the server share info and the picture-capable share dialog.
        showShareWindowPic();
    }

    /**
     * Stops the publish audio if it is still playing, releases the video player while the display
     * is showing, and unregisters from the event bus before the base destroy runs.
     */
    @Override
    public void destroy() {
        if (!StringUtils.isEmpty(publishUrl) && publishUrlType != -1 && publishUrlType == 1 && publishUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl()) && AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        if (displayController.isDialogShowing() && mView.getVideoPlayer() != null) {
            mView.getVideoPlayer().onVideoPause();
            mView.getVideoPlayer().clearCurrentCache();
            mView.getVideoPlayer().release();
        }
        unregisterEventBus();
        super.destroy();
    }

    PublishShareDialog pDialog;

    public void showShareWindowPic() {
        // The network check uses the application instance, so it does not depend on the activity.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (NetworkAndTextUtils.isFastRepeatClick()) {
                return;
            }
            displayController.getBaseActivity().showLoading("正在加载中...");
            model.getCourseShareInfo(courseId, "1", new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The callback is untyped, so the response is read as a map whose code is cast
                    // to double. Only code 0 opens the share dialog with a JSONObject built from
                    // the data map; other codes just close the loading dialog.
                    Map<String, Object> data = (Map<String, Object>) o;
                    double code = (double) data.get("code");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0) {
                        Map<String, Object> shareData = (Map<String, Object>) data.get("data");
                        shareSomething(new JSONObject(shareData));
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    // A 401 resets the user settings, leaves any full-window video and opens
                    // login. The loading dialog is dismissed after either branch.
                    if (error != null && error.code == 401) {//登录弹框
                        XApplication.initUserSettings(false);
                        GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(error.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        } else {
            ToastUtil.showNoNetworkToast();
        }
    }

    /**
     * Loads the cover without caches and writes it through BitmapUtils, always with the same name
     * and index 0. A toast reports success or failure, and a failed load also reports failure and
     * closes the loading dialog.
     */
    private void saveCoverToLocal(String urlCover) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(displayController.getContext())
                .asBitmap()
                .load(urlCover)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        boolean b0 = BitmapUtils.saveBitmapWithIndex(displayController.getContext(), resource, "img_tmp_share_gx_course_detail", 0);
                        if (b0) {
                            ToastUtil.show("保存图片成功");
                        } else {
                            ToastUtil.show("保存图片失败，请稍后重试");
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtil.show("保存图片失败，请稍后重试");
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Builds the share dialog in one of two modes. With a non-empty imageUrl it shows that image
     * as a cover that can be saved by long press; otherwise it shows a preview from thumbUrl,
     * title and desc. The five share buttons then get listeners built with this presenter and the
     * same JSON object.
     */
    private void shareSomething(final JSONObject obj) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        // The contains check scans the whole serialized object, while optString checks the value
        // itself. Cover mode needs both the key to appear and its value to be non-empty.
        if (obj.toString().contains("imageUrl") && !StringUtils.isEmpty(obj.optString("imageUrl", ""))) {
            try {
                pDialog.setCoverVisible(true);
                String urlCover = obj.getString("imageUrl");
                // The cover URL is also kept in m_coverImag after the dialog is built.
                m_coverImag = urlCover;
                if (!StringUtils.isEmpty(urlCover)) {
                    Picasso.with(getDisplayController().getBaseActivity()).load(urlCover).into(pDialog.getCoverImage());
                }
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {
                        // The runtime storage permission is requested on API level 23 and above.
                        // Request code 104 is used, and the save is not retried from here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                            } else {
                                saveCoverToLocal(urlCover);
                            }
                        } else {
                            saveCoverToLocal(urlCover);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // If thumbUrl, desc or title is missing, getString throws and the rest of the preview
            // setup is skipped. The cover is still hidden and the dialog is still shown.
            try {
                String imgUrl = obj.getString("thumbUrl");
                String desc = obj.getString("desc");
                String title = obj.getString("title");
                pDialog.setSharePreEnabled(true);
                pDialog.getPreTitleText().setText(title);
                pDialog.getPreDesText().setText(desc);
                Glide.with(getDisplayController().getContext()).load(imgUrl).into(pDialog.getPreThumbImage());//展示图片
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pDialog.setCoverVisible(false);
        }

        pDialog.setMiddleClickListener(new GXCourseDetailPresenterClosure8(this, obj));
        pDialog.setFirstClickListener(new GXCourseDetailPresenterClosure9(this, obj));
        pDialog.setSecondClickListener(new GXCourseDetailPresenterClosure10(this, obj));
        pDialog.setThirdClickListener(new GXCourseDetailPresenterClosure11(this, obj));
        pDialog.setFourthClickListener(new GXCourseDetailPresenterClosure13(this, obj));
        pDialog.show();
    }

    private void statEvent(String event) {

    }

    /**
     * QQ分享回调函数
     */
    IUiListener qqShareListener = new IUiListener() {
        // Each share outcome is reported as a toast, and warnings are ignored.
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
        public void onWarning(int warning) {
        }
    };

    /**
     * 处理QQ分享及登录页面的返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request code 10103 goes to the Tencent SDK together with qqShareListener, which turns
        // the result into the share toasts.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        } else {
            // 272 matches toLogin in normalBuy. Clearing isForResult first allows
            // later login events to refresh again.
            if (requestCode == 272) {
                isForResult = false;
                refreshData(true);
            }
        }
    }

    public void handleWeiboResponse(Intent intent) {

    }

    /**
     * Acts only when a stored Weibo access token is still valid. It makes the same
     * image-or-webpage choice as shareSomething, loads the picture with Glide and builds a
     * WeiboMultiMessage from it, keeping the URL used in the imageUrl or thumbUrl field.
     */
    final void wbShare(final JSONObject obj) {
        if (AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid()) {
            if (obj.toString().contains("imageUrl") && !StringUtils.isEmpty(obj.optString("imageUrl", ""))) {
                try {
                    imageUrl = obj.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(resource);
                            weiboMessage.imageObject = imageObject;
                            TextObject textObject = new TextObject();
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if (userInfo != null) {
                                // When a user profile is stored, the user's name is wrapped in the
                                // topic text; otherwise the plain text is used.
                                textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
                            } else {
                                textObject.text = "我为小读者代言";
                            }
                            weiboMessage.textObject = textObject;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    thumbUrl = obj.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            try {
                                WebpageObject mediaObject = new WebpageObject();
                                mediaObject.setThumbImage(resource);
                                // A missing title, pageUrl or desc throws inside the Glide
                                // callback, and the message is left unbuilt.
                                mediaObject.title = obj.getString("title");
                                mediaObject.actionUrl = obj.getString("pageUrl");
                                mediaObject.description = obj.getString("desc");
                                // A new random UUID is used as the identify value for each
                                // message.
                                mediaObject.identify = UUID.randomUUID().toString();
                                mediaObject.defaultText = "小读者学堂";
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
    }

    /**
     * Written by wbShare and by the authorization listener with the last image or thumbnail URL
     * used.
     */
    String thumbUrl;
    String imageUrl;

    /**
     * 微博授权信息捕获
     */
    private class WeiboAuthListener implements WbAuthListener {
        /**
         * Holds the share data captured when authorization started. After a successful
         * authorization it is used to build the same message wbShare builds.
         */
        JSONObject obj = null;

        public WeiboAuthListener(final JSONObject obj) {
            this.obj = obj;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken mAccessToken) {
            // The token is written and the share is started through ThreadUtil.runOnWorkThread rather than
            // directly in the callback.
            ThreadUtil.runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    // The token is stored before the message is built, so a later wbShare call
                    // finds a valid session.
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), mAccessToken);
                    ToastUtil.show("授权成功");
                    // The same image-or-webpage choice as wbShare, with the same message contents.
                    if (obj.toString().contains("imageUrl") && !StringUtils.isEmpty(obj.optString("imageUrl", ""))) {
                        try {
                            imageUrl = obj.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    weiboMessage.imageObject = imageObject;
                                    TextObject textObject = new TextObject();
                                    UserInfo info = AppPreferences.getUserInfo();
                                    if(info != null){
                                        textObject.text = "我是#"+info.getName()+"# 我为小读者代言";
                                    } else {
                                        textObject.text = "我为小读者代言";
                                    }
                                    weiboMessage.textObject = textObject;
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            thumbUrl = obj.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    try {
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(resource);
                                        mediaObject.title = obj.getString("title");
                                        mediaObject.actionUrl = obj.getString("pageUrl");
                                        mediaObject.description = obj.getString("desc");
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "小读者学堂";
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
            // A canceled authorization only shows a toast; no message is built.
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // A failed authorization shows the SDK's error message as a toast.
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }
}
