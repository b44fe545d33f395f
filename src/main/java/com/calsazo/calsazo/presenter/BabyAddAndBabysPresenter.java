/*
 * Shows the account's baby list. init registers this presenter on EventBus, titles the view,
 * parses the RevisableInfo JSON from the intent's "data" extra and draws it through initUI.
 * modifyBabyByPosition fetches fresh RevisableInfo from UserApi and hands its string form and the
 * tapped position to the display controller for editing. A RefreshBabyInfoEvent refetches that
 * info, replaces the shared revisableInfo field, refreshes the cached user info and redraws.
 * destroy must run so the EventBus registration made in init is removed.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshBabyInfoEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.view.ShareView;

import java.util.List;

/**
 * 
 * 宝贝管理
 * 
 */
public class BabyAddAndBabysPresenter extends BasePresenter {

    /**
     * Receives the title, the avatar entries and the enabled flag that initUI computes.
     */
    private ShareView mView;
    private UserApi model;
    /**
     * Starts as the intent's parsed data, and a successful refresh event replaces it. initUI draws
     * nothing while it is null.
     */
    private RevisableInfo revisableInfo;
    /**
     * Collects the account avatar string. initUI appends to it on every call, so it is created in
     * init before the first draw.
     */
    private StringBuilder avatar;

    public BabyAddAndBabysPresenter(DisplayController displayController, ShareView mView) {
        super(displayController);
        this.mView = mView;
        this.model = new UserApi();
    }

    @Override
    public void init(Intent intent) {
        // Without this registration onEventMainThread never receives RefreshBabyInfoEvent. It is
        // paired with unregisterEventBus in destroy.
        registerEventBus();
        mView.showShareUrl("账户信息");
        avatar = new StringBuilder();
        revisableInfo = JsonUtil.fromJson(intent.getStringExtra("data"), RevisableInfo.class);
        initUI();
    }

    /**
     * 更新布局
     */
    private void initUI() {
        // Drawing happens only while the display controller reports its dialog as showing.
        // Otherwise the view keeps whatever it had.
        if (displayController.isDialogShowing()) {
            if (revisableInfo != null) {
                avatar.append(revisableInfo.getAvatar());
                List<Baby> babies = revisableInfo.getBabies();
                // A null baby list is counted as zero babies.
                int size = babies != null ? babies.size() : 0;
                boolean shareEnabled = size > 2;
                // The view gets true only for two or fewer babies. For example, 2 babies gives
                // shareEnabled false and so setShareEnabled(true), while 3 babies gives
                // setShareEnabled(false).
                mView.setShareEnabled(!shareEnabled);
                if (babies != null && size > 0) {
                    int j = 0;
                    // j counts the babies drawn, so at most three reach the view, each with its
                    // list index. With five babies only indices 0, 1 and 2 are passed.
                    for (int i = 0; i < size; i++) {
                        if (j < 3) { // 一个屏幕最多只显示3个小孩头像
                            Baby baby = babies.get(i);
                            mView.share(baby.getAvatar(), baby.getName(), i);
                            j++;
                        }
                    }
                    // Receives the full baby count, not the capped count of three.
                    mView.setShareType(size);
                }
            }
        }
    }

    /**
     * 添加宝宝
     */
    public void gotoAddBabyPage() {
        displayController.showAddBabyPage(false, null);
    }

    /**
     * 获取宝宝信息,去编辑宝宝
     */
    public void modifyBabyByPosition(final int position) {
        // checkNetworkAndNotify gates the request, so nothing happens offline. The loading dialog
        // is shown before the request and dismissed in every callback.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getRevisableInfo(new ResultCallback<RevisableInfo>() {
                @Override
                public void onSuccess(RevisableInfo data) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (data != null) {
                        displayController.toModifyBabyInfo(data.toString(), position);
                    } else {
                        ToastUtil.show("请稍后重试！");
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
                    // A 401 sends the user to login and -1 shows the message. Any other code only
                    // closes the loading dialog.
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else if (errorInfo.code == -1) {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
    }

    /**
     * EventBus delivers this on the main thread by its method-name convention. hasNetwork is used
     * instead of the notifying check, so offline the refresh is skipped without a message.
     */
    public void onEventMainThread(RefreshBabyInfoEvent event) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getRevisableInfo(new ResultCallback<RevisableInfo>() {
                @Override
                public void onSuccess(RevisableInfo data) {
                    if (data != null) {
                        // Fresh data is kept only while the dialog shows. getUserInfo runs
                        // asynchronously, while initUI redraws at once from the new data.
                        if (displayController.isDialogShowing()) {
                            revisableInfo = (data);
                            getUserInfo();
                            initUI();
                        }
                    } else {
                        ToastUtil.show("请稍后重试！");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else if (errorInfo.code == -1) {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
    }

    /**
     * Refreshes the cached UserInfo in AppPreferences, marks the user as present and posts
     * "login_success". Both failure callbacks are empty, so errors leave the cache unchanged.
     */
    public void getUserInfo() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getNewUserInfo(new ResultCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo info) {
                    if (info != null) {
                        AppPreferences.setUserInfo(info);
                        AppPreferences.setUser(true);
                        EventUtil.post("login_success");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Unregistering stops EventBus from holding and calling this presenter after the screen
        // closes.
        unregisterEventBus();
        super.destroy();
    }

}
