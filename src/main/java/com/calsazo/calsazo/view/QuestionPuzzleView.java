package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.adapter.QuestionPuzzleAdapter;

/**
 * Puzzle question screen; setProgress takes current, correct and total counts separately.
 */
public interface QuestionPuzzleView extends BaseView {

    void showTitle(String title);

    void setProgress(int current, int correct, int total);

    void setLayoutManager(RecyclerView.LayoutManager manager);

    void setAdapter(QuestionPuzzleAdapter adapter);

    void showMessage(String text);

    void clearPuzzles();

    void refresh();

    void showResult();
}
