/*
 * Backs a list widget with InterestItem tags, each showing a name and a checked or unchecked
 * background. A row is inflated from item_constellation_layout once and then reused, with its
 * ViewHolder kept in the view's tag and fetched again on later getView calls. Clicking a tag flips
 * its item's flag through ConstellationAdapter$1, which calls notifyDataSetChanged so the visible
 * rows are redrawn.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.InterestItem;

import java.util.ArrayList;
import java.util.List;

public class ConstellationAdapter extends BaseAdapter {
    private Context context;
    private List<InterestItem> items;
    private String filter;

    public ConstellationAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<InterestItem> items) {
        if (this.items == null) return;
        this.items.clear();
        // The argument must not be null, because addAll would throw after the old contents were
        // already cleared.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public int getCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        }
        final InterestItem item = items.get(position);
        if (item != null) {
            viewHolder.tvTag.setText(item.getName());
            viewHolder.tvTag.setBackgroundResource(item.isChecked() ? R.drawable.check_bg : R.drawable.uncheck_bg);
            // The listener is replaced on every call so that a reused row toggles its current item
            // and not the one it showed before.
            viewHolder.tvTag.setOnClickListener(new ConstellationAdapter$1(this, item));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvTag)
        TextView tvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
