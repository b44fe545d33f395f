/*
 * Declares a poem layout contract: callers set dynasty, title and author, take its content
 * LinearLayout, and reveal next and detail buttons.
 */
package com.calsazo.calsazo.view.view.poem;

import android.widget.LinearLayout;

import com.calsazo.calsazo.view.BaseView;

public interface PoemLayoutView extends BaseView {

    void setDynasty(String dynasty);

    void setTitle(String title);

    void setAuthor(String author);

    LinearLayout getContentLayout();

    void showNextButton();

    /**
     * Shows the detail button.
     */
    void showDetailButton();
}
