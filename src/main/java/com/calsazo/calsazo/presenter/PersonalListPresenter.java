/*
 * Drives the personal page: it fills the view with the cached user, a horizontal pager of babies
 * and a five-column grid of recent history, and keeps them current through event-bus handlers and
 * server calls on UserApi. Swiping the baby pager asks the server to switch the logged-in baby,
 * then refreshes cached user info, audio state, age grade and history. Shared state is `position`,
 * the selected baby index, and `variableInfo`, the editable links that several navigation methods
 * need before they can open anything. Most navigation methods check the network and the login
 * flag, log a StatService event and hand off to the DisplayController. `init` registers the event
 * bus and `destroy` unregisters it, so the two must be paired. The scanner flow runs goToScan,
 * then onRequestPermissionsResult when a prompt was needed, then startCaptureActivity, and finally
 * onActivityResult.
 */
package com.calsazo.calsazo.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.adapter.BabyPagerAdapter;
import com.calsazo.calsazo.adapter.HistoryHorizonAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.ImgAndTxt;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;
import com.calsazo.calsazo.model.bean.MyRightInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.QrCodeBean;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.UserInfoVariableInfo;
import com.calsazo.calsazo.model.bean.event.MsgEvent;
import com.calsazo.calsazo.model.bean.event.RefreshBabyInfoEvent;
import com.calsazo.calsazo.model.bean.event.RefreshFromJsEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.ReplyEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.PersonalListView;
import com.calsazo.calsazo.widget.banner.transformer.ScaleYTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.litepal.crud.DataSupport;

public class PersonalListPresenter extends BasePresenter {

    /**
     * Passed to setPageIndex when the scanner starts, and matched in onActivityResult to pick out
     * the scan result.
     */
    private final int PERSONAL_CAMERA_REQUEST_CODE = 0x00000401;
    /**
     * Passed to requestPermissions for the camera prompt; onRequestPermissionsResult acts only on
     * this value.
     */
    private final int PERSONAL_REQUEST_CAMERA_PERMISSION = 4;//二维码权限申请code
    private PersonalListView mView;
    private UserApi model;
    /**
     * Set only by a getMyPageVariableInfo success while the dialog is showing, so until then it
     * stays null and the link-opening methods that read it do nothing.
     */
    private UserInfoVariableInfo variableInfo;  //可编辑内容
    private ScaleYTransformer scaleYTransformer;
    private BabyPagerAdapter babyViewPagerAdapter;
    private HistoryHorizonAdapter adapter;
    /**
     * Set from cached or fetched user info and after a successful baby toggle; the offline
     * snap-back and setCurrentItem both work from it rather than from the pager's own current
     * item.
     */
    private int position = 0;   //viewpager 位置

    /**
     * The model is created here and used by every request in this presenter.
     */
    public PersonalListPresenter(DisplayController displayController, PersonalListView view) {
        super(displayController);
        this.mView = view;
        model = new UserApi();
    }

    @Override
    public void init(Intent data) {
        // 初始化 一些数据
        registerEventBus();
        //bannerview
        scaleYTransformer = new ScaleYTransformer();
        // The adapter is attached while still empty, so the pager has an adapter even when there
        // is no cached user or no babies.
        babyViewPagerAdapter = new BabyPagerAdapter(displayController.getContext());
        mView.setBabyAdapter(babyViewPagerAdapter, scaleYTransformer);


        //历史记录
        adapter = new HistoryHorizonAdapter(displayController);
        int column = 5;
        // Five columns against the five items getHistoryData requests, so one fetch fills a single
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(displayController.getContext(), column);
        mView.setHistoryAdapter(adapter, layoutManager);


        //从缓存中加载画面
        UserInfo userInfo = AppPreferences.getUserInfo();
        // A null cache means nobody is logged in, so the logged-out view is shown and no babies
        // are loaded.
        if (null != userInfo) {
            mView.showUserInfo(userInfo);
            List<ImgAndTxt> imgAndTxts = new ArrayList<>();
            List<Baby> babies = userInfo.getBabies();
            // Reset to 0 so the first page is chosen when no baby id matches. Example: babies [A,
            // B, C] with login id B gives 1; no match leaves 0; if several match, the last one
            // wins.
            this.position = 0;
            if (babies != null && !babies.isEmpty()) {
                for (int i = 0; i < babies.size(); i++) {
                    Baby baby = babies.get(i);
                    // getBabyId is called on each baby, so every cached baby needs a non-null id.
                    if (baby.getBabyId().equals(userInfo.getLoginBabyId())) {
                        this.position = i;
                    }
                    ImgAndTxt imgAndTxt = new ImgAndTxt();
                    imgAndTxt.setImgUrl(baby.getAvatar());
                    imgAndTxt.setName(baby.getName());
                    imgAndTxts.add(imgAndTxt);
                }
                babyViewPagerAdapter.setItemsAndPosition(imgAndTxts, this.position);
                // The adapter is set again after its items change so the pager picks up the new
                // pages before it moves to the login baby.
                mView.setBabyAdapter(babyViewPagerAdapter, scaleYTransformer);
                mView.getBabyViewPager().setCurrentItem(this.position);
            }
        } else {
            mView.showLoggedOut();
        }

        // Each call to init adds one more listener to the same pager.
        mView.getBabyViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int selectedPage) {
                // When offline the else branch snaps the pager back to `position`, undoing the
                // swipe.
                if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                    //校正圆点
                    int count = mView.getBabyViewPager().getChildCount();
                    // The child count decides how many dot views, tagged 0 to 2, are toggled.
                    // Example: selectedPage 1 with three or more children shows tag 1 and hides
                    // tags 0 and 2; with two children only tags 0 and 1 change; with one or none
                    // nothing changes.
                    if (count > 2) {
                        mView.getBabyViewPager().findViewWithTag(0).setVisibility((0 == selectedPage ? View.VISIBLE : View.INVISIBLE));
                        mView.getBabyViewPager().findViewWithTag(1).setVisibility((1 == selectedPage ? View.VISIBLE : View.INVISIBLE));
                        mView.getBabyViewPager().findViewWithTag(2).setVisibility((2 == selectedPage ? View.VISIBLE : View.INVISIBLE));
                    } else if (count > 1) {
                        mView.getBabyViewPager().findViewWithTag(0).setVisibility((0 == selectedPage ? View.VISIBLE : View.INVISIBLE));
                        mView.getBabyViewPager().findViewWithTag(1).setVisibility((1 == selectedPage ? View.VISIBLE : View.INVISIBLE));
                    }

                    // The cache is read again rather than reusing init's local copy, so the check
                    // sees user info stored by later refreshes.
                    UserInfo userInfo = AppPreferences.getUserInfo();
                    if (userInfo != null) {
                        List<Baby> babies = userInfo.getBabies();
                        if (babies != null && !babies.isEmpty()) {//多宝贝切换
                            // Guards against a page index beyond the cached baby list.
                            if (selectedPage < babies.size()) {
                                final Baby baby = babies.get(selectedPage);
                                String babyId = baby.getBabyId();
                                // The loading dialog opens before the id check. Every branch
                                // below, including "same baby or empty id", must end in
                                // dismissLoadingDialog, or the dialog stays up.
                                displayController.getBaseActivity().showLoading("切换中...");
                                // The server is called only for a non-empty id that differs from
                                // the current login baby; swiping back to the current baby just
                                // closes the dialog in the else branch.
                                if (!StringUtils.isEmpty(babyId) && !babyId.equals(userInfo.getLoginBabyId())) {
                                    Properties properties = new Properties();
                                    // Logs the child switch with empty properties before the
                                    // toggle request is sent.
                                    StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_child", properties);

                                    model.toggleBaby(babyId, new BaseModel.ResultCallback<Map>() {

                                        @Override
                                        public void onSuccess(Map data) {
                                            // A code of 0 means the toggle was accepted; any other
                                            // value shows the server's msg.
                                            double code = (Double) data.get("code");
                                            String msg = (String) data.get("msg");

                                            if (code == 0) {
                                                // Updated only on success, so a rejected or failed
                                                // switch keeps the old index. On this path the
                                                // loading dialog is closed by the history fetch
                                                // below, not here.
                                                position = selectedPage;
                                                getUserInfo();
                                                //如果当前耳边听或者正在播音频 停止
                                                handleAudio();

                                                // The grade is stored before "agegrade_change" is
                                                // posted so that listeners reading the preference
                                                // see the new value.
                                                AppPreferences.setAgeGradeSelected(baby.getAgeGrade());
                                                EventUtil.post("agegrade_change");

                                                //刷新个人中心已看视讯
                                                getHistoryData();

                                            } else {
                                                // On a rejected code the dialog is closed here,
                                                // since no history fetch follows on this path.
                                                displayController.getBaseActivity().dismissLoadingDialog();
                                                ToastUtil.show(msg);
                                            }


                                        }

                                        @Override
                                        public void onFailure(int errorCode, String resultMessage) {
                                            // Network errors close the dialog and show the
                                            // message.
                                            ToastUtil.show(resultMessage);
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                        }

                                        @Override
                                        public void onFailure(NetworkMgr.ErrorInfo e) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            ToastUtil.show(e.message);
                                        }
                                    });
                                } else {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }
                            }
                        }
                    }
                } else {
                    // Offline: the pager returns to the last confirmed baby.
                    mView.getBabyViewPager().setCurrentItem(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // History is loaded once on open, whether or not a user is cached.
        getHistoryData();// 获取历史记录
    }

    /**
     * Pauses audio only when the player type is GUOXUE_EAR_LIST and the dialog is showing; it also
     * resets the play button and calls XApplication.setEnabled(false). Any other type keeps
     * playing.
     */
    private void handleAudio() {
        AudioTypeEnum type = AudioPlayerManager.getInstance().getAudioType();
        if (type == AudioTypeEnum.GUOXUE_EAR_LIST) {
            if (displayController.isDialogShowing()) {
                AudioPlayManager.pauseAudio();
                displayController.getBaseActivity().setPlayButtonState(false);
                XApplication.setEnabled(false);
            }
        } else if (type == AudioTypeEnum.UNKNOWN) {
            // When the player reports UNKNOWN, the saved CommonPlayInfo decides whether the last
            // audio was GUOXUE_EAR_LIST.
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (commonPlayInfo != null && commonPlayInfo.getAudioType() == AudioTypeEnum.GUOXUE_EAR_LIST) {
                if (displayController.isDialogShowing()) {
                    AudioPlayManager.pauseAudio();
                    displayController.getBaseActivity().setPlayButtonState(false);
                    XApplication.setEnabled(false);
                }
            }
        }
    }

    /**
     * Moves one page from `position`, with animation, and the resulting page change runs
     * onPageSelected, which switches the baby. Example: position 0 going left gives -1 and is
     * ignored; position 1 with three children going right gives 2, which is below 3, so it moves.
     */
    public void setCurrentItem(boolean left) {
        if (left) {
            int currentItem = position - 1;
            if (currentItem > -1) {
                mView.getBabyViewPager().setCurrentItem(currentItem, true);
            }
        } else {
            int currentItem = position + 1;
            // The upper bound is the pager's child view count, not the adapter's item count.
            if (currentItem < mView.getBabyViewPager().getChildCount()) {
                mView.getBabyViewPager().setCurrentItem(currentItem, true);
            }
        }
    }

    /**
     * Fetches up to 5 history items starting at offset 0. Without network it returns at once and
     * never calls dismissLoadingDialog. Callers that opened a loading dialog rely on a callback here to
     * close it.
     */
    public void getHistoryData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getHistoryList(5, 0, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                    // A null response or a null book list leaves the grid as it was but still
                    // closes the dialog.
                    if (preBookListItemInfo != null && preBookListItemInfo.getBooks() != null) {
                        List<BookListItemInfo> books = preBookListItemInfo.getBooks();
                        adapter.setItems(books);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                }

                @Override
                public void onFailure(int errorCode, String resultMessage) {
                    // Server errors show the message; network errors close the dialog without a
                    // toast.
                    ToastUtil.show(resultMessage);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo e) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * 宝贝信息变更后刷新用户数据
     */
    public void onEventMainThread(RefreshBabyInfoEvent event) {
        // When offline the event is dropped and nothing refreshes later.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            getUserInfoFinishedLogin(); //完成登入后执行
        }
    }

    /**
     * 刷新个人中心有关数据
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        // Status strings are compared from the literal side, so a null status matches no branch
        // and does nothing.
        if (null != event) {
            if ("pay_success".equals(event.status)) {//支付成功更新数据
                // Uses the application context for the network check, so it works even without the
                // page's context.
                if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                    //获取用户信息
                    getUserInfo();
                }
            } else if ("babyinfo".equals(event.status)) {  //宝贝信息更新
                UserInfo userInfo = AppPreferences.getUserInfo();
                // Called even when the cache is null; the view must handle a null user.
                mView.showUserInfo(userInfo);
                if (null != userInfo) {
                    //修改宝贝信息后更新消息
                    if (null != userInfo.getMemberId()) {
                        //根据memberid获取消息列表
                        selectByMemberid(userInfo.getMemberId());
                    }

                    List<ImgAndTxt> imgAndTxts = new ArrayList<>();
                    List<Baby> babies = userInfo.getBabies();
                    if (babies != null && !babies.isEmpty()) {
                        for (int i = 0; i < babies.size(); i++) {
                            Baby baby = babies.get(i);
                            if (baby.getBabyId().equals(userInfo.getLoginBabyId())) {
                                // Unlike init, `position` is not reset first, so when no baby
                                // matches, the previous index is kept.
                                this.position = i;
                            }
                            ImgAndTxt imgAndTxt = new ImgAndTxt();
                            imgAndTxt.setImgUrl(baby.getAvatar());
                            imgAndTxt.setName(baby.getName());
                            imgAndTxts.add(imgAndTxt);
                        }
                        // The adapter always gets the new items, but it is reattached and the
                        // pager moved only while the dialog is showing.
                        babyViewPagerAdapter.setItemsAndPosition(imgAndTxts, this.position);
                        if (displayController.isDialogShowing()) {
                            mView.setBabyAdapter(babyViewPagerAdapter, scaleYTransformer);
                            mView.getBabyViewPager().setCurrentItem(this.position);
                        }
                    }
                }
                // History and the editable links are refreshed even when no user is cached.
                getHistoryData();

                //宝贝修改也会引起可编辑内容修改
                getMyPageVariableInfo();
            } else if ("login_success".equals(event.status)) {
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                    getUserInfoFinishedLogin(); //完成登入后执行
                }
            } else if ("personal_logout".equals(event.status) || "logout".equals(event.status)) {  //退出登录
                // User settings are reset before the view switches to logged out.
                XApplication.initUserSettings(true);
                mView.showLoggedOut();
            }
        }
    }

    /**
     * 刷新消息列表（未读信息）
     */
    public void onEventMainThread(MsgEvent event) {
        // Recomputes the unread badge from the local message table for the cached member.
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (null != userInfo && null != userInfo.getMemberId()) {
            //根据memberid获取消息列表
            selectByMemberid(userInfo.getMemberId());
        }
    }

    /**
     * A reply event refreshes the badge the same way a message event does.
     */
    public void onEventMainThread(ReplyEvent event) {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (null != userInfo && null != userInfo.getMemberId()) {
            //根据memberid获取消息列表
            selectByMemberid(userInfo.getMemberId());
        }
    }

    /**
     * 刷新用户数据
     */
    public void onEventMainThread(RefreshFromJsEvent event) {
        // Fetches fresh user info, caches it with the user flag set, shows it and recounts unread
        // messages. Unlike getUserInfo, it updates the view without checking isDialogShowing.
        // Failures are ignored and the old cache stays.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (null != userInfo) {
                        //存储个人信息进缓存
                        AppPreferences.setUserInfo(userInfo);
                        AppPreferences.setUser(true);
                        mView.showUserInfo(userInfo);
                        if (null != userInfo.getMemberId()) {
                            //根据memberid获取消息列表
                            selectByMemberid(userInfo.getMemberId());
                        }
                    }

                }

                @Override
                public void onFailure(int errorCode, String resultMessage) {
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo e) {
                    int code = e.code;
                }
            });
        }
    }

    /**
     * Counts unread messages in the local LitePal table for one member and pushes the count to the
     * view only while the dialog is showing. When there are no rows or none are unread, the badge
     * shows 1 if the reply state is set, else 0. Example: 3 rows with 2 unread shows 2; 3 rows
     * with none unread and reply state set shows 0 and then 1.
     */
    public void selectByMemberid(String memberid) {
        List<LitePalNewsBean> messageItemInfos = new ArrayList<>();
        // The LIKE pattern appends %, so it matches every memberId that starts with the given id;
        // rows come newest first by id.
        List<LitePalNewsBean> list = DataSupport.where("memberId like ?", memberid + "%").order("id desc").find(LitePalNewsBean.class);
        if (list == null || list.size() == 0) {
            if (AppPreferences.isReplyState()) {
                if (displayController.isDialogShowing()) {
                    mView.showUnreadCount(1);
                }
            } else {
                if (displayController.isDialogShowing()) {
                    mView.showUnreadCount(0);
                }
            }
        } else {
            messageItemInfos.clear();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isRead()) {
                    messageItemInfos.add(list.get(i));
                }
            }
            // The unread count is shown first; the zero case below may then replace it with the
            // reply-state value.
            if (displayController.isDialogShowing()) {
                mView.showUnreadCount(messageItemInfos.size());
            }
            if (messageItemInfos.size() == 0) {
                if (AppPreferences.isReplyState()) {
                    if (displayController.isDialogShowing()) {
                        mView.showUnreadCount(1);
                    }
                } else {
                    if (displayController.isDialogShowing()) {
                        mView.showUnreadCount(0);
                    }
                }
            }
        }
    }

    /**
     * Loads the editable links. The result is kept only when the dialog is showing, and failures
     * leave any previous value in place.
     */
    public void getMyPageVariableInfo() {
        model.getMyPageVariableInfo(new BaseModel.ResultCallback<UserInfoVariableInfo>() {
            @Override
            public void onSuccess(UserInfoVariableInfo userInfoVariableInfo) {
                if (userInfoVariableInfo != null && displayController.isDialogShowing()) {
                    variableInfo = userInfoVariableInfo;
                    mView.showVariableInfo(userInfoVariableInfo);
                }
            }

            @Override
            public void onFailure(int errorCode, String resultMessage) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo e) {

            }
        });
    }

    /**
     * Refreshes the cached user and the user flag, and updates the view only while the dialog is
     * showing. It does not rebuild the baby pager or change `position`.
     */
    public void getUserInfo() {
        model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (null != userInfo) {
                    //存储个人信息进缓存
                    AppPreferences.setUserInfo(userInfo);
                    AppPreferences.setUser(true);
                    if (displayController.isDialogShowing()) {
                        mView.showUserInfo(userInfo);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String resultMessage) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo e) {

            }
        });
    }

    /**
     * Starts three requests without waiting on each other: user info, editable links and history,
     * so their callbacks can arrive in any order. On user-info success it caches the user and,
     * while the dialog is showing, shows the user, recounts messages and rebuilds the baby pager.
     */
    public void getUserInfoFinishedLogin() {
        model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (null != userInfo) {
                    //存储个人信息进缓存
                    AppPreferences.setUserInfo(userInfo);
                    AppPreferences.setUser(true);
                    if (displayController.isDialogShowing()) {
                        mView.showUserInfo(userInfo);
                        if (null != userInfo.getMemberId()) {
                            //根据memberid获取消息列表
                            selectByMemberid(userInfo.getMemberId());
                        }

                        List<ImgAndTxt> imgAndTxts = new ArrayList<>();
                        if (userInfo != null) {
                            List<Baby> babies = userInfo.getBabies();
                            // Reset to 0 so the first baby is chosen when none matches the login
                            // id.
                            position = 0;
                            if (babies != null && !babies.isEmpty()) {
                                for (int i = 0; i < babies.size(); i++) {
                                    Baby baby = babies.get(i);
                                    if (baby.getBabyId().equals(userInfo.getLoginBabyId())) {
                                        position = i;
                                    }
                                    ImgAndTxt imgAndTxt = new ImgAndTxt();
                                    imgAndTxt.setImgUrl(baby.getAvatar());
                                    imgAndTxt.setName(baby.getName());
                                    imgAndTxts.add(imgAndTxt);
                                }
                                babyViewPagerAdapter.setItemsAndPosition(imgAndTxts, position);
                                if (displayController.isDialogShowing()) {
                                    mView.setBabyAdapter(babyViewPagerAdapter, scaleYTransformer);
                                    mView.getBabyViewPager().setCurrentItem(position);
                                }
                            }
                        }
                    }
                    //根据memberid获取消息列表
                    if (null != userInfo.getMemberId()) {
                        // Runs whether or not the dialog is showing; selectByMemberid changes the
                        // view only while it is, so when the dialog is showing the count is
                        // computed twice.
                        selectByMemberid(userInfo.getMemberId());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String resultMessage) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo e) {

            }
        });
        // 获取可编辑内容
        getMyPageVariableInfo();
        //获取历史记录
        getHistoryData();
    }

    @Override
    public void destroy() {
        // Unregisters the bus registered in init, so no event handler runs after the page is gone.
        unregisterEventBus();
    }


    /**
     * Calls clearInput directly, with no network check or analytics, unlike goToIntegral.
     */
    public void toTegral() {//积分兑换
        displayController.clearInput();
    }


    public void gotoIntegralRecord() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // Opens only when online; checkNetworkAndNotify tells the user when offline.
            displayController.openWebPage("https://wap.kidsbooks.example/wap/small/log", false);
        }
    }

    /**
     * 跳转我的权益
     */
    public void gotoMyRights() {
        // Offline shows a toast; online logs the tap even for guests, then sends guests to login.
        // For users a loading dialog opens and every callback closes it.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            setStatNav1("我的权益");
            if (AppPreferences.isUser()) {
                displayController.getBaseActivity().showLoading("加载中...");
                model.getMyRightsInfo(new BaseModel.ResultCallback<MyRightInfo>() {
                    @Override
                    public void onSuccess(MyRightInfo myRightInfo) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (myRightInfo != null) {
                            // The rights page receives the info's toString form.
                            displayController.openMyRightsPage(myRightInfo.toString());
                        } else {
                            ToastUtil.show("请稍后重试！");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String resultMessage) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(resultMessage);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo e) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        // 401 sends the user to login and -1 shows the message; other error codes
                        // close the dialog silently.
                        if (e.code == 401) {
                            displayController.toLogin(true);
                        } else if (e.code == -1) {
                            ToastUtil.show(e.message);
                        }
                    }
                });
            } else {
                displayController.toLogin(true);
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void gotoMsg() { // 我的消息
        // No network or login check; it logs the tap and shows the grid.
        setStatNav2("我的消息");
        displayController.showGrid();
    }

    public void goToPhoto() {
        // Needs both the network and a logged-in user; guests go to login.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (AppPreferences.isUser()) {
                displayController.showCountdown();
            } else {
                displayController.toLogin(true);
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * 以下都是一些跳转功能
     */
    public void goPartnerControl() {    //合伙人管理
        // A logged-in user gets nothing at all until variableInfo holds a non-empty manage URL.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (AppPreferences.isUser()) {
                if (variableInfo != null && !StringUtils.isEmpty(variableInfo.getBranchManageUrl())) {
                    UrlRouter.openUrl(displayController.getBaseActivity(), variableInfo.getBranchManageUrl());
                }
            } else {
                displayController.toLogin(true);
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void goToTaskPage() {    //我的阅读课

        // The tap is logged only when a read-class URL exists, so taps before the links load are
        // not counted.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (AppPreferences.isUser()) {
                if (variableInfo != null && !StringUtils.isEmpty(variableInfo.getReadClassIndexUrl())) {
                    setStatNav1("我的阅读课");
                    displayController.openWebPage(variableInfo.getReadClassIndexUrl(), false);
                }
            } else {
                displayController.toLogin(true);
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }


    public void goToReader() {
        // No login check here; it needs the network, a showing dialog and a non-empty promoter
        // URL.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (displayController.isDialogShowing()) {
                if (variableInfo != null && null != variableInfo.getPromoterIndexUrl() && variableInfo.getPromoterIndexUrl().length() > 0) {
                    setStatNav1("阅读推广人");
                    displayController.openWebPage(variableInfo.getPromoterIndexUrl(), false);
                }
            }
        }
    }

    /**
     * Shows a loading dialog that every callback closes. The banner text is shown only when the
     * response has at least one image.
     */
    private void getQrListData() { //获取邀请有礼列表数据
        displayController.getBaseActivity().showLoading("数据加载中...");
        model.getQrCodeListImage(new BaseModel.ResultCallback<QrCodeBean>() {
            @Override
            public void onSuccess(QrCodeBean qrCodeBean) {
                if (null != qrCodeBean) {
                    if (null != qrCodeBean.getImages() && qrCodeBean.getImages().size() > 0) {
                        displayController.showBannerText(qrCodeBean.toString());
                    }
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String resultMessage) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(resultMessage);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo e) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // 401 sends the user to login; any other network error shows its message, unlike
                // gotoMyRights, which shows only -1.
                if (e.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(e.message);
                }
            }
        });
    }

    public void showQrCodeListPage() {    //邀请有礼

        // Logs the tap, then loads the invite list; offline shows a toast instead.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            setStatNav1("邀请有礼");
            getQrListData();
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void goToUserInfoRevise() {
        //个人资料修改
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // Guests go to login; users get a tap log and a loading dialog that each callback
            // below closes.
            if (AppPreferences.isUser()) {
                Properties properties = new Properties();
                StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_avatar", properties);

                displayController.getBaseActivity().showLoading("正在跳转中...");

                model.getRevisableInfo(new BaseModel.ResultCallback<RevisableInfo>() {
                    @Override
                    public void onSuccess(RevisableInfo revisableInfo) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (revisableInfo != null) {
                            // The editor receives the revisable info's toString form; a null body
                            // shows a retry toast.
                            displayController.showEditorHint(revisableInfo.toString());
                        } else {
                            ToastUtil.show("请稍后重试！");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String resultMessage) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(resultMessage);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo e) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (e.code == 401) {
                            displayController.toLogin(true);
                        } else if (e.code == -1) {
                            ToastUtil.show(e.message);
                        }
                    }
                });
            } else {
                displayController.toLogin(true);
            }
        }
    }

    public void goToHistory() {//阅读记录
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            Properties properties = new Properties();
            // The tap is logged before the login check, so guest taps are counted too.
            StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_history_more", properties);

            if (AppPreferences.isUser()) {
                displayController.showEditor();
            } else {
                displayController.toLogin(true);
            }
        }
    }


    public void goToFavor() {
        //收藏记录
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            Properties properties = new Properties();
            // The tap is logged before the login check, as in goToHistory.
            StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_collect", properties);

            if (AppPreferences.isUser()) {
                displayController.showSaving();
            } else {
                displayController.toLogin(true);
            }
        }
    }

    public void goToMyCollected() {    //我的收藏

        // No login check; online users and guests alike reach the collected page.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            setStatNav2("我的收藏");
            displayController.openCollectedPage();
        }
    }

    public void goToDownLoad() {    //下载
        // Works offline: it logs the tap and refreshes without a network check.
        setStatNav2("我的下载");
        displayController.refresh();
    }

    public void goToHelp() {    //帮助

        // Offline shows a toast and nothing is logged.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            setStatNav2("常见问题");
            displayController.hideSkeleton();
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void goToScan() {    //扫一扫
        // Rapid repeat taps return before anything is logged or requested.
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        setStatNav2("扫一扫");
        // A runtime camera permission request is made from API 23 on. Below API 23 the
        // scanner starts without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, a prompt is shown and the flow continues in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(displayController.getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{android.Manifest.permission.CAMERA}, PERSONAL_REQUEST_CAMERA_PERMISSION);
            } else {
                startCaptureActivity();
            }
        } else {
            startCaptureActivity();
        }
    }

    private void startCaptureActivity() {
        // Starts the scanner through the display controller; the result comes back to
        // onActivityResult under the same request code.
        displayController.setPageIndex(PERSONAL_CAMERA_REQUEST_CODE);
    }

    /**
     * Logs the tap and calls clearEditor with no network or login check.
     */
    public void goToSettings() {    //设置
        setStatNav2("设置");
        displayController.clearEditor();
    }

    public void goToRedeemCode() {  //兑换码

        // Offline shows a toast; online logs the tap and opens the redeem page.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            setStatNav2("兑换码");
            displayController.openWebPage("https://wap.kidsbooks.example/wap/redeem/code/index", false);
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void goToIntegral() {
        // Logs the tap, then does the same as toTegral.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            setStatNav1("积分兑换");
            displayController.clearInput();
        }
    }

    public void goToItemCoupon() {
        // Checks the network through the application and shows no toast when offline.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            displayController.openWebPage("https://wap.kidsbooks.example/wap/myCoupon", false);
        }
    }

    public void goToVip() {//开通会员
        // Logs the VIP tap and resets the display state only when online.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            Properties properties = new Properties();
            StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_vipBuy", properties);

            displayController.resetState();
        }
    }


    public void goToLogin() {//登录
        // Passes false, while every other login redirect in this presenter passes true.
        displayController.toLogin(false);
    }

    /**
     * Begin and end share the event id "brow_myPage", so calls must come in true/false pairs for
     * the browse time to be measured.
     */
    public void beginAndEnd(boolean isBegin) {
        if (isBegin) {
            Properties properties = new Properties();
            StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_myPage", properties);
        } else {
            Properties properties = new Properties();
            StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_myPage", properties);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERSONAL_REQUEST_CAMERA_PERMISSION:
                // An empty result array, as from an interrupted prompt, counts as a denial and
                // shows the toast. Other request codes are ignored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 获取权限成功
                    startCaptureActivity();
                } else {
                    ToastUtil.show("请允许使用摄像头权限，否则无法使用二维码功能");
                }
                break;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and the data Intent is expected to be non-null then. A
        // non-empty scan string is routed through UrlRouter.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PERSONAL_CAMERA_REQUEST_CODE:
                    String result = data.getStringExtra("qr_scan_result");
                    if (!StringUtils.isEmpty(result)) {
                        UrlRouter.openUrl(displayController.getBaseActivity(), result);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs a first-level menu tap under "click_myPage_nav1" with the item name as the "item"
     * property.
     */
    public void setStatNav1(String item) {
        Properties properties = new Properties();
        properties.setProperty("item", item);
        StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_nav1", properties);
    }

    /**
     * Same as setStatNav1, but under the second-level event id "click_myPage_nav2".
     */
    public void setStatNav2(String item) {
        Properties properties = new Properties();
        properties.setProperty("item", item);
        StatService.trackCustomKVEvent(displayController.getContext(), "click_myPage_nav2", properties);
    }
}
