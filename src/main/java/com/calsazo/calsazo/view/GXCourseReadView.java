/*
 * The presenter drives the reading screen's tabs, images, record text and scrolling. It reads the
 * reading bar's height back from the view.
 */
package com.calsazo.calsazo.view;

/**
 * What GXCourseReadActivity shows; GXCourseReadPresenter drives it.
 */
public interface GXCourseReadView {
    void setReadSelected(boolean isLeftSelected);

    void setHollowImage(String reciteImgUrl);

    void setRecordText(String text);

    /**
     * Two flags give the recording and reading states together in one call.
     */
    void setRecordingState(boolean isRecording, boolean isReading);

    void resetScroll();

    void setCoverImage(String contentImgUrl);

    void setTitle(String title);

    /**
     * Takes an offset, not a position in a list.
     */
    void scrollToOffset(int verticalTopPosition);

    void setCounting(boolean isVisible);

    void setReciteSelected(boolean isVisible);

    void hidePlaceholder();

    void setPlaceholderColor(int color);

    /**
     * A measured value the presenter reads back from the view.
     */
    int getReadingBarHeight();
}
