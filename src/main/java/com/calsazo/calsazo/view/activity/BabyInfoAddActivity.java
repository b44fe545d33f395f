/*
 * A form screen with boy and girl choices, a timepicker container and an add button, all driven by
 * a BabyInfoAddPresenter. onInitData builds the presenter from the display presenter, this view
 * and the launch Intent. Afterwards the presenter drives the screen through setEnabled,
 * setContent, setGenderSelected and getContainer, which hands it the timepicker LinearLayout. Taps
 * on the gender rows call chooseGender(true or false), and tvAdd calls gotoAdd. Leaving through
 * rlBack or the system back button calls finishPage first in both cases.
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

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.BabyInfoAddPresenter;
import com.calsazo.calsazo.view.ContainerView;

public class BabyInfoAddActivity extends BaseActivity implements ContainerView {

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
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    private BabyInfoAddPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_babyinfo_add;
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter must be set before any tap, because onClick and onBackPressed call it
        // without a null check.
        presenter = new BabyInfoAddPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the bottom bar is set to false again whenever the user
        // comes back from another screen.
        updateBottomBar(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // GONE takes the back row out of the layout, whereas INVISIBLE would keep its space.
        rlBack.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContent(String content) {
        tvTitle.setText(content);
    }

    @OnClick({R.id.rlBack, R.id.tvAdd, R.id.rlBoy, R.id.rlGirl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                // finishPage runs before finish(), in the same order as in onBackPressed, so both
                // exits notify the presenter first.
                presenter.finishPage();
                finish();
                break;
            case R.id.rlBoy:
                presenter.chooseGender(true);
                break;
            case R.id.rlGirl:
                presenter.chooseGender(false);
                break;
            case R.id.tvAdd:
                presenter.gotoAdd();
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayout getContainer() {
        return timepicker;
    }

    // true marks the boy option as selected, false the girl option
    @Override
    public void setGenderSelected(boolean selected) {
        // Trace: with selected true, ivBoy shows the selected icon and ivGirl the normal one; with
        // false, the icons swap. In both cases tvAdd is enabled, so choosing either gender makes
        // adding possible.
        ivBoy.setImageResource(selected ? R.drawable.icon_gender_selected : R.drawable.icon_gender_normal);
        ivGirl.setImageResource(!selected ? R.drawable.icon_gender_selected : R.drawable.icon_gender_normal);
        tvAdd.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The presenter is notified before super.onBackPressed, which by default finishes the
        // activity.
        presenter.finishPage();
        super.onBackPressed();
    }
}
