/*
 * Lists hot search keywords, each row showing a drawable resource id and the keyword text from a
 * HotSearchKeyWord. The list given to the constructor is used directly, and click and long-click
 * on a row go to an optional OnItemClickListener with the row's current layout position.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.HotSearchKeyWord;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter {
    private List<HotSearchKeyWord> hotKeywords;

    /**
     * Read at bind time: rows bound before setOnItemClickListener is called get no click handlers
     * until they are bound again.
     */
    OnItemClickListener itemClickListener;

    public HotSearchAdapter(List<HotSearchKeyWord> keywords) {
        this.hotKeywords = keywords;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((HotSearchViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHotSearchViewHolder(viewGroup, position);
    }

    public HotSearchViewHolder createHotSearchViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search, parent, false);
        return new HotSearchViewHolder(v);
    }

    public void bindViewHolder(final HotSearchViewHolder holder, int position) {
        HotSearchKeyWord keywordBean = hotKeywords.get(position);
        // getHotImageView must return a drawable resource id, since it is passed to
        // setImageResource.
        holder.icon.setImageResource(keywordBean.getHotImageView());
        holder.title.setText(keywordBean.getKeyWord());
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the position at click time rather than using the bound position, which
                    // may be stale after items move.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the press unconsumed, so the normal click listener
                    // also runs when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, as size is called on it without a check.
        return hotKeywords.size();
    }

    class HotSearchViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public HotSearchViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_hot_number);
            title = (TextView) view.findViewById(R.id.tv_book_title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
