/*
 * Shows a ranked list of books in a RecyclerView, with an optional footer row at the end. setItems
 * copies the given books into the adapter's own list and refreshes the view. getItemCount and
 * getItemViewType add and mark the footer row only when hasFooter is set and the list is not
 * empty. onCreateViewHolder picks the book row or footer layout from the view type.
 * onBindViewHolder fills the cover image, title, rank badge, subtitle and weekly play count, and
 * attaches a click listener carrying the row's position and book. The click listener reads
 * columnName and presenter directly, which is why those two fields are package-visible.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BookHotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Column label sent with click events; when empty, the click listener skips the event.
     */
    String columnName;
    /**
     * Set through setHasFooter; it does not notify the view, so it takes effect on the next
     * refresh.
     */
    private boolean hasFooter = false;
    /**
     * Owned by the adapter and replaced only in place by setItems, so the list reference never
     * changes.
     */
    private List<BookListItemInfo> items;
    /**
     * Supplies the context for image loading and click handling, and the activity for string
     * resources.
     */
    DisplayController presenter;

    /**
     * Holder for the footer row; its layout is shown or hidden on each bind according to
     * hasFooter.
     */
    protected class BottomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public BottomViewHolder(View itemView) {
            super(itemView);
            this.bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

    /**
     * Holder for a book row; its fields are filled by the generated view binder.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.ivHot)
        ImageView ivHot;
        @Bind(R.id.rlPosition)
        RelativeLayout rlPosition;
        @Bind(R.id.tvBrief)
        TextView tvBrief;
        @Bind(R.id.tvLeft)
        TextView tvLeft;
        @Bind(R.id.tvPosition)
        TextView tvPosition;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.vDiv)
        View vDiv;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before onBindViewHolder touches
            // it.
            ButterKnife.bind(this, view);
        }
    }

    public BookHotListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        // Starts with an empty list, so getItemCount returns 0 until setItems is called.
        this.items = new ArrayList<>();
    }

    public void setItems(List<BookListItemInfo> items) {
        // The caller's list is copied rather than kept, so later changes to it do not reach the
        // adapter; a null list simply clears the rows.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemCount() {
        // The footer counts only when there are books: 5 books with a footer gives 6, 5 without
        // gives 5, and no books gives 0 even with a footer.
        return (this.items == null || this.items.isEmpty()) ? 0 : this.hasFooter ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is the footer when one is present: with 5 books and a footer, position 5
        // returns -1 and positions 0 to 4 return 0.
        if (getItemCount() != 0 && this.hasFooter && position == getItemCount() - 1) {
            return -1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a book row; any other type, including -1, falls through to the footer
        // layout.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotlist_booklist_constraint, parent, false));
        }
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        if (holder instanceof ViewHolder) {
            // Only book rows reach here, and their positions are always below the number of books,
            // so the index stays in range.
            BookListItemInfo item = this.items.get(position);
            if (item != null) {
                ViewHolder booksholder = (ViewHolder) holder;
                // With no cover URL the placeholder is loaded directly, so a recycled row never
                // keeps the previous book's cover.
                if (StringUtils.isEmpty(item.getFaceThumbUrl())) {
                    Picasso.with(this.presenter.getContext()).load(R.drawable.icon_book_placeholder).into(booksholder.ivBook);
                } else {
                    Picasso.with(this.presenter.getContext()).load(item.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(booksholder.ivBook);
                }
                booksholder.tvTitle.setText(item.getName());
                // The first three rows get a hot badge instead of a number; every branch sets both
                // visibilities because holders are reused between rows.
                if (position == 0) {
                    booksholder.ivHot.setImageResource(R.drawable.icon_hot_1);
                    booksholder.ivHot.setVisibility(View.VISIBLE);
                    booksholder.rlPosition.setVisibility(View.GONE);
                } else if (position == 1) {
                    booksholder.ivHot.setImageResource(R.drawable.icon_hot_2);
                    booksholder.ivHot.setVisibility(View.VISIBLE);
                    booksholder.rlPosition.setVisibility(View.GONE);
                } else if (position == 2) {
                    booksholder.ivHot.setImageResource(R.drawable.icon_hot_3);
                    booksholder.ivHot.setVisibility(View.VISIBLE);
                    booksholder.rlPosition.setVisibility(View.GONE);
                } else {
                    booksholder.ivHot.setVisibility(View.GONE);
                    booksholder.rlPosition.setVisibility(View.VISIBLE);
                    // The visible rank is one-based: position 3 shows 4.
                    booksholder.tvPosition.setText(String.valueOf(position + 1));
                }
                // A new listener is attached on every bind, so it carries this row's current
                // position and book rather than those of a recycled row.
                booksholder.itemView.setOnClickListener(new BookHotListAdapter$1(this, position, item));
                booksholder.tvBrief.setText(Html.fromHtml(item.getSubhead()));
                // Fills the weekly play count into the txt_week_playnum string resource from the
                // host activity.
                booksholder.tvLeft.setText(this.presenter.getBaseActivity().getString(R.string.txt_week_playnum, Integer.valueOf(item.getWeekPlayNum())));
                // The position tag is refreshed on every bind along with the listener.
                booksholder.itemView.setTag(Integer.valueOf(position));
            }
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bottomLayout.setVisibility(this.hasFooter ? View.VISIBLE : View.GONE);
        }
    }
}
