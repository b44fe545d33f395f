/*
 * Holds one price offer as two int prices and a product id string. Unlike the double prices in
 * `VipCenterInfoBean`'s package classes, these hold whole numbers only.
 */
package com.calsazo.calsazo.model.bean;

public class VipPriceBean extends BaseBean {

    private int price;
    private int applePrice;
    private String appleProductId;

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

    public String getAppleProductId() {
        return appleProductId;
    }

    public void setAppleProductId(String appleProductId) {
        this.appleProductId = appleProductId;
    }
}
