/*
 * Describes a VIP package offer: its package id and an apple-prefixed product id, a detail URL,
 * two card images, two float prices, a title and an optional nested coupon. The coupon repeats the
 * same id, image and price fields and adds an expiry string. Unlike the other beans it does not
 * extend BaseBean, so it is not Serializable and toString is Object's default.
 */
package com.calsazo.calsazo.model.bean;

public class CheckVipCouponBean {
    /**
     * Each plain field has an apple-prefixed twin (id, image, price); the two sets are stored
     * separately, and nothing copies one to the other or compares them.
     */
    private String vipPackageId;
    private String appleProductId;
    private String detailUrl;
    private String cardImage;
    private String appleCardImage;
    /**
     * Floats, so an amount such as 0.1 is not held exactly; both default to 0 when unset.
     */
    private float price;
    private float applePrice;
    private String title;
    /**
     * Null when no coupon is supplied, so check it before reading the coupon's fields.
     */
    private CouponBean coupon;

    public String getVipPackageId() {
        return vipPackageId;
    }

    public void setVipPackageId(String vipPackageId) {
        this.vipPackageId = vipPackageId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getAppleProductId() {
        return appleProductId;
    }

    public void setAppleProductId(String appleProductId) {
        this.appleProductId = appleProductId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Returns the nested coupon object itself, not a copy.
     */
    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public String getAppleCardImage() {
        return appleCardImage;
    }

    public void setAppleCardImage(String appleCardImage) {
        this.appleCardImage = appleCardImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getApplePrice() {
        return applePrice;
    }

    public void setApplePrice(float applePrice) {
        this.applePrice = applePrice;
    }


    /**
     * Static, so it can be created without an enclosing CheckVipCouponBean; like its outer class
     * it has neither Serializable nor a custom toString.
     */
    public static class CouponBean {

        private float price;
        /**
         * The expiry is a raw string; no date parsing or check happens here.
         */
        private String expireDate;
        private String vipPackageId;
        private String appleProductId;
        private String cardImage;
        private String appleCardImage;
        private float applePrice;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getVipPackageId() {
            return vipPackageId;
        }

        public void setVipPackageId(String vipPackageId) {
            this.vipPackageId = vipPackageId;
        }

        public String getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(String appleProductId) {
            this.appleProductId = appleProductId;
        }

        public String getCardImage() {
            return cardImage;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public String getAppleCardImage() {
            return appleCardImage;
        }

        public void setAppleCardImage(String appleCardImage) {
            this.appleCardImage = appleCardImage;
        }

        public float getApplePrice() {
            return applePrice;
        }

        public void setApplePrice(float applePrice) {
            this.applePrice = applePrice;
        }
    }

}
