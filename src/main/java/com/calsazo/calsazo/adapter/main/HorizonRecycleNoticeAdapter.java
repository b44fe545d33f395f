/*
 * Horizontal adapter for operation cards that can end in a load-more footer. setData replaces the
 * list and redraws it. getItemViewType reads each item's footer flag to choose between the footer
 * layout and the card layout, and onBindViewHolder fills each card with an image, a title and a
 * click listener. setSource stores the source id and name that the click listener sends with its
 * tracking event, so it must run before clicks for them to carry a source.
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

public class HorizonRecycleNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OperateItem> items;
    /**
     * These stay at 0 and null until setSource runs.
     */
    int sourceId;
    String sourceName;

    public void setSource(int sourceId, String sourceName) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    DisplayController presenter;

    public HorizonRecycleNoticeAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    // view type 1 is the load-more footer, 0 a regular item
    @Override
    public int getItemViewType(int position) {
        // Positions outside the list fall back to the card type.
        if (items != null && items.size() > position) {
            return items.get(position).isLoadMoreFooter() ? 1 : 0;
        }
        return 0;
    }

    /**
     * Entries are copied into the adapter's own list, and a null argument empties it.
     */
    public void setData(List<OperateItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items != null && !this.items.isEmpty() ? this.items.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the footer layout and any other value the card layout, so the holder
        // class always matches the type from getItemViewType.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.footer_load_more, parent, false);
            return new FooterHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_horizon_recycle_notice, parent, false);
            return new ViewHolder2(itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final OperateItem item = items.get(position);
        if (item != null) {
            // Footer rows get no data bound, and the footer view is left as inflated.
            if (holder instanceof FooterHolder) {
                FooterHolder footerHolder = (FooterHolder) holder;
            } else {
                ViewHolder2 item2 = (ViewHolder2) holder;
                // An empty image URL skips the load.
                if (!StringUtils.isEmpty(item.getFaceUrl())) {
                    Picasso.with(presenter.getContext())
                            .load(item.getFaceUrl())
                            .placeholder(R.drawable.icon_banner_holder)
                            .into(item2.ivBook);
                }

                // The left spacer shows only on the first card: position 0 makes it visible, and
                // position 1 and onward hide it.
                item2.vLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                item2.tvTitle.setText(item.getName());
                // A new listener on each bind captures this card and its position for the tracking
                // call.
                item2.itemView.setOnClickListener(new HorizonRecycleNoticeAdapter$1(this, item, position));
                item2.itemView.setTag(position);
            }
        }
    }

    protected class ViewHolder2 extends RecyclerView.ViewHolder {

        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.vLeft)
        View vLeft;

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    protected class FooterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.footer)
        LoadMoreLayout footer;


        public FooterHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
