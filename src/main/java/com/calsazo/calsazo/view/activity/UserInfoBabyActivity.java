/*
 * Shows and edits one baby's nickname, avatar, birthday and gender as the view half of a presenter
 * pair. onInitData builds a UserInfoBabyPresenter around this activity and lets it fill the screen
 * from the launching intent. The presenter then drives the display through the setters here and
 * reads back through getName and getBirthday. Clicks, permission results, saved state and activity
 * results are all forwarded to it. There is no save button: the nickname is sent to
 * presenter.modifyBabyInfo each time the soft keyboard hides.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.SoftKeyBoardListenerHelper;
import com.calsazo.calsazo.presenter.UserInfoBabyPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.StringFieldsView;

public class UserInfoBabyActivity extends BaseActivity implements TextWatcher, StringFieldsView {

  @Bind(R.id.tvTitle) TextView tvTitle;
  @Bind(R.id.etNickName) EditText etNickName;
  @Bind(R.id.ivUserImg) ImageView ivUserImg;
  @Bind(R.id.ivClear) ImageView ivClear;
  @Bind(R.id.tvBirthday) TextView tvBirthday;
  @Bind(R.id.tvGender) TextView tvGender;

  @Bind(R.id.fake_status_bar) View mFakeStatusBar;
  @Bind(R.id.tvBirthdayShow) TextView tvBirthdayShow;
  /**
   * Created in onInitData. Every handler below dereferences it, so they depend on onInitData
   * having run.
   */
  private UserInfoBabyPresenter presenter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_userinfo_baby;
  }

  @Override
  public void onInitData(Bundle savedInstanceState) {
    setStatusBarVisibility(mFakeStatusBar);
    presenter = new UserInfoBabyPresenter(getDisplayPresenter(), this);
    presenter.init(getIntent());
    // The watcher is attached only after init, so any text placed in the box before this line is
    // not length-checked.
    etNickName.addTextChangedListener(this);
    // Show the clear button while the keyboard is up; save the nickname once it hides.
    SoftKeyBoardListenerHelper.attach(this, new SoftKeyBoardListenerHelper.SoftKeyBoardListener() {
      @Override
      public void onKeyBoardShow(int height) {
        ivClear.setVisibility(View.VISIBLE);
      }

      @Override
      public void onKeyBoardHide(int height) {
        ivClear.setVisibility(View.GONE);
        // This runs on every keyboard hide, so the current nickname is sent even when it did not
        // change.
        presenter.modifyBabyInfo(getName(),1);
      }
    });
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    Editable editable = etNickName.getText();
    // Keeps the nickname to at most 8 characters. The setText below re-enters this method, but by
    // then the length is 8 and the branch is skipped, so there is no loop.
    int maxLength = 8;
    if (editable.length() > maxLength) {
      ToastUtil.show("昵称字符不得超过8个字");
      int selEndIndex = Selection.getSelectionEnd(editable);
      String text = editable.toString();
      // Example: typing a 9th character into "abcdefgh" with the cursor at 9 leaves "abcdefgh",
      // and the cursor is clamped from 9 down to 8.
      String newStr = text.substring(0, maxLength);
      etNickName.setText(newStr);
      // setText replaced the box's content, so the Editable is fetched again before the cursor is
      // placed in it.
      editable = etNickName.getText();
      int newLen = editable.length();
      if (selEndIndex > newLen) {
        selEndIndex = editable.length();
      }
      Selection.setSelection(editable, selEndIndex);
    }
  }

  @Override
  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  @Override
  public void setName(String nickname) {
    etNickName.setText(nickname);
  }

  @Override
  public String getName() {
    return etNickName.getText().toString();
  }

  @Override
  public void setBirthday(String birthday) {
    // An empty birthday shows the same placeholder in both views. Otherwise tvBirthday gets the
    // raw value and tvBirthdayShow gets the formatted one.
    tvBirthday.setText(StringUtils.isEmpty(birthday)? "待完善":birthday);
    tvBirthdayShow.setText(StringUtils.isEmpty(birthday)? "待完善":StringUtils.formatBirthday(birthday));
  }

  @Override
  public String getBirthday() {
    // Reads tvBirthday, so this returns the placeholder text when no birthday was set.
    return tvBirthday.getText().toString();
  }

  @Override
  public void setAvatar(String url) {
    // Both the disk cache and the memory cache are bypassed, so each call fetches the url again.
    // touxiang_1 is shown while the image loads.
    Glide.with(this).asBitmap().load(url)
        .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.touxiang_1))
        .into(ivUserImg);
  }

  @Override
  public void setGender(String gender) {
    // "1" and "2" map to two labels and any other string maps to the third. gender must be
    // non-null, since equals is called on it.
    tvGender.setText(gender.equals("1") ? "男" : (gender.equals("2") ? "女" : "未知"));
  }

  @OnClick({
      R.id.ivClear, R.id.rlUserImg, R.id.tvGender, R.id.rlBack,R.id.rlBirthday
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rlBack:
        finish();
        break;
      case R.id.ivClear:
        // Clearing goes through setName. The watcher then sees length 0 and does nothing.
        setName("");
        break;
      case R.id.rlUserImg:
        // Only the avatar row is gated on the network check. Gender and birthday go straight to
        // the presenter.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
          presenter.checkSelfPermission();
        }
        break;
      case R.id.tvGender:
        presenter.optionGender();
        break;
      case R.id.rlBirthday:
        presenter.optionTime();
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // super runs first, then the presenter gets the same arrays to act on the grant.
    presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    presenter.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    presenter.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every result, whatever its requestCode, is handed to the presenter, which decides what to
    // handle.
    presenter.onActivityResult(requestCode, resultCode, data);
  }
}
