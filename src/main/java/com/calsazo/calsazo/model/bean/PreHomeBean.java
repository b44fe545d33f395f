/*
 * Read-only home-page data: the babies, a list of Integer block codes, the user notice and the VIP
 * status; each is null when never set.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The home page data.
 */
public class PreHomeBean extends BaseBean {
    private List<Baby> babies;
    private List<Integer> blocks;
    private UserNoticeBean userNotice;
    private VipStatusBean vipStatuses;

    public List<Baby> getBabies() {
        return babies;
    }

    public List<Integer> getBlocks() {
        return blocks;
    }

    public UserNoticeBean getUserNotice() {
        return userNotice;
    }

    public VipStatusBean getVipStatuses() {
        return vipStatuses;
    }
}
