/*
 * Screen for a child's gender and birth date. onInitData builds a BabyInfoPresenter and hands it
 * the launching intent, and onClick forwards taps to it. The activity implements BabyInfoView so
 * the presenter can set the title, get the picker container and swap the gender icons. Leaving
 * through the back row or the system back key logs the same stats event.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.BabyInfoPresenter;

import com.calsazo.calsazo.view.BabyInfoView;

import java.util.Properties;

public class BabyInfoActivity extends BaseActivity implements BabyInfoView {

    /**
     * Filled in and cleared by the generated BabyInfoActivity$$ViewBinder.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rlBoy)
    RelativeLayout rlBoy;
    @Bind(R.id.rlGirl)
    RelativeLayout rlGirl;
    @Bind(R.id.timepicker)
    LinearLayout timepicker;
    @Bind(R.id.ivBoy)
    ImageView ivBoy;
    @Bind(R.id.ivGirl)
    ImageView ivGirl;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    private BabyInfoPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_babyinfo;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new BabyInfoPresenter(getDisplayPresenter(), this);
        // The presenter reads the "data" and "isFirst" extras from this intent.
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the base class's play bar each time the screen comes back to the front.
        updateBottomBar(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.rlBack, R.id.rlBoy, R.id.rlGirl, R.id.tvNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                // Calls finish directly rather than onBackPressed, so this path logs the event
                // only once.
                StatService.trackCustomKVEvent(this, "click_createDaka_ageAndGender_jump", new Properties());
                finish();
                break;
            case R.id.rlBoy:
                // 男孩
                presenter.chooseGender(true);
                break;
            case R.id.rlGirl:
                // 女孩
                presenter.chooseGender(false);
                break;
            case R.id.tvNext:
                // 下一步
                presenter.gotoNextPage();
                break;
        }
    }

    @Override
    public LinearLayout getTimepicker() {
        return timepicker;
    }

    @Override
    public void setGenderSelected(boolean male) {
        ivBoy.setImageResource(male ? R.drawable.icon_gender_selected : R.drawable.icon_gender_normal);
        ivGirl.setImageResource(!male ? R.drawable.icon_gender_selected : R.drawable.icon_gender_normal);
    }


    @Override
    public void onBackPressed() {
        // Logs the same event as the back row before the default back handling closes the screen.
        StatService.trackCustomKVEvent(this, "click_createDaka_ageAndGender_jump", new Properties());
        super.onBackPressed();
    }
}
