/*
 * Shows a page of QR codes in a ViewPager and hands all logic to a QrCodeListPresenter, which it
 * drives through the ViewPagerTabView callbacks. onInitData builds the presenter and passes it the
 * launch intent. After that, clicks, permission results, activity results and new intents are
 * forwarded to the presenter. The presenter reaches the bound views through getViewPager,
 * getChakanView, getMainLayout and the setters. The Back key and the back control both simply
 * finish the page.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.QrCodeListPresenter;
import com.calsazo.calsazo.view.ViewPagerTabView;
import com.calsazo.calsazo.widget.ShadowDrawable;

public class QrCodeListActivity extends BaseActivity implements ViewPagerTabView {
    @Bind(R.id.tv_tittle)
    TextView tv_tittle;
    @Bind(R.id.mzbanner_vp)
    ViewPager cvp;
    @Bind(R.id.ll_chakan)
    LinearLayout ll_chankan;
    @Bind(R.id.tv_fenxiang)
    TextView tv_share;
    @Bind(R.id.layout_main)
    RelativeLayout layout_main;
    @Bind(R.id.tv_chakan)
    TextView tv_chakan;
    @Bind(R.id.tvInvitedNum)
    TextView tvInvitedNum;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * This is created in onInitData, and the forwarding callbacks below use it without a null
     * check, so they rely on onInitData having run first.
     */
    private QrCodeListPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so the false setting is applied again
        // each time the page comes back to the front.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The activity passes itself as the ViewPagerTabView, so the presenter can call back into
        // the getters and setters below during init.
        presenter = new QrCodeListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());

        // Both gradient colours are the same, so the fill is a solid colour; the shadow colour is
        // that blue with alpha 0x99. The sizes are converted from dp to pixels.
        ShadowDrawable.applyGradientBackground(tv_share, new int[]{
                        Color.parseColor("#46C2FE"), Color.parseColor("#46C2FE")},
                dp2px(180),
                Color.parseColor("#9946C2FE"), dp2px(5),
                0, dp2px(5));
    }

    @OnClick({R.id.rlBack, R.id.tv_fenxiang, R.id.tv_chakan, R.id.tvInvitedNum})
    public void onViewClicked(View view) {
        // Ids outside these four cases fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.rlBack: {
                finish();
                break;
            }
            case R.id.tv_fenxiang: {
                presenter.showShareWindow();
                break;
            }
            case R.id.tv_chakan:
                presenter.showDetailRulePage();
                break;
            case R.id.tvInvitedNum:
                presenter.stepIntoPage();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcodelist;
    }

    @Override
    public TextView getChakanView() {
        return tv_chakan;
    }

    /**
     * Returns the banner ViewPager.
     */
    @Override
    public ViewPager getViewPager() {
        return cvp;
    }

    @Override
    public void updateProgress() {

    }

    @Override
    public void setFollowerNum(int invitedNum) {
        // This skips the update while the field is null, for example before bind or after unbind
        // has cleared it; the count is passed as the format argument of text_invited_num.
        if(tvInvitedNum!=null){
            tvInvitedNum.setText(getString(R.string.text_invited_num, invitedNum));
        }
    }

    @Override
    public void setTitleText(String title) {
        tv_tittle.setText(title);
    }

    /**
     * Returns the root layout.
     */
    @Override
    public RelativeLayout getMainLayout() {
        return layout_main;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The presenter sees the permission result before the base class does.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the launch intent; only the
        // presenter sees this new one.
        presenter.handleWeiboResponse(intent);
    }

    /**
     * Back closes the page; every other key is passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key closes the page
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true consumes the event, so the default back handling never runs for this
            // key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private int dp2px(int dp) {
        // The density comes from the system display metrics, and adding 0.5 rounds to the nearest
        // pixel: dp 5 at density 3.0 gives 15.5, which truncates to 15.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
