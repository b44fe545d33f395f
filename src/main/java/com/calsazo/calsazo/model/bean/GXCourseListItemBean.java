/*
 * Holds one course's list data: id, name, description, cover, play count, four price objects, and
 * the distinguishVip and purchased flags. Every field can be read only. activityPrice, priceV2,
 * distinguishVip and purchased also appear on the course buy info bean.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A course in the course list.
 */
public class GXCourseListItemBean extends BaseBean {
    private String courseId;
    private String name;
    private String description;
    private String coverImage;
    private int playNum;
    /**
     * price and priceV2 are both PriceBean, and nothing here chooses between them.
     */
    private PriceBean price;
    private PriceBean priceV2;
    /**
     * vipPrice and activityPrice are both VipPriceBean.
     */
    private VipPriceBean vipPrice;
    private VipPriceBean activityPrice;
    private boolean distinguishVip;
    private boolean purchased;

    public String getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getPlayNum() {
        return playNum;
    }

    public PriceBean getPrice() {
        return price;
    }

    public PriceBean getPriceV2() {
        return priceV2;
    }

    public VipPriceBean getVipPrice() {
        return vipPrice;
    }

    public VipPriceBean getActivityPrice() {
        return activityPrice;
    }

    public boolean isDistinguishVip() {
        return distinguishVip;
    }

    public boolean isPurchased() {
        return purchased;
    }
}
