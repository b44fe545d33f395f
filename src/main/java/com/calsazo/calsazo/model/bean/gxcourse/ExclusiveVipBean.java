/*
 * Plain holder for a VIP package id, two prices and a jump URL, read and written only through
 * paired getters and setters; unlike the gxcourse beans beside it, it does not extend BaseBean.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

/**
 * Description:独家会员
 */

public class ExclusiveVipBean {

    private String vipPackageId;
    /**
     * Prices here are int, so fractional amounts cannot be represented.
     */
    private int price;
    private int applePrice;
    private String jumpUrl;

    public String getVipPackageId() {
        return vipPackageId;
    }

    public void setVipPackageId(String vipPackageId) {
        this.vipPackageId = vipPackageId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getApplePrice() {
        return applePrice;
    }

    public void setApplePrice(int applePrice) {
        this.applePrice = applePrice;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
