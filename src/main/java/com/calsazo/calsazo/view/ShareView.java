package com.calsazo.calsazo.view;

/**
 * Contract for a screen that can share content.
 */
public interface ShareView extends BaseView{

    void setShareEnabled(boolean enabled);

    /**
     * The share type value is interpreted by the implementing view.
     */
    void share(String title, String content, int shareType);

    void setShareType(int shareType);

    void showShareUrl(String url);
}
