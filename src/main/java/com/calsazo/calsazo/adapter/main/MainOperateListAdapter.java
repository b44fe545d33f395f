/*
 * RecyclerView adapter that shows OperateItem rows in one of two layouts and, once hasMore is
 * false, adds a single footer row after them. setItems replaces the list and appendItems extends
 * it, and each one then redraws the whole list. setHasMore and setLayoutStyle do not notify, so
 * they only take effect on the next refresh or holder creation. getItemCount and getItemViewType
 * decide where the footer goes, onCreateViewHolder picks the holder class, and onBindViewHolder
 * loads the image with Picasso, fills the text and attaches a per-item click listener.
 */
package com.calsazo.calsazo.adapter.main;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MainOperateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so the two click listener classes can read its context.
     */
    DisplayController presenter;
    private String tag;
    /**
     * 1 selects item_operatelist_1 with ViewHolder; any other value selects item_operatelist_2
     * with ViewHolder2.
     */
    private int layoutStyle = 1;
    /**
     * Starts as true, so no footer appears until setHasMore(false) is called.
     */
    private boolean hasMore = true;
    private List<OperateItem> items;

    public MainOperateListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A null or empty list is ignored and the current rows stay; otherwise the element references
     * are copied into the adapter's own list.
     */
    public void setItems(List<OperateItem> items){
        if (items != null && !items.isEmpty()){
            this.items.clear();
            if (this.items != null){
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Adds to the end of the list and redraws everything rather than notifying an inserted range.
     */
    public void appendItems(List<OperateItem> items){
        if (items != null && !items.isEmpty()){
            if (this.items != null){
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Does not notify, so call it before setItems or appendItems for the footer to show.
     */
    public void setHasMore(boolean hasMore){
        this.hasMore = hasMore;
    }
    @Override
    public int getItemCount() {
        // Example: 5 items with hasMore false gives 6, with the footer at position 5; an empty
        // list gives 0, so a footer never appears on its own.
        if (items != null && !items.isEmpty()) {
            if (!hasMore) {
                return items.size() + 1;
            }
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the trailing "no more" footer, 0 a regular item
        if(!hasMore && getItemCount() != 0 && position == getItemCount() - 1){
            return -1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 is a data row; -1, the footer, falls to the else branch.
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutStyle == 1?R.layout.item_operatelist_1:R.layout.item_operatelist_2, parent, false);
            // The holder class must match the inflated layout, because the bind step picks its
            // fields by the holder class.
            return layoutStyle == 1?new ViewHolder(view):new ViewHolder2(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only data holders reach items.get, so the footer position, which equals items.size(), is
        // never used as an index.
        if (holder instanceof ViewHolder) {

            final OperateItem item = items.get(position);
            if (item != null) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // With a face URL, the remote image loads with a banner placeholder shown
                // meanwhile; without one, the local book placeholder is loaded directly.
                if (!StringUtils.isEmpty(item.getFaceUrl())) {
                    Picasso.with(presenter.getContext()).load(item.getFaceUrl()).placeholder(R.drawable.icon_banner_holder).into(viewHolder.ivBook);
                }else{
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.ivBook);
                }
                viewHolder.tvTitle.setText(item.getName());
                // A fresh listener is made on every bind, so a recycled row opens the item now
                // bound to it, not the item it showed before.
                viewHolder.itemView.setOnClickListener(new MainOperateListAdapter$1(this, item));
                viewHolder.itemView.setTag(position);
            }


        } else if (holder instanceof ViewHolder2) {

            final OperateItem item = items.get(position);
            if (item != null) {
                ViewHolder2 viewHolder = (ViewHolder2) holder;
                if (!StringUtils.isEmpty(item.getFaceUrl())) {
                    Picasso.with(presenter.getContext()).load(item.getFaceUrl()).placeholder(R.drawable.bookplaceholder).into(viewHolder.ivBook);
                }else{
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.ivBook);
                }
                viewHolder.tvTitle.setText(item.getName());
                viewHolder.tvBrief.setText(item.getSubTitle());

                viewHolder.itemView.setOnClickListener(new MainOperateListAdapter$2(this, item));
                viewHolder.itemView.setTag(position);
            }
        }else if(holder instanceof NoMoreViewHolder){
            NoMoreViewHolder viewHolder = (NoMoreViewHolder) holder;
            // Reads hasMore at bind time; in the normal flow this holder only exists when hasMore
            // is false, so the footer is shown.
            viewHolder.bottomLayout.setVisibility(hasMore?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Rows already created keep their old layout, and binding still works because it dispatches on
     * the holder's class.
     */
    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);

            // Fills the @Bind fields through the generated ViewHolder binder, which fails if
            // either id is missing.
            ButterKnife.bind(this, view);
        }
    }
    protected class ViewHolder2 extends RecyclerView.ViewHolder {

        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvBrief)
        TextView tvBrief;

        public ViewHolder2(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
    protected class NoMoreViewHolder extends RecyclerView.ViewHolder{
        LinearLayout bottomLayout;
        public NoMoreViewHolder(View itemView) {
            super(itemView);

            // The footer layout must contain llItemBottom as a LinearLayout, or this cast fails.
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

}
