package com.calsazo.calsazo.view;

/**
 * What PayVipActivity shows; PayVipPresenter drives it.
 */
public interface PayVipView {
    void setTitle(String title);

    /**
     * The price is an int; any unit or formatting is left to the view.
     */
    void setPackageInfo(String vipPayType, int price, boolean isWxPay);

    void setWxSelected(boolean isWxPay);
}
