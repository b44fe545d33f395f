/*
 * Shows QuestionSortBean items in a RecyclerView, with one inflated question_sort_item row per
 * item. setItems replaces the backing list and refreshes the view. onBindViewHolder fills each
 * SortViewHolder and styles a row by whether it falls in the first or the second half of the list.
 * Long presses on movable items go to the listener set through setOnItemLongClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.QuestionSortBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private DisplayController presenter;

    /**
     * Owned by the adapter: setItems copies the caller's items into this list with addAll and
     * never keeps the caller's list.
     */
    List<QuestionSortBean> sortItems;
    private OnItemLongClickListener itemLongClickListener;

    public QuestionSortAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.sortItems = new ArrayList<>();
    }

    public void  setItems(List<QuestionSortBean> items) {
        // Clearing first means a null or empty argument leaves the adapter with no rows instead of
        // keeping the old ones.
        sortItems.clear();

        if (items != null && items.size() != 0) {
            LogUtil.debug("list.size() = " + items.size());

            sortItems.addAll(items);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_sort_item, parent, false);
        return new SortViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SortViewHolder sortHolder = (SortViewHolder) holder;

        // The question number is copied onto the holder so that a long-click listener, which
        // receives only the holder, can tell which question the row shows.
        sortHolder.questionNum = sortItems.get(position).getQuestionNum();
        sortHolder.contentView.setText(sortItems.get(position).getContent());
        sortHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // position is captured at bind time, so the press reads whatever item sits at that
                // index when it fires. Items that cannot move are ignored.
                if (sortItems.get(position).isCanMove() && itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(sortHolder);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Integer halving splits the list. With 5 items, 5 / 2 = 2, so rows 0 and 1 get the blue
        // rounded background and rows 2 to 4 stay transparent.
        if (position < sortItems.size() / 2) {
            sortHolder.contentView.setBackgroundResource(R.drawable.bg_blue_round_8dp);
            sortHolder.topEmptyView.setVisibility(View.GONE);
            sortHolder.bottomEmptyView.setVisibility(View.INVISIBLE);
        } else {
            sortHolder.contentView.setBackgroundColor(Color.TRANSPARENT);
            sortHolder.topEmptyView.setVisibility(View.INVISIBLE);
            sortHolder.bottomEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return sortItems.size();
    }

    public class SortViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stays -1 until onBindViewHolder assigns the item's question number.
         */
        public int questionNum = -1;
        public TextView contentView;
        View topEmptyView;
        View bottomEmptyView;

        public SortViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_view);
            topEmptyView = itemView.findViewById(R.id.v_empty_up);
            bottomEmptyView = itemView.findViewById(R.id.v_empty_down);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(SortViewHolder holder);
    }
}
