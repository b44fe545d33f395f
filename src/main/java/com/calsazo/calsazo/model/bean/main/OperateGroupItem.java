/*
 * Describes one group of operate items: an id, a title, an integer type, a showLoadMore flag and
 * the OperateItem list the group contains. showLoadMore and operateList are declared after the
 * accessors that use them, which Java allows for fields.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;

public class OperateGroupItem extends BaseBean {

    private String operateGroupId;
    private String title;
    private int type;

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    /**
     * Defaults to false until set.
     */
    private boolean showLoadMore;

    public String getOperateGroupId() {
        return operateGroupId;
    }

    public void setOperateGroupId(String operateGroupId) {
        this.operateGroupId = operateGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public java.util.List<OperateItem> getOperateList() {
        return operateList;
    }

    public void setOperateList(java.util.List<OperateItem> operateList) {
        this.operateList = operateList;
    }

    private java.util.List<OperateItem> operateList;
}
