/*
 * Wraps the list of TabListItem entries. The accessors store and return that list reference
 * directly, without copying it.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;

public class TabListBean extends BaseBean {

    private java.util.List<TabListItem> tabList;

    /**
     * 获取tabList
     *
     * @return list
     */
    public java.util.List<TabListItem> getTabList() {
        return tabList;
    }


    /**
     * 设置tabList
     *
     * @param tabList
     */
    public void setTabList(java.util.List<TabListItem> tabList) {
        this.tabList = tabList;
    }
}
