package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Contract for a view with a seekable time bar, a text label and a list.
 */
public interface TimeBarView extends BaseView{

    void setAdapterAndLayout(RecyclerView.Adapter adapter,RecyclerView.LayoutManager layoutManager);
    /**
     * Sets text and visibility in one call so they cannot drift apart.
     */
    void setTextWithVisibility(String text,boolean visible);
    void setSeekEnabled(boolean enabled);
    void setVisible(boolean visible);
    void setText(String text);

    /**
     * Sets the upper bound that later progress values are measured against.
     */
    void setProgressMax(int max);

    DefaultTimeBar updateProgress();

    TextView initPlayControl();

    ImageView togglePlayback();

    void setPlayEnabled(boolean enabled);

    TextView getTitleView();
}
