/*
 * Second step of changing the account's phone number. init reads the new phone, its SMS code and
 * the old phone from the launching intent, displays the old number, sets the title text, and
 * installs a listener that stores the code typed for the old phone. submitCode sends all three
 * values to the server. On success it resets local user settings, broadcasts a logout, and opens
 * the login screen. The three strings are shared state between init, the listener and submitCode.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.VerificationCodeView;

import java.util.Map;

public class ChangePhone2Presenter extends BasePresenter {
    private String oldPhone;
    /**
     * Filled only by CodeCompleteListener. It stays null until the user completes the code input.
     */
    private String oldPhoneSmsCode;
    private String phone;
    private String smsCode;
    private VerificationCodeView mView;

    /**
     * Adapter for the code input's completion callback. It stores the entered code and enables the
     * countdown control.
     */
    class CodeCompleteListener implements VerificationCodeInput.a {
        final ChangePhone2Presenter presenter;

        CodeCompleteListener(ChangePhone2Presenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void a(String code) {
            this.presenter.oldPhoneSmsCode = code;
            this.presenter.mView.setCountdownEnabled(true);
        }
    }

    public ChangePhone2Presenter(DisplayController displayController, VerificationCodeView mView) {
        super(displayController);
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        // With a null intent, phone and smsCode stay null. submitCode then never sends a request,
        // but the title and the code listener are still set up.
        if (intent != null) {
            this.phone = intent.getStringExtra("phone");
            this.smsCode = intent.getStringExtra("smsCode");
            this.oldPhone = intent.getStringExtra("oldPhone");
            if (this.oldPhone != null) {
                // The old number is shown through the view's error slot. An empty string is passed
                // when the extra is absent.
                this.mView.showError(this.oldPhone);
            } else {
                this.mView.showError("");
            }
        }
        this.mView.setPhone("更换手机号");
        this.mView.getCodeInput().setOnCompleteListener(new CodeCompleteListener(this));
    }

    public void submitCode() {
        // Any null or empty value makes this a silent no-op, with no request and no message.
        if (this.phone != null && this.phone.length() > 0 && this.smsCode != null && this.smsCode.length() > 0 && this.oldPhoneSmsCode != null && this.oldPhoneSmsCode.length() > 0) {
            new UserApi().submitNewPhone(this.phone, this.smsCode, this.oldPhoneSmsCode, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    // The response is read as a Map whose "code" entry is a Double. 0 means
                    // success, 1 and 7 show their messages, and any other value shows nothing.
                    double doubleValue = ((Double) ((Map) response).get("code")).doubleValue();
                    if (doubleValue == 0.0d) {
                        ToastUtil.show("修改成功,请重新登录");
                        // Steps run in this order: local user settings reset, a "logout" event
                        // posted, the login screen opened, then open dialogs hidden.
                        XApplication.initUserSettings(false);
                        EventUtil.post("logout");
                        ChangePhone2Presenter.this.displayController.toLogin(false);
                        ChangePhone2Presenter.this.displayController.hideDialogs();
                    } else if (doubleValue == 1.0d) {
                        ToastUtil.show("系统错误");
                    } else if (doubleValue == 7.0d) {
                        ToastUtil.show("短信验证码错误");
                    }
                }

                @Override
                public void onFailure(int i, String msg) {
                    // Both failure paths only show the message. The entered values are kept, so
                    // submitCode can be called again.
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    ToastUtil.show(error.message);
                }
            });
        }
    }
}
