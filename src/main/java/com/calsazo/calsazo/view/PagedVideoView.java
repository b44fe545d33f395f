/*
 * Declares a paged recording screen contract: week, day and page texts, an error view, the pager
 * widget, three-item recorded, selected and clickable flags, lesson switching, playback progress
 * and play state, and recording-time display.
 */
package com.calsazo.calsazo.view;

import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;

/**
 * What ReadCourseUnitRecordViewpageActivity shows; ReadCourseUnitRecordViewpagePresenter drives it.
 */
public interface PagedVideoView extends BaseView {

    void setWeekText(String week);

    void setPageIndex(String title);

    void showErrorView(boolean isEmpty);

    void setDayText(String day);

    ForbiddenScrollableViewPager getViewPager();

    /**
     * Each of the three item setters takes one flag per item plus an isLeft flag. The recorded,
     * selected and clickable setters all share this shape.
     */
    void setRecordedItems(boolean firstRecorded, boolean secondRecorded, boolean thirdRecorded, boolean isLeft);

    void setSelectedItems(boolean firstSelected, boolean secondSelected, boolean thirdSelected, boolean isLeft);

    void setClickableItems(boolean firstClickable, boolean secondClickable, boolean thirdClickable, boolean isLeft);

    void switchLesson(boolean isLeft);

    void setPlayProgress(long position);

    void setPlayButtonVisible(boolean isVisible);

    void showRecordingTime();

    void hideRecordingTime();

    void setRecordingTime(String time);

    void setPlaying(boolean isPause);
}
