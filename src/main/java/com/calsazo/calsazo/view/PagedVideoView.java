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

    void setRecordedItems(boolean v1, boolean v2, boolean v3, boolean isLeft);

    void setSelectedItems(boolean v1, boolean v2, boolean v3, boolean isLeft);

    void setClickableItems(boolean v1, boolean v2, boolean v3, boolean isLeft);

    void switchLesson(boolean isLeft);

    void setPlayProgress(long position);

    void setPlayButtonVisible(boolean isVisible);

    void showRecordingTime();

    void hideRecordingTime();

    void setRecordingTime(String time);

    void setPlaying(boolean isPause);
}
