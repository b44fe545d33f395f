/*
 * Holds a group record: top-level name, subtitle, cover, unit count, two price objects, savings
 * figures, a buy flag with tip text, and a list of CoursesBean entries, each with its own nested
 * list price and VIP price. The data forms a tree of plain holders: callers read group fields,
 * then walk getCourses() and drill into each course's price beans. Every accessor stores or
 * returns the field as is, with no copying or validation, so objects passed in stay shared with
 * the caller.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.List;

public class SkuGroupBean extends BaseBean {

    private String name;
    private String subTitle;
    private String coverImage;
    private int totalUnits;
    /**
     * Group price, null until setPrice. Its class has the same fields as PayPriceBean, except that
     * appleProductId is a String here and an Object there.
     */
    private PriceBean price;
    /**
     * Monetary values are doubles, so an amount like 0.1 is stored as the nearest binary value,
     * not exactly.
     */
    private double saveMoney;
    private double ygdkMoney;
    /**
     * isCanBuy() returns false until setCanBuy(true) runs.
     */
    private boolean canBuy;
    private String noBuyTip;
    /**
     * Kept apart from price as a distinct nested type; null until setPayPrice.
     */
    private PayPriceBean payPrice;
    /**
     * Null until setCourses, with no empty-list default, so iterating getCourses() on an unset
     * bean without a null check throws NullPointerException.
     */
    private List<CoursesBean> courses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getTotalUnits() {
        return totalUnits;
    }

    public void setTotalUnits(int totalUnits) {
        this.totalUnits = totalUnits;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public double getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(double saveMoney) {
        this.saveMoney = saveMoney;
    }

    public double getYgdkMoney() {
        return ygdkMoney;
    }

    public void setYgdkMoney(double ygdkMoney) {
        this.ygdkMoney = ygdkMoney;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getNoBuyTip() {
        return noBuyTip;
    }

    public void setNoBuyTip(String noBuyTip) {
        this.noBuyTip = noBuyTip;
    }

    public PayPriceBean getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(PayPriceBean payPrice) {
        this.payPrice = payPrice;
    }

    /**
     * Returns the stored list itself, so callers adding or removing entries change this bean's
     * contents.
     */
    public List<CoursesBean> getCourses() {
        return courses;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later edits to that list show through
     * getCourses().
     */
    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    /**
     * Static nested, so it can be instantiated without an enclosing SkuGroupBean; its fields
     * default to 0.0 and null.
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
     * Has the same three fields as PriceBean, but appleProductId is typed Object, so it accepts
     * any value and readers must check its runtime type before casting.
     */
    public static class PayPriceBean {

        private double price;
        private double applePrice;
        private Object appleProductId;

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

        /**
         * Returns whatever object was set, possibly null; casting it to String throws
         * ClassCastException if another type was stored.
         */
        public Object getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(Object appleProductId) {
            this.appleProductId = appleProductId;
        }
    }

    /**
     * One course in the group: identity, display text, unit counts, play total, vip and purchased
     * flags, a priceType code, and its own list price, VIP price and sale price.
     */
    public static class CoursesBean {

        private int courseId;
        private String name;
        private String subTitle;
        private String coverImage;
        /**
         * Typed Object like salePrice, so any value fits and callers must test its type before
         * use.
         */
        private Object leftImage;
        private int totalUnits;
        /**
         * These int counters default to 0 when unset.
         */
        private int deployUnits;
        private int playTotal;
        private boolean vip;
        private boolean purchased;
        /**
         * Stored as given, with no range check.
         */
        private int priceType;
        /**
         * price and vipPrice use two distinct classes with identical fields, so values cannot be
         * passed between them without copying field by field.
         */
        private PriceBeanX price;
        private VipPriceBean vipPrice;
        private Object salePrice;
        /**
         * Null until setTagList; stored and returned by reference, like courses.
         */
        private List<String> tagList;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public Object getLeftImage() {
            return leftImage;
        }

        public void setLeftImage(Object leftImage) {
            this.leftImage = leftImage;
        }

        public int getTotalUnits() {
            return totalUnits;
        }

        public void setTotalUnits(int totalUnits) {
            this.totalUnits = totalUnits;
        }

        public int getDeployUnits() {
            return deployUnits;
        }

        public void setDeployUnits(int deployUnits) {
            this.deployUnits = deployUnits;
        }

        public int getPlayTotal() {
            return playTotal;
        }

        public void setPlayTotal(int playTotal) {
            this.playTotal = playTotal;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isPurchased() {
            return purchased;
        }

        public void setPurchased(boolean purchased) {
            this.purchased = purchased;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public PriceBeanX getPrice() {
            return price;
        }

        public void setPrice(PriceBeanX price) {
            this.price = price;
        }

        public VipPriceBean getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(VipPriceBean vipPrice) {
            this.vipPrice = vipPrice;
        }

        public Object getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(Object salePrice) {
            this.salePrice = salePrice;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        /**
         * Static nested class that repeats the group-level PriceBean's three fields under a
         * separate type.
         */
        public static class PriceBeanX {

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
         * Same shape as PriceBeanX; a course's vipPrice is null until setVipPrice runs.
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
}
