/*
 * Drives the settings screen. init copies stored preferences into the view and attaches switch
 * listeners that write each change straight back. toggle flips the play mode and keeps flag, the
 * view and the stored value in step. toAccount fetches account details before opening the account
 * page, or goes to login when there is no token. loginOut lazily builds one logout dialog whose
 * confirm clears the stored login data. Turning personalization off shows a tip dialog kept in
 * changeDialog, which CloseTipClickListener reaches through this presenter.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.suke.widget.SwitchButton;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.AccountManagerBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.SwitchSettingsView;
import com.calsazo.calsazo.widget.LogoutDialog;

/**
 * @description 设置
 */

public class SettingsPresenter extends BasePresenter {
    /**
     * Package-private so CloseTipClickListener can dismiss it. It is null until the tip has been
     * shown, and each showing replaces it.
     */
    CustomDialog changeDialog;
    private AppPreference preference;
    private SwitchSettingsView mView;
    /**
     * Mirrors the stored play mode; init reloads it, so toggle flips from the saved value.
     */
    private boolean flag = true;
    private LogoutDialog dialog;
    private LogoutDialog dialogPersonalization;

    public SettingsPresenter(final DisplayController controller, SwitchSettingsView view) {
        super(controller);
        mView = view;
        preference = new AppPreference(controller.getContext());
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("设置");
        flag = preference.isPlayMode();
        // Exactly 4500 shows the 无限制 label. Any other value is shown in whole minutes by integer
        // division, so 1800 or 1830 both give "30分钟".
        mView.getTimeLimitText().setText(AppPreferences.getTimeControlLimitTime() == 4500 ? "无限制" : AppPreferences.getTimeControlLimitTime() / 60 + "分钟");
        mView.setToggleState(preference.isPlayMode());
        mView.setVersion("V" + DeviceUtils.getVersionName(displayController.getContext()));
        // The logout entry is visible only when a non-empty token is stored.
        mView.setLogoutVisible(!StringUtils.isEmpty(AppPreferences.getToken()));
        mView.getMobileVideoSwitch().setChecked(AppPreferences.isMobileNetVideo());
        mView.getMobileVideoSwitch().setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppPreferences.setMobileNetVideo(isChecked);
            }
        });
        mView.getMobileDownloadSwitch().setChecked(AppPreferences.isMobileNetDownload());
        mView.getMobileDownloadSwitch().setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AppPreferences.setMobileNetDownload(isChecked);
            }
        });
        boolean isChecked = AppPreferences.isUserPersonalization();
        LogUtil.debug("init isChecked=" + isChecked);
        // The state is set before the listener is attached, so on the first init this initial
        // value is not written back and does not trigger the tip.
        mView.getPersonalizationSwitch().setChecked(isChecked);
        mView.getPersonalizationSwitch().setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                LogUtil.debug("onCheckedChanged isChecked=" + isChecked);
                AppPreferences.setUserPersonalization(isChecked);
                // Only switching personalization off shows the tip; switching it on just saves the
                // value.
                if (!isChecked) {
                    showUserPersonalizationCloseTip();
                }
            }
        });
    }

    /***
     * 切换开关状态并保存
     */
    public void toggle() {
        // Each branch updates the view, flag and preference together, so the three never drift
        // apart.
        if (flag) {
            mView.setToggleState(false);
            flag = false;
            preference.setPlayMode(false);
        } else {
            mView.setToggleState(true);
            flag = true;
            preference.setPlayMode(true);
        }
    }

    //去账户详情
    public void toAccount() {
        // Only a null token skips the request and goes straight to login.
        if (AppPreferences.getToken() != null) {
            // Every callback below dismisses this loading dialog, on success and on both failure
            // forms.
            displayController.getBaseActivity().showLoading("正在加载中...");
            UserApi userApi = new UserApi();
            userApi.getAccountInfo(new BaseModel.ResultCallback<AccountManagerBean>() {
                @Override
                public void onSuccess(AccountManagerBean response) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A reply without a phone number is treated as a failure and does not open the
                    // account page.
                    if (response == null || response.getPhone() == null) {
                        ToastUtil.show("获取用户信息失败");
                    } else {
                        // The account page receives the response as its toString text.
                        displayController.gotoAccount(response.toString());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.show(msg);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A 401 sends the user to login; any other error shows its message.
                    if (error != null && error.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(error.message);
                    }
                }
            });

        } else {
            displayController.toLogin(true);
        }
    }


    //去关于版本
    public void toVersion() {
        displayController.gotoVersion();
    }

    //退出登录
    public void loginOut() {
        // The dialog is built once and reused on later calls. Its callbacks use the dialog field,
        // which is already set by the time a button can be pressed.
        if (dialog == null) {
            dialog = new LogoutDialog(displayController.getContext(), new LogoutDialog.ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    //清除登录状态在跳转
                    AppPreferences.clearToken();
                    AppPreferences.setUserInfo(null);
                    AppPreferences.setUser(false);
                    // The logout event is posted only after the token, user info and user flag are
                    // cleared, so handlers see a logged-out state.
                    EventUtil.post("logout");
                    dialog.dismiss();
                    // After its own dismiss, the controller's hideDialogs is also called.
                    displayController.hideDialogs();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    //关于我们
    public void gotoAboutUs() {
        displayController.gotoAboutUs();
    }

    //去时间控制设置页
    public void gotoTimeControl() {
        displayController.gotoTimeControl(0);
    }

    public void useMobileNetVideo() {

    }

    public void useMobileNetDownload() {

    }



    public void showUserPersonalizationCloseTip() {
        // Each call builds a new dialog and overwrites changeDialog. Its size is 273 by 180 dp
        // converted to pixels, and the only button shown is the one wired to
        // CloseTipClickListener.
        changeDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_personalized_close_ok)
                .setText(R.id.tvTitle, XApplication.getInstance().getString(R.string.txt_personalizationDetail_close_tip))
                .setText(R.id.rtv_ok, "知道了").setOnClickListener(R.id.rtv_ok, new CloseTipClickListener(this))
                .setSize(ScreenUtils.dp2px(displayController.getContext(), 273.0F), ScreenUtils.dp2px(displayController.getContext(), 180.0F))
                .setCancelable(false)
                .show();
    }

}
