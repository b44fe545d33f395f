/*
 * Membership purchase screen driven entirely by VipCenterNewPresenter through the PageChangeView
 * callbacks. The presenter supplies the pager adapter and page-change listener, the title, the buy
 * button text, the coupon date, the current page and the detail image address. Both clicks,
 * including back, are passed to the presenter rather than handled here.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.VipCardPagerAdapter;
import com.calsazo.calsazo.presenter.VipCenterNewPresenter;
import com.calsazo.calsazo.view.PageChangeView;

public class VipCenterNewActivity extends BaseActivity implements PageChangeView {

    @Bind(R.id.rlBack) RelativeLayout rlBack;
    @Bind(R.id.viewPager) ViewPager viewPager;
    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.iv_content) ImageView ivContent;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.tvBuy) RTextView tvBuy;

    private VipCenterNewPresenter presenter;

    @Override public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override public void onInitData(Bundle savedInstanceState) {
        // The base onInitData runs before the presenter is created and given the launch intent.
        super.onInitData(savedInstanceState);
        presenter = new VipCenterNewPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, as in VersionUpdateActivity, where it is noted to hide the bottom
        // virtual keys.
        updateBottomBar(false);
    }

    @Override public void loadDetailUrl(String cover) {
        // Uses Glide's default caching, unlike the avatar load on the nickname screen.
        Glide.with(this).load(cover).into(ivContent);
    }

    @Override public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override public void setupPager(VipCardPagerAdapter adapter, ViewPager.OnPageChangeListener listener) {
        viewPager.setAdapter(adapter);
        // addOnPageChangeListener adds to the pager's listeners, so each call of setupPager
        // registers one more.
        viewPager.addOnPageChangeListener(listener);
        // The gap between pages is in pixels. It, with the offscreen limit, is set after the
        // adapter is attached.
        viewPager.setPageMargin(48);
        // Keeps up to three pages on each side of the current one alive, instead of recreating
        // them on swipe.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override public void setBuyButtonText(String name) {
        tvBuy.setText(name);
    }

    @Override public void showCouponExpireDate(String date, boolean have_coupon) {
        if (have_coupon) {
            // Shows the date after a fixed prefix and makes the line visible only when a coupon
            // exists.
            tvDate.setText("优惠券有效期至:" + date);
            tvDate.setVisibility(View.VISIBLE);
        } else tvDate.setVisibility(View.GONE);
    }

    @Override public void setCurrentPage(int currentPage) {
        viewPager.setCurrentItem(currentPage);
    }

    @OnClick({R.id.rlBack, R.id.tvBuy}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                // Back goes through the presenter's finishActivity instead of calling finish()
                // directly.
                presenter.finishActivity();
                break;
            case R.id.tvBuy:
                presenter.buyClick();
                break;
        }
    }
}
