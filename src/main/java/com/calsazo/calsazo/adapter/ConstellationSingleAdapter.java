/*
 * Shows GXCourseCatalogCategoryInfo entries as tags by category name, each with a checked or
 * unchecked background taken from the entry's flag. Rows from item_constellation_layout are reused
 * through the ViewHolder stored in the view's tag. Each click goes to
 * ConstellationSingleAdapter$1, which moves the checked flag from the entry at selectedIndex to
 * the clicked one and reports it through OnItemSelectedListener. items, selectedIndex and listener
 * are read and written by that click handler.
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
import com.calsazo.calsazo.model.bean.GXCourseCatalogCategoryInfo;

import java.util.ArrayList;
import java.util.List;

public class ConstellationSingleAdapter extends BaseAdapter {
    private Context context;
    List<GXCourseCatalogCategoryInfo> items;
    private String filter;

    public ConstellationSingleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<GXCourseCatalogCategoryInfo> items) {
        if (this.items == null) return;
        this.items.clear();
        // The argument must not be null, because addAll would throw. selectedIndex is left as it
        // was, so it points at the same position in the new list.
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
        return position;
    }

    //只允许多选一
    int selectedIndex = 0;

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
        final GXCourseCatalogCategoryInfo info = items.get(position);
        if (info != null) {
            viewHolder.tvTag.setText(info.getCategoryName());
            viewHolder.tvTag.setBackgroundResource(info.isChecked() ? R.drawable.check_bg : R.drawable.uncheck_bg);
            // position is captured together with info so that the click handler can record it as
            // selectedIndex.
            viewHolder.tvTag.setOnClickListener(new ConstellationSingleAdapter$1(this, position, info));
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

    /**
     * May stay null, since the click handler checks for null before calling onItemSelected.
     */
    public ConstellationSingleAdapter.OnItemSelectedListener listener;

    public void setListener(ConstellationSingleAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(GXCourseCatalogCategoryInfo info);
    }
}
