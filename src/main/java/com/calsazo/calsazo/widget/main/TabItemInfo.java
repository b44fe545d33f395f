/*
 * Holds the display state of one tab as plain fields with getters and setters and no checks:
 * whether it shows text or an image, its alpha, whether its style is black, image URLs for the
 * normal and selected states with matching gif flags, and a title. A new instance starts as a text
 * tab with alpha 255 and a black style, and neither image is marked as a gif.
 */
package com.calsazo.calsazo.widget.main;

import com.calsazo.calsazo.model.bean.BaseBean;

public class TabItemInfo extends BaseBean {

    /**
     * 是否为文字
     */
    private boolean isTxt = true;
    /**
     * 当前的透明度
     */
    private int alpha = 255;
    /**
     * 是否为黑色风格背景
     */
    private boolean isBlack = true;
    /**
     * 正常状态下的资源地址
     */
    private String tabImgUrlNormal;
    /**
     * 选中状态的图标
     */
    private String tabImgUrlSelected;

    /**
     * Stays null until set; nothing here falls back to another value.
     */
    private String tabTitleTxt;

    /**
     * Both flags default to false, so an image counts as a gif only when it is explicitly marked.
     */
    private boolean isNormalGif = false;
    private boolean isSelectedGif = false;

    public String getTabTitleTxt() {
        return tabTitleTxt;
    }

    public void setTabTitleTxt(String tabTitleTxt) {
        this.tabTitleTxt = tabTitleTxt;
    }

    public boolean isTxt() {
        return isTxt;
    }

    public void setTxt(boolean txt) {
        isTxt = txt;
    }

    public String getTabImgUrlNormal() {
        return tabImgUrlNormal;
    }

    public void setTabImgUrlNormal(String tabImgUrlNormal) {
        this.tabImgUrlNormal = tabImgUrlNormal;
    }

    public String getTabImgUrlSelected() {
        return tabImgUrlSelected;
    }

    public void setTabImgUrlSelected(String tabImgUrlSelected) {
        this.tabImgUrlSelected = tabImgUrlSelected;
    }

    public int getAlpha() {
        return alpha;
    }

    /**
     * Stored as given, with no clamping to 0..255.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public boolean isNormalGif() {
        return isNormalGif;
    }

    public void setNormalGif(boolean normalGif) {
        isNormalGif = normalGif;
    }

    public boolean isSelectedGif() {
        return isSelectedGif;
    }

    public void setSelectedGif(boolean selectedGif) {
        isSelectedGif = selectedGif;
    }
}
