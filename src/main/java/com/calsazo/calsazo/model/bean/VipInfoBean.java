/*
 * Records VIP standing as six boolean flags, each paired with an expire-date string. The flags
 * default to false and the dates to null. Dates are kept as text and never parsed here, and
 * nothing keeps a flag and its date consistent, so a caller can set a flag true with a null date.
 */
package com.calsazo.calsazo.model.bean;

public class VipInfoBean extends BaseBean {

    private boolean vip;
    /**
     * Free-form text; any date format is set by whoever fills it, and comparing dates needs
     * parsing outside this class.
     */
    private String vipExpireDate;
    private boolean hbVip;
    private String hbVipExpireDate;
    private boolean bkVip;
    private String bkVipExpireDate;
    private boolean wxVip;
    private String wxVipExpireDate;
    private boolean jzktVip;
    private String jzktVipExpireDate;
    private boolean qlVip;
    private String qlVipExpireDate;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    /**
     * The accessors follow a different order from the field declarations; each getter and setter
     * still touches only its own same-named field.
     */
    public boolean isHbVip() {
        return hbVip;
    }

    public void setHbVip(boolean hbVip) {
        this.hbVip = hbVip;
    }

    public boolean isBkVip() {
        return bkVip;
    }

    public void setBkVip(boolean bkVip) {
        this.bkVip = bkVip;
    }

    public boolean isWxVip() {
        return wxVip;
    }

    public void setWxVip(boolean wxVip) {
        this.wxVip = wxVip;
    }

    public boolean isJzktVip() {
        return jzktVip;
    }

    public void setJzktVip(boolean jzktVip) {
        this.jzktVip = jzktVip;
    }

    public String getHbVipExpireDate() {
        return hbVipExpireDate;
    }

    public void setHbVipExpireDate(String hbVipExpireDate) {
        this.hbVipExpireDate = hbVipExpireDate;
    }

    public String getBkVipExpireDate() {
        return bkVipExpireDate;
    }

    public void setBkVipExpireDate(String bkVipExpireDate) {
        this.bkVipExpireDate = bkVipExpireDate;
    }

    public String getWxVipExpireDate() {
        return wxVipExpireDate;
    }

    public void setWxVipExpireDate(String wxVipExpireDate) {
        this.wxVipExpireDate = wxVipExpireDate;
    }

    public String getJzktVipExpireDate() {
        return jzktVipExpireDate;
    }

    public void setJzktVipExpireDate(String jzktVipExpireDate) {
        this.jzktVipExpireDate = jzktVipExpireDate;
    }

    public boolean isQlVip() {
        return qlVip;
    }

    public void setQlVip(boolean qlVip) {
        this.qlVip = qlVip;
    }

    public String getQlVipExpireDate() {
        return qlVipExpireDate;
    }

    public void setQlVipExpireDate(String qlVipExpireDate) {
        this.qlVipExpireDate = qlVipExpireDate;
    }
}
