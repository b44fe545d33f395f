package com.calsazo.calsazo.audio.callback;

/**
 * Told when a course's play list has been loaded.
 */
public interface CourseListCallback {
    /**
     * Carries no result; it only signals that loading finished.
     */
    void onComplete();
}
