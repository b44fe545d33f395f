/*
 * Shows reading-history books as a single-type horizontal RecyclerView list of covers and titles.
 * setItems copies the given list into the adapter's own list and refreshes the view.
 * onBindViewHolder loads the cover with Picasso, sets the title, and attaches a
 * HistoryHorizonAdapter$1 listener that opens the book page through the presenter.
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
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryHorizonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    DisplayController presenter;
    private List<BookListItemInfo> items;

    public HistoryHorizonAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<BookListItemInfo>();
    }

    /**
     * The list is copied, so later changes to the caller's list are not seen until setItems is
     * called again. The items field is assigned in the constructor and never reassigned, so the
     * guarded block runs on every call.
     */
    public void setItems(List<BookListItemInfo> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives a count of 0, so no rows are created.
        if (items == null || items.isEmpty())
            return 0;
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one view type, so viewType is ignored and every holder uses the horizon
        // item layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_horizon_constraint, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null entry still takes a position but is left unbound.
        final BookListItemInfo bookListItemInfo = items.get(position);
        if (bookListItemInfo == null) return;

        final ViewHolder viewHolder = (ViewHolder) holder;

        // The cover is loaded only when the item has a thumbnail URL; the placeholder shows while
        // it loads.
        if (!StringUtils.isEmpty(bookListItemInfo.getFaceThumbUrl())) {
            Picasso.with(presenter.getContext())
                    .load(bookListItemInfo.getFaceThumbUrl())
                    .placeholder(R.drawable.icon_book_placeholder)
                    .into(viewHolder.ivBook);
        }

        viewHolder.tvTitle.setText(bookListItemInfo.getName());


        // A new listener per bind captures the current position and item, so a recycled holder
        // never acts on a previous book.
        viewHolder.itemView.setOnClickListener(new HistoryHorizonAdapter$1(this, position, bookListItemInfo));
        viewHolder.itemView.setTag(position);
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.ivBook)
        ImageView ivBook;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
