/*
 * Carries a course's price, plan count, purchase flag and list of sale offers, each offer holding
 * only its own sale price.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The price of a reading course.
 */
public class ReadPayInfoBean extends BaseBean {
    /**
     * The price is a String, as is each sale price, so no rounding or number parsing happens here.
     */
    private String price;
    private int planNum;
    private List<SalesBean> sales;
    private boolean purchased;

    public String getPrice() {
        return price;
    }

    public int getPlanNum() {
        return planNum;
    }

    public List<SalesBean> getSales() {
        return sales;
    }

    public boolean isPurchased() {
        return purchased;
    }

    /**
     * A price offer of a reading course.
     */
    public static class SalesBean extends BaseBean {
        private String salePrice;

        public String getSalePrice() {
            return salePrice;
        }
    }
}
