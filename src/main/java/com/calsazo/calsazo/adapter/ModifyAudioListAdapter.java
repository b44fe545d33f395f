/*
 * Backs a RecyclerView that lists course audio items, each with a select icon. The adapter keeps
 * its own copy of the items and a running checkedCount. Row click listeners and toggleAll change
 * the item flags and that count, then tell the optional SelectionListener whether every item is
 * selected and how many are. countChecked rebuilds the count from each item's enabled flag.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.presenter.display.DisplayController;

import java.util.ArrayList;
import java.util.List;

public class ModifyAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<CourseUnitPlayListItem> items = new ArrayList<>();
    private DisplayController presenter;
    /**
     * Number of items whose enabled flag is set. Row listeners in this package change it directly,
     * so it is correct only while it matches the flags.
     */
    int checkedCount = 0;

    public ModifyAudioListAdapter(DisplayController displayController) {
        this.presenter = displayController;
    }

    public void setItems(List<CourseUnitPlayListItem> items) {
        // A null or empty list is ignored, so the previous items stay shown.
        if (items == null || items.size() == 0){
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        countChecked();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_modify, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (holder instanceof ViewHolder) {
            CourseUnitPlayListItem item = items.get(position);
            if (item != null) {
                ViewHolder itemViewHolder = (ViewHolder) holder;
                itemViewHolder.tvAudioName.setText(item.getTitle());


                // The enabled flag decides the icon, and checking is copied from it so that a
                // later tap toggles from what the row shows.
                if (item.isEnabled()) {
                    updateSelectIcon(itemViewHolder.ivSelect, true);
                    item.setChecking(true);
                } else {
                    updateSelectIcon(itemViewHolder.ivSelect, false);
                    item.setChecking(false);
                }
                itemViewHolder.itemView.setTag(position);


                // A new listener is attached on each bind so that it captures the item and holder
                // now at this position.
                itemViewHolder.itemView.setOnClickListener(new ModifyAudioListAdapter$1(this, item, itemViewHolder));
            }
        }
    }

    public boolean isAllSelected() {
        // An empty list is never reported as all selected here.
        if(items.size() == 0) return  false;
        return checkedCount == items.size();
    }

    public int countChecked() {
        checkedCount = 0;
        for (CourseUnitPlayListItem item : items) {
            if (item.isEnabled()) {
                checkedCount++;
            }
        }
        return checkedCount;
    }

    public List<CourseUnitPlayListItem> getItems() {
        return items;
    }

    public void toggleAll() {
        boolean selected = false;
        // With every item checked this clears all; otherwise it selects all. Example: 5 items with
        // 3 checked become 5 checked, and the listener gets (true, 5). An empty list takes the
        // clearing branch, since 0 equals 0.
        if (checkedCount == items.size()) {
            selected = false;
            checkedCount = 0;
        } else {
            selected = true;
            checkedCount = items.size();
        }
        for (CourseUnitPlayListItem item : items) {
            item.setChecking(selected);
            item.setEnabled(selected);
        }
        if (listener != null) {
            listener.onSelectionChanged(checkedCount == items.size(), checkedCount);
        }

        // Rebinds every row so the icons follow the new flags.
        notifyDataSetChanged();
    }

    final void updateSelectIcon(ImageView iv, boolean selected) {
        iv.setImageResource(selected ? R.drawable.icon_audio_select : R.drawable.icon_audio_normal);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_audio_name)
        TextView tvAudioName;

        @Bind(R.id.iv_select)
        ImageView ivSelect;

        @Bind(R.id.ll_audio_bound)
        LinearLayout llAudioBound;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    SelectionListener listener;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public interface SelectionListener {
        void onSelectionChanged(boolean isAllSelected, int selectedCount);
    }
}
