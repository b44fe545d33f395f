/*
 * Holds user-specific values: several page links, an unread coupon count, and a branch-management
 * flag with its own link. Each is stored and returned by a plain accessor pair with no checks.
 */
package com.calsazo.calsazo.model.bean;

public class UserInfoVariableInfo extends BaseBean {
    /**
     * 续费 H5 url
     */
    private String renewalPageUrl;
    /**
     * A plain int that defaults to 0, so an object that never received a count reports no unread
     * coupons.
     */
    private int unreadCouponCount;
    /**
     * 推广中心 H5 url
     */
    private String promoterIndexUrl;
    /**
     * 阅读班级 H5 url
     */
    private String readClassIndexUrl;

    /**
     * 分馆相关
     */
    private boolean hasBranchManage;
    /**
     * hasBranchManage and branchManageUrl are set independently. Nothing here keeps the link
     * non-null when the flag is true, so a caller should check both before use.
     */
    private String branchManageUrl;// 分馆管理
    /**
     * 学习计划证书
     */
    private String studyPlanCertificatePageUrl;

    /**
     * Returns null until set, like every other link field in this class.
     */
    public String getStudyPlanCertificatePageUrl() {
        return studyPlanCertificatePageUrl;
    }

    public void setStudyPlanCertificatePageUrl(String studyPlanCertificatePageUrl) {
        this.studyPlanCertificatePageUrl = studyPlanCertificatePageUrl;
    }

    public String getRenewalPageUrl() {
        return renewalPageUrl;
    }

    public void setRenewalPageUrl(String renewalPageUrl) {
        this.renewalPageUrl = renewalPageUrl;
    }

    public int getUnreadCouponCount() {
        return unreadCouponCount;
    }

    public void setUnreadCouponCount(int unreadCouponCount) {
        this.unreadCouponCount = unreadCouponCount;
    }

    public String getPromoterIndexUrl() {
        return promoterIndexUrl;
    }

    public void setPromoterIndexUrl(String promoterIndexUrl) {
        this.promoterIndexUrl = promoterIndexUrl;
    }

    public String getReadClassIndexUrl() {
        return readClassIndexUrl;
    }

    public void setReadClassIndexUrl(String readClassIndexUrl) {
        this.readClassIndexUrl = readClassIndexUrl;
    }

    /**
     * Named isHasBranchManage because the boolean field is hasBranchManage and the getter follows
     * the is-prefix form.
     */
    public boolean isHasBranchManage() {
        return hasBranchManage;
    }

    public void setHasBranchManage(boolean hasBranchManage) {
        this.hasBranchManage = hasBranchManage;
    }

    public String getBranchManageUrl() {
        return branchManageUrl;
    }

    public void setBranchManageUrl(String branchManageUrl) {
        this.branchManageUrl = branchManageUrl;
    }
}
