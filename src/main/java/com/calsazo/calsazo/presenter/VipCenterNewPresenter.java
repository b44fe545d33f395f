/*
 * Runs the VIP membership page. init subscribes to events, requests package data, builds the card
 * pager adapter and sets a page listener. When data arrives, null packages are dropped and the
 * adapter is updated. The first card's detail URL, buy-button price text and coupon expiry are
 * then shown, and the pager moves to the package whose id came in the intent. Selecting a page
 * repeats that display for the chosen card and records it in currentPosition, which buyClick uses
 * to open payment.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.calsazo.calsazo.adapter.VipCardPagerAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.VipCardCouponBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.PageChangeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VipCenterNewPresenter extends BasePresenter {
    private PageChangeView mView;
    private VipCardPagerAdapter adapter;
    private VipCardCouponBean mData;
    private VipModel model;
    private String vipPackageId;
    /**
     * Index of the card last chosen in the pager. It stays 0 until a page is selected, which
     * matches the first card shown after loading.
     */
    private int currentPosition;

    public VipCenterNewPresenter(DisplayController displayController, PageChangeView articleView) {
        super(displayController);
        mView = articleView;
        model = new VipModel();
    }

    @Override
    public void init(Intent intent) {
        // Registering first lets a login_success event trigger a reload; destroy unregisters.
        registerEventBus();
        getVipData();
        adapter = new VipCardPagerAdapter(displayController.getBaseActivity());
        mView.setTitle("小读者会员");
        vipPackageId = intent.getStringExtra("vipPackageId");
        mView.setupPager(adapter, new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            /**
             * 当滑动某个页面 或者 跳转到某个页面时调用该方法
             */
            @Override
            public void onPageSelected(int position) {
                // mData must be loaded before a page is selected, and position indexes the
                // filtered package list.
                mView.loadDetailUrl(mData.getPackages().get(position).getDetailUrl());
                VipCardCouponBean.PackagesBean packagesBean = mData.getPackages().get(position);
                currentPosition = position;
                if (packagesBean.getCoupon() == null) {
                    // BigDecimal.intValue drops any fraction, so a price of 19.9 shows as ￥19.
                    int oldPrice = new BigDecimal(mData.getPackages().get(position).getPrice()).intValue();
                    // An expired membership reads 立即开通 and an active one 立即续费, both after the ￥
                    // price.
                    mView.setBuyButtonText(mData.isExpired() ? "￥" + oldPrice + "立即开通" : "￥" + oldPrice + "立即续费");
                    mView.showCouponExpireDate("", false);
                } else {
                    // When there is a coupon, its price replaces the package price in the button
                    // text.
                    int price = new BigDecimal(mData.getPackages().get(position).getCoupon().getPrice()).intValue();
                    mView.setBuyButtonText(mData.isExpired() ? "￥" + price + "立即开通" : "￥" + price + "立即续费");
                    mView.showCouponExpireDate(mData.getPackages().get(position).getCoupon().getExpireDate(), true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    private void checkVipPackageIdPosition() {
        int position = 0;
        // Stops at the first package whose id matches; if none matches, the pager page is left
        // unchanged.
        for (VipCardCouponBean.PackagesBean bean : mData.getPackages()) {
            if (StringUtils.isEqual(vipPackageId, bean.getVipPackageId())) {
                mView.setCurrentPage(position);
                break;
            }
            position++;
        }
    }

    /**
     * Builds a new list without null entries and keeps their order, so [A, null, B] becomes [A,
     * B]. The list itself must not be null.
     */
    private List<VipCardCouponBean.PackagesBean> checkData(List<VipCardCouponBean.PackagesBean> bean) {
        List<VipCardCouponBean.PackagesBean> dataList = new ArrayList<>();
        for (VipCardCouponBean.PackagesBean data : bean) {
            if (data != null)
                dataList.add(data);
        }
        return dataList;
    }

    public void getVipData() {
        displayController.getBaseActivity().showLoading("加载中");
        model.getVipNewCenter(new BaseModel.ResultCallback<VipCardCouponBean>() {
            @Override
            public void onSuccess(VipCardCouponBean entity) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mData = entity;
                // Filtering before any other use keeps the later get(0) and get(position) calls
                // from meeting null packages.
                mData.setPackages(checkData(mData.getPackages()));
                // The view is updated only while isDialogShowing reports true; otherwise the data
                // stays in mData and nothing is shown.
                if (displayController.isDialogShowing()) {
                    adapter.updatePackages(mData.getPackages());
                    // An empty package list has no first card to set up.
                    if (mData.getPackages().isEmpty()) {
                        return;
                    }
                    mView.loadDetailUrl(mData.getPackages().get(0).getDetailUrl());
                    VipCardCouponBean.PackagesBean packagesBean = mData.getPackages().get(0);
                    if (packagesBean.getCoupon() == null) {
                        int oldPrice = new BigDecimal(mData.getPackages().get(0).getPrice()).intValue();
                        mView.setBuyButtonText(mData.isExpired() ? "￥" + oldPrice + "立即开通" : "￥" + oldPrice + "立即续费");
                        mView.showCouponExpireDate("", false);
                    } else {
                        int price = new BigDecimal(mData.getPackages().get(0).getCoupon().getPrice()).intValue();
                        mView.setBuyButtonText(mData.isExpired() ? "￥" + price + "立即开通" : "￥" + price + "立即续费");
                        mView.showCouponExpireDate(mData.getPackages().get(0).getCoupon().getExpireDate(), true);
                    }
                    // Runs only when the intent carried a package id, and only after the first
                    // card's display has been set.
                    if (!StringUtils.isEmpty(vipPackageId)) {
                        checkVipPackageIdPosition();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // Only status 401 sends the user to login; other codes just close the loading
                // dialog.
                if (code == 401) {
                    displayController.toLogin(true);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(info.message);
            }
        });
    }

    public void finishActivity() {
        displayController.getBaseActivity().finish();
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            // A null event or any other status is ignored.
            if ("pay_success".equals(event.status)) { // 支付成功
                displayController.hideDialogs();
            } else if ("login_success".equals(event.status)) {// 登录成功
                getVipData();
            }
        }
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }

    public void buyClick() {
        // An empty package list has no card to buy.
        if (mData.getPackages().isEmpty()) {
            return;
        }
        String vipPackageId;
        // When the current card has a coupon, the coupon's package id and price are used in place
        // of the card's own.
        boolean isTiyan = mData.getPackages().get(currentPosition).getCoupon() != null;
        if (!isTiyan) {
            vipPackageId = mData.getPackages().get(currentPosition).getVipPackageId();
        } else {
            vipPackageId = mData.getPackages().get(currentPosition).getCoupon().getVipPackageId();
        }
        float price = !isTiyan ? mData.getPackages().get(currentPosition).getPrice() : mData.getPackages().get(currentPosition).getCoupon().getPrice();
        // The card's own package id and title go first, then the price and coupon flag, and the
        // chosen id last, so with a coupon both ids reach the pay screen.
        displayController.goVipPay(mData.getPackages().get(currentPosition).getVipPackageId(), mData.getPackages().get(currentPosition).getTitle(), price, isTiyan, vipPackageId);
    }
}
