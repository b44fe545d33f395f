/*
 * Shows a row of category tabs and keeps one of them selected. The selection lives in each bean's
 * checked flag: setSelectedPosition clears every flag, sets the chosen one and redraws, and
 * binding reads the flag back. A tab click goes through the per-row listener, which selects the
 * tab and then calls the optional item listener with its index and bean.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;
import com.calsazo.calsazo.presenter.display.DisplayController;

import java.util.ArrayList;
import java.util.List;

public class TabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so the row click listener can read it; while it is null, clicks only change
     * the selection.
     */
    OnItemClickListener itemClickListener;
    List<GXDetailCommonBean.UnitCategoryListBean> items = new ArrayList<>();
    private DisplayController presenter;
    /**
     * Starts at 0, but no bean is checked until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public TabListAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablist, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tabContent.setText(items.get(position).getCategoryName());
            viewHolder.tabContent.setSelected(items.get(position).isChecked());
            // Each bind creates a new listener carrying this position and replaces the previous
            // one.
            viewHolder.tabContent.setOnClickListener(new TabListAdapter$1(this, position));
        }
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    public void setSelectedPosition(int position){
        for (GXDetailCommonBean.UnitCategoryListBean bean: items) {
            bean.setChecked(false);
        }
        selectedPosition = position;
        // Example: with four items and position 2, items 0, 1 and 3 end unchecked and item 2
        // checked; an index outside the list throws IndexOutOfBoundsException.
        items.get(selectedPosition).setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<GXDetailCommonBean.UnitCategoryListBean> list){
        // Null or empty input is ignored, so the previous tabs and selection stay in place.
        if(list == null || list.size() == 0) return;
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, GXDetailCommonBean.UnitCategoryListBean res);
    }

    public void clearItemClickListener() {
        itemClickListener = null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tabContent) RTextView tabContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
