/*
 * Declares a per-item player contract: the view returns an entity JSON string and a lead-selection
 * flag, and the presenter sets titles and per-position playing, paused, error and progress states.
 */
package com.calsazo.calsazo.view;

/**
 * What ReadCoursePlayItemFragment shows; ReadCourePlayItemPresenter drives it.
 */
public interface DownloadTaskView extends BaseView {

    String getEntityJson();

    void setProgressInfo(int position, String progress, String duration, String defaultDuration);

    void setTitles(String title1, String title2);

    boolean isLeadSelected();

    void setPlayingState(int playingPosition);

    void setPauseState(int position, boolean isPlay);

    void setErrorState(int position, boolean visible);

    /**
     * Carries formatted strings alongside raw long player, buffered and total positions in one
     * call, keyed by the playing position.
     */
    void updateProgressInfo(int playingPosition, String position, String duration, long playerPosition, long bufferedPosition, long totalDuration);
}
