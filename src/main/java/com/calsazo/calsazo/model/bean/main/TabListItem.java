/*
 * Describes one tab: an id, a name, integer tag and page types, a jump URL, a background color
 * string, normal and chosen image strings each with a GIF flag, a header image and a column count.
 * Several fields start with non-zero defaults. Before anything is set, a new item is already
 * normal, black, at alpha 255 and of tag type 1.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;

public class TabListItem extends BaseBean {

    /**
     * Starts true and is cleared only through setNormal(false). The accessors drop the is prefix,
     * so under JavaBeans naming the property is normal.
     */
    private boolean isNormal = true;

    private String tabId;

    private String tagName;

    /**
     * Defaults to 1 rather than 0, so an item whose tag type is never set still reports 1.
     */
    private int tagType = 1;

    private int pageType;

    private String jumpUrl;

    private String bgColor;

    private String tagNormalImg;

    private String tagChooseImg;

    private boolean tagNormalImgIsGif;

    private boolean tagChooseImgIsGif;

    private String headImg;

    private int column;

    /**
     * Starts at 255. The setter stores any int without clamping, so range checks such as 0 to 255
     * are left to the caller.
     */
    private int alpha = 255;

    /**
     * Starts true. As with isNormal, the accessors are isBlack() and setBlack().
     */
    private boolean isBlack = true;

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTagNormalImg() {
        return tagNormalImg;
    }

    public void setTagNormalImg(String tagNormalImg) {
        this.tagNormalImg = tagNormalImg;
    }

    public String getTagChooseImg() {
        return tagChooseImg;
    }

    public void setTagChooseImg(String tagChooseImg) {
        this.tagChooseImg = tagChooseImg;
    }

    public boolean isTagNormalImgIsGif() {
        return tagNormalImgIsGif;
    }

    public void setTagNormalImgIsGif(boolean tagNormalImgIsGif) {
        this.tagNormalImgIsGif = tagNormalImgIsGif;
    }

    public boolean isTagChooseImgIsGif() {
        return tagChooseImgIsGif;
    }

    public void setTagChooseImgIsGif(boolean tagChooseImgIsGif) {
        this.tagChooseImgIsGif = tagChooseImgIsGif;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }


}
