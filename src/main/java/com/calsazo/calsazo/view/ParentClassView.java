package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * What ParentClassFragment shows; ParentClassPresenter drives it.
 */
public interface ParentClassView {
    /**
     * The presenter wires the list and switches the error display.
     */
    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setErrorVisible(boolean show);

    /**
     * A refresh call apart from list setup, for the presenter to trigger again.
     */
    void refreshView();
}
