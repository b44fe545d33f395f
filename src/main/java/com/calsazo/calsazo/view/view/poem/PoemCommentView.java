/*
 * Declares a titled list screen contract with loading and refreshing toggles and finishLoadMore to
 * end a load-more round.
 */
package com.calsazo.calsazo.view.view.poem;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.view.BaseView;

public interface PoemCommentView extends BaseView {

    void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager);
    void setLoading(boolean loading);
    void setTitle(String title);
    void finishLoadMore();
    void setRefreshing(boolean isRefreshing);

}
