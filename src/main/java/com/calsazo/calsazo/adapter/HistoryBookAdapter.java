/*
 * Lists history books as vertical cards with a cover, title, subtitle, scaled play count and shelf
 * time. setBooks replaces the adapter's own list and refreshes every row. onCreateViewHolder and
 * onBindViewHolder delegate to createBookViewHolder and bindBook, and bindBook casts each holder
 * to BookViewHolder. The DisplayController host supplies the context for Picasso and, through
 * HistoryBookAdapter$1, the activity that opens a book.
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
import com.calsazo.calsazo.model.bean.HistoryBookListBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.SelectableRoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HistoryBookAdapter
        extends RecyclerView.Adapter {

    /**
     * Package-visible so HistoryBookAdapter$1 can reach getBaseActivity.
     */
    DisplayController host;
    private List<HistoryBookListBean.BooksBean> books = new ArrayList<>();

    public HistoryBookAdapter(DisplayController host) {
        this.host = host;
    }

    /**
     * Entries are copied in, so later edits to the caller's list do not show until setBooks is
     * called again.
     */
    public void setBooks(List<HistoryBookListBean.BooksBean> items) {
        books.clear();
        if (books != null) books.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (books != null && !books.isEmpty()) ? books.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBookViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBook((BookViewHolder) holder, position);
    }

    public BookViewHolder createBookViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_more_vertical, parent, false);
        return new BookViewHolder(view);
    }


    public void bindBook(BookViewHolder holder, int position) {
        final HistoryBookListBean.BooksBean book = books.get(position);
        // A null entry skips binding entirely, including the click listener.
        if (book == null) return;
        // With no thumbnail URL the placeholder is loaded, so the recycled image is replaced.
        if (!StringUtils.isEmpty(book.getFaceThumbUrl())) {
            Picasso.with(host.getContext()).load(book.getFaceThumbUrl())
                    .placeholder(R.drawable.bookplaceholder).into(holder.coverImage);
        } else {
            Picasso.with(host.getContext()).load(R.drawable.bookplaceholder).into(holder.coverImage);
        }

        holder.titleText.setText(book.getName());
        StringBuilder stringBuilder = new StringBuilder();
        holder.briefText.setText(book.getSubhead());

        stringBuilder.setLength(0);

        // Below 1000 the raw count is shown with trailing spaces that shrink as digits are added:
        // 7 gets eight spaces, 42 gets six and 512 gets four.
        if (book.getPlayNum() < 1000) {
            stringBuilder.append("播放次数：").append(book.getPlayNum()).append(book.getPlayNum() < 10 ? "        " : book.getPlayNum() < 100 ? "      " : "    ");
            holder.hotNumText.setText(stringBuilder.toString());
        } else if (book.getPlayNum() < 10000) {
            //保留小数点后两位数
            double num = book.getPlayNum() / 1000.;
            BigDecimal bigDecimal = new BigDecimal(num);
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 1,234 plays becomes 1.234 and
            // displays as 1.23K. doubleValue drops trailing zeros, so 1,000 displays as 1.0K.
            double setScale = bigDecimal.setScale(2, 4).doubleValue();
            stringBuilder.append("播放次数：").append(setScale).append("K");
            holder.hotNumText.setText(stringBuilder.toString());
        } else {
            //保留小数点后两位数
            double num = book.getPlayNum() / 10000.;
            BigDecimal bigDecimal = new BigDecimal(num);
            double setScale = bigDecimal.setScale(2, 4).doubleValue();
            stringBuilder.append("播放次数：").append(setScale).append("W");
            holder.hotNumText.setText(stringBuilder.toString());
        }

        stringBuilder.setLength(0);
        // The shelf-time label is followed by getPutonTime exactly as returned, with no
        // formatting.
        stringBuilder.append("上架时间：").append(book.getPutonTime());

        holder.timeText.setText(stringBuilder.toString());


        // Each bind creates a fresh listener carrying this row's book, replacing the listener left
        // from the holder's previous row.
        holder.parentLayout.setOnClickListener(new HistoryBookAdapter$1(this, book));
    }

    /**
     * Looks up every child view once, when the holder is created, so bindBook only has to set
     * values.
     */
    protected static class BookViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView briefText;
        SelectableRoundedImageView coverImage;
        TextView hotNumText;
        TextView timeText;
        RelativeLayout parentLayout;


        public BookViewHolder(View itemView) {
            super(itemView);
            coverImage = (SelectableRoundedImageView) itemView.findViewById(R.id.sriv_cover_img);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            briefText = (TextView) itemView.findViewById(R.id.tv_brief);

            hotNumText = (TextView) itemView.findViewById(R.id.tv_hotnum);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);

        }
    }
}
