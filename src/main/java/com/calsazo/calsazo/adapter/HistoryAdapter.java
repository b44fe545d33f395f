/*
 * Shows search-history strings in a RecyclerView with a single view type and reports clicks and
 * long clicks to an OnHistoryItemListener. The list passed to the constructor is kept by
 * reference, so removeItem also changes the caller's list. Click handling is wired to each row at
 * bind time through HistoryAdapter$1 and an inline long-click listener.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsazo.calsazo.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HISTORY = 2;
    OnHistoryItemListener listener;
    private List<String> items;


    public HistoryAdapter(List<String> items) {
        this.items = items;

    }

    public void setOnHistoryItemListener(OnHistoryItemListener listener) {
        this.listener = listener;
    }


    /**
     * Removes one row and animates its removal; the position must be in range, or List.remove
     * throws.
     */
    public void removeItem(int position) {
        items.remove(position);

        notifyItemRemoved(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_search,
                parent, false);
        return new HistoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        viewHolder.historyText.setText(items.get(position));

        // Rows bound before a listener is set get no handlers until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new HistoryAdapter$1(this, holder));

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    listener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view's normal click
                    // handling can still run when the press ends.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so one HistoryViewHolder layout serves all rows.
        return VIEW_TYPE_HISTORY;
    }


    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView historyText;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            historyText = (TextView) itemView.findViewById(R.id.tv_history_show);

        }
    }


    public interface OnHistoryItemListener {
        void onItemLongClick(View view, int position);
        void onItemClick(View view, int position);
    }
}
