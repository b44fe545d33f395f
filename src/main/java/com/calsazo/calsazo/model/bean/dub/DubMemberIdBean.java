/*
 * Carries one int member id. Unlike its siblings it does not extend BaseBean, and the id reads 0
 * until it is set.
 */
package com.calsazo.calsazo.model.bean.dub;

public class DubMemberIdBean {
    private int dubMemberId;

    public int getDubMemberId() {
        return dubMemberId;
    }

    public void setDubMemberId(int dubMemberId) {
        this.dubMemberId = dubMemberId;
    }
}
