/*
 * Holds the member's name, avatar, email, gender and babies; only the name has a setter, so it is
 * the one field this class lets callers change.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The member's editable profile.
 */
public class RevisableInfo extends BaseBean {
    private String name;
    private String avatar;
    private String email;
    private int gender;
    private List<Baby> babies;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public List<Baby> getBabies() {
        return babies;
    }
}
