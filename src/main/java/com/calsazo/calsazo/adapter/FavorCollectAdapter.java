/*
 * Backs a RecyclerView of collected books with a single row type. setBooks copies the given list
 * and refreshes every row. onCreateViewHolder and onBindViewHolder delegate to createBookHolder
 * and bindBookHolder. Those inflate the vertical book layout, then fill the cover, title,
 * subtitle, scaled play count and listing time, and attach a listener that opens the book's detail
 * page.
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
import com.calsazo.calsazo.model.bean.CollectBookListBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.SelectableRoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的图书列表适配器
 */
public class FavorCollectAdapter extends RecyclerView.Adapter{

    DisplayController presenter;
    /**
     * Never null: only cleared and refilled by setBooks, which copies the caller's list rather
     * than keeping it.
     */
    private List<CollectBookListBean.BooksBean> books = new ArrayList<>();

    public FavorCollectAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    /**
     * Passing null empties the list and still triggers a refresh.
     */
    public void setBooks(List<CollectBookListBean.BooksBean> books) {

        this.books.clear();

        if (books != null) {
            this.books.addAll(books);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (books == null || books.isEmpty()) {
            return 0;
        }

        return books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBookHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createBookHolder is the only holder factory and ignores viewType.
        bindBookHolder((BookViewHolder) holder, position);
    }

    public BookViewHolder createBookHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_vertical, parent, false);
        return new BookViewHolder(item);
    }

    public void bindBookHolder(BookViewHolder holder, int position) {
        CollectBookListBean.BooksBean book = books.get(position);

        if (book != null) {
            // With no thumbnail URL the placeholder replaces the recycled view's old cover.
            if (!StringUtils.isEmpty(book.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(book.getFaceThumbUrl()).placeholder(R.drawable.bookplaceholder).into(holder.coverImage);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.bookplaceholder).into(holder.coverImage);
            }

            holder.titleView.setText(book.getName());

            // One builder is reused: first for the play-count text, then, after setLength(0), for
            // the listing time.
            StringBuilder stringBuilder = new StringBuilder();

            holder.briefView.setText(book.getSubhead());

            stringBuilder.setLength(0);
            // Counts below 1000 show the raw number padded with trailing spaces: 5 gets eight
            // spaces, 50 gets six and 500 gets four. Negative counts also take this branch and get
            // eight spaces.
            if (book.getPlayNum() < 1000) {
                stringBuilder.append("\u64ad\u653e\u6b21\u6570\uff1a").append(book.getPlayNum());

                // 留出模板间隔的空间
                if (book.getPlayNum() < 10) {
                    stringBuilder.append("        ");
                } else {
                    if (book.getPlayNum() < 100) {
                        stringBuilder.append("      ");
                    } else {
                        stringBuilder.append("    ");
                    }
                }

                holder.hotNumView.setText(stringBuilder.toString());
            } else if (book.getPlayNum() < 10000) {
                // Counts from 1000 to 9999 are shown in thousands, rounded half-up to two
                // decimals. For example, 1234 becomes 1.234, then 1.23, shown as 1.23K; 9999
                // rounds to 10.0 and shows as 10.0K.
                double value = book.getPlayNum() / 1000.0;
                BigDecimal b = new BigDecimal(value);
                double rounded = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                stringBuilder.append("\u64ad\u653e\u6b21\u6570\uff1a").append(rounded).append("K");
                holder.hotNumView.setText(stringBuilder.toString());
            } else {
                // Counts of 10000 and up are shown in ten-thousands in the same way: 15678 becomes
                // 1.5678, rounds to 1.57 and shows as 1.57W.
                double value = book.getPlayNum() / 10000.0;
                BigDecimal b = new BigDecimal(value);
                double rounded = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                stringBuilder.append("\u64ad\u653e\u6b21\u6570\uff1a").append(rounded).append("W");
                holder.hotNumView.setText(stringBuilder.toString());
            }

            // The reset drops the play-count text before the listing-time prefix and getPutonTime
            // are appended.
            stringBuilder.setLength(0);
            stringBuilder.append("\u4e0a\u67b6\u65f6\u95f4\uff1a").append(book.getPutonTime());

            holder.timeView.setText(stringBuilder.toString());
            // A new listener on each bind captures this row's book, so a recycled row opens the
            // book it currently shows.
            holder.parentLayout.setOnClickListener(new FavorCollectAdapter$1(this, book));
        }
    }

    /**
     * Static nested holder, so it keeps no adapter reference; child views are looked up once per
     * inflated row.
     */
    protected static class BookViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView briefView;
        TextView hotNumView;
        SelectableRoundedImageView coverImage;
        TextView timeView;
        RelativeLayout parentLayout;

        public BookViewHolder(View view) {
            super(view);
            coverImage = (SelectableRoundedImageView) view.findViewById(R.id.sriv_cover_img);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            briefView = (TextView) view.findViewById(R.id.tv_brief);
            hotNumView = (TextView) view.findViewById(R.id.tv_hotnum);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            parentLayout = (RelativeLayout) view.findViewById(R.id.parent);
        }
    }
}
