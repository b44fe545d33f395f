/*
 * Binds a list, sets text with or without a visibility flag, enables seek and play, swaps the play
 * icon and sets the progress maximum. It hands out the DefaultTimeBar, duration, progress and
 * share widgets for direct updates.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * What AudioPoemRecycleActivity shows; AudioPoemRecyclePresenter drives it.
 */
public interface TimeBarView extends BaseView{

    void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);

    void setTextWithVisibility(String text, boolean b);

    void setSeekEnabled(boolean b);

    void setPlayIcon(boolean b);

    void setText(String text);

    void setProgressMax(int position);

    DefaultTimeBar getSeekBar();

    TextView getDurationView();

    ImageView getShareView();

    void setPlayEnabled(boolean b);

    TextView getProgressView();
}
