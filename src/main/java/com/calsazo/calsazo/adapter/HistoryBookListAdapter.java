/*
 * Shows reading-history books in a RecyclerView, grouped under tag headers, with an optional
 * footer row after the items. setItems copies the given list into the adapter's own list and
 * records the first position of each tag. onBindViewHolder shows a row's header only at that
 * position and fills the cover, title, column label, play count and last play time. It attaches
 * HistoryBookListAdapter$1 to open the book page and HistoryBookListAdapter$2 to open the reading
 * report. The presenter supplies the context, the activity for string formatting, and navigation.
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

import com.ruffian.library.widget.RTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryBookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so the row and report click listeners can reach the presenter.
     */
    DisplayController presenter;
    private List<BookListItemInfo> items;
    /**
     * Adds one extra position after the items. setShowFooter triggers no notify, so a change shows
     * only after the next data change.
     */
    private boolean showFooter = false;
    private boolean showLabel = true;
    /**
     * Maps each tag to the first adapter position with it. Entries are rebuilt whenever the items
     * are replaced.
     */
    private HashMap<String, Integer> firstPositionByTag = new HashMap<>();

    String column;


    public void setColumn(String column) {
        this.column = column;
    }

    public HistoryBookListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<BookListItemInfo>();
    }

    public void setItems(List<BookListItemInfo> items) {
        this.items.clear();
        if (this.items != null) {
            this.items.addAll(items);
        }

        firstPositionByTag.clear();
        // Only the first index of each tag is kept: tags A, A, B give A at 0 and B at 2, so
        // headers appear on rows 0 and 2.
        for (int i = 0; i < this.items.size(); i++) {
            BookListItemInfo info = this.items.get(i);
            // Null entries are skipped. A null tag is still a valid HashMap key.
            if (info != null && !firstPositionByTag.containsKey(info.getTag())) {
                firstPositionByTag.put(info.getTag(), i);
            }
        }

        this.notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0 even with the footer enabled, so the footer never appears alone.
        if (items == null || items.isEmpty())
            return 0;
        if (showFooter)
            return items.size() + 1;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items and the footer on, the count is 4, so position 3 gets type -1; every other
        // position gets type 0.
        if (getItemCount() != 0 && showFooter && position == getItemCount() - 1)
            return -1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a book row; any other type, here only -1, inflates the footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_booklist_constraint, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new FooterViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            // Footer positions never reach this branch because their holder is a FooterViewHolder,
            // so position is always a valid items index.
            final BookListItemInfo info = items.get(position);
            if (info == null) return;

            final ViewHolder viewHolder = (ViewHolder) holder;
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext())
                        .load(info.getFaceThumbUrl())
                        .placeholder(R.drawable.icon_book_placeholder)
                        .into(viewHolder.ivBook);


            } else {
                // Loading the placeholder explicitly when there is no URL replaces the cover left
                // in a recycled row.
                Picasso.with(presenter.getContext())
                        .load(R.drawable.icon_book_placeholder)
                        .into(viewHolder.ivBook);
            }

            // A tag missing from the map is recorded at the position being bound, so the map can
            // gain entries during binding as well as in setItems.
            if (firstPositionByTag.get(info.getTag()) == null) {
                firstPositionByTag.put(info.getTag(), position);
            }

            // After the step above the mapped value is non-null, so unboxing it for the comparison
            // cannot fail.
            if (position == firstPositionByTag.get(info.getTag())) {
                viewHolder.tvHeader.setVisibility(View.VISIBLE);
                viewHolder.tvHeader.setText(info.getTag());
            } else {
                viewHolder.tvHeader.setVisibility(View.GONE);
            }

            viewHolder.tvTitle.setText(info.getName());
            int visibility = showLabel ? View.VISIBLE : View.GONE;
            viewHolder.tvLabel.setVisibility(visibility);
            // The label text comes from the item's numeric column. Label visibility follows
            // showLabel.
            viewHolder.tvLabel.setText(getColumnLabel(info.getColumn()));
            // Each bind creates a new listener that captures this position and item.
            viewHolder.itemView.setOnClickListener(new HistoryBookListAdapter$1(this, position, info));
            builder.setLength(0);
            // Below 1000 the raw count is shown. For 1000 to 9999 it is divided by 1000, so 2500
            // gives 2.5 for text_play_num_k. From 10000 up it is divided by 10000, so 12345 gives
            // 1.2345 for text_play_num_w.
            if (info.getPlayNum() < 1000) {
                builder.append("观看次数：").append(info.getPlayNum());
                viewHolder.tvLeft.setText(builder.toString());
            } else if (info.getPlayNum() < 10000) {
                float scale = info.getPlayNum() / 1000.0f;
                viewHolder.tvLeft.setText(presenter.getBaseActivity().getString(R.string.text_play_num_k, scale));
            } else {
                float scale = info.getPlayNum() / 10000.0f;
                viewHolder.tvLeft.setText(presenter.getBaseActivity().getString(R.string.text_play_num_w, scale));
            }
            viewHolder.tvRight.setText(info.getLastPlayTime());
            final String reportUrl = info.getReportUrl();
            // INVISIBLE rather than GONE keeps the button's space in the layout. The listener is
            // still attached and ignores an empty URL.
            int rePortHint = StringUtils.isEmpty(reportUrl) ? View.INVISIBLE : View.VISIBLE;
            viewHolder.tvRePort.setVisibility(rePortHint);
            viewHolder.tvRePort.setOnClickListener(new HistoryBookListAdapter$2(this, reportUrl));
            viewHolder.itemView.setTag(position);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bottomLayout
                    .setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Columns 1 to 5 each map to a label. Any other value falls back to the same label as column
     * 3.
     */
    private String getColumnLabel(int column) {
        String label = "儿童文学";
        if (column == 1) {
            label = "绘本";
        } else if (column == 2) {
            label = "桥梁书";
        } else if (column == 3) {
            label = "儿童文学";
        } else if (column == 4) {
            label = "百科新知";
        } else if (column == 5) {
            label = "家长课堂";
        }
        return label;
    }

    private int getLabelBackground(int column) {
        int background = R.drawable.bg_default_label;
        if (column == 1) {
            background = R.drawable.bg_huiben_label;
        } else if (column == 2) {
            background = R.drawable.bg_qiaoliangshu_label;
        } else if (column == 3) {
            background = R.drawable.bg_wenxue_label;
        } else if (column == 4) {
            background = R.drawable.bg_baike_label;
        } else if (column == 5) {
            background = R.drawable.bg_default_label;
        }
        return background;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvHeader)
        TextView tvHeader;
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvRight)
        TextView tvRight;
        @Bind(R.id.tvLeft)
        TextView tvLeft;
        @Bind(R.id.tvRePort)
        RTextView tvRePort;
        @Bind(R.id.tvLabel)
        TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found by id in the inflated footer layout. onBindViewHolder shows it only while
         * showFooter is true.
         */
        LinearLayout bottomLayout;

        public FooterViewHolder(View view) {

            super(view);
            bottomLayout = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }
}
