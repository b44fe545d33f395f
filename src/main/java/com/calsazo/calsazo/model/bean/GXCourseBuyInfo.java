package com.calsazo.calsazo.model.bean;

import com.calsazo.calsazo.model.bean.gxcourse.GXBuyConfirmBean;

/**
 * The purchase state and prices of a course. Its JSON goes to the buy preview, which reads it as a
 * {@link GXBuyConfirmBean}: courseName and payPrice are for that reader.
 */
public class GXCourseBuyInfo extends BaseBean {
    /**
     * courseName and payPrice are never read in this class; they only travel in the serialized
     * JSON.
     */
    private String courseName;
    private GXBuyConfirmBean.PayPriceBean payPrice;
    private String productId;
    private String category;
    private VipPriceBean activityPrice;
    private PriceBean priceV2;
    private boolean distinguishVip;
    private boolean purchased;
    private boolean vip;

    /**
     * productId and category have setters only, so they are written here and read only from the
     * JSON.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public VipPriceBean getActivityPrice() {
        return activityPrice;
    }

    public PriceBean getPriceV2() {
        return priceV2;
    }

    /**
     * distinguishVip, purchased and vip are primitives, so they read as false when the JSON leaves
     * them out.
     */
    public boolean isDistinguishVip() {
        return distinguishVip;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isVip() {
        return vip;
    }
}
