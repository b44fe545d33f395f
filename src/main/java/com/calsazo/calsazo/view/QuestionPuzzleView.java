/*
 * Declares a puzzle question contract where the layout manager and a typed QuestionPuzzleAdapter
 * are set by separate calls, plus question text, progress, a background URL and audio button
 * states.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.adapter.QuestionPuzzleAdapter;

/**
 * What QuestionPuzzleActivity shows; QuestionPuzzlePresenter drives it.
 */
public interface QuestionPuzzleView extends BaseView {

    void setLayoutManager(RecyclerView.LayoutManager layoutManager);

    void setQuestionText(String testContent);

    void setProgressInfo(int currentPage, int totalPage, int progress);

    void setPuzzleBackground(String url);

    void hideAudioButton();

    void showAudioPaused();

    void showAudioPlaying();

    void setAdapter(QuestionPuzzleAdapter adapter);
}
