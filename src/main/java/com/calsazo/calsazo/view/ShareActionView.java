package com.calsazo.calsazo.view;

/**
 * Share screen; the combined setters take title, content and url in that order.
 */
public interface ShareActionView extends BaseView {

    void setVisible(boolean visible);

    void setTitle(String title);

    void setContent(String content);

    void setUrl(String url);

    void setImage(String image);

    void setShareInfo(String title, String content, String url);

    void setTitleAndContent(String title, String content);

    void setShareData(String title, String content, String url, String image, boolean enabled);

    /**
     * The last flag is named generated, unlike the enabled flag of setShareData.
     */
    void setMiniProgramShare(String title, String content, String url, String image, boolean generated);
}
