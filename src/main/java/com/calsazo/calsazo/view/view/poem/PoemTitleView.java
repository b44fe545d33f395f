/*
 * Declares a screen contract that shows only a title and an author.
 */
package com.calsazo.calsazo.view.view.poem;

import com.calsazo.calsazo.view.BaseView;

public interface PoemTitleView extends BaseView {
    void setTitle(String title);
    void setAuthor(String author);
}
