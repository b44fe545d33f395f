/*
 * First step of changing the account's phone number. The user enters a new number and a
 * verification code. init registers the presenter with the shared countdown timer and fills the
 * area field from saved preferences or a default. getAuthCode requests a code for the area code
 * plus the number and starts the countdown on success. checkNewPhone validates the inputs and asks
 * the server; on success it opens the confirmation step with the phone, code and old phone.
 * destroy stops the timer and unregisters. selectArea and onActivityResult exchange the chosen
 * country using request code 666.
 */
package com.calsazo.calsazo.presenter;

import android.app.Activity;
import android.content.Intent;

import com.calsazo.calsazo.lib.AuthCodeCountDownTimer;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Country;
import com.calsazo.calsazo.model.bean.CountryAndCode;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.LoginFormView;
import com.calsazo.calsazo.view.activity.SelectCountryActivity;

import java.util.Map;

public class ChangePhonePresenter extends BasePresenter implements AuthCodeCountDownTimer.AuthCodeListener {
    /**
     * Created in init, so init must run before checkNewPhone or getAuthCode use it.
     */
    private UserApi model;
    private String oldPhone;
    private LoginFormView mView;

    public ChangePhonePresenter(DisplayController displayController, LoginFormView mView) {
        super(displayController);
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        oldPhone = intent.getStringExtra("oldPhone");
        model = new UserApi();
        // The timer is a singleton, so this registration lasts until destroy removes it.
        AuthCodeCountDownTimer.getInstance().addListener(this);
        CountryAndCode areaInfo = AppPreferences.getAreaInfo();
        if (areaInfo != null) {
            mView.setFieldValue(areaInfo.getCountryName(), areaInfo.getCountryCode());
        } else {
            // Used when no area was saved: China with prefix +86.
            mView.setFieldValue("中国", "+86");
        }
    }

    @Override
    public void updateAuthCodeTime(long countDownTime) {
        // Called on each tick. For example, 42 is shown as "42秒".
        mView.setText(countDownTime + "秒");
    }

    @Override
    public void onAuthCodeTimeEnd() {
        mView.setEnabled(true);
    }

    /**
     * Checks run in order and stop at the first empty field: phone, then code. Only when both are
     * filled does it call the server.
     */
    public void checkNewPhone() {
        if (StringUtils.isEmpty(mView.getPhone())) {
            ToastUtil.show("手机号不能为空！");
        } else if (StringUtils.isEmpty(mView.getEditText().getText().toString())) {
            ToastUtil.show("验证码不能为空!");
        } else {
            checkPhone(mView.getPhone(), mView.getEditText().getText().toString());
        }
    }

    private void checkPhone(final String phone, final String code) {
        this.model.checkNewPhone(phone, code, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // 0 opens the confirmation step with this phone, code and oldPhone. 1 and 2
                    // show messages, and other values do nothing. Any exception while reading the
                    // response is caught, so no message appears.
                    double doubleValue = ((Double) ((Map) response).get("code")).doubleValue();
                    if (doubleValue == 0.0d) {
                        displayController.showChangePhoneConfirm(phone, code, oldPhone);
                    } else if (doubleValue == 1.0d) {
                        ToastUtil.show("验证码错误");
                    } else if (doubleValue == 2.0d) {
                        ToastUtil.show("该手机已注册");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    /**
     * Acts only while the countdown is idle, so a running countdown keeps its own control of the
     * button text and state.
     */
    public void checkButton() {
        if (!StringUtils.isEmpty(mView.getPhone())) {
            if (!AuthCodeCountDownTimer.getInstance().isRunning()) {
                mView.setEnabled(false);
            }
        } else if (!AuthCodeCountDownTimer.getInstance().isRunning()) {
            mView.disableAuthCode();
        }
    }

    public void getAuthCode() {
        if (StringUtils.isEmpty(mView.getPhone())) {
            ToastUtil.show("手机号不能为空！");
        } else if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("验证码获取中..,");
            // The number sent is the area code and phone joined, for example "+86" and
            // "13800000000" give "+8613800000000".
            this.model.sendValidCode(mView.getAreaCode() + mView.getPhone(), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    Map map = (Map) response;
                    double doubleValue = ((Double) map.get("code")).doubleValue();
                    String msg = (String) map.get("msg");
                    if (0.0d == doubleValue) {
                        // The countdown starts only when the code is 0. Other codes show the
                        // server's msg and record a failed attempt.
                        AuthCodeCountDownTimer.getInstance().start();
                        SensorsTracker.getInstance().trackGetCodeResult(true, "");
                    } else {
                        ToastUtil.show(msg);
                        SensorsTracker.getInstance().trackGetCodeResult(false, msg);
                    }
                    // The loading dialog opened above is dismissed on success and on both failure
                    // paths.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                    SensorsTracker.getInstance().trackGetCodeResult(false, msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(errorInfo.message);
                    SensorsTracker.getInstance().trackGetCodeResult(false, errorInfo.message);
                }
            });
        }
    }

    @Override
    public void destroy() {
        // The listener is removed last, so it is still registered while cancel and onFinish run on
        // the shared timer.
        AuthCodeCountDownTimer.getInstance().cancel();
        AuthCodeCountDownTimer.getInstance().onFinish();
        AuthCodeCountDownTimer.getInstance().removeListener(this);
    }

    public void selectArea() {
        // The request code 666 must match the check in onActivityResult, or the chosen country is
        // ignored.
        displayController.getBaseActivity().startActivityForResult(new Intent(displayController.getBaseActivity(), SelectCountryActivity.class), 666);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selection leaves the area unchanged.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            // The country arrives as JSON in the "country" extra. Its code gets a "+" prefix, so
            // code 86 becomes "+86".
            Country country = Country.fromJson(data.getStringExtra("country"));
            this.mView.setFieldValue(country.name, "+" + country.code);
        }
    }
}
