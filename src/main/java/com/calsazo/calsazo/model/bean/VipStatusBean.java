/*
 * Holds five independent VIP status flags. It has no plain `vip` flag and no expire dates, unlike
 * `VipInfoBean`.
 */
package com.calsazo.calsazo.model.bean;

public class VipStatusBean extends BaseBean {
    /**
     * The explicit false initializers match Java's default, so a freshly built instance reports
     * all five flags false until a setter runs.
     */
    private boolean bkVipStatus = false;
    private boolean hbVipStatus = false;
    private boolean jzktVipStatus = false;
    private boolean wxVipStatus = false;
    private boolean qlVipStatus = false;

    public boolean isBkVipStatus() {
        return bkVipStatus;
    }

    public void setBkVipStatus(boolean bkVipStatus) {
        this.bkVipStatus = bkVipStatus;
    }

    public boolean isHbVipStatus() {
        return hbVipStatus;
    }

    public void setHbVipStatus(boolean hbVipStatus) {
        this.hbVipStatus = hbVipStatus;
    }

    public boolean isJzktVipStatus() {
        return jzktVipStatus;
    }

    public void setJzktVipStatus(boolean jzktVipStatus) {
        this.jzktVipStatus = jzktVipStatus;
    }

    public boolean isWxVipStatus() {
        return wxVipStatus;
    }

    public void setWxVipStatus(boolean wxVipStatus) {
        this.wxVipStatus = wxVipStatus;
    }

    public boolean isQlVipStatus() {
        return qlVipStatus;
    }

    public void setQlVipStatus(boolean qlVipStatus) {
        this.qlVipStatus = qlVipStatus;
    }
}
