/*
 * Drives a dub playback screen. On init it fetches a dub's detail and its recommendation list at
 * the same time, waits for both through a shared countdown, then fills the bottom list adapter,
 * loads the original video into the player and sets a cover. Tab selections on that adapter lazily
 * build a ViewPager of "other" and "mine" fragments from the counts in the detail. Refreshes after
 * login, after a dub is saved or after a player error repeat the same two requests against a
 * pending id, which becomes current only when both succeed. It also fetches share data, shows a
 * share dialog whose cover can be saved after a storage-permission check, passes QQ share results
 * to the Tencent SDK and builds Weibo messages from the share JSON.
 */
package com.calsazo.calsazo.presenter.dub;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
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
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.DubPlayerBottomPartAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.CompleteCallback;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.dub.DubCategoryListItem;
import com.calsazo.calsazo.model.bean.dub.DubInfoDetailBean;
import com.calsazo.calsazo.model.bean.dub.DubListItemBean;
import com.calsazo.calsazo.model.bean.dub.DubRecommendListBean;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean;
import com.calsazo.calsazo.model.bean.event.DubPreVideoSavedEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.fragment.dub.DubDetailMinetemFragment;
import com.calsazo.calsazo.view.fragment.dub.DubDetailOthertemFragment;
import com.calsazo.calsazo.view.view.dub.DubPlayerView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DubPlayerPresenter extends BasePresenter {
    /**
     * Created once in initPlayer and kept disabled, so the screen never rotates on its own.
     * onConfigurationChanged keeps its screen type current, and backPressed reads that type to
     * decide whether a back press should only leave fullscreen.
     */
    OrientationUtils orientationUtils;
    /**
     * Dub name used as the tracking title. It stays empty until the first detail response arrives,
     * and resume tracks nothing while it is empty.
     */
    private String sensorTitle = "";
    /**
     * Taken from the intent's "dubId" extra and passed as-is to the requests. Refresh paths parse
     * it with Integer.parseInt, so a non-numeric value throws NumberFormatException there.
     */
    private String currentDubId;
    /**
     * Id being fetched by refrshDataById. It replaces currentDubId only when both refresh requests
     * have succeeded in countDown.
     */
    private String tmpDubId;
    /**
     * Lock held by countDown and countCancel, so that two responses arriving together each see and
     * change count in turn.
     */
    private Object objectCount = new Object();
    // 详情与推荐列表两个请求都返回后才刷新界面
    private int count = 2;
    /**
     * Number of the user's own dubs, copied from the detail when a round completes. Above zero it
     * adds the "mine" tab, changes the tracking label in handleFloat and hides the first-dub
     * label.
     */
    private int myDubCount = 0;
    private int dubNum = 0;
    /**
     * Last detail response. countDown reads it once count reaches zero, so both success paths
     * store it before calling countDown.
     */
    private DubInfoDetailBean dubInfoDetail;
    private List<DubListItemBean> dubRecommendList;
    private DubPlayerBottomPartAdapter adapter;
    /**
     * Built on the first tab selection and reused afterwards. Its fragments are replaced only
     * while newData is set.
     */
    private DubFragmentPagerAdapter adapterVp;
    private GSYVideoOptionBuilder gsyVideoOption;
    DubPlayerView mView;
    private DubModel model;

    private String dubPlayUrl;
    private String originPlayUrl;

    /**
     * Starts true and is raised again after login and after a dub is saved. While it is set, the
     * next tab selection rebuilds the pager tabs. It is cleared only after at least one tab has
     * been built.
     */
    private boolean newData = true;

    /**
     * Set by refrshDataById. countDown starts playback when a round completes with this set, and
     * both completion and cancellation clear it.
     */
    private boolean isNeedAutoPlay = false;

    /**
     * Cover URL kept so that onRequestPermissionsResult can save it once storage permission
     * request 104 is granted.
     */
    private String m_coverImag;
    /**
     * Dub id from the last share request. saveCoverToLocal reuses it as the file index.
     */
    private int dubShareId;

    /**
     * Set after the detail response has tracked a page view, so that the next resume clears it
     * instead of tracking again. For example, the first resume after the load skips tracking and
     * the second one tracks.
     */
    private boolean isUploadedSensor = false;

    private View.OnClickListener clickListener = new DubPlayerPresenterClosure20(this);

    /**
     * Acts only on key-down of the back key: it closes the loading dialog and hides the screen's
     * dialogs. Returning false leaves the event unconsumed.
     */
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                closeLoading();
                displayController.hideDialogs();
            }
            return false;
        }
    };

    /**
     * Built once by showLoading and reused. The refresh path uses the activity's own loading
     * dialog instead.
     */
    private CustomDialog loadingDialog;
    PublishShareDialog pDialog = null;
    /**
     * Glide options that skip both the disk cache and the memory cache. init sets them, and every
     * share bitmap load uses them, so each load fetches the image again from its URL.
     */
    com.bumptech.glide.request.RequestOptions options = null;
    /**
     * Image URL from the last Weibo build. onRequestPermissionsResult passes it to saveImage for
     * request code 103.
     */
    String imageUrl;
    String thumbUrl;
    private String sensorPageName;

    /**
     * Only stores the view and creates the model and an empty recommendation list. Nothing is
     * loaded until init runs.
     */
    public DubPlayerPresenter(DisplayController controller, DubPlayerView view) {
        super(controller);
        sensorPageName = controller.getString2(R.string.page_name_dub_palyer);

        this.mView = view;
        model = new DubModel();
        dubRecommendList = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // Registration lets the onEventMainThread handlers receive refresh events. destroy
        // unregisters.
        registerEventBus();
        options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        currentDubId = intent.getStringExtra("dubId");
        adapter = new DubPlayerBottomPartAdapter(displayController);
        // Runs on each tab selection in the bottom list. A true value corresponds to the first tab
        // label and false to the second; each tracks its own label.
        adapter.setOnSelectListener(new DubPlayerBottomPartAdapter.OnSelectListener() {
            @Override
            public void onSelected(boolean select) {
                if (adapterVp == null) {
                    adapterVp = new DubFragmentPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager());
                }

                if (select) {//大家都在配
                    String trackTitle = "大家都在配";
                    SensorsTracker.getInstance().trackFuncButtonTap(sensorPageName, sensorTitle,"亲子配音_大家都在配", trackTitle);
                } else {//我的配音
                    String trackTitle = "我的配音";
                    SensorsTracker.getInstance().trackFuncButtonTap(sensorPageName, sensorTitle,"", trackTitle);
                }

                // Builds the tabs from the detail. An "other" tab is added when the dub count is
                // above zero and a "mine" tab when myDubCount is above zero, both keyed by
                // currentDubId. For example, counts 5 and 2 give two pages, and 5 and 0 give one.
                // If both counts are zero, nothing is replaced and newData stays set, so the next
                // selection tries again.
                if (newData) {
                    List<DubCategoryListItem> categoryItems = new ArrayList<DubCategoryListItem>();
                    List<Fragment> fragments = new ArrayList<Fragment>();

                    if (dubInfoDetail.getDubNum() > 0) {
                        DubCategoryListItem otherItem = new DubCategoryListItem();
                        otherItem.setCategoryId(Integer.valueOf(currentDubId));
                        otherItem.setName(displayController.getBaseActivity().getResources().getString(R.string.txt_dub_num_tab_title1, dubNum));
                        categoryItems.add(otherItem);
                        fragments.add(DubDetailOthertemFragment.newInstance(otherItem.getCategoryId(), true));
                    }
                    if (myDubCount > 0) {
                        DubCategoryListItem mineItem = new DubCategoryListItem();
                        mineItem.setCategoryId(Integer.valueOf(currentDubId));
                        mineItem.setName(displayController.getBaseActivity().getResources().getString(R.string.txt_dub_num_tab_title2, myDubCount));
                        categoryItems.add(mineItem);
                        fragments.add(DubDetailMinetemFragment.newInstance(mineItem.getCategoryId(), true));
                    }
                    if (!fragments.isEmpty()) {
                        adapterVp.replaceFragments(fragments);
                        adapterVp.setCategoryItems(categoryItems);
                        mView.setupPager(adapterVp);
                        newData = false;
                    }
                }

                // With no dubs of the user's own, the first page is always selected. Otherwise the
                // page follows the selected tab.
                mView.setRecordPanelVisible(true);
                if (myDubCount > 0) {
                    mView.setFirstPageSelected(select);
                } else {
                    mView.setFirstPageSelected(true);
                }
            }
        });
        // The list and the player are set up before data is requested, because countDown uses both
        // the adapter and the player once the responses arrive.
        mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
        initPlayer();
        initData();
    }

    @Override
    public void resume() {
        super.resume();
        // No page view is tracked until the detail has supplied a title. After that, the
        // isUploadedSensor flag suppresses exactly one resume.
        if (!StringUtils.isEmpty(sensorTitle)) {
            if(isUploadedSensor){
                isUploadedSensor = false;
            }else {
                SensorsTracker.getInstance().trackPageBrowse(sensorPageName, sensorTitle);
            }
        }
    }

    /**
     * With a network connection, it shows the presenter's own loading dialog and sends the detail
     * and recommendation requests. Both report with open=true, counting down from the field's
     * starting value of 2. Without a connection, it sets the same view state that a failed load
     * produces.
     */
    public void initData() {
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            showLoading();
            mView.setLoading(true);

            model.loadDubInfoDetail(currentDubId, new BaseModel.ResultCallback<DubInfoDetailBean>() {
                @Override
                public void onSuccess(DubInfoDetailBean data) {
                    // The page view is tracked here only the first time a title becomes known. The
                    // flag that follows makes the next resume skip its own tracking.
                    dubInfoDetail = data;
                    if (StringUtils.isEmpty(sensorTitle)) {
                        SensorsTracker.getInstance().trackPageBrowse(sensorPageName, data.getName());
                    }
                    sensorTitle = data.getName();
                    isUploadedSensor = true;
                    countDown(true);
                }

                @Override
                public void onFailure(int resultCode, String error) {
                    countCancel(true);
                    ToastUtil.show(error);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    countCancel(true);
                    ToastUtil.show(errorInfo.message);
                }
            });

            model.loadDubRecommendList(currentDubId, new BaseModel.ResultCallback<DubRecommendListBean>() {
                @Override
                public void onSuccess(DubRecommendListBean data) {
                    // A null body keeps the previous list, which is empty at first, but the
                    // response still counts toward completion.
                    if (data != null) {
                        dubRecommendList = data.getRecommendList();
                    }
                    countDown(true);
                }

                @Override
                public void onFailure(int resultCode, String error) {
                    countCancel(true);
                    ToastUtil.show(error);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    countCancel(true);
                    ToastUtil.show(errorInfo.message);
                }
            });
        } else {
            mView.setPlayerVisible(true);
            mView.setLoading(true);
        }
    }

    /**
     * Builds a full-screen, non-cancelable dialog on first use. The key listener and the back-view
     * click handler are attached again on every show.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity(),
                    R.style.dialogDimEnabled).setContentLayout(R.layout.dialog_loading_bookdetail)
                    .setSize(ScreenUtils.getScreenWidth(displayController.getContext()),
                            ScreenUtils.getScreenHeight(displayController.getContext()))
                    .setCancelable(false).create();
        }
        loadingDialog.show();
        loadingDialog.setOnKeyListener(onKeyListener);
        loadingDialog.getViewById(R.id.ivBack).setVisibility(View.VISIBLE);
        loadingDialog.getViewById(R.id.vBack).setOnClickListener(clickListener);
    }

    /**
     * Dismisses only while the screen itself is showing and the dialog is up, so calls made after
     * the screen has gone do nothing.
     */
    public void closeLoading() {
        if (displayController.isDialogShowing()
                && loadingDialog != null
                && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * open=true is the first-load path, which closes the presenter's dialog and shows the error
     * view. open=false is the refresh path, which dismisses the activity's loading dialog. count
     * is set to -1 before the visibility check, so the round is marked cancelled even when the
     * screen is hidden.
     */
    public void countCancel(boolean open) {
        synchronized (objectCount) {
            count = -1;
            if (!displayController.isDialogShowing()) {
                return;
            }
            isNeedAutoPlay = false;
            if (open) {
                closeLoading();
                mView.setPlayerVisible(true);
                mView.setLoading(true);
            } else {
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        }
    }

    /**
     * Trace for a normal round: count goes from 2 to 1 on the first success, then to 0 on the
     * second, and the UI is filled. If one request fails first, count is -1 and the other
     * request's success repeats the error handling instead of filling the UI.
     */
    public void countDown(boolean open) {
        synchronized (objectCount) {
            if (count == -1) {
                if (!displayController.isDialogShowing()) {
                    return;
                }
                isNeedAutoPlay = false;
                if (open) {
                    mView.setPlayerVisible(true);
                    mView.setLoading(true);
                    closeLoading();
                } else {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            } else {
                count--;

                if ((count == 0) && displayController.isDialogShowing()) {
                    if (open) {
                        closeLoading();
                        mView.setPlayerVisible(false);
                        mView.setLoading(false);
                    } else {
                        // Refresh path: the pending id becomes current here, only after both
                        // requests have succeeded, and the activity's loading dialog is dismissed.
                        if (currentDubId != tmpDubId) {
                            newData = true;
                        }
                        currentDubId = tmpDubId;
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                    // The counts are copied from the detail before the label and the adapter use
                    // them, and before the next tab selection builds the pager from them.
                    adapter.setRecommendList(dubRecommendList);
                    myDubCount = dubInfoDetail.getMyDubCount();
                    dubNum = dubInfoDetail.getDubNum();

                    mView.setFirstDubLabel(myDubCount == 0);
                    adapter.setDubInfo(dubInfoDetail, (myDubCount > 0));

                    // Loads the original video with the origin flag set. Playback starts only when
                    // the round was requested with autoplay.
                    originPlayUrl = dubInfoDetail.getVideoUrl();
                    mView.getVideoPlayer().setOriginFlag(true);
                    mView.getVideoPlayer().setUp(originPlayUrl, false, "");

                    // A fresh cover view is created each round. It replaces the player's thumbnail
                    // only when the detail has a non-empty cover URL; otherwise the previous cover
                    // stays.
                    ImageView imageView = new ImageView(displayController.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                    if (dubInfoDetail != null
                            && !StringUtils.isEmpty(dubInfoDetail.getVideoCoverImgUrl())) {
                        Glide.with(displayController.getContext()).load(dubInfoDetail.getVideoCoverImgUrl())
                                .apply(requestOptions).into(imageView);
                        mView.getVideoPlayer().setThumbImageView(imageView);
                    }


                    if (isNeedAutoPlay) {
                        mView.getVideoPlayer().startPlayLogic();
                    }
                    isNeedAutoPlay = false;
                }
            }
        }
    }

    private void initPlayer() {
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(displayController.getBaseActivity(), mView.getVideoPlayer());
        }

        // With automatic rotation disabled, orientation changes come only from the fullscreen
        // button handler and from configuration changes.
        orientationUtils.setEnable(false);
        //增加封面
        ImageView imageView = new ImageView(displayController.getContext());

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        Glide.with(displayController.getContext())
                .load(R.drawable.background_video)
                .apply(requestOptions)
                .into(imageView);

        // These settings apply through the GSYVideoManager singleton rather than to this player
        // alone. They are set before the option builder is applied to the player.
        GSYVideoType.setShowType(-4);
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<VideoOptionModel>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        gsyVideoOption = new GSYVideoOptionBuilder();

        // Configures the player: touch gestures off, no auto-rotation, landscape locked in
        // fullscreen, no caching while playing, no looping, and playback always starting at
        // position 0.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setEnlargeImageRes(R.drawable.icon_fullscreen)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setLooping(false)
                .setReleaseWhenLossAudio(false)
                .setSeekOnStart(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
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
                        // Returns the activity to portrait after fullscreen ends, so that
                        // orientationUtils and the screen agree again.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                    }
                })
                .build(mView.getVideoPlayer());


        mView.getVideoPlayer().getFullscreenButton().setOnClickListener(new DubPlayerPresenterClosure24(this));

        mView.getVideoPlayer().getBackButton().setOnClickListener(new DubPlayerPresenterClosure25(this));

        // The original-video button closes the dub panel and plays the original URL from the
        // start. It then posts an event string so other listeners can update their selection
        // state.
        mView.getVideoPlayer().setOriginClick(new CompleteCallback() {
            @Override
            public void onComplete() {
                closeMyDub();
                mView.getVideoPlayer().getCurrentPlayer()
                        .setUp(originPlayUrl, false, "");
                mView.getVideoPlayer().getCurrentPlayer().startPlayLogic();

                EventUtil.post("pageCode_refresh_dub_select_ui");
            }
        });

        // Retrying after a playback error reloads the current dub with autoplay. On success,
        // countDown starts the video.
        mView.getVideoPlayer().setErrorClick(new CompleteCallback() {

            @Override
            public void onComplete() {
                refrshDataById(Integer.parseInt(currentDubId), true);
            }
        });
    }


    @Override
    public void pause() {
        super.pause();
        // Pauses playback whenever the screen pauses, so the video does not keep playing in the
        // background.
        mView.getVideoPlayer().onVideoPause();
    }

    /**
     * In landscape, the first back press only leaves fullscreen. Otherwise the video callbacks are
     * dropped before the page is closed, or only the dub view is closed when isRecordPanelVisible
     * reports so.
     */
    public void backPressed() {
        // The screen type comes from onConfigurationChanged, so a landscape screen is detected
        // even when the system rotated it.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mView.getVideoPlayer().getFullscreenButton().performClick();
            return;
        }
        boolean isRecordPanelShown = mView.isRecordPanelVisible();
        if (isRecordPanelShown) {
            closeMyDub();
        } else {
            mView.getVideoPlayer().setVideoAllCallBack(null);
            displayController.hideDialogs();
        }
    }

    /**
     * Keeps the screen type that backPressed relies on in step with the real orientation, then
     * lets the player adjust its fullscreen layout.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        orientationUtils.setScreenType(newConfig.orientation);
        mView.getVideoPlayer().onConfigurationChanged(displayController.getBaseActivity(), newConfig, null, true, true);
    }

    /**
     * The tracking label depends on whether the user already has dubs. Offline, nothing is fetched
     * and no message is shown.
     */
    public void handleFloat() {
        if (myDubCount > 0) {
            Properties prop = new Properties();
            String trackTitle = "再配一遍";
            SensorsTracker.getInstance().trackFuncButtonTap(sensorPageName, sensorTitle,"亲子配音_再配一遍", trackTitle);
        } else {
            Properties prop = new Properties();
            String trackTitle = "亲子配音";
            SensorsTracker.getInstance().trackFuncButtonTap(sensorPageName, sensorTitle,"亲子配音_立即配音", trackTitle);
        }

        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            getDubDetails(Integer.parseInt(currentDubId));
        }

    }

    /**
     * Opens the recorder once its data arrives. A 401 closes the loading dialog and sends the user
     * to login; other errors close it and toast while the screen is showing.
     */
    private void getDubDetails(final int dubId) {
        displayController.getBaseActivity().showLoading("加载中");
        model.loadDubRecordDetail(dubId, new BaseModel.ResultCallback<DubRecordEditorBean>() {
            @Override
            public void onSuccess(DubRecordEditorBean response) {
                if (response != null) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // The whole response is passed to the recorder screen as its toString() text,
                    // together with the dub id.
                    displayController.toDubRecordEditor(dubId, response.toString());
                }
            }

            @Override
            public void onFailure(int resultCode, String error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(error);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if ((null != getDisplayController().getBaseActivity())
                        && getDisplayController().isDialogShowing()) {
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

    public void closeMyDub() {
        mView.setRecordPanelVisible(false);
    }

    /**
     * Clearing the origin flag marks the loaded video as a dub rather than the original. Playback
     * starts at once.
     */
    public void playDubByUrl(String url) {
        mView.getVideoPlayer().setOriginFlag(false);
        mView.getVideoPlayer().setUp(url, false, "");
        mView.getVideoPlayer().startPlayLogic();
    }

    /**
     * Does nothing offline. Otherwise it runs the same two-request round as initData, with
     * open=false and the given autoplay choice.
     */
    public void refrshDataById(final int dubId, final boolean isNeedAutoPlay) {
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            displayController.getBaseActivity().showLoading("加载中...");
            tmpDubId = dubId + "";
            // Restarting the countdown here means that a round cancelled earlier (-1) can be
            // retried.
            count = 2;
            this.isNeedAutoPlay = isNeedAutoPlay;
            model.loadDubInfoDetail(tmpDubId, new BaseModel.ResultCallback<DubInfoDetailBean>() {
                @Override
                public void onSuccess(DubInfoDetailBean data) {
                    dubInfoDetail = data;
                    countDown(false);
                }

                @Override
                public void onFailure(int resultCode, String error) {
                    countCancel(false);
                    ToastUtil.show(error);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    countCancel(false);
                    ToastUtil.show(errorInfo.message);
                }
            });

            model.loadDubRecommendList(tmpDubId, new BaseModel.ResultCallback<DubRecommendListBean>() {
                @Override
                public void onSuccess(DubRecommendListBean data) {
                    if (data != null) {
                        dubRecommendList = data.getRecommendList();
                    }
                    countDown(false);
                }

                @Override
                public void onFailure(int resultCode, String error) {
                    countCancel(false);
                    ToastUtil.show(error);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    countCancel(false);
                    ToastUtil.show(errorInfo.message);
                }
            });
        }
    }

    /**
     * Request 104 comes from the long press on the share cover and saves m_coverImag. Request 103
     * saves imageUrl through saveImage. A denial, or an empty result array, only shows a message.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCoverToLocal(m_coverImag);
            } else {
                ToastUtil.show("请允许星光书屋读取分享的图片，否则无法分享！");
            }

        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(imageUrl);
            } else {
                ToastUtil.show("请允许星光书屋读取文件，否则无法保存图片！");
            }
        }
    }

    /**
     * Forwards QQ share results to the Tencent SDK so that qqShareListener receives the cancel,
     * complete or error callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }

    }

    /**
     * Needs a network connection and ignores fast repeated taps. The response arrives as a map:
     * "code" 0 opens the share dialog built from its "data" map, and any other code shows "msg". A
     * 401 failure resets user settings and opens login.
     */
    public void showShareWindow(int dubShareId) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (NetworkAndTextUtils.isFastRepeatClick()) {
                return;
            }
            displayController.getBaseActivity().showLoading("正在加载中...");
            this.dubShareId = dubShareId;
            model.shareDubInfo(String.valueOf(dubShareId), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    Map<String, Object> info = (Map<String, Object>) data;

                    // The cast unboxes the value, so "code" must arrive as a Double; any other
                    // numeric type throws ClassCastException.
                    double loginCode = (double) info.get("code");
                    String loginMessage = (String) info.get("msg");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (loginCode == 0) {
                        Map<String, Object> maps = (Map<String, Object>) info.get("data");
                        shareSomething(new JSONObject(maps));
                    } else {
                        ToastUtil.show(loginMessage);
                    }
                }

                @Override
                public void onFailure(int resultCode, String error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(error);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (errorInfo != null && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        } else {
            ToastUtil.showNetworkError();
        }
    }

    /**
     * 分享海报
     */

    private void shareSomething(final JSONObject data) {

        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        // The contains check looks at the serialized JSON text. The optString check is what
        // ensures the URL is non-empty before the cover is shown.
        if (data.toString().contains("imageUrl") && !StringUtils.isEmpty(data.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                pDialog.getCoverTip().setVisibility(View.VISIBLE);
                final String coverUrl = data.getString("imageUrl");
                m_coverImag = coverUrl;
                if (!StringUtils.isEmpty(coverUrl)) {

                    Picasso.with(getDisplayController().getBaseActivity()).load(coverUrl).into(pDialog.getCoverImage());
                }
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // From API 23 on, write permission is granted at runtime. When it is
                        // missing, the request uses code 104, and the result is handled in
                        // onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);

                            } else {
                                saveCoverToLocal(coverUrl);
                            }
                        } else {
                            saveCoverToLocal(coverUrl);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Each of the four share actions receives the same share JSON.
        pDialog.setFirstClickListener(new DubPlayerPresenterClosure9(this, data));
        pDialog.setSecondClickListener(new DubPlayerPresenterClosure10(this, data));
        pDialog.setThirdClickListener(new DubPlayerPresenterClosure11(this, data));
        pDialog.setQzoneListener(new DubPlayerPresenterClosure13(this, data));

        pDialog.show();
    }


    /**
     * QQ分享监听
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
     * Loads the cover as a bitmap with the no-cache options, so init must already have run. It
     * saves the bitmap under a fixed name indexed by dubShareId. The loading dialog is dismissed
     * on both success and failure.
     */
    private void saveCoverToLocal(String coverUrl) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(displayController.getContext())
                .asBitmap()
                .load(coverUrl)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        boolean saved = BitmapUtils.saveBitmapWithIndex(displayController.getContext(), resource, "img_tmp_share_book", dubShareId);
                        if (saved) {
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

    public void handleWeiboResponse(Intent intent) {

    }

    /**
     * Holds the share JSON until authorization returns. On success it stores the token, then
     * builds a Weibo message on the UI thread from the same JSON that wbShare uses.
     */
    private class WeiboAuthListener implements WbAuthListener {

        JSONObject shareObject = null;

        public WeiboAuthListener(JSONObject object) {

            shareObject = object;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {

            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    // With a non-empty imageUrl, it builds an image-and-text message whose text
                    // includes the user's name when user info exists. Otherwise it builds a
                    // webpage message from thumbUrl, title, pageUrl and desc.
                    if (shareObject.toString().contains("imageUrl") && !StringUtils.isEmpty(shareObject.optString("imageUrl", ""))) {
                        try {
                            imageUrl = shareObject.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .apply(options)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                            ImageObject imageObject = new ImageObject();
                                            imageObject.setImageObject(resource);
                                            weiboMessage.imageObject = imageObject;
                                            TextObject object = new TextObject();
                                            UserInfo info = AppPreferences.getUserInfo();
                                            if (info != null) {
                                                object.text = "我是#" + info.getName() + "# 我为星光书屋代言";
                                            } else {
                                                object.text = "我为星光书屋代言";
                                            }
                                            weiboMessage.textObject = object;


                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // getString throws JSONException when the key is missing. That
                            // exception is caught below and only logged.
                            thumbUrl = shareObject.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            try {
                                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                                                WebpageObject mediaObject = new WebpageObject();
                                                mediaObject.setThumbImage(resource);

                                                mediaObject.title = shareObject.getString("title");

                                                mediaObject.actionUrl = shareObject.getString("pageUrl");
                                                mediaObject.description = shareObject.getString("desc");
                                                // A new random identifier is generated for each
                                                // webpage object built.
                                                mediaObject.identify = UUID.randomUUID().toString();
                                                mediaObject.defaultText = "星光书屋";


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
            ToastUtil.show(errorMessage
                    .getErrorMessage());

        }

    }

    /**
     * Loads the image, saves it under a fixed cache name, then shares that cached file path to QQ.
     * If saving fails, the user sees a share-failed message instead.
     */
    public void saveImage(String stringLocalUrl) {
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(stringLocalUrl)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        boolean saved = BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false);
                        if (saved) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("req_type", 5);
                            // The path is looked up by the same name the bitmap was just saved
                            // under, so it points to the file written above.
                            String imagePath = BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book");
                            bundle.putString("imageLocalUrl", imagePath);
                            XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), bundle, qqShareListener);
                        } else {
                            ToastUtil.show("分享失败,请重试!");
                        }
                    }
                });
    }

    /**
     * Acts only when the stored Weibo token's session is valid; otherwise nothing happens. The
     * message is built the same way as in WeiboAuthListener.onSuccess.
     */
    final void wbShare(JSONObject object) {

        if (AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid()) {

            if (object.toString().contains("imageUrl") && !StringUtils.isEmpty(object.optString("imageUrl", ""))) {
                try {
                    imageUrl = object.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(imageUrl)
                            .apply(options)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    weiboMessage.imageObject = imageObject;
                                    TextObject object = new TextObject();
                                    UserInfo info = AppPreferences.getUserInfo();
                                    if (info != null) {
                                        object.text = "我是#" + info.getName() + "# 我为星光书屋代言";
                                    } else {
                                        object.text = "我为星光书屋代言";
                                    }
                                    weiboMessage.textObject = object;

                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    thumbUrl = object.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(thumbUrl)
                            .apply(options)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    try {
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(resource);

                                        mediaObject.title = object.getString("title");

                                        mediaObject.actionUrl = object.getString("pageUrl");
                                        mediaObject.description = object.getString("desc");
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "星光书屋";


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
     * Only the "login_success" status triggers a reload. newData makes the next tab selection
     * rebuild the pages for the logged-in user, and the reload does not autoplay.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            newData = true;
            refrshDataById(Integer.parseInt(currentDubId), false);
        }

    }

    /**
     * newData forces the pager to rebuild, so the new dub count appears in the tabs. The reload
     * does not autoplay.
     */
    public void onEventMainThread(DubPreVideoSavedEvent event) {
        // 收到事件以后，刷新
        newData = true;
        refrshDataById(Integer.parseInt(currentDubId), false);
    }

    /**
     * Releases the player and its cache, then the orientation listener, and unregisters from the
     * event bus before the base cleanup.
     */
    @Override
    public void destroy() {
        mView.getVideoPlayer().clearCurrentCache();
        mView.getVideoPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        unregisterEventBus();
        super.destroy();
    }


    /**
     * Keeps fragments together with a parallel list of ids. Every fragment added gets a new id
     * from nextItemId, so a replaced page never reuses the id of an earlier fragment at the same
     * position. getItemPosition reports removed fragments as POSITION_NONE so they are dropped on
     * notifyDataSetChanged.
     */
    public class DubFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<DubCategoryListItem> categoryItems;
        private List<Fragment> fragments = new ArrayList<Fragment>();
        private FragmentManager fragmentManager;
        /**
         * Parallel to fragments, index for index. Every method that changes fragments changes this
         * list at the same index.
         */
        private List<Integer> itemIds = new ArrayList<Integer>();
        private int nextItemId = 0;


        /**
         * This constructor leaves categoryItems and fragmentManager null. getPageTitle handles a
         * null categoryItems by returning an empty title.
         */
        public DubFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        public DubFragmentPagerAdapter(FragmentManager fm, @NonNull List<Fragment> fragments) {
            super(fm);
            categoryItems = new ArrayList<DubCategoryListItem>();
            this.fragmentManager = fm;
            for (Fragment fragment : fragments) {
                this.fragments.add(fragment);
                itemIds.add(nextItemId++);
            }
        }

        public void setCategoryItems(List<DubCategoryListItem> categoryItems) {
            this.categoryItems = categoryItems;
            notifyDataSetChanged();
        }


        public List<Fragment> getFragments() {
            return fragments;
        }

        public void insertFragment(int index, Fragment fragment) {
            fragments.add(index, fragment);
            itemIds.add(index, nextItemId++);
            notifyDataSetChanged();
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
            itemIds.add(nextItemId++);
            notifyDataSetChanged();
        }

        public void removeFragment(int index) {
            fragments.remove(index);
            itemIds.remove(index);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A title exists only when the position is inside categoryItems. For example, with two
            // items, position 1 returns the second name and position 2 returns "".
            if (categoryItems != null && categoryItems.size() >= position + 1) {
                return categoryItems.get(position).getName();
            }

            return "";
        }

        /**
         * The ids keep counting upward. For example, replacing two fragments whose ids were 0 and
         * 1 gives the new ones ids 2 and 3.
         */
        public void replaceFragments(List<Fragment> fragmentList) {
            fragments.clear();
            itemIds.clear();
            for (int i = 0; i < fragmentList.size(); ++i) {
                fragments.add(fragmentList.get(i));
                itemIds.add(nextItemId++);
            }
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Fragments that are still held keep their current index. Any other fragment returns
            // POSITION_NONE, so the pager removes it.
            if (object instanceof Fragment) {
                if (fragments.contains(object)) {
                    return fragments.indexOf(object);
                }
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        /**
         * Returns the stored id rather than the position, so fragments after a replace get new
         * identities instead of being matched to old ones by position.
         */
        @Override
        public long getItemId(int position) {
            return itemIds.get(position);
        }
    }


}
