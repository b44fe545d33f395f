/*
 * Carries a banner's loginValid and vip flags and one sale pack object. The flags default to false
 * and the sale pack stays null until set, so callers must check it before reading prices.
 */
package com.calsazo.calsazo.model.bean;

public class GxCourseBannerInfo extends BaseBean {
    private boolean loginValid;
    private boolean vip;
    private GxCourseBannerSalePackInfo salePack;
    public boolean isLoginValid() {
        return loginValid;
    }

    public void setLoginValid(boolean loginValid) {
        this.loginValid = loginValid;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public GxCourseBannerSalePackInfo getSalePack() {
        return salePack;
    }

    public void setSalePack(GxCourseBannerSalePackInfo salePack) {
        this.salePack = salePack;
    }
}
