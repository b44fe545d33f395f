/*
 * Hosts the 汉字卡片 pager and exposes its ViewPager, title and page-number label to
 * GXFontCardPresenter. The presenter is created in onInitData from the launching intent and drives
 * the pages. The on-screen back row and the system back key both call presenter.finish, so leaving
 * the screen always goes through the presenter.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXFontCardPresenter;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemPagerView;

/**
 * 功    能：汉字卡片
 */
public class GXFontCardActivity extends BaseActivity implements PoemPagerView {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlTop)
    RelativeLayout rlTop;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_page_num)
    TextView tvPageNum;
    private GXFontCardPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        presenter = new GXFontCardPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        // Every resume calls the base-class hooks updateBottomBar and onSuspendChanged with false.
        onSuspendChanged(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void setPageNumber(String pageNumber) {
        // Sets the page-number text under the pager.
        tvPageNum.setText(pageNumber);
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        presenter.finish();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; closing is left to presenter.finish.
        presenter.finish();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_font_card;
    }

}
