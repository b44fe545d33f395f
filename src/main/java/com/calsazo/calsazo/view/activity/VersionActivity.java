/*
 * Shows the installed version text and lets the user start an update check. onInitData sizes the
 * fake status bar, creates VersionPresenter and passes it the launch intent. showVersion is the
 * MessageView callback that writes the version text. The back row closes the screen.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.VersionUpdateManager;
import com.calsazo.calsazo.presenter.VersionPresenter;
import com.calsazo.calsazo.view.MessageView;

public class VersionActivity extends BaseActivity implements MessageView {

    @Bind(R.id.fake_status_bar) View mFakeStatusBar;//增加头部高度
    @Bind(R.id.tv_version) TextView tv_version;
    @Bind(R.id.tv_updateVersion) TextView tv_updateVersion;

    private VersionPresenter presenter;

    @Override public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new VersionPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override public void showVersion(String version) {
        tv_version.setText(version);
    }

    @OnClick({R.id.rlBack, R.id.tv_updateVersion}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tv_updateVersion:
                // The check goes to the shared VersionUpdateManager instance rather than to this
                // screen's presenter.
                VersionUpdateManager.INSTANCE.checkVersion(false);
                break;
        }
    }
}
