/*
 * Describes one sale pack: an id, a name, intro HTML, an includePurchased flag and four price
 * objects. Two are PriceBean (price and priceV2) and two are VipPriceBean (vipPrice and
 * activityPrice), so the activity price shares its type with the VIP price rather than with the
 * regular one. A distinguishVip flag is stored beside them, but this class does not choose among
 * the prices itself.
 */
package com.calsazo.calsazo.model.bean;

public class GxCourseBannerSalePackInfo extends BaseBean {
    private String name;
    private boolean includePurchased;
    private int salePackId;
    private String introHtml;
    private PriceBean price;
    private VipPriceBean vipPrice;
    /**
     * Only a stored flag; nothing in this class reads it.
     */
    private boolean distinguishVip;
    /**
     * Separate from price: both can be set at once, and neither falls back to the other.
     */
    private PriceBean priceV2;
    private VipPriceBean activityPrice;

    public boolean isIncludePurchased() {
        return includePurchased;
    }

    public void setIncludePurchased(boolean includePurchased) {
        this.includePurchased = includePurchased;
    }

    public int getSalePackId() {
        return salePackId;
    }

    public void setSalePackId(int salePackId) {
        this.salePackId = salePackId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroHtml() {
        return introHtml;
    }

    public void setIntroHtml(String introHtml) {
        this.introHtml = introHtml;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public VipPriceBean getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(VipPriceBean vipPrice) {
        this.vipPrice = vipPrice;
    }

    public boolean isDistinguishVip() {
        return distinguishVip;
    }

    public void setDistinguishVip(boolean distinguishVip) {
        this.distinguishVip = distinguishVip;
    }

    public PriceBean getPriceV2() {
        return priceV2;
    }

    public void setPriceV2(PriceBean priceV2) {
        this.priceV2 = priceV2;
    }

    public VipPriceBean getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(VipPriceBean activityPrice) {
        this.activityPrice = activityPrice;
    }
}
