/*
 * Shows a list of picture URLs in a RecyclerView, loading each into its row's ImageView with
 * Picasso and a placeholder. setItems replaces the contents and refreshes. bindPicItem attaches a
 * PicItemClickListener for taps and an inline long-click handler, only when an OnItemClickListener
 * was set through setOnItemClickListener. Both handlers report the holder's current layout
 * position.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionPicAdapter extends RecyclerView.Adapter {
    private DisplayController presenter;

    /**
     * setItems copies into this list rather than replacing it, so the caller's list is never held
     * here.
     */
    List<String> items;

    public void setItems(List<String> items) {
        this.items.clear();
        // A null or empty argument leaves the list empty, but the refresh below still runs.
        if (items != null && items.size() != 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public QuestionPicAdapter(DisplayController controller) {
        this.presenter = controller;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int layoutId) {
        return inflatePicViewHolder(viewGroup, layoutId);
    }

    public PicViewHolder inflatePicViewHolder(ViewGroup viewGroup, int layoutId) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.question_pic_item, viewGroup, false);
        return new PicViewHolder(root);
    }



    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPicItem((PicViewHolder) viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindPicItem(final PicViewHolder holder, int position) {
        // Handlers are attached only if a listener exists at bind time; rows bound while it was
        // null are given none until rebound.
        if (this.itemClickListener != null) {
            holder.itemView.setOnClickListener(new PicItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemLongClick(holder.itemView,pos);
                    // Returning false leaves the long press unconsumed, so the view's regular
                    // click handling can still follow.
                    return false;
                }
            });
        }
        loadPicture(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void loadPicture(PicViewHolder viewHolder, int position) {
        // There is nothing to load for an empty list; otherwise position must be a valid index.
        if (items == null || items.size() == 0)
            return;

        String imageUrl = items.get(position);
        // A blank URL skips Picasso entirely, so the ImageView is left as it was.
        if (!StringUtils.isEmpty(imageUrl)) {
            Picasso.with(presenter.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.bookplaceholder)
                    .into(viewHolder.imageView);
        }
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public PicViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.iv_question_image);
        }

    }

    // Define the listener interface
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder,View view, int position);
        void onItemLongClick(View v , int pos);
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
