/*
 * RecyclerView adapter that shows books as a cover thumbnail and a name. setBooks replaces the
 * whole list and refreshes. Each bind attaches click and long-click handlers that report the
 * holder's current position to the OnItemClickListener, then bindData fills the cover through
 * Picasso and sets the name. Click handling goes through AudioVedioItemClickListener, which reads
 * itemClickListener from this adapter.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AudioVedioTypeAdapter extends RecyclerView.Adapter {

    private DisplayController presenter;
    /**
     * Assigned once in the constructor, so it is never null; setBooks clears and refills it in
     * place.
     */
    List<BookListItemInfo> books;
    OnItemClickListener itemClickListener;

    public AudioVedioTypeAdapter(DisplayController baseActivityPresenter) {
        super();
        this.presenter = baseActivityPresenter;
        books = new ArrayList<>();
    }

    /**
     * A null or empty list clears the adapter. Otherwise the entries are copied in, replacing all
     * old ones, and every row is redrawn.
     */
    public void setBooks(List<BookListItemInfo> data, boolean isRefresh) {
        books.clear();
        if (data != null && data.size() != 0) {
            books.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateBookViewHolder(parent, viewType);
    }

    public BookViewHolder onCreateBookViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookdetails_audio_vedio_item_constraint, parent, false);
        return new BookViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindBookViewHolder((BookViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void onBindBookViewHolder(final BookViewHolder holder, int position) {
        // Handlers are attached only when a listener exists at bind time, so
        // setOnItemClickListener must come before rows are bound. Rows bound earlier get no
        // handlers until they are rebound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new AudioVedioItemClickListener(this, holder));

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view may also
                    // deliver a normal click on release.
                    return false;
                }
            });
        }
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return books != null ? books.size() : 0;
    }

    public void bindData(BookViewHolder holder, int position) {
        // position stays below books.size(), because getItemCount reports that size.
        if (books != null && books.size() != 0) {
            BookListItemInfo book = books.get(position);
            if (book != null) {
                // A null or empty URL loads the placeholder drawable itself, which also replaces
                // any image left on a recycled view.
                if (book.getFaceThumbUrl() != null && book.getFaceThumbUrl().length() > 0) {
                    Picasso.with(presenter.getContext()).load(book.getFaceThumbUrl()).placeholder(R.drawable.bookplaceholder).into(holder.coverImage);

                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.bookplaceholder).into(holder.coverImage);
                }

                holder.nameText.setText(book.getName());
            }

        }
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView coverImage;
        private TextView nameText;

        public BookViewHolder(View view) {
            super(view);
            coverImage = (SelectableRoundedImageView) view.findViewById(R.id.nv_bookdetails_cover_img);
            nameText = (TextView) view.findViewById(R.id.tv_bookname);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both callbacks get the holder's layout position at the time of the event, not the position
     * it was bound with.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);

        void onItemLongClick(View view, int position);

    }
}
