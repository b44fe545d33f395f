/*
 * Wraps the member's bought courses as a list. Each entry gives a name, a description, a cover
 * image and a jump URL through getters only.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;
import java.util.List;

/**
 * The courses the member bought.
 */
public class MyBoughtListBean extends BaseBean {
    /**
     * The field has no initializer and no setter here, so the getter returns null until it is
     * filled; check it before looping.
     */
    private List<GuoxuePurchasedListBean> guoxuePurchasedList;

    public List<GuoxuePurchasedListBean> getGuoxuePurchasedList() {
        return guoxuePurchasedList;
    }

    /**
     * A bought course.
     */
    public static class GuoxuePurchasedListBean extends BaseBean {
        private String name;
        private String description;
        private String coverImage;
        private String jumpUrl;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
