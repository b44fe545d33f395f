/*
 * Binds a phone number to a WeChat login. The openId and the WeChat access token come in the
 * starting Intent; the user asks for an SMS code and then submits the phone and that code. A
 * successful bind saves the token and chosen country, then fetches the profile, saves it and the
 * logged-in baby's grade, posts login_success, opens the add-baby page on a first login and closes
 * the dialogs. The presenter listens to the shared AuthCodeCountDownTimer from init until destroy,
 * which drives the countdown text and re-enables the code button. init must run before login or
 * getAuthCode, since it creates the model.
 */
package com.calsazo.calsazo.presenter;

import android.app.Activity;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.calsazo.calsazo.lib.AuthCodeCountDownTimer;
import com.calsazo.calsazo.lib.VersionUpdateManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.Country;
import com.calsazo.calsazo.model.bean.CountryAndCode;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.LoginBindView;
import com.calsazo.calsazo.view.activity.SelectCountryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginBindPresenter extends BasePresenter implements AuthCodeCountDownTimer.AuthCodeListener {

    List<LitePalNewsBean> data = new ArrayList<>();

    private UserApi model;
    private LoginBindView mView;
    private List<Baby> mBabyList;
    /**
     * Read from the Intent, defaulting to true when the extra is absent.
     */
    private boolean isDefault;
    private String openId;
    private String wechatAccessToken;

    public LoginBindPresenter(DisplayController displayController, LoginBindView loginbindView){
        super(displayController);
        mView = loginbindView;
        mBabyList = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        model = new UserApi();
        isDefault = intent.getBooleanExtra("isDefault", true);
        openId = intent.getStringExtra("openId");
        wechatAccessToken = intent.getStringExtra("wechatAccessToken");
        // Restores the country saved by the last successful bind; if none is saved, China and +86
        // are shown.
        CountryAndCode areaInfo = AppPreferences.getAreaInfo();
        if(areaInfo !=null){
            mView.setCountry(areaInfo.getCountryName(),areaInfo.getCountryCode());
        } else  {
            mView.setCountry("中国", "+86");
        }
        // Registering lets the singleton timer call updateAuthCodeTime and onAuthCodeTimeEnd here;
        // destroy undoes it.
        AuthCodeCountDownTimer.getInstance().addListener(this);
    }

    @Override
    public void updateAuthCodeTime(long time) {
        mView.setCountdownText(time + "秒");
    }

    @Override
    public void onAuthCodeTimeEnd() {
        // Once the countdown ends, the user can request a new code.
        mView.setCodeButtonEnabled(true);

    }

    /**
     * 登录按钮
     */
    public void login() {
        // Both fields must be filled: an empty phone shows a toast, while an empty code returns
        // without any message.
        if (StringUtils.isEmpty(mView.getPhone())) {
            ToastUtil.show("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(mView.getCodeInput().getText().toString())) {
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            bindRequest();
        }
    }

    private void bindRequest() {
        displayController.getBaseActivity().showLoading("处理中...");
        // The country code is put in front of the phone, so if the view returns "+86" and
        // "1234567", the server gets "+861234567".
        model.bindWxPhone(mView.getCountryCode() + mView.getPhone(), mView.getCodeInput().getText().toString(), wechatAccessToken,openId,new BaseModel.ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                // Data collection is enabled as soon as any bind response arrives, before code is
                // checked.
                SensorsDataAPI.sharedInstance().enableDataCollect();
                SensorsDataAPI.sharedInstance().enableDataCollect();
                Map map = (Map) result;
                // The casts require code to be a Double and msg a String in the parsed map; 0
                // means the bind succeeded.
                double code = (double) map.get("code");
                String msg = (String) map.get("msg");
                if (0.0 == code) {
                    //表示登录成功
                    SensorsTracker.getInstance().trackLoginResult("微信",true,"");
                    Map datas = (Map) map.get("data");
                    String token = (String) datas.get("token");
                    if (mView != null) {
                        // The country is saved only on success, so init shows it again next time.
                        AppPreferences.setAreaInfo(new CountryAndCode(mView.getCountryName(), mView.getCountryCode()));
                    }
                    AppPreferences.setToken(token);
                    if (displayController.isDialogShowing()) {
                        mView.getPhone();
                        long time = System.currentTimeMillis();
                        time = time / 1000;
                    }
                    // The cast requires firstLogin to be present as a Boolean; babyId is passed on
                    // to the add-baby page.
                    boolean firstLogin = (boolean) datas.get("firstLogin");
                    String babyId = (String) datas.get("babyId");
                    model.getNewUserInfo( new BaseModel.ResultCallback<UserInfo>() {

                        @Override
                        public void onSuccess(UserInfo result) {
                            // The loading dialog stays up across both requests and closes only
                            // here or in a failure callback.
                            displayController.getBaseActivity().dismissLoadingDialog();

                            if (result == null) {
                                return;
                            }

                            AppPreferences.setUserInfo(result);
                            AppPreferences.setUser(true);

                            List<Baby> babies = result.getBabies();
                            String loginBabyId = result.getLoginBabyId();
                            // Saves the grade of the baby whose id matches loginBabyId and stops
                            // at the first match; with no match, no grade is saved.
                            if (babies != null && !babies.isEmpty()) {
                                for (Baby baby : babies) {
                                    if (baby != null) {
                                        if (loginBabyId.equals(baby.getBabyId())) {
                                            AppPreferences.setConditionOption(baby.getBabyGrade());
                                            break;
                                        }
                                    }
                                }

                            }
                            VersionUpdateManager.INSTANCE.reportCustomProperty();

                            EventUtil.post("login_success");

                            // On a first login the default baby's form opens before this screen finishes.
                            if(firstLogin){
                                displayController.showAddBabyPage(true,babyId);
                            }

                            // Runs after the add-baby page is opened, so on a first login the form
                            // appears before this screen closes.
                            displayController.hideDialogs();
                        }

                        @Override
                        public void onFailure(int stateCode, String responseString) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(responseString);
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
                } else {

                    // Rejections by the server are tracked with the server's message as the
                    // reason.
                    SensorsTracker.getInstance().trackLoginResult("微信",false,msg);
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                }

            }


            @Override
            public void onFailure(int stateCode, String responseString) {
                SensorsTracker.getInstance().trackLoginResult("微信",false,responseString);
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(responseString);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                SensorsTracker.getInstance().trackLoginResult("微信",false,error.message);
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(error.message);
            }

        });

    }

    /**
     * The button is changed only when the countdown is not running, so a running countdown is
     * never reset. A non-empty phone calls setCodeButtonEnabled(false); an empty phone calls
     * resetCodeButton.
     */
    public void checkButton(){
        if(!StringUtils.isEmpty(mView.getPhone())){
            if(!AuthCodeCountDownTimer.getInstance().isRunning()){
                mView.setCodeButtonEnabled(false);
            }
        }else{
            if(!AuthCodeCountDownTimer.getInstance().isRunning()){
                mView.resetCodeButton();
            }
        }
    }

    /**
     * 获取验证码
     */
    public void getAuthCode() {
        // The countdown starts only when the server returns code 0, so after a failed send the
        // user can try again at once.
        if (StringUtils.isEmpty(mView.getPhone())) {
            ToastUtil.show("手机号不能为空！");
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("验证码获取中..,");
            model.sendValidCode(mView.getCountryCode() + mView.getPhone(), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    Map map = (Map) result;
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");
                    if (0.0 == code) {
                        AuthCodeCountDownTimer.getInstance().start();
                        SensorsTracker.getInstance().trackGetCodeResult(true,"");
                    } else {
                        ToastUtil.show(msg);
                        SensorsTracker.getInstance().trackGetCodeResult(false,msg);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int stateCode, String responseString) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(responseString);
                    SensorsTracker.getInstance().trackGetCodeResult(false,responseString);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(error.message);
                    SensorsTracker.getInstance().trackGetCodeResult(false,error.message);
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Stops the shared timer and calls onFinish directly; removeListener then undoes the
        // registration made in init.
        AuthCodeCountDownTimer.getInstance().cancel();
        AuthCodeCountDownTimer.getInstance().onFinish();
        AuthCodeCountDownTimer.getInstance().removeListener(this);
    }



    public void selectArea(){
        Intent it = new Intent(displayController.getBaseActivity(), SelectCountryActivity.class);
        // The 666 request code is the one onActivityResult checks for.
        displayController.getBaseActivity().startActivityForResult(it,666);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen country comes back as JSON and its code is shown with a leading "+".
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, data must carry the country extra as JSON; fromJson turns it into
            // the name and code that are shown.
            Country country = Country.fromJson(data.getStringExtra("country"));
            mView.setCountry(country.name, "+" + country.code);
        }
    }

}
