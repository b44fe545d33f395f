/*
 * Shows a course's audio play list in a RecyclerView, one numbered row per CourseUnitPlayListItem,
 * with an optional footer row after the last item. setItems copies the given list into the
 * adapter's own list and refreshes the view. getItemCount and getItemViewType both read
 * showBottom, so the footer gets position items.size() and type -1. onCreateViewHolder inflates
 * the row or footer layout from that type. onBindViewHolder colours each row by its enabled and
 * playing flags and passes taps on the row or its check box to the ItemClickListener, with the
 * unit id as text.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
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
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.presenter.display.DisplayController;

import java.util.ArrayList;
import java.util.List;

public class CourseAudioPlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list, and setItems replaces its contents, not the reference, so it is
     * never null after construction.
     */
    private List<CourseUnitPlayListItem> items;
    private DisplayController presenter;
    /**
     * When true, one footer row follows the items. getItemCount counts it and getItemViewType
     * gives it type -1.
     */
    private boolean showBottom = false;
    /**
     * Optional: while it is null, taps on rows and check boxes do nothing.
     */
    ItemClickListener itemClickListener;

    public CourseAudioPlayListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    /**
     * A null argument just empties the list; the footer then disappears too, because the count
     * drops to 0.
     */
    public void setItems(List<CourseUnitPlayListItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
    /**
     * This only sets the flag and does not notify the view, so the footer changes on the next
     * refresh, such as the one setItems triggers.
     */
    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with showBottom give 6 rows. An empty list gives 0 even with
        // showBottom, so the footer never shows on its own.
        return items == null || items.isEmpty() ? 0 : (showBottom ? items.size() + 1 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With showBottom and 5 items, position 5 is the footer (-1) and positions 0 to 4 are rows
        // (0).
        if (getItemCount() != 0) {
            //判断 当前 view 显示哪一个布局
            if (showBottom && position == getItemCount() - 1)
                return -1;
            else
                return 0;
        }
        return 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0, which here can only be -1, gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_audio_play_list, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new ViewHolderBottom(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // position can index items directly because the footer only ever sits after the last item.
        if (holder instanceof ViewHolder) {
            final CourseUnitPlayListItem item = items.get(position);
            if(item != null) {
                ViewHolder itemHolder = (ViewHolder) holder;
                // The shown number is 1-based, so position 0 reads "1".
                itemHolder.tvPosition.setText(String.valueOf(position + 1));
                itemHolder.tvTitle.setText(item.getTitle());
                // A disabled item is grey whether or not it is playing. An enabled item is
                // highlighted only while it plays.
                if(item.isEnabled()) {
                    itemHolder.tvPosition.setTextColor(Color.parseColor(item.isPlaying() ? "#FFB800" : "#333333"));
                    itemHolder.tvTitle.setTextColor(Color.parseColor(item.isPlaying() ? "#FFB800" : "#333333"));
                } else {
                    itemHolder.tvPosition.setTextColor(Color.parseColor("#CECECE"));
                    itemHolder.tvTitle.setTextColor(Color.parseColor("#CECECE"));
                }
                // The icon on the left of tvCheck shows the checked or normal state from
                // isChecking.
                itemHolder.tvCheck.setCompoundDrawablesWithIntrinsicBounds(presenter.getBaseActivity().getResources().getDrawable(item.isChecking() ? R.drawable.icon_playlist_checked_multi : R.drawable.icon_playlist_normal_multi), null, null, null);
                itemHolder.tvCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item and position are captured from this bind. Rebinding the holder
                        // replaces both listeners with new ones.
                        if(itemClickListener != null)
                            itemClickListener.onCheckClick(String.valueOf(item.getUnitId()), position);
                    }
                });
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(String.valueOf(item.getUnitId()), position);
                        }
                    }
                });
                // The tag stores the adapter position on the row view.
                itemHolder.itemView.setTag(position);
            }
        } else if (holder instanceof ViewHolderBottom) {
            ViewHolderBottom itemHolder = (ViewHolderBottom) holder;
            // A footer holder is only created when showBottom was true, and this keeps its
            // visibility in step with the flag.
            itemHolder.llItemBottom.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onCheckClick(String unitId, int position);
        void onItemClick(String unitId, int position);
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind through the ViewHolder binder.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvPosition)
        TextView tvPosition;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCheck)
        TextView tvCheck;
        @Bind(R.id.vDiv)
        View vDiv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Footer holder that only wraps the item_nomore container.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
