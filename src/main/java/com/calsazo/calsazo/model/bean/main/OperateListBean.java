/*
 * Top-level holder for a list of OperateGroupItem groups, each carrying its own OperateItem list.
 * The list is null until set.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;

public class OperateListBean extends BaseBean {

    private java.util.List<OperateGroupItem> operateGroupList;

    public java.util.List<OperateGroupItem> getOperateGroupList() {
        return operateGroupList;
    }

    public void setOperateGroupList(java.util.List<OperateGroupItem> operateGroupList) {
        this.operateGroupList = operateGroupList;
    }
}
