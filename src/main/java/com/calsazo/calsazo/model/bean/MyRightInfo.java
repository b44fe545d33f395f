/*
 * Holds a VIP info object and a sendReadClassUrl string. Both stay null until their setters run,
 * so callers must check vipInfo before reading from it.
 */
package com.calsazo.calsazo.model.bean;

public class MyRightInfo extends BaseBean {

    private VipInfoBean vipInfo;
    private String sendReadClassUrl;

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    public String getSendReadClassUrl() {
        return sendReadClassUrl;
    }

    public void setSendReadClassUrl(String sendReadClassUrl) {
        this.sendReadClassUrl = sendReadClassUrl;
    }
}
