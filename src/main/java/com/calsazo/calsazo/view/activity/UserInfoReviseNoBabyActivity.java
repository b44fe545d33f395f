/*
 * Screen for editing the user's nickname and avatar, with the loading, saving, permission and
 * navigation work delegated to UserInfoReviseNoBabyPresenter. The presenter drives the screen back
 * through the ImageTextView callbacks (setTitle, setUserName, setAvatar, getAvatarView).
 * onInitData creates the presenter, lets it read the launch intent, then attaches a text watcher
 * that caps the nickname at 16 characters. It also attaches a soft-keyboard listener that saves
 * the nickname through modifyInfo whenever the keyboard hides. Clicks, permission results,
 * activity results and state save and restore are all forwarded to the presenter, so it must exist
 * before any of them arrive.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.SoftKeyBoardListenerHelper;
import com.calsazo.calsazo.presenter.UserInfoReviseNoBabyPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ImageTextView;

public class UserInfoReviseNoBabyActivity extends BaseActivity implements TextWatcher, ImageTextView {

    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.etNickName) EditText etNickName;
    @Bind(R.id.ivUserImg) ImageView ivUserImg;
    @Bind(R.id.ivClear) ImageView ivClear;
    @Bind(R.id.fake_status_bar) View mFakeStatusBar;//增加头部高度


    /**
     * Created in onInitData. Every click, lifecycle and result handler below dereferences it.
     */
    private UserInfoReviseNoBabyPresenter presenter;

    @Override public int getLayoutId() {
        return R.layout.activity_userinforevise_nobaby;
    }

    @Override public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new UserInfoReviseNoBabyPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // The activity itself is the watcher, so onTextChanged below runs on each edit of the
        // nickname.
        etNickName.addTextChangedListener(this);
        //软件盘事件监听
        SoftKeyBoardListenerHelper.attach(this, new SoftKeyBoardListenerHelper.SoftKeyBoardListener() {
            @Override
            public void onKeyBoardShow(int height) {
                // The clear button is visible only while the keyboard is open and is hidden again
                // on the hide callback.
                ivClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyBoardHide(int height) {
                ivClear.setVisibility(View.GONE);
                presenter.modifyInfo(getUserName(), 1);//界面失焦保存信息
            }
        });
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads the whole field text rather than the changed span. For example, pasting 20 characters
     * gives len 20, which is over 16, so a toast is shown and the text is cut to its first 16
     * characters. The cursor end, say 20, is clamped to 16. The setText call re-enters this
     * method, but the length is then 16, so no second cut happens.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = etNickName.getText();
        int len = editable.length();
        if (len > 16) {
            ToastUtil.showToast("昵称字符不得超过16个字");
            // The cursor end is captured before setText replaces the content, so it can be
            // restored afterwards.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String text = editable.toString();
            //截取新字符串
            String newStr = text.substring(0, 16);
            etNickName.setText(newStr);
            // Re-reads the field so the selection is applied to the text that now holds the
            // truncated string.
            editable = etNickName.getText();
            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            // A cursor already inside the first 16 characters keeps its place. For example, an end
            // of 5 stays at 5.
            Selection.setSelection(editable, selEndIndex);
        }
    }

    @Override public void afterTextChanged(Editable s) {

    }

    @Override public void setTitle(String msg) {
        tvTitle.setText(msg);
    }

    @Override public void setUserName(String nickName) {
        etNickName.setText(nickName);
    }

    /**
     * Returns the live field text. It is the value saved by modifyInfo when the keyboard hides.
     */
    @Override public String getUserName() {
        return etNickName.getText().toString();
    }

    @Override public ImageView getAvatarView() {
        return ivUserImg;
    }

    @Override public void setAvatar(String userImg) {
        // Loads the avatar as a bitmap with both disk and memory caching turned off, so an image
        // changed at the same address is fetched again. The drawable placeholder shows while the
        // load runs.
        Glide.with(this).asBitmap().load(userImg).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.touxiang_1)).into(ivUserImg);
    }

    @OnClick({R.id.rlBack, R.id.ivClear, R.id.rlUserImg, R.id.rlBabys}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ivClear:
                // Clears the nickname through setUserName. The watcher then sees length 0, which
                // is below the cap.
                setUserName("");
                break;
            case R.id.rlUserImg:
                // The presenter's permission check, which starts the avatar change, runs only when
                // the network check passes.
                if (NetworkAndTextUtils.checkNetworkAndNotify(this)) presenter.checkSelfPermission();
                break;
            case R.id.rlBabys:
                presenter.gotoBabysPage();
                break;
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same bundle after the activity's state.
        presenter.onSaveInstanceState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every activity result is handed to the presenter, which decides what each request code
        // means.
        presenter.onActivityResult(requestCode, resultCode, intent);
    }
}
