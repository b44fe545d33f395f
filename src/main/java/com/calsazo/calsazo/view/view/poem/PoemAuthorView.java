/*
 * Declares a list screen contract that also shows an author and a title.
 */
package com.calsazo.calsazo.view.view.poem;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface PoemAuthorView extends BaseView {
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setAuthor(String author);
    void setTitle(String title);
}
