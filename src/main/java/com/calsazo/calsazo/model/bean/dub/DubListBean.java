/*
 * Wraps a list of DubListItemBean entries.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DubListBean extends BaseBean{
    /**
     * Starts as an empty ArrayList, so the getter is non-null until the setter stores null.
     */
    private List<DubListItemBean> dubList = new ArrayList<>();

    public List<DubListItemBean> getDubList() {
        return dubList;
    }

    public void setDubList(List<DubListItemBean> dubList) {
        this.dubList = dubList;
    }
}
