/*
 * Holds the data for one VIP-center view: a member record, four package offers, a default-package
 * string and an expiry flag. Every member is a plain field with a getter and setter, so nothing is
 * computed or checked, and calls can come in any order. The nested `MemberBean` links to
 * `VipInfoBean` for the per-kind VIP flags. Fields never set stay null, 0 or false, and callers
 * must allow for that.
 */
package com.calsazo.calsazo.model.bean;

public class VipCenterInfoBean extends BaseBean{

    /**
     * Null until `setMember` is called, so code reaching `getMember().getVipInfo()` needs a null
     * check at each step.
     */
    private MemberBean member;
    private FullVipPackageBean fullVipPackage;
    private HbVipPackageBean hbVipPackage;
    private WxVipPackageBean wxVipPackage;
    private MonthCardVipPackageBean monthCardVipPackage;
    /**
     * Plain text with no link to the four package fields; matching this value to one of them is
     * left to callers.
     */
    private String defaultVipPackage;
    /**
     * The field keeps an "is" prefix, but the bean accessors are `isExpired`/`setExpired`. Tools
     * that map by field name see "isExpired", while tools that map by bean property see "expired",
     * so renaming either side can change which key is read. It stays false when never set.
     */
    private boolean isExpired;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public FullVipPackageBean getFullVipPackage() {
        return fullVipPackage;
    }

    public void setFullVipPackage(FullVipPackageBean fullVipPackage) {
        this.fullVipPackage = fullVipPackage;
    }

    public HbVipPackageBean getHbVipPackage() {
        return hbVipPackage;
    }

    public void setHbVipPackage(HbVipPackageBean hbVipPackage) {
        this.hbVipPackage = hbVipPackage;
    }

    public WxVipPackageBean getWxVipPackage() {
        return wxVipPackage;
    }

    public void setWxVipPackage(WxVipPackageBean wxVipPackage) {
        this.wxVipPackage = wxVipPackage;
    }

    public MonthCardVipPackageBean getMonthCardVipPackage() {
        return monthCardVipPackage;
    }

    public void setMonthCardVipPackage(MonthCardVipPackageBean monthCardVipPackage) {
        this.monthCardVipPackage = monthCardVipPackage;
    }

    public String getDefaultVipPackage() {
        return defaultVipPackage;
    }

    public void setDefaultVipPackage(String defaultVipPackage) {
        this.defaultVipPackage = defaultVipPackage;
    }

    public boolean isExpired() {
        return isExpired;
    }

    /**
     * No `this.` is needed because the parameter name `expired` differs from the field
     * `isExpired`.
     */
    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    /**
     * Holds the member's identity and display fields plus the nested `VipInfoBean`.
     */
    public static class MemberBean extends BaseBean{

        private String memberId;
        private String avatar;
        private String name;
        /**
         * Null until set; each VIP flag is read through this object, so a missing `vipInfo` means
         * no flags at all, not false flags.
         */
        private VipInfoBean vipInfo;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public VipInfoBean getVipInfo() {
            return vipInfo;
        }

        public void setVipInfo(VipInfoBean vipInfo) {
            this.vipInfo = vipInfo;
        }
    }

    /**
     * The four package classes declare the same four fields but are separate types. A value of one
     * cannot be assigned to another, so a change to the package shape must be repeated in each
     * class.
     */
    public static class FullVipPackageBean extends BaseBean {

        private int vipPackageId;
        /**
         * `price` and `applePrice` are separate doubles; only `applePrice` sits beside
         * `appleProductId`. Both are 0.0 when unset.
         */
        private double price;
        private String appleProductId;
        private double applePrice;

        public int getVipPackageId() {
            return vipPackageId;
        }

        public void setVipPackageId(int vipPackageId) {
            this.vipPackageId = vipPackageId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(String appleProductId) {
            this.appleProductId = appleProductId;
        }

        public double getApplePrice() {
            return applePrice;
        }

        public void setApplePrice(double applePrice) {
            this.applePrice = applePrice;
        }
    }

    public static class HbVipPackageBean extends BaseBean {

        private int vipPackageId;
        private double price;
        private String appleProductId;
        private double applePrice;

        public int getVipPackageId() {
            return vipPackageId;
        }

        public void setVipPackageId(int vipPackageId) {
            this.vipPackageId = vipPackageId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(String appleProductId) {
            this.appleProductId = appleProductId;
        }

        public double getApplePrice() {
            return applePrice;
        }

        public void setApplePrice(double applePrice) {
            this.applePrice = applePrice;
        }
    }

    public static class WxVipPackageBean extends BaseBean {

        private int vipPackageId;
        private double price;
        private String appleProductId;
        private double applePrice;

        public int getVipPackageId() {
            return vipPackageId;
        }

        public void setVipPackageId(int vipPackageId) {
            this.vipPackageId = vipPackageId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(String appleProductId) {
            this.appleProductId = appleProductId;
        }

        public double getApplePrice() {
            return applePrice;
        }

        public void setApplePrice(double applePrice) {
            this.applePrice = applePrice;
        }
    }

    /**
     * Unlike the other three package classes, this one does not extend `BaseBean`, so it lacks
     * whatever `BaseBean` supplies and cannot be passed where a `BaseBean` is expected.
     */
    public static class MonthCardVipPackageBean {

        private int vipPackageId;
        private double price;
        private String appleProductId;
        private double applePrice;

        public int getVipPackageId() {
            return vipPackageId;
        }

        public void setVipPackageId(int vipPackageId) {
            this.vipPackageId = vipPackageId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(String appleProductId) {
            this.appleProductId = appleProductId;
        }

        public double getApplePrice() {
            return applePrice;
        }

        public void setApplePrice(double applePrice) {
            this.applePrice = applePrice;
        }
    }
}
