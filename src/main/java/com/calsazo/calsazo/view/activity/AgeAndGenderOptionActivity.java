/*
 * Lets the user choose a gender, with AgeAndGenderOptionPresenter holding the logic and calling
 * back through LinearContainerView. onInitData passes the fake status bar view to
 * setStatusBarVisibility and then hands the launch intent to the presenter. Taps on the gender
 * rows go to chooseGender, next goes to gotoNextPage, and skip just finishes. The presenter
 * updates the screen through setTitle, setGenderSelected and setFirst.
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
import com.calsazo.calsazo.presenter.AgeAndGenderOptionPresenter;
import com.calsazo.calsazo.view.LinearContainerView;

public class AgeAndGenderOptionActivity extends BaseActivity implements LinearContainerView {

    private AgeAndGenderOptionPresenter presenter;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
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
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_age_gender_option;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new AgeAndGenderOptionPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.rlBoy, R.id.rlGirl, R.id.tvSkip, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBoy:
                presenter.chooseGender(true);
                break;
            case R.id.rlGirl:
                presenter.chooseGender(false);
                break;
            // Finishes directly without telling the presenter, so no choice made here is passed on
            // by gotoNextPage.
            case R.id.tvSkip:
                finish();
                break;
            case R.id.tvNext:
                presenter.gotoNextPage();
                break;
        }
    }

    /**
     * Despite its name, returns the timepicker container rather than an Activity.
     */
    @Override
    public LinearLayout getActivity() {
        return timepicker;
    }

    @Override
    public void setGenderSelected(boolean isBoy) {
        // Exactly one of the two icons shows the selected drawable: true marks the boy row, false
        // the girl row.
        ivBoy.setImageResource(isBoy ? R.drawable.icon_gender_selected : R.drawable.icon_gender_normal);
        ivGirl.setImageResource(isBoy ? R.drawable.icon_gender_normal : R.drawable.icon_gender_selected);
    }

    @Override
    public void onBackPressed(){
        // Unlike the splash screens, back keeps the default behaviour and closes this screen.
        super.onBackPressed();
    }

    @Override
    public void setFirst(boolean finished) {
        // The finished flag picks which pair of header texts is shown in tv1 and tv2.
        tv1.setText(finished? "已获得7天免费会期" : "完善您的宝贝信息");
        tv2.setText(finished? "继续完善信息定制阅读计划" : "我们会为您量身定制阅读计划" );
    }
}
