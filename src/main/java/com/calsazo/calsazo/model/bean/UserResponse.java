/*
 * Holds three values returned together: a member id, a payMerge boolean and a token string, each
 * given back exactly as set.
 */
package com.calsazo.calsazo.model.bean;

public class UserResponse extends BaseBean {
    /**
     * memberId : xxxxx
     * payMerge : true
     * token : YOUR_TOKEN
     */
    private String memberId;
    private boolean payMerge;
    /**
     * The token is kept as a plain string in memory, and this class applies no masking, expiry or
     * validation to it.
     */
    private String token;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public boolean isPayMerge() {
        return payMerge;
    }

    public void setPayMerge(boolean payMerge) {
        this.payMerge = payMerge;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
