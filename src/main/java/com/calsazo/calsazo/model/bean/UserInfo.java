/*
 * Holds the member's id, name, avatar, phone, VIP flag and expiry date, logged-in baby id and
 * babies; only the name and avatar have setters, so they are the fields that can be updated in
 * place.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The member's account.
 */
public class UserInfo extends BaseBean {
    private String memberId;
    private String name;
    private String avatar;
    private String phone;
    private String vipExpireDate;
    /**
     * An id held apart from the babies list; nothing here checks that it matches one of them.
     */
    private String loginBabyId;
    private List<Baby> babies;
    private boolean vip;

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public String getLoginBabyId() {
        return loginBabyId;
    }

    public List<Baby> getBabies() {
        return babies;
    }

    public boolean isVip() {
        return vip;
    }
}
