/*
 * Feeds a horizontal RecyclerView with OperateItem cards. setItems replaces the list;
 * getItemViewType sends items flagged as load-more footers to view type 1 and others to 0, and
 * onCreateViewHolder inflates the footer row or the card row to match. onBindViewHolder fills each
 * card with cover, title and a click listener carrying this adapter, the item and its position.
 * setColumnInfo stores the type and name that listener reads for tracking.
 */
package com.calsazo.calsazo.adapter.main;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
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
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.loadmore.LoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class HorizonRecycleColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OperateItem> items;

    DisplayController presenter;

    int columnType = 0;
    String columnName;

    /**
     * The listener reads these at tap time, so a later call also changes tracking for cards
     * already bound; defaults are 0 and null.
     */
    public void setColumnInfo(int type, String name) {
        this.columnType = type;
        this.columnName = name;
    }

    public HorizonRecycleColumnAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    public void setItems(List<OperateItem> items) {
        // A null or empty list is ignored, leaving the current items on screen.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The caller's elements are copied into the adapter's own list, so later additions or
        // removals in the caller's list don't show until the next setItems.
        this.items.clear();
        if (this.items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end of the list falls back to card type 0.
        if (items != null && items.size() > position) {
            return items.get(position).isLoadMoreFooter() ? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {// 加载更多的底部
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_load_more, parent, false);
            return new FooterHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizon_recycle_column, parent, false);
            return new ViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Items are looked up by adapter position; a null entry returns early and leaves the
        // recycled holder's old content.
        OperateItem item = items.get(position);
        if (item == null)
            return;

        if (holder instanceof FooterHolder) {// 加载更多的底部
            FooterHolder footerHolder = (FooterHolder) holder;
        } else {// item的布局
            ViewHolder2 vh = (ViewHolder2) holder;
            // With no face URL no load is started for ivBook, unlike the default adapter, which
            // loads the placeholder in that case.
            if (!StringUtils.isEmpty(item.getFaceUrl())) {
                Picasso.with(presenter.getContext()).load(item.getFaceUrl()).placeholder(R.drawable.icon_book_placeholder).into(vh.ivBook);
            }
            vh.vLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            vh.tvTitle.setText(item.getName());
            // A new listener is made on every bind, capturing the position given here; setTag
            // stores the same position on the view.
            vh.itemView.setOnClickListener(new HorizonRecycleColumnAdapter$1(this, item, position));
            vh.itemView.setTag(position);
        }
    }

    protected class ViewHolder2 extends RecyclerView.ViewHolder {
        @Bind(R.id.vLeft)
        View vLeft;
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class FooterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.footer)
        LoadMoreLayout footer;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
