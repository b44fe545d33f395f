/*
 * Holds one renewal page URL string, stored and returned as given, or null until set.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;

public class VipPageUrlBean extends BaseBean {

    private String renewalPageUrl;

    public String getRenewalPageUrl() {
        return renewalPageUrl;
    }

    public void setRenewalPageUrl(String renewalPageUrl) {
        this.renewalPageUrl = renewalPageUrl;
    }
}
