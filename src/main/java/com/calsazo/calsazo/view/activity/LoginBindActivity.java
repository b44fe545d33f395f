/*
 * Runs the screen where a phone number and a verification code are entered, leaving the decisions
 * to a LoginBindPresenter and acting as its view. Taps, phone edits and activity results go to the
 * presenter. The presenter reads input back through the getters and uses the setters to drive the
 * code button's countdown and the area display. The chosen area lives in two hidden text views, so
 * it is read back from the screen rather than kept in a field here. Touch handling also hides the
 * soft keyboard when a press lands outside the focused input.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.LoginBindPresenter;
import com.calsazo.calsazo.view.LoginBindView;

public class LoginBindActivity extends BaseActivity implements TextWatcher,LoginBindView{

    static final int REQUEST_CODE = 17;

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tvAuthCode)
    TextView tvAuthCode;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.areaCode)
    TextView areaCode;
    @Bind(R.id.areaCodeHidden)
    TextView areaCodeHidden;
    @Bind(R.id.areaNameHidden)
    TextView areaNameHidden;

    String savedPhone;
    private LoginBindPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_bind;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);

        // The presenter must exist before the watcher is added, since every phone edit calls
        // presenter.checkButton.
        presenter = new LoginBindPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());

        etPhone.addTextChangedListener(this);
    }

    @OnClick({R.id.toggleArea, R.id.tv_login,R.id.rlBack,R.id.tvAuthCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toggleArea:
                presenter.selectArea();
                break;
            case R.id.tv_login:
                presenter.login();
                break;
            case R.id.tvAuthCode:
                presenter.getAuthCode();
                break;
            case R.id.rlBack:
                finish();
                break;
        }
    }

    /**
     * 获取输入的手机号
     */
    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public EditText getCodeInput() {
        return this.etCode;
    }

    /**
     * Disables the button while the countdown text is shown; setCodeButtonEnabled, called when
     * the countdown ends, is what makes it clickable again.
     */
    @Override
    public void setCountdownText(String countdown) {
        // Does nothing once unbind has cleared the field.
        if (this.tvAuthCode != null) {
            this.tvAuthCode.setClickable(false);
            this.tvAuthCode.setText(countdown);
        }
    }

    @Override
    public void setCodeButtonEnabled(boolean cancel) {
        // Unlike setCountdownText, this uses tvAuthCode without a null check, so it needs the
        // views still bound.
        this.tvAuthCode.setText("获取验证码");
        this.tvAuthCode.setClickable(true);
    }

    @Override
    public void resetCodeButton() {
        this.tvAuthCode.setClickable(false);
    }

    @Override
    public void setCountry(String countryCode, String firstCode) {
        // The first argument is stored as the name and the second as the code: setCountry("中国",
        // "+86") shows "中国+86", and getCountryCode then returns "+86" while getCountryName returns
        // "中国".
        if (this.areaCode == null || this.areaCodeHidden == null || this.areaNameHidden == null) return;
        this.areaCode.setText(countryCode + firstCode);
        this.areaCodeHidden.setText(firstCode);
        this.areaNameHidden.setText(countryCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handler is not called, so every result goes only to the presenter.
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.checkButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public String getCountryCode() {
        // The fallback applies only when the view is unbound, and a bound but empty view yields an
        // empty string.
        if (this.areaCodeHidden != null) {
            return this.areaCodeHidden.getText().toString();
        }
        return "+86";
    }

    @Override
    public String getCountryName() {
        if (this.areaNameHidden != null) {
            return this.areaNameHidden.getText().toString();
        }
        return "中国";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, hide the keyboard if the touch misses the focused input and then dispatch
        // normally. Other actions go to the window first and fall back to onTouchEvent.
        if (ev.getAction()== MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            // 点击输入框外部时隐藏软键盘
            if (isTouchOutside(v,ev)){
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isTouchOutside returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)){
            return true;
        }

        return onTouchEvent(ev);
    }

    /**
     * Strict comparisons count the border as outside. For an input at left 100 with width 200, x
     * of 150 is inside horizontally but x of 300 is outside. Returns false when nothing or a
     * non-EditText has focus, so the keyboard is then left alone.
     */
    public boolean isTouchOutside(View v,MotionEvent event){
        if (v!=null&&v instanceof EditText){
            int[] loc={0,0};
            v.getLocationInWindow(loc);
            int left = loc[0],top = loc[1],bottom = loc[1]+v.getHeight(),right = loc[0]+v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes and skips default handling, while other keys return false without
        // reaching the superclass handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return false;
        }
    }
}
