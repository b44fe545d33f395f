/*
 * RecyclerView adapter for a topic's books that, like TopicBooksAdapter, lists TopicBooksItemBean
 * rows and can append one "no more" footer row of view type -1. Each row gets a
 * TopicBooksBehaviorItemClickHandler holding the adapter, the bean and the bound position. The
 * package-visible callback, topicId, topicName and orderType fields are what that handler reads on
 * click to log the event and open the book. When the footer shows, its text view's bottom margin
 * grows as the list gets shorter, with a stepped fraction of screen height.
 */
package com.calsazo.calsazo.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicBooksBehaviorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible so TopicBooksBehaviorItemClickHandler can reach the context and openBook
     * through the adapter.
     */
    DisplayController callback;
    private List<TopicBooksItemBean> items;
    private boolean showFooter = false;
    /**
     * topicId and orderType are fixed at construction; topicName stays null until setTopicName,
     * and the click handler skips its stat event while it is empty.
     */
    String topicId;
    String topicName;
    int orderType;

    public TopicBooksBehaviorAdapter(DisplayController callback, String topicId, int orderType) {
        this.callback = callback;
        items = new ArrayList<>();
        this.topicId = topicId;
        this.orderType = orderType;
    }

    public void setItems(List<TopicBooksItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setTopicName(String name) {
        this.topicName = name;
    }

    /**
     * Only stores the flag; the item count and footer change take effect only when the adapter is
     * next notified.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the footer, and none at all when items is empty.
        return (items != null && !items.isEmpty()) ? showFooter ? items.size() + 1 : items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 如果baseadapter 不为空且当前为 无更多提示时，显示最后一项
        if (!(getItemCount() == 0) && showFooter && position == getItemCount() - 1) {
            return -1; // item_nomore
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 inflates the footer layout.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_vertical_topicbooks_item_constraint, parent, false);
            return new BookViewHolder(view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookViewHolder) {
            TopicBooksItemBean bean = items.get(position);
            if (bean == null) {
                return;
            }
            BookViewHolder bookViewHolder = (BookViewHolder) holder;
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(bean.getFaceThumbUrl())) {
                Picasso.with(callback.getContext())
                        .load(bean.getFaceThumbUrl())
                        .placeholder(R.drawable.icon_book_placeholder)
                        .into(bookViewHolder.coverView);
            }
            bookViewHolder.titleView.setText(bean.getName());
            // The position is captured at bind time and later sent as the stat index, so a row
            // that moves without rebinding keeps its old value.
            bookViewHolder.parentLayout.setOnClickListener(new TopicBooksBehaviorItemClickHandler(this, bean,position));
            bookViewHolder.briefView.setText(bean.getSubhead());
            builder.setLength(0);
            // Same thresholds as TopicBooksAdapter: 500 is shown raw after the label, 2500 passes
            // 2.5 to text_play_num_k, and 25000 passes 2.5 to text_play_num_w.
            if (bean.getPlayNum() < 1000) {
                builder.append("播放量：");
                builder.append(bean.getPlayNum());
                bookViewHolder.leftView.setText(builder.toString());
            } else if (bean.getPlayNum() < 1000 * 10) {
                float num = (float) bean.getPlayNum() / (float) 1000;
                bookViewHolder.leftView.setText(callback.getBaseActivity().getString(R.string.text_play_num_k, num));
            } else {
                float num = (float) bean.getPlayNum() / (float) 10000;
                bookViewHolder.leftView.setText(callback.getBaseActivity().getString(R.string.text_play_num_w, num));
            }
            bookViewHolder.rightView.setText(bean.getPutonTime());
            // Tags the row view with its position as of this bind.
            bookViewHolder.itemView.setTag(position);
        } else if (holder instanceof NoMoreViewHolder) {
            NoMoreViewHolder noMoreViewHolder = (NoMoreViewHolder) holder;
            noMoreViewHolder.bottomLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
            // The margin is adjusted only while the footer is visible.
            if (showFooter) {
                // The cast requires tvNoMore's parent in item_nomore to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noMoreViewHolder.noMoreView.getLayoutParams();
                // The count includes the footer, so 2 means one book: on a 2000 px tall screen one
                // book gives a 1600 px margin and four books give 400. Counts of 6 or more keep
                // whatever margin the view already has.
                if (getItemCount() == 2) {
                    layoutParams.bottomMargin = ScreenUtils.getScreenHeight(callback.getContext()) * 4 / 5;
                } else if (getItemCount() == 3) {
                    layoutParams.bottomMargin = ScreenUtils.getScreenHeight(callback.getContext()) * 3 / 5;
                } else if (getItemCount() == 4) {
                    layoutParams.bottomMargin = ScreenUtils.getScreenHeight(callback.getContext()) * 2 / 5;
                } else if (getItemCount() == 5) {
                    layoutParams.bottomMargin = ScreenUtils.getScreenHeight(callback.getContext()) / 5;
                }
                noMoreViewHolder.noMoreView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Looks up the row views once per inflated view; parentLayout is a ConstraintLayout in this
     * layout and receives the click listener.
     */
    protected class BookViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        TextView titleView;
        TextView briefView;
        TextView rightView;
        TextView leftView;
        TextView typeView;
        TextView labelView;
        ConstraintLayout parentLayout;

        public BookViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.ivBook);
            titleView = itemView.findViewById(R.id.tvTitle);
            briefView = itemView.findViewById(R.id.tvBrief);
            rightView = itemView.findViewById(R.id.tvRight);
            leftView = itemView.findViewById(R.id.tvLeft);
            typeView = itemView.findViewById(R.id.tvType);
            labelView = itemView.findViewById(R.id.tvLabel);
            parentLayout = itemView.findViewById(R.id.parent);

        }
    }


    /**
     * noMoreView is kept for the bottom-margin adjustment made during binding.
     */
    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;
        TextView noMoreView;

        public NoMoreViewHolder(View itemView) {
            super(itemView);
            bottomLayout = itemView.findViewById(R.id.llItemBottom);
            noMoreView = itemView.findViewById(R.id.tvNoMore);
        }
    }

}
