/*
 * Shows a horizontal row of books in a RecyclerView. setItems copies the given books into the
 * adapter's own list and refreshes it. onCreateViewHolder inflates item_horizon_home, and
 * onBindViewHolder loads the cover with Picasso, fills the label, age tag and title, and attaches
 * a click listener. Each listener holds its row's BookListItemInfo and opens that book through the
 * shared DisplayController.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHorizonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the constructor assigns this list, so it is never null. Callers' lists are copied into
     * it rather than kept.
     */
    private List<BookListItemInfo> items;
    /**
     * Package-private so HomeHorizonBookClickListener can reach its context and call showPage.
     */
    DisplayController presenter;

    private String sectionTitle;
    private String sectionSubtitle;

    public HomeHorizonAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    public void setItems(List<BookListItemInfo> items) {
        // The list is cleared before the null check, so passing null empties the row instead of
        // keeping old books.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Every row is rebound; no per-item change is reported.
        notifyDataSetChanged();
    }

    public void setSectionInfo(String title, String subtitle) {
        this.sectionTitle = title;
        this.sectionSubtitle = subtitle;
    }

    @Override
    public int getItemCount() {
        // items is never null here, so this returns items.size(), which is 0 when the list is
        // empty.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false with the parent lets the layout's own size settings apply while
        // RecyclerView adds the view itself.
        View mView = layoutInflater.inflate(R.layout.item_horizon_home, parent, false);
        return new HomeHorizonViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, so a recycled holder keeps whatever it showed last, including
        // its old click listener.
        BookListItemInfo item = items.get(position);
        if (item != null) {
            HomeHorizonViewHolder homeViewHolder = (HomeHorizonViewHolder) holder;
            // With a URL, the placeholder shows until the download finishes; with an empty URL,
            // the placeholder is loaded directly so a recycled cover does not stay visible.
            if (!StringUtils.isEmpty(item.getFaceThumbUrl())) {
                Picasso.with(this.presenter.getContext())
                        .load(item.getFaceThumbUrl())
                        .placeholder(R.drawable.icon_book_placeholder)
                        .into(homeViewHolder.coverImage);
            } else {
                Picasso.with(this.presenter.getContext()).load(R.drawable.icon_book_placeholder).into(homeViewHolder.coverImage);
            }

            int column = item.getColumn();
            String labelText = getColumnLabel(column);
            homeViewHolder.labelView.setText(labelText);
            homeViewHolder.ageTagView.setText(item.getAgeTag());
            homeViewHolder.titleView.setText(item.getName());


            // A new listener is made on each bind and captures this row's item, so a recycled
            // holder opens the book it now shows.
            View.OnClickListener onClickListener = new HomeHorizonBookClickListener(this, item);
            homeViewHolder.layout.setOnClickListener(onClickListener);

            holder.itemView.setTag(position);

        }
    }

    private String getColumnLabel(int column) {
        String result = "";
        if (column == 1) {
            result = "";
        } else if (column == 2) {
            result = "";
        } else if (column == 3) {
            result = "";
        } else if (column == 4) {
            result = "";
        } else if (column == 5) {
            result = "";
        } else {
            result = "";
        }
        return result;
    }


    /**
     * The views are looked up once when the holder is created, so binding does no findViewById.
     * Each id must exist in item_horizon_home, or the field stays null and binding fails on it.
     */
    protected class HomeHorizonViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView ageTagView;
        TextView labelView;
        ImageView coverImage;
        RelativeLayout layout;

        public HomeHorizonViewHolder(View mView) {
            super(mView);

            layout = (RelativeLayout) mView.findViewById(R.id.recentltdata);
            coverImage = (ImageView) mView.findViewById(R.id.ivBook);
            titleView = (TextView) mView.findViewById(R.id.tv_title);
            ageTagView = (TextView) mView.findViewById(R.id.tvAgeTag);
            labelView = (TextView) mView.findViewById(R.id.tvLabel);
        }
    }

}
