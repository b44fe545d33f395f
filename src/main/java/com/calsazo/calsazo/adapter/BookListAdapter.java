/*
 * Keeps its own list of book entries, filled by setItems or extended by appendItems. The setters
 * for collected, column, age and label change how onBindViewHolder fills each row but do not
 * refresh by themselves, so they take effect on the next bind. Each row click carries its book
 * through BookListAdapter$1 to the presenter.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a paged list of books (favourites, a column, a sub-class, a category),
 * with a trailing "no more" row while setHasMore(true) holds; a click on a row opens the book's
 * page through BookListAdapter$1.
 */
public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private because BookListAdapter$1 reaches the context and showPage through it.
     */
    DisplayController presenter;
    private List<BookListItemInfo> items = new ArrayList<>();
    private boolean hasMore = false;
    private boolean collected = false;
    private boolean showAge = true;
    private boolean showLabel = true;
    /**
     * Null until setColumn is called; while it is null or empty, the label is hidden.
     */
    private String column;

    public BookListAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    public void setItems(List<BookListItemInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds entries to the end for paging, but still refreshes the whole list rather than only the
     * new range.
     */
    public void appendItems(List<BookListItemInfo> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the footer appears or disappears on the next setItems or appendItems.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * In the favourites list a row shows when the book was collected instead of when it came out.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setShowAge(boolean showAge) {
        this.showAge = showAge;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    @Override
    public int getItemCount() {
        // An empty list counts 0 even with hasMore set, so no lone footer shows. For example, 20
        // books with hasMore give 21.
        return items.isEmpty() ? 0 : hasMore ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra last position is the footer. With 20 books and hasMore set, position 20
        // yields -1 and positions 0 to 19 yield 0.
        return hasMore && position == items.size() ? -1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booklist_constraint, parent, false));
        }
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            BookListItemInfo info = items.get(position);
            ViewHolder vh = (ViewHolder) holder;
            // An empty thumbnail URL loads the placeholder itself, so a recycled row does not keep
            // another book's cover.
            if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(info.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(vh.ivBook);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(vh.ivBook);
            }
            vh.tvTitle.setText(info.getName());
            // An empty subhead is replaced by an empty string before HTML parsing.
            vh.tvBrief.setText(Html.fromHtml(StringUtils.isEmpty(info.getSubhead()) ? "" : info.getSubhead()));
            vh.tvType.setVisibility(showAge ? View.VISIBLE : View.GONE);
            vh.tvType.setText(info.getAgeTag());
            vh.tvLabel.setVisibility(showLabel && !StringUtils.isEmpty(column) ? View.VISIBLE : View.GONE);
            vh.tvLabel.setText(column);
            // Play counts below 1000 show as the literal label plus the number, e.g. 999. From
            // 1000 to 9999 the count divided by 1000f fills text_play_num_k, e.g. 2500 gives 2.5.
            // From 10000 up the count divided by 10000f fills text_play_num_w, e.g. 123456 gives
            // 12.3456 before the resource's own formatting.
            if (info.getPlayNum() < 1000) {
                vh.tvLeft.setText("播放量：" + info.getPlayNum());
            } else if (info.getPlayNum() < 10000) {
                vh.tvLeft.setText(presenter.getBaseActivity().getString(R.string.text_play_num_k, info.getPlayNum() / 1000f));
            } else {
                vh.tvLeft.setText(presenter.getBaseActivity().getString(R.string.text_play_num_w, info.getPlayNum() / 10000f));
            }
            vh.tvRight.setText(collected ? info.getCollectTime() : info.getPutonTime());
            vh.itemView.setOnClickListener(new BookListAdapter$1(this, info));
            // The tag holds the adapter position at bind time.
            vh.itemView.setTag(position);
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).llItemBottom.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One book row of item_booklist_constraint.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBook;
        TextView tvTitle;
        TextView tvBrief;
        TextView tvType;
        TextView tvLabel;
        TextView tvLeft;
        TextView tvRight;

        public ViewHolder(View view) {
            super(view);
            ivBook = (ImageView) view.findViewById(R.id.ivBook);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvBrief = (TextView) view.findViewById(R.id.tvBrief);
            tvType = (TextView) view.findViewById(R.id.tvType);
            tvLabel = (TextView) view.findViewById(R.id.tvLabel);
            tvLeft = (TextView) view.findViewById(R.id.tvLeft);
            tvRight = (TextView) view.findViewById(R.id.tvRight);
        }
    }

    /**
     * The trailing "no more" row.
     */
    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemBottom;

        public BottomViewHolder(View view) {
            super(view);
            llItemBottom = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }
}
