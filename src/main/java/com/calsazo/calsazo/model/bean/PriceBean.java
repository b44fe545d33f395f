/*
 * Holds a price, an Apple-platform price and an Apple product id. Prices here are int, unlike the
 * double prices of the same-named class nested inside SkuSetConfirmBean.CoursesBean.
 */
package com.calsazo.calsazo.model.bean;

public class PriceBean extends BaseBean {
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
