package com.calsazo.calsazo.view.view.poem;

import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for a poem annotation screen.
 */
public interface PoemAnnotationView extends BaseView {
    void setContent(String content);

    void setTitle(String title);
    void setDynasty(String dynasty);
    void setAuthor(String author);
    void initPlayControl();

    void setTitleAndAuthor(String title, String author);

    void setAuthorAndDynasty(String author, String dynasty);

    void setLoading(boolean loading);
    void setRefreshing(boolean refreshing);

    /**
     * Start and end are character offsets in the shown content; color is a color value.
     */
    void highlightRange(int start, int end, int color);
}
