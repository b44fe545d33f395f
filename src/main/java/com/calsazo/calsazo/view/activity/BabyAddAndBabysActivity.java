/*
 * Shows up to three baby entries under a title, plus an add button, and passes taps on to a
 * BabyAddAndBabysPresenter. The ShareView callbacks fill the title, fill a baby slot by index,
 * change the item views v1 and v2, and toggle the add button. onClick turns taps back into
 * presenter calls, using positions 0 to 2 for the three slots. The presenter is created in
 * onInitData, and onClick needs it to be set before any tap other than back.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.BabyAddAndBabysPresenter;
import com.calsazo.calsazo.view.ShareView;
import com.calsazo.calsazo.widget.BabyItemLayout;

import java.util.List;

public class BabyAddAndBabysActivity extends BaseActivity implements ShareView {


    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.v2)
    View v2;
    @Bind(R.id.tvAddBaby)
    TextView tvAddBaby;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind({R.id.baby1, R.id.baby2, R.id.baby3})
    List<BabyItemLayout> babys;

    private BabyAddAndBabysPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_babyadd_and_babys;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets the shared display presenter and this view, then reads its start data
        // from the launching Intent.
        presenter = new BabyAddAndBabysPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void showShareUrl(String resources) {
        tvTitle.setText(resources);
    }

    @Override
    public void share(String path, String resources, int position) {
        // position indexes babys, so only 0 to 2 are valid and any other value throws
        // IndexOutOfBoundsException. For example, share(path, "Ann", 1) shows baby2 with that
        // image and text.
        babys.get(position).setVisibility(View.VISIBLE);
        babys.get(position).setImg(path);
        babys.get(position).setTxt(resources);
    }

    @Override
    public void setShareType(int babyCount) {
        // Separators between the baby items are shown only when more than one baby exists
        if (babyCount > 2) {
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        } else if (babyCount > 1) {
            v1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setShareEnabled(boolean enabled) {
        // INVISIBLE keeps the button's space in the layout, so the other views do not shift when
        // it is hidden.
        tvAddBaby.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.rlBack, R.id.tvAddBaby, R.id.baby1, R.id.baby2, R.id.baby3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvAddBaby:
                presenter.gotoAddBabyPage();
                break;
            // These positions match the babys list order, so a tap on a slot refers to the same
            // index that share() filled.
            case R.id.baby1:
                presenter.modifyBabyByPosition(0);
                break;
            case R.id.baby2:
                presenter.modifyBabyByPosition(1);
                break;
            case R.id.baby3:
                presenter.modifyBabyByPosition(2);
                break;
            default:
                break;
        }
    }
}
