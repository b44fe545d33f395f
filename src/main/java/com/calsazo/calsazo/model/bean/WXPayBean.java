/*
 * Holds one WeChat pay order's order id, appId, mchId, prepay id, nonce string, timestamp, package
 * string and sign, all as read-only Strings.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A WeChat pay order.
 */
public class WXPayBean extends BaseBean {
    private String orderId;
    private String appId;
    private String mchId;
    private String prepayId;
    private String nonceStr;
    /**
     * Kept as a String, so it is passed on without any number conversion.
     */
    private String timeStamp;
    /**
     * Named packageStr because package is a Java keyword.
     */
    private String packageStr;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getSign() {
        return sign;
    }
}
