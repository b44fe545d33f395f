/*
 * Drives the personal page: init shows the cached user from AppPreferences, or a logged-out state
 * if none is cached, and then handles RefreshStatusEvent broadcasts on the main thread. Each goTo
 * method passes a tap on to the DisplayController, and some of them check the network first.
 * Requests go through the UserApi model with callbacks. A user refresh writes the new user back
 * into AppPreferences before updating the view. The QR-code and editable-info requests show a
 * loading dialog that each of their callbacks dismisses. init registers with the event bus and
 * destroy unregisters, so every init must be paired with a destroy.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.QrCodeBean;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.PersonalView;

public class PersonalPresenter extends BasePresenter {

    private PersonalView mView;
    /**
     * Source of the user, QR-code and editable-info requests; one instance is created per
     * presenter.
     */
    private UserApi model;

    public PersonalPresenter(DisplayController displayController, PersonalView view) {
        super(displayController);

        mView = view;
        model = new UserApi();
    }

    @Override
    public void init(Intent data) {
        // Registration comes before anything is shown, so events posted after init reach
        // onEventMainThread; destroy has to undo it.
        registerEventBus();

        UserInfo userInfo = AppPreferences.getUserInfo();
        // A stored UserInfo shows the profile; null means there is no cached login, and the
        // logged-out state is shown.
        if (userInfo != null) {
            mView.showUserInfo(userInfo);
        } else {
            mView.showNotLoggedIn();
        }
    }

    /**
     * Event-bus callback that matches on the status string; a null event or an unknown status does
     * nothing. After payment the user is fetched again, but only when a network is available.
     * After login the cached user is shown as stored. Both logout statuses reset the user settings
     * before showing the logged-out view.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            if ("pay_success".equals(event.status)) {
                if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                    getUserInfo();
                }
            } else if ("login_success".equals(event.status)) {
                UserInfo userInfo = AppPreferences.getUserInfo();
                mView.showUserInfo(userInfo);
            } else if ("personal_logout".equals(event.status) || "logout".equals(event.status)) {
                //退出登录 刷新页面
                XApplication.initUserSettings(true); //退出登录
                mView.showNotLoggedIn();
            }
        }
    }


    @Override
    public void destroy() {
        unregisterEventBus();
    }

    public void goToFavor() {
        //收藏界面
    }

    public void goToHistory() {
        displayController.showEditor();
    }



    public void goToDownLoad() {
        displayController.refresh();

    }

    public void goToHelp() {
        displayController.hideSkeleton();
    }

    public void goToSettings() {
        displayController.clearEditor();
    }

    public void goToRedeemCode() {
        // The redeem-code page opens only when a network is available; offline the user gets a
        // no-network toast instead.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            displayController.openWebPage("https://wap.app.example/wap/redeem/code/index", false);
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void goToVip() {
        displayController.resetState();
    }

    public void goToLogin() {
        //去登录
        displayController.toLogin(false);
    }

    /**
     * Fetches the latest user. A non-null result is cached and the user flag is set before the
     * view updates, so later AppPreferences.isUser checks pass. Both failure callbacks are empty,
     * so errors leave the current display as it is.
     */
    public void getUserInfo() {
        model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    AppPreferences.setUserInfo(userInfo);
                    AppPreferences.setUser(true);
                    mView.showUserInfo(userInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });
    }

    public void showQrCodeListPage() {
        // Uses the display's context for the network check; offline it shows a toast and sends no
        // request.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            getQrListData();
        } else {
            ToastUtil.showNoNetwork();
        }

    }

    private void getQrListData() {
        //获取二维码图片列表
        displayController.getBaseActivity().showLoading("数据加载中...");
        // The loading dialog shown just above is dismissed on success and on both kinds of
        // failure.
        model.getQrCodeListImage(new BaseModel.ResultCallback<QrCodeBean>() {
            @Override
            public void onSuccess(QrCodeBean qrCodeBean) {
                // Only a non-empty image list is shown; a null or empty result just closes the
                // loading dialog.
                if (qrCodeBean != null && qrCodeBean.getImages() != null && qrCodeBean.getImages().size() > 0) {
                    displayController.showBannerText(qrCodeBean.toString());
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(message);

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A 401 sends the user to login; any other error is shown as a toast with its
                // message.
                if (errorInfo.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }

    public void goToUserInfoRevise() {
        // Anyone who is not a user goes straight to login without a request.
        if (AppPreferences.isUser()) {
            displayController.getBaseActivity().showLoading("正在跳转中...");
            //获取可修改选项列表
            model.getRevisableInfo(new BaseModel.ResultCallback<RevisableInfo>() {
                @Override
                public void onSuccess(RevisableInfo revisableInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (revisableInfo != null) {
                        displayController.showEditorHint(revisableInfo.toString());
                    } else {
                        ToastUtil.show("请稍后重试！");
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A 401 goes to login and -1 is shown as a toast; any other code only closes
                    // the dialog, with no message.
                    if (errorInfo.code == 401) {
                        displayController.toLogin(true);
                    } else if (errorInfo.code == -1) {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        } else {
            displayController.toLogin(true);
        }
    }

    public void toTegral() {
        displayController.clearInput();
    }

    public void gotoIntegralRecord() {
        // The integral-record page opens only when checkNetworkAndNotify returns true.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.openWebPage("https://wap.app.example/wap/small/log", false);
        }
    }
}
