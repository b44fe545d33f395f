/*
 * Shows a single-choice list of DialogListItem options, keeping the checked flag on the items
 * themselves as the shared state. setItems copies the given list and redraws everything.
 * onBindViewHolder colours each row by its flag, draws the last row as a single line, and records
 * a checked item as the selection that getSelectedItem returns. A click unchecks every other
 * checked item and checks the tapped one, notifying only the changed rows so their rebind updates
 * colours and the recorded selection.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.DialogListItem;
import com.calsazo.calsazo.presenter.display.DisplayController;

import java.util.ArrayList;
import java.util.List;

public class DialogOptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DisplayController presenter;
    /**
     * Starts at 5 and changes only when a checked item is bound. Clicks look up the checked item
     * in the list instead of relying on this index.
     */
    int selectedPosition = 5;
    /**
     * Set only while binding a checked row, so it stays null until such a row is bound and keeps
     * its last value when that item is later unchecked.
     */
    private DialogListItem selectedItem;
    /**
     * setItems copies into this list rather than keeping the caller's list, so later edits to the
     * caller's list show only after another setItems.
     */
    List<DialogListItem> items = new ArrayList<>();

    public DialogOptionListAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * viewType is ignored because every row uses the same layout. The view is inflated without
     * attaching, since RecyclerView attaches it itself.
     */
    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_age_option_list, parent, false);
        return new ViewHolder(view);
    }


    /**
     * A null list empties the adapter. The full notify rebinds the visible rows, which lets a
     * checked item in the new list become the selected item.
     */
    public void setItems(List<DialogListItem> list) {
        this.items.clear();
        if (list != null)
            this.items.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }


    public DialogListItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry skips all the work below, so the row keeps whatever a previous bind set on
        // it.
        final DialogListItem item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        if (item != null) {
            // The last option is shown as a single line without a subtitle
            if (position == getItemCount() - 1) {
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.tvLastOne.setVisibility(View.VISIBLE);
                viewHolder.tvLastOne.setText(item.getTitle());
                viewHolder.tvLastOne.setTextColor(Color.parseColor(item.isChecked() ? "#FFB800" : "#FF333333"));

            } else {
                viewHolder.llContent.setVisibility(View.VISIBLE);
                viewHolder.tvLastOne.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(item.getTitle());
                viewHolder.tvSubTitle.setText(item.getSubTitle());
                // Checked rows use #FFB800 text and unchecked rows use #FF333333, the same rule as
                // the last row's single line.
                viewHolder.tvTitle.setTextColor(Color.parseColor(item.isChecked() ? "#FFB800" : "#FF333333"));
                viewHolder.tvSubTitle.setTextColor(Color.parseColor(item.isChecked() ? "#FFB800" : "#FF333333"));
            }
            // Only a checked row updates the selection, so after a click moves the check, the
            // rebind of the newly checked row makes it selectedItem.
            if (item.isChecked()) {
                selectedPosition = position;
                selectedItem = item;
            }
            viewHolder.llTxt.setBackgroundColor(Color.parseColor(item.isChecked() ? "#fbfbfb" : "#ffffff"));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already checked changes nothing and triggers no
                    // rebind.
                    if (item.isChecked()) {
                        return;
                    }
                    // Scans the whole list instead of trusting selectedPosition, so any number of
                    // checked items are cleared. For example, with rows 0 and 2 checked, tapping
                    // row 3 unchecks both, notifies rows 0 and 2, then checks and notifies row 3.
                    for (int i = 0; i < items.size(); i++) {
                        DialogListItem other = items.get(i);
                        if (other != null && other != item && other.isChecked()) {
                            other.setChecked(false);
                            notifyItemChanged(i);
                        }
                    }
                    item.setChecked(true);
                    // position is the value captured when this row was bound. The rebind this
                    // triggers records the row as selectedPosition and selectedItem.
                    notifyItemChanged(position);
                }
            });

            viewHolder.itemView.setTag(position);
        }

    }


    /**
     * Static holder whose five fields ButterKnife.bind fills from the row view in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvSubTitle)
        TextView tvSubTitle;
        @Bind(R.id.tvLastOne)
        TextView tvLastOne;
        @Bind(R.id.llContent)
        LinearLayout llContent;
        @Bind(R.id.llTxt)
        LinearLayout llTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
