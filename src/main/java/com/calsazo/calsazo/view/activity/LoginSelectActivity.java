/*
 * Runs the main login screen, where the user signs in with a phone number and a four-character
 * code or through wxLogin. It acts as the view for a LoginSelectPresenter that makes the
 * decisions. Taps, activity results and the back key go to the presenter. The presenter reads
 * input through the getters and uses the setters to drive the code button, the agreement icon and
 * the area display. Typing into the code field starts automatic login at four characters, and that
 * input is rejected while the agreement is unchecked.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.LoginSelectPresenter;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.LoginSelectView;

public class LoginSelectActivity extends BaseActivity implements TextWatcher, LoginSelectView{

    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvAuthCode)
    TextView tvAuthCode;
    @Bind(R.id.tvCountryCode)
    TextView tvCountryCode;
    @Bind(R.id.areaCodeHidden)
    TextView areaCodeHidden;
    @Bind(R.id.areaNameHidden)
    TextView areaNameHidden;
    @Bind(R.id.ivCheck)
    ImageView ivCheck;
    @Bind(R.id.rlCheck)
    RelativeLayout rlCheck;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.clRoot)
    ConstraintLayout clRoot;

    private LoginSelectPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        // Logs a page view on every resume, not only on first display.
        SensorsTracker.getInstance().trackPageBrowse("我的_登录页面", "登录");
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);

        presenter = new LoginSelectPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());

        // Only the code field is watched, so phone edits trigger neither automatic login nor the
        // agreement check.
        etCode.addTextChangedListener(this);
    }

    @OnClick({R.id.tvCountryCode, R.id.tvProtocol, R.id.tvPrivacy, R.id.tvAuthCode, R.id.tvCancel, R.id.rlWx,R.id.rlCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCountryCode:
                presenter.selectArea();
                break;
            case R.id.tvProtocol:
                // The protocol and privacy links share one presenter call: protocol passes true,
                // privacy passes false.
                presenter.page(true);
                break;
            case R.id.tvPrivacy:
                presenter.page(false);
                break;
            case R.id.tvAuthCode:
                presenter.getAuthCode();
                break;
            case R.id.tvCancel:
                presenter.finishPage();
                break;
            case R.id.rlWx:
                presenter.wxLogin();
                break;
            case R.id.rlCheck:
                presenter.check();
                break;
        }
    }

    @Override
    public EditText getPhoneEditText() {
        return this.etPhone;
    }

    @Override
    public EditText getAuthCodeEditText() {
        return this.etCode;
    }

    @Override
    public void focusAuthCodeInput() {
        // Both focus flags are set first, because requestFocus does nothing on a view that cannot
        // take focus.
        this.etCode.setFocusable(true);
        this.etCode.setFocusableInTouchMode(true);
        this.etCode.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handler is skipped, and every result goes to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setChecked(boolean isCheck) {
        // Only redraws the icon, while the checked state itself is read from presenter.isChecked.
        this.ivCheck.setImageResource(isCheck ? R.drawable.icon_approve_checked : R.drawable.icon_approve_normal);
    }

    @Override
    public void onLoginFailed() {
        etCode.setText("");
    }

    @Override
    public void setCheckVisibility(int visibility) {
        if (rlCheck!=null)
            rlCheck.setVisibility(visibility);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Fires on exactly four characters. Typing the fourth digit logs in and pasting five at
        // once does not. Deleting from five back to four fires again.
        if (etCode.getText().toString().length() == 4) {
            presenter.phoneLoginAuto();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Watchers receive onTextChanged before afterTextChanged, so on the fourth character
     * phoneLoginAuto has already been called before this check clears the field.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Input is rejected until the agreement is checked. onLoginFailed re-enters this watcher, but
        // the empty text ends the recursion.
        if (editable.length() > 0 && !presenter.isChecked()) {
            ToastUtil.show("请先同意用户协议和隐私政策！");
            // Closes any dialog the display presenter is showing before the input is cleared.
            getDisplayPresenter().dismissDialog();
            onLoginFailed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_select_auto;
    }

    @Override
    public String getCountryCode() {
        // Falls back only when the hidden view is unbound, so a bound view with no text gives an
        // empty string.
        if (this.areaCodeHidden != null) {
            return this.areaCodeHidden.getText().toString();
        }
        return "+86";
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getValidCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getCountryName() {
        if (this.areaNameHidden != null) {
            return this.areaNameHidden.getText().toString();
        }
        return "中国";
    }

    @Override
    public void setArea(String countryCode, String firstCode) {
        // Only the code is shown on this screen: setArea("中国", "+86") displays "+86", and stores
        // "+86" for getCountryCode and "中国" for getCountryName.
        if (this.tvCountryCode == null || this.areaCodeHidden == null || this.areaNameHidden == null) return;
        this.tvCountryCode.setText(firstCode);
        this.areaCodeHidden.setText(firstCode);
        this.areaNameHidden.setText(countryCode);
    }

    @Override
    public void setAuthCodeButtonColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (this.tvAuthCode != null)
            this.tvAuthCode.setTextColor(Color.parseColor(color));
    }

    @Override
    public void setCountDownText(String text) {
        if (this.tvAuthCode != null)
            this.tvAuthCode.setText(text);
    }

    @Override
    public void resetAuthCodeButton() {
        if (this.tvAuthCode != null) {
            // Restores both the text and the color that setCountDownText and
            // setAuthCodeButtonColor change.
            this.tvAuthCode.setText("获取验证码");
            this.tvAuthCode.setTextColor(getResources().getColor(R.color.color_a500));
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key to the same finishPage path as tvCancel instead of finishing
        // directly.
        presenter.finishPage();
    }
}
