/*
 * Splash screen that passes its launching intent to a SplashPresenter and, when asked, swaps the
 * background image for an ad container. ButterKnife fills the two bound views in onCreate.
 * onInitData either finishes at once or creates the presenter, so presenter stays null on the
 * finish path.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.SplashPresenter;
import com.calsazo.calsazo.view.SingleActionView;

/**
 *
 * 启动页面
 * @see BaseActivity
 *
*/

public class SplashActivity extends BaseActivity implements SingleActionView {

    private SplashPresenter presenter;

    @Bind(R.id.adContainer)
    LinearLayout adContainer;

    @Bind(R.id.iv_bg)
    ImageView ivBg;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // An intent flagged as bringing an existing task to the front ends the splash immediately,
        // and no presenter is created.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        presenter = new SplashPresenter(getDisplayPresenter());
        presenter.init(getIntent());
        // From API 23 (M), the content is laid out under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * butterknife绑定
         */
        ButterKnife.bind(this);
    }

    /**
     * GONE rather than INVISIBLE, so the background image gives up its space to the ad container.
     */
    @Override
    public void showAdContainer() {
        ivBg.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
    }
}
