/*
 * One entry in an OperateGroupItem's list: a display name, subtitle, face image URL, jump URL,
 * play count and column value, plus an isLoadMoreFooter flag. The accessors are plain field reads
 * and writes.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;

public class OperateItem extends BaseBean {

    /**
     * 是否加载更多
     */
    private boolean isLoadMoreFooter;

    private String operateId;
    private String name;
    private String faceUrl;
    private String jumpUrl;
    /**
     * Stored as an int, so a count above Integer.MAX_VALUE cannot be held here.
     */
    private int playNum;
    private int column;
    private String subTitle;

    /**
     * Because the field itself is named isLoadMoreFooter, the accessors are isLoadMoreFooter() and
     * setLoadMoreFooter(). Under JavaBeans naming the property is loadMoreFooter.
     */
    public boolean isLoadMoreFooter() {
        return isLoadMoreFooter;
    }

    public void setLoadMoreFooter(boolean loadMoreFooter) {
        isLoadMoreFooter = loadMoreFooter;
    }

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
