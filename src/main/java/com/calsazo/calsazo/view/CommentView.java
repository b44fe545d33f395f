/*
 * Adds three calls to BaseView's: clear, show a result string and show a hint string.
 */
package com.calsazo.calsazo.view;

public interface CommentView extends BaseView {
    void clear();

    void showResult(String result);

    void showHint(String hint);
}
