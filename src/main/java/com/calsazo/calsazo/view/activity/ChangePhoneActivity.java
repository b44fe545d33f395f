/*
 * Screen for entering a new phone number together with an area code and an SMS code, driven by
 * ChangePhonePresenter through the LoginFormView callbacks. Clicks go to the presenter (area
 * selection, code request, checking the new number), and every activity result is passed to
 * presenter.onActivityResult. Each edit of the phone field triggers presenter.checkButton. The
 * chosen area is kept in two hidden text views and read back, with fallbacks of +86 and 中国 when
 * those views are null. A touch outside the focused EditText hides the soft keyboard.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Context;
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
import com.calsazo.calsazo.presenter.ChangePhonePresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.LoginFormView;

/**
 * 修改手机号，输入新手机号页面
 */
public class ChangePhoneActivity extends BaseActivity implements TextWatcher,LoginFormView{
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.toggleArea)
    TextView toggleArea;
    @Bind(R.id.tvAuthCode)
    TextView tvAuthCode;
    @Bind(R.id.areaCode)
    TextView areaCode;// 地区名称与编号
    @Bind(R.id.areaCodeHidden)
    TextView areaCodeHidden;// 地区编号
    @Bind(R.id.areaNameHidden)
    TextView areaNameHidden;// 地区名称
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private ChangePhonePresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new ChangePhonePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // The text watcher is registered after the presenter is created, because onTextChanged
        // calls presenter.checkButton on every edit.
        etPhone.addTextChangedListener(this);
    }


    @OnClick({R.id.toggleArea, R.id.tvAuthCode,R.id.rlBack,R.id.tv_checkNewPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toggleArea:
                presenter.selectArea();
                break;
            case R.id.tvAuthCode:
                presenter.getAuthCode();
                break;
            case R.id.tv_checkNewPhone:
                // Only the new-number check is gated on the network. Area selection and code
                // requests go to the presenter without a check.
                if (NetworkAndTextUtils.checkNetworkAndNotify(this)){
                    presenter.checkNewPhone();
                }
                break;
            case R.id.rlBack:
                this.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public EditText getEditText() {
        return etCode;
    }

    @Override
    public void setText(String second) {
        // Shows the countdown text and blocks further taps. When the field is null, for example
        // after unbind, nothing happens.
        if (tvAuthCode != null) {
            tvAuthCode.setClickable(false);
            tvAuthCode.setText(second);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Resets the button to its initial label and makes it clickable again.
        tvAuthCode.setText("获取验证码");
        tvAuthCode.setClickable(true);
    }

    @Override
    public void disableAuthCode() {
        tvAuthCode.setClickable(false);
    }

    @Override
    public void setFieldValue(String areaName, String areaCodeStr) {
        if (areaCode != null&&areaCodeHidden != null&&areaNameHidden != null) {
            // The visible label joins name and code, for example 中国 and +86 give 中国+86. The hidden
            // views keep each part separately so getAreaCode and getAreaName can return them
            // unjoined.
            areaCode.setText(areaName + areaCodeStr);
            areaCodeHidden.setText(areaCodeStr);
            areaNameHidden.setText(areaName);
        }
    }

    @Override
    public String getAreaCode() {
        // When the hidden view is null, the default +86 is returned instead of an empty string.
        if (areaCodeHidden != null) {
            return areaCodeHidden.getText().toString();
        }
        return "+86";
    }

    @Override
    public String getAreaName() {
        if (areaNameHidden != null) {
            return areaNameHidden.getText().toString();
        }
        return "中国";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result, whatever its request code, to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.checkButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden if the touch lands outside the focused EditText,
        // and the event then goes through normal dispatch.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isTouchOutside(v,ev)){
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when nothing there
        // consumed them.
        if(getWindow().superDispatchTouchEvent(ev)){
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds. A null or non-EditText focus returns false, so the keyboard is left open.
     */
    public boolean isTouchOutside(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {//判断焦点是否为EditText
            int[] location = { 0, 0 };
            v.getLocationInWindow(location);
            // Bounds are in window coordinates, and the strict comparisons count the edge as
            // outside. For example, a view at (100, 200) sized 300×50 contains x between 100 and
            // 400 and y between 200 and 250, so a touch at (50, 220) is outside.
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();//在当前控件上，无效
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the key. Other keys return false without the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return false;
    }
}
