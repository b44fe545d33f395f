/*
 * Declares a recording-score screen contract. Callers show unit, page and record-type text, a
 * total score, baby info and record time. They also switch between idle and counting states and
 * confirm an upload.
 */
package com.calsazo.calsazo.view.view.poem;

import com.calsazo.calsazo.view.BaseView;

/**
 * What GXPointingActivity shows; GXPointingPresenter drives it.
 */
public interface PoemAnnotationView extends BaseView {

    void showUnitName(String message);

    void showIdleState(boolean isPlay);

    void showPageTitle(String title);

    void showRecordTypeDesc(String message);

    void showTotalScore(String title, String author);

    /**
     * Three separate int scores, in the order phone, fluency, integrity.
     */
    void showSubScores(int phoneScore, int fluencyScore, int integrityScore);

    void showBabyInfo(String icon, String author);

    void showCountingState(boolean isPlay);

    void showRecordTime(String dynasty);

    void showUploadSuccess();
}
