/*
 * Feeds a RecyclerView with dub list rows, each showing a cover image, title, formatted duration
 * and dub count, plus an optional trailing "no more" footer row. setItems replaces the list
 * contents and refreshes the view. The showFooter flag is read by getItemCount, getItemViewType
 * and onBindViewHolder to add, place and show the footer. Tapping a row passes that item's dub id
 * to the listener registered through setClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.dub.DubListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DubRecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used here only to supply the Context for Picasso.
     */
    private DisplayController presenter;
    /**
     * Created once in the constructor and only changed in place, never reassigned.
     */
    private List<DubListItemBean> items;
    OnItemClickListener clickListener;

    public DubRecommendListAdapter(DisplayController presenter)
    {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    /**
     * A null beans list makes addAll throw after the old items have already been cleared.
     */
    public void setItems(List<DubListItemBean> beans)
    {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(beans);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Setting this flag does not itself refresh the view; it takes effect on the next count or
     * bind.
     */
    private boolean showFooter = false;

    public void setShowFooter(boolean bShow)
    {
        showFooter = bShow;
    }

    @Override
    public int getItemCount()
    {
        // With no items the count is 0 even when the footer is on, so an empty list shows no
        // footer.
        if (items == null || items.isEmpty())
            return 0;
        if (!showFooter)
            return items.size();
        // Example: 5 items with the footer on gives 6 rows, and the footer sits at position 5.
        return items.size() + 1;
    }

    // -1 marks the trailing "no more" footer row
    @Override
    public int getItemViewType(int position)
    {
        // Example: with 5 items and the footer on, the count is 6, so position 5 returns -1 and
        // positions 0 to 4 return 0.
        return (getItemCount() != 0 && showFooter && position == getItemCount() - 1) ? -1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Only 0 and -1 are produced, so any type other than 0 is the footer.
        if (viewType == 0) {
            final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dub_recommend_list_constraint, viewGroup, false);
            return new DubRecommendListAdapter.ViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nomore, viewGroup, false);
            return new DubRecommendListAdapter.BottomViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position)
    {
        if (viewHolder instanceof DubRecommendListAdapter.ViewHolder) {
            // The footer position gets a BottomViewHolder, so only indices below items.size()
            // reach this lookup.
            final DubListItemBean item = items.get(position);
            // A null entry skips binding, so the holder keeps whatever it showed before.
            if (item != null) {
                final ViewHolder holder = (ViewHolder) viewHolder;
                if (!StringUtils.isEmpty(item.getVideoCoverImgUrl())) {
                    Picasso.with(presenter.getContext()).load(item.getVideoCoverImgUrl()).placeholder(R.drawable.icon_book_placeholder).into(holder.ivBook);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder.ivBook);
                }
                holder.tvTitle.setText(item.getName());
                holder.tvDuration.setText(StringUtils.formatDuration(item.getDuration()));
                holder.tvNum.setText(String.valueOf(item.getDubNum()));
                // The listener is set again on every bind and captures this item, so a recycled
                // view reports the dub id of the item it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v)
                    {
                        // The field is read at click time, so a listener set after binding still
                        // receives clicks.
                        if (clickListener != null) {
                            clickListener.onItemClick(item.getDubId());
                        }
                        // The tracking call runs whether or not a listener is set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.itemView.setTag(position);
            }
        } else if (viewHolder instanceof DubRecommendListAdapter.BottomViewHolder) {
            DubRecommendListAdapter.BottomViewHolder holder = (DubRecommendListAdapter.BottomViewHolder) viewHolder;
            // This row is created only while showFooter is on, so it is normally shown.
            holder.bottomBar.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.ivBook)
        ImageView ivBook;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvDuration)
        TextView tvDuration;

        @Bind(R.id.tvNum)
        TextView tvNum;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected class BottomViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout bottomBar;

        public BottomViewHolder(View view)
        {
            super(view);
            // Looked up directly by id rather than bound through ButterKnife.
            bottomBar = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }

    public void setClickListener(OnItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(int dubId);
    }
}
