/*
 * RecyclerView adapter that lists TopicBooksItemBean rows, with an optional trailing "no more"
 * footer. setItems replaces the contents and refreshes; setShowFooter only stores the flag and
 * does not notify RecyclerView itself. getItemCount and getItemViewType agree that the footer,
 * when shown, is one extra position after the last item with view type -1, and onCreateViewHolder
 * turns any type other than 0 into a NoMoreViewHolder. Rows show cover, name, subhead, a scaled
 * play count and the value of getPutonTime. The header bean passed to the constructor is read only
 * by the BookWithBigTitleViewHolder branch of binding.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicBooksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the context for Picasso and the activity for the play-count string resources.
     */
    private DisplayController callback;
    private List<TopicBooksItemBean> items;
    /**
     * Read by getItemCount, getItemViewType and footer binding, so all three must see the same
     * value during a layout pass.
     */
    private boolean showFooter = false;
    /**
     * May be null; the only branch that reads it checks for null first.
     */
    private TopicBookListItemBean header;

    public TopicBooksAdapter(DisplayController callback, TopicBookListItemBean header) {
        this.callback = callback;
        items = new ArrayList<>();
        this.header = header;
    }

    /**
     * Replaces the list contents in place; a null list empties it, and getItemCount then returns 0
     * even with the footer on.
     */
    public void setItems(List<TopicBooksItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 and hides the footer too; with 3 items and showFooter true the
        // count is 4.
        return (items != null && !items.isEmpty()) ? showFooter ? items.size() + 1 : items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 如果baseadapter 不为空且当前为 无更多提示时，显示最后一项
        if (!(getItemCount() == 0) && showFooter && position == getItemCount() - 1) {
            // With 3 items and the footer on, only position 3 gets -1, while positions 0 to 2 get
            // 0.
            return -1; // item_nomore
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 creates BookViewHolder, one book row; BookWithBigTitleViewHolder is never created.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_vertical_topicbooks, parent, false);
            return new BookViewHolder(view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Every non-zero type, not only -1, lands here and inflates item_nomore.
            View view = inflater.inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding dispatches on holder class rather than on position or view type, so each branch
        // must match a holder that onCreateViewHolder can create.
        if (holder instanceof BookViewHolder) {
            // The footer is bound in its own branch, so here position is always below items.size().
            TopicBooksItemBean bean = items.get(position);
            if (bean == null) {
                return;
            }
            BookViewHolder bookViewHolder = (BookViewHolder) holder;
            // Without a URL no load is started, so a recycled cover may keep the image from its
            // previous binding.
            if (!StringUtils.isEmpty(bean.getFaceThumbUrl())) {
                Picasso.with(callback.getContext())
                        .load(bean.getFaceThumbUrl())
                        .placeholder(R.drawable.icon_book_placeholder)
                        .into(bookViewHolder.coverView);
            }
            bookViewHolder.titleView.setText(bean.getName());
            bookViewHolder.briefView.setText(bean.getSubhead());
            // Counts below 1000 show raw; below 10000 in thousands (2500 gives 2.5); otherwise in
            // ten-thousands (25000 gives 2.5).
            if (bean.getPlayNum() < 1000) {
                bookViewHolder.leftView.setText("播放量：" + bean.getPlayNum());
            } else if (bean.getPlayNum() < 1000 * 10) {
                // The float quotient is passed to text_play_num_k, and that resource's format
                // decides how it is rounded for display.
                bookViewHolder.leftView.setText(callback.getBaseActivity().getString(R.string.text_play_num_k, (float) bean.getPlayNum() / (float) 1000));
            } else {
                bookViewHolder.leftView.setText(callback.getBaseActivity().getString(R.string.text_play_num_w, (float) bean.getPlayNum() / (float) 10000));
            }
            bookViewHolder.rightView.setText(bean.getPutonTime());
        } else if (holder instanceof BookWithBigTitleViewHolder) {
            // Header binding needs the constructor's header; with a null header the holder is left
            // unbound.
            if (header != null) {
                BookWithBigTitleViewHolder bookViewHolder = (BookWithBigTitleViewHolder) holder;
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.isEmpty(header.getPicUrl())) {
                    Picasso.with(callback.getContext())
                            .load(header.getPicUrl())
                            .placeholder(R.drawable.icon_book_placeholder)
                            .error(R.drawable.icon_book_placeholder)
                            .into(bookViewHolder.coverView);
                }
                // Titles longer than 14 characters, such as one of 15, get text size 14 instead of
                // 16; a null title would throw here.
                if (header.getTitle().length() > 14) {
                    bookViewHolder.titleView.setTextSize(14);
                } else {
                    bookViewHolder.titleView.setTextSize(16);
                }
                bookViewHolder.titleView.setText(header.getTitle());
                bookViewHolder.briefView.setText(header.getSubhead());
                bookViewHolder.leftView.setText(header.getDate());
                // The book count is shown as a bare number here, unlike TopicBookAdapter's
                // formatted string.
                bookViewHolder.rightView.setText(String.valueOf(header.getBookNum()));
            }
        } else if (holder instanceof NoMoreViewHolder) {
            ((NoMoreViewHolder) holder).bottomLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same view set as BookViewHolder; its fields are filled from the header bean rather than from
     * items.
     */
    protected class BookWithBigTitleViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        TextView titleView;
        TextView briefView;
        TextView rightView;
        TextView leftView;
        RelativeLayout parentLayout;

        public BookWithBigTitleViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.ivBook);
            titleView = itemView.findViewById(R.id.tvTitle);
            briefView = itemView.findViewById(R.id.tvBrief);
            rightView = itemView.findViewById(R.id.tvRight);
            leftView = itemView.findViewById(R.id.tvLeft);
            parentLayout = itemView.findViewById(R.id.parent);

        }
    }

    /**
     * Looks up the six row views once per inflated view.
     */
    protected class BookViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        TextView titleView;
        TextView briefView;
        TextView rightView;
        TextView leftView;
        RelativeLayout parentLayout;

        public BookViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.ivBook);
            titleView = itemView.findViewById(R.id.tvTitle);
            briefView = itemView.findViewById(R.id.tvBrief);
            rightView = itemView.findViewById(R.id.tvRight);
            leftView = itemView.findViewById(R.id.tvLeft);
            parentLayout = itemView.findViewById(R.id.parent);

        }
    }

    /**
     * Holds only the footer container, whose visibility follows showFooter at bind time.
     */
    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public NoMoreViewHolder(View itemView) {
            super(itemView);
            bottomLayout = itemView.findViewById(R.id.llItemBottom);
        }
    }
}
