/*
 * Shows and edits the account's own profile, with nickname, avatar, birthday, gender, a save
 * button, log-out and a link to the babies page. onInitData builds a UserInfoRevisePresenter
 * around this activity, lets it fill the screen from the launching intent, and then watches the
 * nickname box. The presenter pushes data in through the setters and reads the edited name and
 * birthday back through the getters. Changes are sent only when tvSave is tapped and the network
 * check passes. Permission, saved-state and activity-result callbacks are forwarded to the
 * presenter.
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
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.presenter.UserInfoRevisePresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.BabyView;

public class UserInfoReviseActivity extends BaseActivity implements TextWatcher, BabyView {

  @Bind(R.id.tvTitle) TextView tvTitle;
  @Bind(R.id.etNickName) EditText etNickName;
  @Bind(R.id.ivUserImg) ImageView ivUserImg;
  @Bind(R.id.tvBirthday) TextView tvBirthday;
  @Bind(R.id.tvGenderDafault) TextView tvGenderDafault;
  @Bind(R.id.ivGender) ImageView ivGender;

  @Bind(R.id.fake_status_bar) View mFakeStatusBar;
  /**
   * Created in onInitData, and every handler below relies on it being non-null.
   */
  private UserInfoRevisePresenter presenter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_userinforevise;
  }

  @Override
  public void onInitData(Bundle savedInstanceState) {
    setStatusBarVisibility(mFakeStatusBar);
    presenter = new UserInfoRevisePresenter(getDisplayPresenter(), this);
    presenter.init(getIntent());
    // The watcher is attached after init, so text set before this line escapes the 16-character
    // check.
    etNickName.addTextChangedListener(this);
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
    // The limit here is 16. Example: pasting 20 characters leaves the first 16, and a cursor at 20
    // is clamped to 16, while a cursor at 10 stays at 10. The setText call re-enters this method
    // at length 16, so the branch is skipped and it does not loop.
    int maxLength = 16;
    if (editable.length() > maxLength) {
      ToastUtil.show("昵称字符不得超过16个字");
      int selEndIndex = Selection.getSelectionEnd(editable);
      String text = editable.toString();
      String newStr = text.substring(0, maxLength);
      etNickName.setText(newStr);
      // The box's content was replaced, so the new Editable is fetched before the cursor is set.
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
    // Unlike setBaby, an empty value is shown as is here, with no placeholder.
    tvBirthday.setText(birthday);
  }

  @Override
  public String getBirthday() {
    // Returns whatever tvBirthday shows, including the placeholder text that setBaby writes for an
    // empty birthday.
    return tvBirthday.getText().toString();
  }

  @Override
  public ImageView getAvatarView() {
    // Gives the presenter direct access to the avatar ImageView.
    return ivUserImg;
  }

  @Override
  public void setAvatar(String url) {
    // No disk or memory caching, so the url is fetched on every call. touxiang_1 is shown until
    // the image loads.
    Glide.with(this).asBitmap().load(url)
        .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.touxiang_1))
        .into(ivUserImg);
  }

  @Override
  public void setBaby(Baby baby) {
    // Fills only birthday and gender from the Baby; name and avatar are left as they are. baby
    // must be non-null.
    tvBirthday.setText(StringUtils.isEmpty(baby.getBirthday())? "待完善":baby.getBirthday());
    tvGenderDafault.setVisibility(baby.getGender()==0?View.VISIBLE:View.GONE);
    ivGender.setVisibility(baby.getGender()!=0?View.VISIBLE:View.GONE);
    ivGender.setImageResource(baby.getGender()==1?R.drawable.icon_male:R.drawable.icon_female);
  }

  @Override
  public void setSex(int gender) {
    // Gender 0 shows the default text and hides the icon. 1 shows icon_male, and any other nonzero
    // value, such as 2, shows icon_female. For 0 the female image is still set, but on a hidden
    // view.
    tvGenderDafault.setVisibility(gender==0?View.VISIBLE:View.GONE);
    ivGender.setVisibility(gender!=0?View.VISIBLE:View.GONE);
    ivGender.setImageResource(gender==1?R.drawable.icon_male:R.drawable.icon_female);
  }

  @OnClick({
      R.id.rlBack, R.id.tvLoginOut, R.id.tvSave, R.id.rlUserImg, R.id.rlGender,
      R.id.rlBirthday, R.id.rlBabys
  })
  public void onClick(View view) {
    // Only tvSave and rlUserImg are gated on the network check. The other cases call the presenter
    // or finish directly.
    switch (view.getId()) {
      case R.id.rlBabys:
        presenter.gotoBabysPage();
        break;
      case R.id.rlBack:
        finish();
        break;
      case R.id.tvLoginOut:
        presenter.loginOut();
        break;
      case R.id.tvSave:
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
          presenter.save();
        }
        break;
      case R.id.rlUserImg:
        if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
          presenter.checkSelfPermission();
        }
        break;
      case R.id.rlGender:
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
    // super handles the request first, and then the presenter receives the same results.
    presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The presenter adds its own state to the same Bundle after super has written the activity's.
    presenter.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    presenter.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every result goes to the presenter, whatever its requestCode, and it decides which ones
    // apply.
    presenter.onActivityResult(requestCode, resultCode, data);
  }
}
