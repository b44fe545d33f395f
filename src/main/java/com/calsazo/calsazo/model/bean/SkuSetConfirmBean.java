/*
 * Holds the data for confirming a bundle purchase: top-level prices, a nested pay price, money
 * saved, a can-buy flag with a tip, a pack name and the courses in the bundle. The static nested
 * classes PayPriceBean and CoursesBean, with CoursesBean's own PriceBean and VipPriceBean, form a
 * tree that mirrors the data's nesting, and unlike the outer class none of them extends BaseBean.
 * All amounts are doubles, and several fields are typed Object, so their content type is only
 * known at run time.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class SkuSetConfirmBean extends BaseBean {

    /**
     * A double, whereas the top-level PriceBean in this package uses int prices, so values moved
     * between the two need an explicit conversion.
     */
    private double applePrice;
    /**
     * Kept as its own amount; nothing here relates it to price or saveMoney.
     */
    private double ygdkMoney;
    private double price;

    /**
     * Null until setPayPrice runs, so callers must check it before reading its price.
     */
    private PayPriceBean payPrice;
    private double saveMoney;
    /**
     * Paired with canBuy below, but this class does not keep them consistent, so a tip can be
     * present while canBuy is true.
     */
    private String noBuyTip;
    private String packName;
    /**
     * Defaults to false, so a bean whose setter never ran reads as not buyable.
     */
    private boolean canBuy;

    /**
     * Null until setCourses runs; the setter stores the caller's list itself.
     */
    private List<CoursesBean> courses;

    public double getApplePrice() {
        return applePrice;
    }

    public void setApplePrice(double applePrice) {
        this.applePrice = applePrice;
    }

    public double getYgdkMoney() {
        return ygdkMoney;
    }

    public void setYgdkMoney(double ygdkMoney) {
        this.ygdkMoney = ygdkMoney;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public PayPriceBean getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(PayPriceBean payPrice) {
        this.payPrice = payPrice;
    }

    public double getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(double saveMoney) {
        this.saveMoney = saveMoney;
    }

    public String getNoBuyTip() {
        return noBuyTip;
    }

    public void setNoBuyTip(String noBuyTip) {
        this.noBuyTip = noBuyTip;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    /**
     * Holds the price to pay; its apple price and product id are typed Object, unlike the double
     * and String used in CoursesBean's price classes, so readers must check the runtime type, and
     * either may be null.
     */
    public static class PayPriceBean {
        private double price;
        private Object applePrice;
        private Object appleProductId;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getApplePrice() {
            return applePrice;
        }

        public void setApplePrice(Object applePrice) {
            this.applePrice = applePrice;
        }

        public Object getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(Object appleProductId) {
            this.appleProductId = appleProductId;
        }
    }

    /**
     * Describes one course inside the bundle. Its price field is of the nested
     * CoursesBean.PriceBean type, which shadows the package-level PriceBean within this class, so
     * code here can reach the int-priced PriceBean only by its full name.
     */
    public static class CoursesBean {
        private int courseId;
        private String name;
        private String subTitle;
        private String coverImage;
        /**
         * Typed Object, unlike the String coverImage above it.
         */
        private Object leftImage;
        /**
         * totalUnits and deployUnits are independent ints; no check here keeps deployUnits within
         * totalUnits.
         */
        private int totalUnits;
        private int deployUnits;
        private int playTotal;
        private boolean vip;
        private boolean purchased;
        /**
         * An int code that this class does not interpret; it is stored apart from price, vipPrice
         * and salePrice, which may be filled or null independently.
         */
        private int priceType;

        private PriceBean price;

        private VipPriceBean vipPrice;
        /**
         * Typed Object, so its shape is unknown at compile time and callers must inspect it before
         * use.
         */
        private Object salePrice;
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
         * Regular price for a course, identical in shape to VipPriceBean below; the two are
         * separate types, so a value of one cannot be passed where the other is expected.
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
         * VIP price, with the same three fields as PriceBean above.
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
