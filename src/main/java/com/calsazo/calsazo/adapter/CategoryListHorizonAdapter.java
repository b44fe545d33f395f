/*
 * Shows a list of NavIconsBean items in a RecyclerView, each with an icon loaded by Picasso and a
 * title. setItems replaces the whole list, onCreateViewHolder inflates
 * item_category_horizon_constraint for each new holder, and onBindViewHolder fills the holder and
 * attaches a CategoryListHorizonAdapter$1 click listener. presenter and sourceId are
 * package-visible because that listener reads them to get a Context and a reading-mode name.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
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
import com.calsazo.calsazo.model.bean.NavIconsBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryListHorizonAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NavIconsBean> items;
    DisplayController presenter;
    /**
     * Stays 0 until setSourceId is called. It is read at click time, so a new value affects later
     * clicks without any rebinding.
     */
    int sourceId;

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public CategoryListHorizonAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    public void setItems(List<NavIconsBean> items) {
        // Null or empty input returns early, so this method can never empty the list, and the old
        // items stay with no notification sent.
        if (items == null || items.isEmpty()) return;
        int removeSize = this.items.size();
        this.items.clear();
        // Removal is announced before the new items are added so the reported range matches the
        // old size; for example 5 old and 3 new items give remove(0,5) then insert(0,3).
        notifyItemRangeRemoved(0, removeSize);
        this.items.addAll(items);
        notifyItemRangeInserted(0, items.size());
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_category_horizon_constraint, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NavIconsBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        ViewHolder h = (ViewHolder) holder;
        if (!StringUtils.isEmpty(bean.getIcon())) {
            Picasso.with(presenter.getContext()).load(bean.getIcon())
                    .placeholder(R.drawable.icon_book_placeholder).into(h.ivBook);
        }
        h.tvTitle.setText(bean.getTitle());
        // A new listener is made on each bind so that it holds the bean for this position rather
        // than one from a recycled row.
        h.itemView.setOnClickListener(new CategoryListHorizonAdapter$1(this, bean));
        h.itemView.setTag(position);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivBook)
        ImageView ivBook;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
