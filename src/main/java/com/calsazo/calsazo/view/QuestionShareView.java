package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.calsazo.calsazo.model.bean.QuestionShareBean;

/**
 * Share screen for a question result, exposing the share image view.
 */
public interface QuestionShareView extends BaseView {

    void setBookName(String title);

    void setShareBean(QuestionShareBean shareBean);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager itemLayoutManager);

    ImageView getPlayButton();
}
