/*
 * Shows the settings screen and acts as the view side of SettingsPresenter. onInitData creates the
 * presenter and hands it the launching Intent. After that the presenter pushes state into this
 * screen through the SwitchSettingsView setters and reads the switches and the time text through
 * the getters. Clicks arrive in onClick, which finishes the screen, opens a popup or forwards the
 * action to the presenter.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackViewOnClick;
import com.suke.widget.SwitchButton;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.SettingsPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.SwitchSettingsView;
import com.calsazo.calsazo.widget.FlagPopup;
import cn.leo.click.SingleClick;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SettingsActivity extends BaseActivity implements SwitchSettingsView{

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvToggleLeft)
    TextView tvToggleLeft;
    @Bind(R.id.tvToggleRight)
    TextView tvToggleRight;
    @Bind(R.id.rlToggle)
    RelativeLayout rlToggle;
    @Bind(R.id.tvToggleDes)
    TextView tvToggleDes;
    @Bind(R.id.ivFlagDes)
    ImageView ivFlagDes;
    @Bind(R.id.tvVersion)
    TextView tvVersion;
    @Bind(R.id.tvLoginout)
    TextView tvLoginout;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.sbVideo)
    SwitchButton sbVideo;
    @Bind(R.id.sbDownload)
    SwitchButton sbDownload;
    @Bind(R.id.sbPersonalization)
    SwitchButton sbPersonalization;
    @Bind(R.id.tvTime)
    TextView tvTime;
    /**
     * Created in onInitData; the presenter calls in onClick rely on it having run first.
     */
    private SettingsPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new SettingsPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }


    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setVersion(String version) {
        tvVersion.setText(version);
    }

    @SensorsDataTrackViewOnClick
    @SingleClick
    @OnClick({R.id.rlToggle, R.id.tvToggleDes, R.id.rlBack,R.id.tvLoginout,R.id.rl_accountdes,
    R.id.rl_version,R.id.rlAboutUs,R.id.rl_flagDes, R.id.rl_mobileNet, R.id.rl_wifi, R.id.rl_timeControl})
    public void onClick(View view) {
        // Branches on the clicked view's id. rlToggle and tvToggleDes share one case, so tapping
        // either the toggle or its label flips the same setting.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlToggle:
            case R.id.tvToggleDes:
                presenter.toggle();
                break;
            case R.id.rl_flagDes:
                showFlagPopup();
                break;
            case R.id.tvLoginout:
                presenter.loginOut();
                break;
            case R.id.rl_version:
                presenter.toVersion();
                break;
            case R.id.rl_accountdes:
                // Opening the account screen needs a connection: with no network the presenter is
                // not called and only a toast is shown.
                if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                    presenter.toAccount();
                } else {
                    ToastUtil.show();
                }

                break;
            case R.id.rlAboutUs:
                presenter.gotoAboutUs();
                break;
            case R.id.rl_timeControl:
                presenter.gotoTimeControl();
                break;

        }
    }

    /**
     * Copies is into fileName in 1024-byte chunks, truncating any existing file. For example, a
     * 2500-byte stream takes reads of 1024, 1024 and 452 bytes before read returns -1. Both
     * streams are closed at the end, so the caller hands ownership of is to this method.
     */
    public static void copyStreamToFile(String fileName, InputStream is) throws IOException {
        byte[] buf = new byte[1024];
        FileOutputStream fos;
        fos = new FileOutputStream(fileName);
        int len = 0;
        while (-1 != (len = is.read(buf))) {
            fos.write(buf, 0, len);
            fos.flush();
        }
        is.close();
        fos.close();
    }

    @Override
    public void setToggleState(boolean state) {
        // true selects the open background, hides the left label and shows the right one; false
        // does the reverse. The description text switches between two fixed labels to match.
        rlToggle.setBackground(getResources().getDrawable(state ? R.drawable.bg_toggle_open : R.drawable.bg_toggle_close));
        tvToggleLeft.setVisibility(state ? View.GONE : View.VISIBLE);
        tvToggleRight.setVisibility(state ? View.VISIBLE : View.GONE);
        tvToggleDes.setText(state ? "已开启" : "已关闭");
    }

    private void showFlagPopup() {
        // A new popup is built on each call and anchored to ivFlagDes.
        new FlagPopup(this).show(ivFlagDes);
    }

    @Override
    public void setLogoutVisible(boolean visible) {
        tvLoginout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler after super.onCreate; until this runs,
        // the view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public SwitchButton getMobileVideoSwitch() {
        return sbVideo;
    }

    @Override
    public TextView getTimeLimitText() {
        return tvTime;
    }

    @Override
    public SwitchButton getPersonalizationSwitch() {
        return sbPersonalization;
    }

    @Override
    public SwitchButton getMobileDownloadSwitch() {
        return sbDownload;
    }
}
