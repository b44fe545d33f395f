/*
 * The presenter gets the title widget itself and wires the list in one call.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * What GuideRecommendActivity shows; GuideRecommendPresenter drives it.
 */
public interface GuideRecommendView {
    /**
     * Hands out the TextView rather than a title setter, so the presenter sets the text itself.
     */
    TextView getTitleView();

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);
}
