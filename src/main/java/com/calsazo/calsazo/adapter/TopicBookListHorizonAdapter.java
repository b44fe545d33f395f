/*
 * Feeds a horizontal RecyclerView of book list cards from a list of beans. setItems replaces the
 * list and redraws. Each bind loads the cover through Picasso, fills in the title and book count,
 * and attaches a listener that captures the row's position and bean. The presenter supplies the
 * context and activity for those steps, and the click listener reads it too.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：topic横向书单的adapter
 */

public class TopicBookListHorizonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TopicBookListItemBean> items;

    /**
     * Package-private so the click listener can reach the context and showTabsText.
     */
    DisplayController presenter;

    public TopicBookListHorizonAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    public void setItems(List<TopicBookListItemBean> list) {
        // The list is cleared first, so a null argument leaves the adapter empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        // items is set in the constructor and never reassigned, so in effect this returns
        // items.size().
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_recommend_horizon, parent, false);
        return new ViewHolder(item);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TopicBookListItemBean bean = items.get(position);
        // A null bean leaves the recycled holder unchanged, including its old listener.
        if (bean == null) return;
        final ViewHolder viewHolder = (ViewHolder) holder;
        // With an empty URL no load is started and no placeholder is applied.
        if (!StringUtils.isEmpty(bean.getPicUrl())) {
            Picasso.with(presenter.getContext()).load(bean.getPicUrl()).placeholder(R.drawable.icon_book_placeholder)
                    .error(R.drawable.icon_book_placeholder).into(viewHolder.ivBook);
        }
        viewHolder.tvName.setText(bean.getTitle());
        // The book count is formatted into the txt_count_book string resource.
        viewHolder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_count_book, bean.getBookNum()));
        viewHolder.itemView.setOnClickListener(new TopicBookListHorizonAdapter$1(this, position, bean));

        viewHolder.itemView.setTag(position);
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName) TextView tvName;
        @Bind(R.id.ivBook) ImageView ivBook;
        @Bind(R.id.tvNum) TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
