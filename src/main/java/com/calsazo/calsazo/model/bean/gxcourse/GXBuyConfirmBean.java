/*
 * Holds a purchase-confirmation record: a nested PayPriceBean with price, applePrice and
 * appleProductId, plus courseName, canBuy, payType and noBuyTip. Each field is private and reached
 * only through its getter and setter, which store and return values directly with no checks.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;

public class GXBuyConfirmBean extends BaseBean {

    /**
     * Null until setPayPrice is called, so callers must check it before reading its prices.
     */
    private PayPriceBean payPrice;
    private String courseName;
    private boolean canBuy;
    private int payType;
    private String noBuyTip;

    public PayPriceBean getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(PayPriceBean payPrice) {
        this.payPrice = payPrice;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getNoBuyTip() {
        return noBuyTip;
    }

    public void setNoBuyTip(String noBuyTip) {
        this.noBuyTip = noBuyTip;
    }

    /**
     * A static nested class, so it can be created without a GXBuyConfirmBean; its amounts are
     * doubles.
     */
    public static class PayPriceBean {

        private double price;
        private double applePrice;
        private String appleProductId;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getApplePrice() {
            return applePrice;
        }

        public void setApplePrice(double applePrice) {
            this.applePrice = applePrice;
        }

        public String getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(String appleProductId) {
            this.appleProductId = appleProductId;
        }
    }
}
