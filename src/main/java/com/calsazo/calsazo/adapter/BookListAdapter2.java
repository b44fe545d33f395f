/*
 * Shows books in a RecyclerView, one row per BookListItemInfo with cover, title, subtitle, play
 * count and time. setBooks copies the given list into the adapter's own list and rebinds
 * everything. onCreateViewHolder and onBindViewHolder hand off to createBookViewHolder and
 * bindBookViewHolder, which inflate one layout and fill it. The presenter supplies the Context
 * that Picasso loads images with, and each bind attaches a new BookItemClickListener holding this
 * adapter and the bound item.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.SelectableRoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BookListAdapter2 extends RecyclerView.Adapter {

    /**
     * The adapter's own copy, never null; setBooks replaces its contents, not the reference, so
     * later changes to the caller's list do not show here.
     */
    private List<BookListItemInfo> books = new ArrayList<>();

    DisplayController presenter;

    public BookListAdapter2(DisplayController presenter) {
        this.presenter = presenter;
    }


    /**
     * A null argument just empties the list, and notifyDataSetChanged runs either way, so every
     * row rebinds.
     */
    public void setBooks(List<BookListItemInfo> books) {
        this.books.clear();
        if (books != null) {
            this.books.addAll(books);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books != null && !books.isEmpty() ? books.size() : 0;
    }


    public BookListViewHolder createBookViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's root parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotrank_like, parent, false);
        return new BookListViewHolder(view);
    }


    public void bindBookViewHolder(BookListViewHolder holder, int position) {
        BookListItemInfo info = books.get(position);
        // When the entry is null, the recycled row keeps the text, image and click listener of
        // whatever item it showed before.
        if (info != null) {
            // With no thumbnail URL the placeholder is loaded, so a recycled cover image does not
            // keep whatever it showed before.
            if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(info.getFaceThumbUrl()).placeholder(R.drawable.bookplaceholder).into(holder.coverImage);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.bookplaceholder).into(holder.coverImage);
            }
            holder.titleView.setText(info.getName());
            holder.briefView.setText(info.getSubhead());
            // Counts under 10000 are shown as they are; from 10000 up they are divided by 10000,
            // rounded half-up to one decimal and given the 万 suffix, so 12345 becomes 1.2345, then
            // 1.2, then "1.2万", and exactly 10000 gives "1.0万".
            if (info.getPlayNum() < 10000) {
                holder.hotNumView.setText(info.getPlayNum() + "");
            } else if (info.getPlayNum() > 10000 || info.getPlayNum() == 10000) {
                double tenThousands = info.getPlayNum() / 10000.0;
                BigDecimal b = new BigDecimal(tenThousands);
                double rounded = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.hotNumView.setText(rounded + "万");

            }
            holder.timeView.setText(info.getPutonTime());

            holder.parentLayout.setOnClickListener(new BookItemClickListener(this, info));
        }
        // Stores the bound position on the row's root view, even when the entry is null.
        holder.itemView.setTag(position);

    }


    /**
     * Looks each child view up once when the row is created, so binding only sets values.
     */
    public static class BookListViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView coverImage;
        TextView titleView;
        TextView briefView;
        TextView hotNumView;
        TextView timeView;
        RelativeLayout parentLayout;

        public BookListViewHolder(View itemView) {
            super(itemView);
            coverImage = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_cover_img);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            briefView = (TextView) itemView.findViewById(R.id.tv_brief);
            hotNumView = (TextView) itemView.findViewById(R.id.tv_hotnum);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder builds a BookListViewHolder for every view
        // type.
        bindBookViewHolder((BookListViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createBookViewHolder(viewGroup, viewType);
    }
}
