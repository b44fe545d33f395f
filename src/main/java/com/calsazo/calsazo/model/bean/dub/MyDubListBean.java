/*
 * Wraps a list of MyDubListItemBean entries.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.List;

public class MyDubListBean extends BaseBean {
    /**
     * No initializer, unlike the list beans that start empty, so callers must check for null.
     */
    private List<MyDubListItemBean> dubMemberMineList;

    public List<MyDubListItemBean> getDubMemberMineList() {
        return dubMemberMineList;
    }

    public void setDubMemberMineList(List<MyDubListItemBean> dubMemberMineList) {
        this.dubMemberMineList = dubMemberMineList;
    }
}
