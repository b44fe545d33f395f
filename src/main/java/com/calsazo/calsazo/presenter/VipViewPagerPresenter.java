/*
 * Drives the member-centre pager: init configures a ViewPager of VIP package cards, sizes its
 * container from the screen width and fetches member-centre data through VipModel. When the data
 * arrive, the adapter is fed and the pager jumps to the card of the server's default package,
 * while page changes are mirrored to mView.setCurrentPage. gotoVipbuyPreview maps the current page
 * to a package id, name and price and hands them to the display controller's payment flow. Between
 * init and destroy the presenter listens on the event bus, refetching after a login and hiding
 * dialogs after a payment.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.hpplay.common.utils.ScreenUtil;
import com.calsazo.calsazo.adapter.VipPagerAdapter;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.VipCenterInfoBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ViewPagerView;

/**
 * Vip Viewpager 滑动页面
 */
public class VipViewPagerPresenter extends BasePresenter {
    private VipModel model;
    private ViewPagerView mView;
    private VipPagerAdapter pagerAdapter;
    /**
     * Last successful member-centre response; null until the first fetch succeeds, which
     * gotoVipbuyPreview treats as a reason to refetch.
     */
    private VipCenterInfoBean mVipInfo;//会员中心数据

    public VipViewPagerPresenter(DisplayController displayController, ViewPagerView v) {
        super(displayController);
        mView = v;
        model = new VipModel();
    }

    @Override
    public void init(Intent intent) {
        // Registered here and unregistered in destroy, so onEventMainThread only fires between the
        // two calls.
        registerEventBus();
        mView.setTitle("小读者会员");

        pagerAdapter = new VipPagerAdapter(displayController.getContext());
        mView.getViewPager().setPageMargin(48);
        // Keeps up to three pages on each side of the current one built, so all four positions
        // used by gotoVipbuyPreview stay alive while swiping.
        mView.getViewPager().setOffscreenPageLimit(3);
        mView.getViewPager().setAdapter(pagerAdapter);
        // Page 1 is the full-package card, so it shows before any data arrive.
        mView.getViewPager().setCurrentItem(1);
        ViewGroup.LayoutParams layoutParams = mView.getViewPagerLayout().getLayoutParams();
        // -1 is MATCH_PARENT.
        layoutParams.width = -1;
        // Integer division at each step: a 1080 px wide screen gives 1080*9/11 = 883, then
        // 883*290/512 = 500 px.
        layoutParams.height = ScreenUtil.getScreenWidth(displayController.getContext()) * 9 / 11 * 290 / 512;
        mView.getViewPagerLayout().setLayoutParams(layoutParams);
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchPositionUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        innerPageRequest();
    }

    /**
     * A null event or any other status is ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            if ("pay_success".equals(event.status)) {
                displayController.hideDialogs();
            } else if ("login_success".equals(event.status)) {
                innerPageRequest();
            }
        }
    }

    private void innerPageRequest() {
        // Without network no request is made and no loading dialog appears.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getVipCenter(new ResultCallback<VipCenterInfoBean>() {
                @Override
                public void onSuccess(VipCenterInfoBean bean) {
                    // The loading dialog closes on every outcome; a null bean leaves mVipInfo
                    // unchanged.
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (bean != null) {
                        mVipInfo = bean;
                        // The bean is stored regardless, but adapter, page selection and subtitle
                        // are updated only while the display controller reports a dialog showing.
                        if (displayController.isDialogShowing()) {
                            pagerAdapter.setVipCenterInfo(mVipInfo);
                            vipSelectOption();
                            // Subtitle reads "立即开通" for an expired membership and "立即续费"
                            // otherwise.
                            if (bean != null)
                                mView.setSubtitle(bean.isExpired() ? "立即开通" : "立即续费");
                        }
                    }
                }

                @Override
                public void onFailure(int responseCode, String responseMessage) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(responseMessage);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(error.message);
                }
            });

        }
    }

    /**
     * Checks the default package id against wx (page 0), full (1), monthCard (2) and hb (3) in
     * that order; the first match wins, missing packages are skipped and no match leaves the page
     * as is, e.g. default "12" with full id 12 selects page 1.
     */
    private void vipSelectOption() {
        int position = mView.getViewPager().getCurrentItem();
        if (mVipInfo != null) {
            String pkgId = mVipInfo.getDefaultVipPackage();
            VipCenterInfoBean.FullVipPackageBean fullVipPackageBean = mVipInfo.getFullVipPackage();
            VipCenterInfoBean.HbVipPackageBean hbVipPackageBean = mVipInfo.getHbVipPackage();
            VipCenterInfoBean.WxVipPackageBean wxVipPackageBean = mVipInfo.getWxVipPackage();
            VipCenterInfoBean.MonthCardVipPackageBean monthCardVipPackageBean = mVipInfo.getMonthCardVipPackage();
            // Package ids are ints compared as strings, so the default must be their decimal form.
            String wxPkgId = wxVipPackageBean == null ? null : String.valueOf(wxVipPackageBean.getVipPackageId());
            if (wxPkgId != null && pkgId.equals(wxPkgId)) {
                if (position == 0)
                    return;
                mView.getViewPager().setCurrentItem(0);
            } else if (fullVipPackageBean != null && pkgId.equals(String.valueOf(fullVipPackageBean.getVipPackageId()))) {
                if (position == 1)
                    return;
                mView.getViewPager().setCurrentItem(1);
            } else if (monthCardVipPackageBean != null && pkgId.equals(String.valueOf(monthCardVipPackageBean.getVipPackageId()))) {
                if (position == 2)
                    return;
                mView.getViewPager().setCurrentItem(2);
            } else if (hbVipPackageBean != null && pkgId.equals(String.valueOf(hbVipPackageBean.getVipPackageId()))) {
                if (position == 3)
                    return;
                mView.getViewPager().setCurrentItem(3);
            }
        }
    }

    private void vipSelectOption1() {
        int position = mView.getViewPager().getCurrentItem();
        if (mVipInfo != null && mVipInfo.getFullVipPackage() != null && mVipInfo.getHbVipPackage() != null && mVipInfo.getWxVipPackage() != null) {
            if (mVipInfo.getDefaultVipPackage().equals(String.valueOf(mVipInfo.getFullVipPackage().getVipPackageId()))) {
                if (position == 1)
                    return;
                mView.getViewPager().setCurrentItem(1);
            } else if (mVipInfo.getDefaultVipPackage().equals(String.valueOf(mVipInfo.getFullVipPackage().getVipPackageId()))) {
                if (position == 2)
                    return;
                mView.getViewPager().setCurrentItem(2);
            } else if (mVipInfo.getDefaultVipPackage().equals(String.valueOf(mVipInfo.getHbVipPackage().getVipPackageId()))) {
                if (position == 3)
                    return;
                mView.getViewPager().setCurrentItem(3);
            } else if (mVipInfo.getDefaultVipPackage().equals(String.valueOf(mVipInfo.getWxVipPackage().getVipPackageId()))) {
                if (position == 0)
                    return;
                mView.getViewPager().setCurrentItem(0);
            }
        }
    }

    /**
     * Only updates the view's page marker; the chosen package is read from the pager itself in
     * gotoVipbuyPreview.
     */
    private void switchPositionUI(int position) {
        mView.setCurrentPage(position);
    }

    public void gotoVipbuyPreview() {
        int position = mView.getViewPager().getCurrentItem();
        String pkgName;
        int pkgId;
        double price;
        // All four packages must be present even though only one is used; otherwise the data are
        // refetched and the user must tap again.
        if (mVipInfo == null || mVipInfo.getFullVipPackage() == null || mVipInfo.getHbVipPackage() == null || mVipInfo.getWxVipPackage() == null || mVipInfo.getMonthCardVipPackage() == null) {
            innerPageRequest();
            return;
        }
        // Positions match vipSelectOption: 0 wx, 1 full, 2 month card, 3 hb.
        if (position == 0) {
            pkgId = mVipInfo.getWxVipPackage().getVipPackageId();
            price = mVipInfo.getWxVipPackage().getPrice();
            pkgName = "文字书栏目卡";
        } else if (position == 1) {
            pkgId = mVipInfo.getFullVipPackage().getVipPackageId();
            price = mVipInfo.getFullVipPackage().getPrice();
            pkgName = "全栏目卡";
        } else if (position == 2) {
            pkgId = mVipInfo.getMonthCardVipPackage().getVipPackageId();
            price = mVipInfo.getMonthCardVipPackage().getPrice();
            pkgName = "全栏目月卡";
        } else if (position == 3) {
            pkgId = mVipInfo.getHbVipPackage().getVipPackageId();
            price = mVipInfo.getHbVipPackage().getPrice();
            pkgName = "图画书栏目卡";
        } else {
            pkgId = 1;
            price = 388;
            pkgName = "全栏目卡";
        }

        // The package id is passed as a string twice, first and last argument.
        displayController.goVipPay(pkgId + "", pkgName, price, false, pkgId + "");
    }

    @Override
    public void destroy() {
        // Pairs with registerEventBus in init.
        unregisterEventBus();
    }
}
