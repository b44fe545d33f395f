/*
 * Holds its own copy of the interactive item list and binds each entry to a card. The presenter
 * supplies the context for inflation, for image loading and, through BookInteractHorizonAdapter$1,
 * for the click.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.interactvideo.InteractItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of a book's interactive videos on the book detail header: each card shows the
 * cover and title, and a click opens the item's jump URL.
 */
public class BookInteractHorizonAdapter extends RecyclerView.Adapter<BookInteractHorizonAdapter.InteractHolder> {

    /**
     * Package-private so that BookInteractHorizonAdapter$1 can read the context from it when a
     * card is clicked.
     */
    DisplayController presenter;

    private final List<InteractItemInfo> items = new ArrayList<>();

    public BookInteractHorizonAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the whole list and refreshes every row. Null leaves the adapter empty, and because
     * the entries are copied, later changes to the caller's list are not seen.
     */
    public void setItems(List<InteractItemInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public InteractHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the card to parent.
        View view = LayoutInflater.from(presenter.getContext()).inflate(R.layout.item_horizon_recycle_default, parent, false);
        return new InteractHolder(view);
    }

    @Override
    public void onBindViewHolder(InteractHolder holder, int position) {
        InteractItemInfo item = items.get(position);
        holder.tvTitle.setText(item.getTitle());
        if (!StringUtils.isEmpty(item.getCoverUrl())) {
            Picasso.with(presenter.getContext()).load(item.getCoverUrl()).into(holder.ivBook);
        }
        // A new listener on each bind captures this row's item, so a recycled card opens the item
        // it shows now.
        holder.itemView.setOnClickListener(new BookInteractHorizonAdapter$1(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One interactive video card.
     */
    static class InteractHolder extends RecyclerView.ViewHolder {
        ImageView ivBook;
        TextView tvTitle;

        InteractHolder(View itemView) {
            super(itemView);
            ivBook = itemView.findViewById(R.id.ivBook);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
