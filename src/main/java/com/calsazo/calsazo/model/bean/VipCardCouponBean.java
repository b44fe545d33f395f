/*
 * Describes a set of purchasable VIP packages with an expiry flag. Each PackagesBean holds a
 * title, ids, images, a detail link, a float price and a nested CouponBean, which is null when
 * unset. A CouponBean has its own price, expiry date string, ids and images. Unlike the other
 * beans shown, this class extends nothing, and every accessor simply stores or returns one field.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class VipCardCouponBean {

    /**
     * isExpired is exposed as isExpired and setExpired, following the bean form for a boolean
     * property named expired.
     */
    private boolean isExpired;
    /**
     * Starts null, so getPackages returns null until a list is set. The setter keeps the caller's
     * list reference.
     */
    private List<PackagesBean> packages;

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * Static nested, so instances exist without an enclosing VipCardCouponBean and can be built or
     * parsed on their own.
     */
    public static class PackagesBean {

        private String title;
        private String vipPackageId;
        private String cardImage;
        private String detailUrl;
        private String appleCardImage;
        private String appleProductId;
        /**
         * Prices are floats, so a value such as 0.1 is stored only approximately. Summing or
         * comparing amounts needs rounding or conversion to a decimal type.
         */
        private float price;
        /**
         * Null until set, so code reading getCoupon must handle a package with no coupon.
         */
        private CouponBean coupon;
        private float applePrice;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVipPackageId() {
            return vipPackageId;
        }

        public void setVipPackageId(String vipPackageId) {
            this.vipPackageId = vipPackageId;
        }

        public String getCardImage() {
            return cardImage;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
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

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public String getAppleCardImage() {
            return appleCardImage;
        }

        public void setAppleCardImage(String appleCardImage) {
            this.appleCardImage = appleCardImage;
        }

        /**
         * Also static nested, so a coupon can exist without a package. It repeats the package's
         * id, image and product fields with its own values, and nothing keeps the two sets in
         * step.
         */
        public static class CouponBean {

            private float price;
            /**
             * The expiry date is a raw string. Nothing here parses it or compares it with the
             * current time, and isExpired on the outer bean is set separately.
             */
            private String expireDate;
            private String vipPackageId;
            private String cardImage;
            private String appleCardImage;
            private String appleProductId;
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

            public String getAppleProductId() {
                return appleProductId;
            }

            public void setAppleProductId(String appleProductId) {
                this.appleProductId = appleProductId;
            }

            public float getApplePrice() {
                return applePrice;
            }

            public void setApplePrice(float applePrice) {
                this.applePrice = applePrice;
            }
        }
    }
}
