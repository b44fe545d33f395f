/*
 * Gathers several sections: a user notice, nav icons, topic lists, free books, tile icons and a
 * suspension object. topicLists, freeBooks and tileIcons start as empty ArrayLists. navIcons,
 * userNotice and suspension have no initializer and stay null until set.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeVariableInfo extends BaseBean {

    private UserNoticeBean userNotice;
    /**
     * navIcons and tileIcons share the NavIconsBean element type, but only tileIcons has a
     * default. An absent navIcons therefore reads as null, while an absent tileIcons reads as
     * empty.
     */
    private List<NavIconsBean> navIcons;
    private List<TopicBookListItemBean> topicLists = new ArrayList<>();
    private List<BookListItemInfo> freeBooks = new ArrayList<>();
    private List<NavIconsBean> tileIcons = new ArrayList<>();
    private SuspensionBean suspension;

    public UserNoticeBean getUserNotice() {
        return userNotice;
    }

    public void setUserNotice(UserNoticeBean userNotice) {
        this.userNotice = userNotice;
    }

    public List<NavIconsBean> getNavIcons() {
        return navIcons;
    }

    public void setNavIcons(List<NavIconsBean> navIcons) {
        this.navIcons = navIcons;
    }

    public List<TopicBookListItemBean> getTopicLists() {
        return topicLists;
    }

    public void setTopicLists(List<TopicBookListItemBean> topicLists) {
        this.topicLists = topicLists;
    }

    public List<BookListItemInfo> getFreeBooks() {
        return freeBooks;
    }

    public void setFreeBooks(List<BookListItemInfo> freeBooks) {
        this.freeBooks = freeBooks;
    }

    public List<NavIconsBean> getTileIcons() {
        return tileIcons;
    }

    public void setTileIcons(List<NavIconsBean> tileIcons) {
        this.tileIcons = tileIcons;
    }

    public SuspensionBean getSuspension() {
        return suspension;
    }

    public void setSuspension(SuspensionBean suspension) {
        this.suspension = suspension;
    }
}
