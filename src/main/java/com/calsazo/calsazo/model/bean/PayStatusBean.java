package com.calsazo.calsazo.model.bean;

/**
 * The status of a payment: result 0 is paid.
 */
public class PayStatusBean extends BaseBean {
    /**
     * result defaults to 0 when absent, which is the same value as paid.
     */
    private int result;
    private int productType;

    public int getResult() {
        return result;
    }

    public int getProductType() {
        return productType;
    }
}
