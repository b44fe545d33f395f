/*
 * Models the detail data of one course: id and cover, purchase and VIP state, unit counts, intro
 * HTML, an ad video, a play count, group-buy info, a list of unit categories and three price
 * objects. The price objects use separate nested classes, PriceBean, SalePriceBean and
 * VipPriceBean, each holding a price, an applePrice and an appleProductId. Because they are
 * distinct types, code that reads one cannot be handed another without converting it. Object and
 * list fields have no initializers, so their getters return null until set.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class GXDetailCommonBean extends BaseBean {

    /**
     * courseId is an int here, while GXCourseTrainingListInfo keeps courseId as a String, so
     * passing ids between the two needs a conversion.
     */
    private int courseId;
    private String coverImage;
    private boolean hasHeadImg;
    private boolean purchased;
    private String name;
    /**
     * Regular price object; it is null until setPrice is called, so reading getPrice().getPrice()
     * needs a null check first.
     */
    private PriceBean  price;
    /**
     * deployUnits and totalUnits are separate counts, and nothing in this class keeps one within
     * the other.
     */
    private int deployUnits;
    private SalePriceBean salePrice;

    /**
     * These accessors sit above the vipBuyUrl field declaration; Java allows a field to be
     * declared anywhere in the class body.
     */
    public String getVipBuyUrl() {
        return vipBuyUrl;
    }

    public void setVipBuyUrl(String vipBuyUrl) {
        this.vipBuyUrl = vipBuyUrl;
    }

    /**
     * Null until setVipBuyUrl is called; no default link is supplied.
     */
    private String vipBuyUrl;
    public SalePriceBean getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(SalePriceBean salePrice) {
        this.salePrice = salePrice;
    }

    public int getDeployUnits() {
        return deployUnits;
    }

    public void setDeployUnits(int deployUnits) {
        this.deployUnits = deployUnits;
    }

    /**
     * The remaining fields are declared after the first accessors, and all keep Java defaults (0,
     * false or null) until their setters run.
     */
    private VipPriceBean vipPrice;
    private String introHtml;
    private int totalUnits;
    private boolean vip;
    /**
     * priceType and category are plain ints with no constants or checks here, so any value
     * received is kept as is.
     */
    private int priceType;
    private int category;
    private String subTitle;
    private String adVideo;
    private int playTotal;
    private GroupBuyBean groupBuy;
    /**
     * Has no initializer, so unlike the list beans in this package it may be null when absent.
     */
    private List<UnitCategoryListBean> unitCategoryList;
    /**
     * Sale price with the same three fields as PriceBean and VipPriceBean; the doubles default to
     * 0.0 and appleProductId to null.
     */
    public static class SalePriceBean{
        /**
         * Stored as a double, so an amount such as 9.9 is held as a binary approximation;
         * formatting for display is left to callers.
         */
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
    /**
     * Group-buy entry with a button title, a skip link string and a grouping flag that defaults to
     * false.
     */
    public static class GroupBuyBean {
        private String buttonTitle;
        private String skipLink;
        private boolean grouping;

        public String getButtonTitle() {
            return buttonTitle;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        public String getSkipLink() {
            return skipLink;
        }

        public void setSkipLink(String skipLink) {
            this.skipLink = skipLink;
        }

        public boolean isGrouping() {
            return grouping;
        }

        public void setGrouping(boolean grouping) {
            this.grouping = grouping;
        }
    }
    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public boolean isHasHeadImg() {
        return hasHeadImg;
    }

    public void setHasHeadImg(boolean hasHeadImg) {
        this.hasHeadImg = hasHeadImg;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored object itself, so changes made through it are seen by this bean.
     */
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

    public String getIntroHtml() {
        return introHtml;
    }

    public void setIntroHtml(String introHtml) {
        this.introHtml = introHtml;
    }

    public int getTotalUnits() {
        return totalUnits;
    }

    public void setTotalUnits(int totalUnits) {
        this.totalUnits = totalUnits;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAdVideo() {
        return adVideo;
    }

    public void setAdVideo(String adVideo) {
        this.adVideo = adVideo;
    }

    public int getPlayTotal() {
        return playTotal;
    }

    public void setPlayTotal(int playTotal) {
        this.playTotal = playTotal;
    }

    public GroupBuyBean getGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(GroupBuyBean groupBuy) {
        this.groupBuy = groupBuy;
    }

    public List<UnitCategoryListBean> getUnitCategoryList() {
        return unitCategoryList;
    }

    public void setUnitCategoryList(List<UnitCategoryListBean> unitCategoryList) {
        this.unitCategoryList = unitCategoryList;
    }

    /**
     * One unit category with an id, a name and a checked flag. checked starts false and changes
     * only through setChecked, so it holds state set by callers alongside the id and name.
     */
    public static class UnitCategoryListBean {
        private int categoryId;
        private String categoryName;
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    /**
     * Regular price; field for field the same as SalePriceBean and VipPriceBean, yet a distinct
     * type.
     */
    public static class PriceBean {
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

    /**
     * VIP price holder with the same three fields as the other two price classes. Its price and
     * applePrice are independent values, and nothing here ties one to the other.
     */
    public static class VipPriceBean {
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
