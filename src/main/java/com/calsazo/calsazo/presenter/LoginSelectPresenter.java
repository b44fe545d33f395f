/*
 * Drives the login screen: phone-number plus SMS-code login, WeChat login, area-code selection and
 * a one-time protocol consent dialog. The phone and WeChat flows follow the same steps: check the
 * network, show a loading dialog, send a UserApi request, and on response code 0 store the token,
 * fetch user info, save it and post login_success. onEventMainThread(RefreshStatusEvent) turns
 * that status into an activity result. init must run first, because it creates the UserApi,
 * registers for events and attaches to the shared countdown timer; destroy undoes those steps. The
 * isChecked consent flag gates wxLogin, phoneLoginAuto and getAuthCode.
 */
package com.calsazo.calsazo.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.AuthCodeCountDownTimer;
import com.calsazo.calsazo.lib.VersionUpdateManager;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.Country;
import com.calsazo.calsazo.model.bean.CountryAndCode;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.WxLoginAuthEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.SharedPrefsManager;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.LoginSelectView;
import com.calsazo.calsazo.view.activity.LoginBindActivity;
import com.calsazo.calsazo.view.activity.SelectCountryActivity;

import java.util.List;
import java.util.Map;

public class LoginSelectPresenter extends BasePresenter implements AuthCodeCountDownTimer.AuthCodeListener {
    /**
     * Consent to the user agreement and privacy policy on this screen; it starts false and only
     * check() flips it.
     */
    private boolean isChecked = false;
    private LoginSelectView mView;
    /**
     * Written only when a phone login returns code 0 while a dialog is showing; the locals named
     * phone in phoneLoginAuto and getAuthCode shadow it.
     */
    private String phone = "";
    /**
     * Created in init, so every method that uses it needs init to have run first.
     */
    private UserApi model;

    /**
     * Built lazily by protocolPrivilegeDialog and reused on later calls; it stays null until then.
     */
    private Dialog mProtocolDialog;

    public LoginSelectPresenter(DisplayController display, LoginSelectView view) {
        super(display);
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        model = new UserApi();
        AuthCodeCountDownTimer.getInstance().addListener(this);

        CountryAndCode areaInfo = AppPreferences.getAreaInfo();
        // Falls back to China, +86, when no area has been saved; phoneLoginAuto saves one after a
        // successful login.
        if (areaInfo != null) {
            mView.setArea(areaInfo.getCountryName(), areaInfo.getCountryCode());
        } else {
            mView.setArea("中国", "+86");
        }
        protocolPrivilegeDialog();
        editTextClick();
    }

    /**
     * Once the protocol is agreed, the click listeners on both fields are cleared and focus is
     * restored so that taps place the cursor. Before that, the fields are made unfocusable so a
     * tap cannot start typing.
     */
    final void editTextClick() {
        if (AppPreferences.isAgreeProtocolFirst()) {
            mView.getPhoneEditText().setOnClickListener(null);
            mView.getAuthCodeEditText().setOnClickListener(null);
            mView.getPhoneEditText().setFocusableInTouchMode(true);
            mView.getPhoneEditText().setFocusable(true);
            mView.getAuthCodeEditText().setFocusableInTouchMode(true);
            mView.getAuthCodeEditText().setFocusable(true);
        } else {
            mView.getPhoneEditText().setFocusable(false);
            mView.getAuthCodeEditText().setFocusable(false);
        }
    }

    @Override
    public void updateAuthCodeTime(long remainingTime) {
        mView.setCountDownText((remainingTime + "s"));
    }

    @Override
    public void onAuthCodeTimeEnd() {
        mView.resetAuthCodeButton();
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Requires consent. When WeChat is installed, the isWXH5Login flag is cleared and an auth
     * request is sent through the app's WeChat API. This method only sends the request;
     * bindWxAutoNew handles the code carried by a WxLoginAuthEvent.
     */
    public void wxLogin() {
        if (!isChecked) {
            ToastUtil.show("请先同意用户协议和隐私政策！");
            return;
        }

        if (WeChatUtils2.isWeChatInstalled()) {
            SharedPrefsManager.getInstance().putBoolean2("isWXH5Login", Boolean.valueOf(false));
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The millisecond timestamp suffix gives each request a different state value.
                req.state = "wechat_sdk" + System.currentTimeMillis();
                XApplication.getWxApi().sendReq(req);
            }
        } else {
            ToastUtil.show("您还没有安装微信客户端!");
        }
    }

    /**
     * The consent check also calls onLoginFailed so the view can reset, unlike the empty-phone
     * check, which only shows a toast.
     */
    public void phoneLoginAuto() {
        if (!isChecked) {
            ToastUtil.show("请先同意用户协议和隐私政策！");
            mView.onLoginFailed();
            return;
        }
        String phone = mView.getPhone();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // Analytics collection is enabled only once a login is actually attempted.
            SensorsDataAPI.sharedInstance().enableDataCollect();
            displayController.getBaseActivity().showLoading("登录中...");
            String validCode = mView.getValidCode();
            // The number sent is the country code followed directly by the phone; for example, +86
            // and 1234567 become +861234567.
            model.userLogin(mView.getCountryCode() + mView.getPhone(), validCode, new ResultCallback<Map>() {
                @Override
                public void onSuccess(Map map) {
                    // Runs on any parsed response before the code is checked, so a rejected login
                    // also records agreement.
                    AppPreferences.setAgreeRule(true);
                    // The (double) cast unboxes a Double, so code must arrive as a floating-point
                    // number; 0.0 means success and any other value goes to the failure branch
                    // below.
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");
                    if (0.0 == code) {
                        if (mView != null) {
                            // The chosen area is saved only after a successful login, and init
                            // restores it on the next visit.
                            CountryAndCode areaInfo = new CountryAndCode(mView.getCountryName(), mView.getCountryCode());
                            AppPreferences.setAreaInfo(areaInfo);
                        }
                        SensorsTracker.getInstance().trackLoginResult("手机号", true, "");
                        Map data = (Map) map.get("data");
                        String token = (String) data.get("token");
                        String babyId = (String) data.get("babyId");
                        // firstLogin decides below whether the add-baby page opens, using babyId
                        // from this login response rather than from user info.
                        boolean firstLogin = (boolean) data.get("firstLogin");
                        // The entered phone is kept in the field only while a dialog is still
                        // showing.
                        if (displayController.isDialogShowing()) {
                            LoginSelectPresenter.this.phone = mView.getPhone();
                        }

                        // The token is saved before the user-info request is sent; the loading
                        // dialog stays up until that request answers.
                        AppPreferences.setToken(token);
                        model.getNewUserInfo(new ResultCallback<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (userInfo != null) {
                                    SensorsDataAPI.sharedInstance().login(userInfo.getMemberId());
                                    AppPreferences.setUserInfo(userInfo);
                                    AppPreferences.setUser(true);
                                    List<Baby> babies = userInfo.getBabies();
                                    String loginBabyId = userInfo.getLoginBabyId();

                                    // Picks the baby whose id matches loginBabyId and stores its
                                    // grade as the condition option; with no babies or no match,
                                    // nothing is stored.
                                    if (babies != null && !babies.isEmpty()) {
                                        for (Baby baby : babies) {
                                            if (baby != null && loginBabyId.equals(baby.getBabyId())) {
                                                AppPreferences.setConditionOption(baby.getBabyGrade());
                                                break;
                                            }
                                        }
                                    }
                                    VersionUpdateManager.INSTANCE.reportCustomProperty();
                                    // Posts the same status string that
                                    // onEventMainThread(RefreshStatusEvent) checks before closing
                                    // the screen.
                                    EventUtil.post("login_success");
                                    if (firstLogin) {
                                        displayController.showAddBabyPage(true, babyId);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // Inner failures only close the loading dialog and show a toast;
                                // the login was already tracked as a success above.
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(msg);
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo error) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                // A 401 from the user-info request sends the user back to login
                                // instead of showing a toast.
                                if (error.code == 401) {
                                    displayController.toLogin(true);
                                } else {
                                    ToastUtil.show(error.message);
                                }
                            }
                        });
                    } else {
                        // For a non-zero code, the failure toast and onLoginFailed run only while
                        // a dialog is still showing, so a closed screen is not updated; tracking
                        // runs either way.
                        displayController.getBaseActivity().dismissLoadingDialog();
                        SensorsTracker.getInstance().trackLoginResult("手机号", false, msg);
                        if (displayController.isDialogShowing()) {
                            ToastUtil.show(msg);
                            mView.onLoginFailed();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    SensorsTracker.getInstance().trackLoginResult("手机号", false, msg);
                    if (displayController.isDialogShowing()) {
                        ToastUtil.show(msg);
                        mView.onLoginFailed();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    // Network errors follow the same path as the code-based failure above, using
                    // error.message as the reason.
                    displayController.getBaseActivity().dismissLoadingDialog();
                    SensorsTracker.getInstance().trackLoginResult("手机号", false, error.message);
                    if (displayController.isDialogShowing()) {
                        ToastUtil.show(error.message);
                        mView.onLoginFailed();
                    }
                }
            });
        }
    }

    /**
     * Only the login_success status has an effect: the activity result becomes RESULT_OK with
     * success=true, and then the dialogs are hidden. A null event or any other status is ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event == null) {
            return;
        }
        if (event.status.equals("login_success")) {
            Intent intent = new Intent();
            intent.putExtra("success", true);
            displayController.getBaseActivity().setResult(Activity.RESULT_OK, intent);
            displayController.hideDialogs();
        }
    }

    public void onEventMainThread(WxLoginAuthEvent event) {
        // Events whose code is null or empty are ignored, so no request is sent.
        if (event.code != null && event.code.length() > 0) {
            bindWxAutoNew(event.code);
        }
    }

    /**
     * The WeChat counterpart of the phone flow branches three ways on the response code. Code 0
     * logs in as phoneLoginAuto does, but stores the matching baby's age grade instead of its
     * condition option. Code 1 opens LoginBindActivity, and any other value shows an error and
     * tracks a failure.
     */
    private void bindWxAutoNew(String code) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("处理中...");
            model.wxLogin(code, new ResultCallback<Map>() {
                @Override
                public void onSuccess(Map map) {
                    double resultCode = (double) map.get("code");
                    Map data = (Map) map.get("data");
                    if (0 == resultCode) {
                        SensorsTracker.getInstance().trackLoginResult("微信", true, "");
                        String token = (String) data.get("token");
                        String wxPhone = (String) data.get("phone");
                        AppPreferences.setToken(token);
                        boolean firstLogin = (boolean) data.get("firstLogin");
                        String babyId = (String) data.get("babyId");
                        model.getNewUserInfo(new ResultCallback<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (userInfo != null) {
                                    AppPreferences.setUserInfo(userInfo);
                                    AppPreferences.setUser(true);
                                    List<Baby> babies = userInfo.getBabies();
                                    String loginBabyId = userInfo.getLoginBabyId();
                                    if (babies != null && !babies.isEmpty()) {
                                        for (Baby baby : babies) {
                                            if (baby != null && loginBabyId.equals(baby.getBabyId())) {
                                                AppPreferences.setAgeGradeSelected(baby.getAgeGrade());
                                                break;
                                            }
                                        }
                                    }
                                    VersionUpdateManager.INSTANCE.reportCustomProperty();
                                    EventUtil.post("login_success");
                                    if (firstLogin) {
                                        displayController.showAddBabyPage(true, babyId);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(msg);
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo error) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (error.code == 401) {
                                    displayController.toLogin(true);
                                } else {
                                    ToastUtil.show(error.message);
                                }
                            }
                        });
                    } else if (1.0 == resultCode) {
                        // Code 1 closes the loading dialog and passes openId and wechatAccessToken
                        // to LoginBindActivity; no token is stored on this path.
                        displayController.getBaseActivity().dismissLoadingDialog();
                        String wechatAccessToken = (String) data.get("wechatAccessToken");
                        String openId = (String) data.get("openId");
                        Intent intent = new Intent(displayController.getContext(), LoginBindActivity.class);
                        intent.putExtra("openId", openId);
                        intent.putExtra("wechatAccessToken", wechatAccessToken);
                        displayController.getContext().startActivity(intent);
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("授权失败,请稍后再试!");
                        SensorsTracker.getInstance().trackLoginResult("微信", false, "授权失败");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Request-level failures only show the message; unlike the phone flow, no
                    // login result is tracked here.
                    ToastUtil.show(msg);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    ToastUtil.show(error.message);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * A variant of bindWxAutoNew that uses its own UserApi, checks the network with hasNetwork and
     * shows its own toast when offline. After user info arrives it hides the dialogs itself, and
     * it shows a toast when user info is null. It does no tracking and no first-login handling.
     */
    private void bindWx(String code) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            final UserApi userApi = new UserApi();
            displayController.getBaseActivity().showLoading("处理中...");
            userApi.wxLogin(code, new ResultCallback<Map>() {
                @Override
                public void onSuccess(Map map) {
                    double resultCode = (double) map.get("code");
                    Map data = (Map) map.get("data");
                    if (0 == resultCode) {
                        String token = (String) data.get("token");
                        AppPreferences.setToken(token);
                        userApi.getNewUserInfo(new ResultCallback<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (userInfo != null) {
                                    AppPreferences.setUserInfo(userInfo);
                                    AppPreferences.setUser(true);
                                    displayController.hideDialogs();
                                    EventUtil.post("login_success");
                                } else {
                                    ToastUtil.show("登录失败");
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(msg);
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo error) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(error.message);
                            }
                        });
                    } else if (1.0 == resultCode) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        String wechatAccessToken = (String) data.get("wechatAccessToken");
                        String openId = (String) data.get("openId");
                        Intent intent = new Intent(displayController.getContext(), LoginBindActivity.class);
                        intent.putExtra("openId", openId);
                        intent.putExtra("wechatAccessToken", wechatAccessToken);
                        displayController.getContext().startActivity(intent);
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("授权失败,请稍后再试!");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.show(msg);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    ToastUtil.show(error.message);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        } else {
            ToastUtil.show("您的网络开小差啦，请重新授权微信登录！");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 666 matches the request code used by selectArea; the country code gets a + prefix, so 86
        // becomes +86.
        if (requestCode == 666
                && resultCode == Activity.RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            mView.setArea(country.name, "+" + country.code);
        }
    }

    public void selectArea() {
        displayController.getBaseActivity().startActivityForResult(
                new Intent(displayController.getBaseActivity(), SelectCountryActivity.class),
                666);
    }

    public void getAuthCode() {
        // Without consent, the dialog is dismissed before the toast is shown.
        if (!isChecked) {
            displayController.dismissDialog();
            ToastUtil.show("请先同意用户协议和隐私政策！");
            return;
        }

        String phone = mView.getPhone();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
            return;
        }

        // While the shared timer runs, the call returns silently, so no second code is requested
        // during the countdown.
        if (AuthCodeCountDownTimer.getInstance().isRunning()) {
            return;
        }

        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("验证码获取中...");
            // Uses the same country-code-plus-phone format as phoneLoginAuto.
            model.sendValidCode(mView.getCountryCode() + mView.getPhone(), new ResultCallback() {
                @Override
                public void onSuccess(Object t) {
                    Map map = (Map) t;
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");
                    // The countdown starts only on code 0, and the button is greyed only if a
                    // dialog is still showing.
                    if (0.0 == code) {
                        AuthCodeCountDownTimer.getInstance().start();
                        if (displayController.isDialogShowing()) {
                            mView.setAuthCodeButtonColor("#999999");
                        }
                        SensorsTracker.getInstance().trackGetCodeResult(true, "");
                    } else {
                        ToastUtil.show(msg);
                        SensorsTracker.getInstance().trackGetCodeResult(false, msg);
                    }
                    // Both response codes end here: the loading dialog closes and showInput moves
                    // focus to the code field, even when the code was not sent.
                    displayController.getBaseActivity().dismissLoadingDialog();
                    showInput();
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    SensorsTracker.getInstance().trackGetCodeResult(false, msg);
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    SensorsTracker.getInstance().trackGetCodeResult(false, error.message);
                    ToastUtil.show(error.message);
                }
            });
        }
    }

    /**
     * Focus is requested at once and again after 100 ms, each time only while a dialog is showing,
     * so a screen closed in between is not touched.
     */
    private void showInput() {
        if (displayController.isDialogShowing()) {
            mView.focusAuthCodeInput();
            mView.getAuthCodeEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (displayController.isDialogShowing()) {
                        displayController.focusEditText(mView.getAuthCodeEditText());
                    }
                }
            }, 100);
        }
    }

    /**
     * Toggles consent and mirrors it in the view; isChecked has no other writer.
     */
    public void check() {
        isChecked = !isChecked;
        mView.setChecked(isChecked);
    }

    /**
     * true opens the user agreement and false the privacy policy, but only after the network check
     * passes.
     */
    public void page(boolean isUserProtocol) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            String url = isUserProtocol ? "https://www.kidbooks.example/protocol/userProtocol.html"
                    : "https://www.kidbooks.example/protocol/userPrivacy.html";
            String title = isUserProtocol ? "用户协议" : "隐私政策";
            displayController.showWebPage(title, url);
        }
    }

    public void closeProtocolDialog() {
        if (mProtocolDialog != null) {
            mProtocolDialog.dismiss();
        }
    }

    /**
     * Does nothing once the agree-first flag is set. The flag is written just before the dialog is
     * shown, not when a button is tapped, so later calls skip the dialog.
     */
    public void protocolPrivilegeDialog() {
        if (!AppPreferences.isAgreeProtocolFirst()) {
            if (mProtocolDialog == null) {
                mProtocolDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);
                View contentView = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_protocol,null);
                mProtocolDialog.setContentView(contentView);
                TextView textViewContent = contentView.findViewById(R.id.tvContent);
                TextView tvOk = contentView.findViewById(R.id.tvOk);
                TextView tvCancel = contentView.findViewById(R.id.tvCancel);

                // Each bracketed title is one span covering its whole text, and
                // LoginSelectPresenter$6 opens the user agreement. LinkMovementMethod is set below
                // so the spans receive taps.
                SpannableStringBuilder protocol = new SpannableStringBuilder("《青苗书屋用户协议》");
                protocol.setSpan(new LoginSelectPresenter$6(this), 0, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder privacy = new SpannableStringBuilder("《青苗书屋隐私政策》");
                privacy.setSpan(new LoginSelectPresenterClosure7(this), 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewContent.setText("为了更好的保障您的权益，请您认真阅读");
                textViewContent.append(protocol);
                textViewContent.append("和");
                textViewContent.append(privacy);
                textViewContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvOk.setOnClickListener(new LoginSelectPresenterClosure8(this));
                tvCancel.setOnClickListener(new LoginSelectPresenterClosure9(this));
                mProtocolDialog.getWindow().setGravity(Gravity.CENTER);

                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                // The dialog is four fifths of the screen wide, so 1080 px gives 864 px; its
                // height wraps its content.
                layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 4 / 5;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentView.setLayoutParams(layoutParams);
                mProtocolDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                // Touches outside the dialog do not close it.
                mProtocolDialog.setCanceledOnTouchOutside(false);
            }
            AppPreferences.setAgreeProtocolFirst(true);
            mProtocolDialog.show();
        }
    }

    /**
     * Also returns RESULT_OK, so callers must read the success extra, false here, to tell a cancel
     * from the login_success path.
     */
    public void finishPage() {
        Intent intent = new Intent();
        intent.putExtra("success", false);
        displayController.getBaseActivity().setResult(Activity.RESULT_OK, intent);
        displayController.hideDialogs();
    }

    @Override
    public void destroy() {
        // The timer is a shared singleton, so it is stopped and finished, and then this presenter
        // is removed as its listener so it stops receiving ticks after destroy.
        AuthCodeCountDownTimer.getInstance().cancel();
        AuthCodeCountDownTimer.getInstance().onFinish();
        AuthCodeCountDownTimer.getInstance().removeListener(this);
        super.destroy();
        unregisterEventBus();
    }
}
