/*
 * Screen where the user submits the verification code for a phone-number change.
 * ChangePhone2Presenter holds the logic: it is built with this activity, reads the launching
 * intent in init, and is reached back through the VerificationCodeView methods. Those methods set
 * the title, switch the submit button on or off, show the sent notice, and hand over the code
 * input view. A network check here gates submission before the presenter is asked to submit.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.ChangePhone2Presenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.VerificationCodeView;

/**
 * 更换手机号页面，提交验证码输入界面
 */
public class ChangePhone2Activity extends BaseActivity implements VerificationCodeView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.verificationCodeInput)
    VerificationCodeInput input;
    @Bind(R.id.tv_sended)
    TextView tv_sended;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    ChangePhone2Presenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new ChangePhone2Presenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setPhone(String phone) {
        // The phone number is shown as the page title.
        tvTitle.setText(phone);
    }

    @OnClick({R.id.rlBack, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                this.finish();
                break;
            case R.id.tv_submit:
                // Without a network only a toast appears, and the presenter is not called.
                if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                    presenter.submitCode();
                } else {
                    ToastUtil.showNoNetworkToast();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changephone2;
    }

    @Override
    public void setCountdownEnabled(boolean isTrue) {
        // The enabled state and the background always change together: the enabled state uses the
        // login background and the disabled state the gray one.
        if (isTrue) {
            tv_submit.setEnabled(true);
            tv_submit.setBackgroundResource(R.drawable.person_loginbg_rect);
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setBackgroundResource(R.drawable.person_graybg_rect);
        }
    }

    @Override
    public void showError(String phone) {
        // Fills the text_sended string resource with the phone number and shows the result in
        // tv_sended.
        tv_sended.setText(getString(R.string.text_sended, phone));
    }

    @Override
    public VerificationCodeInput getCodeInput() {
        // Returns the bound view itself, so callers read and change that same widget.
        return input;
    }
}
