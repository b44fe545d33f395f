/*
 * RecyclerView adapter that shows a list of TopicBookListItemBean rows, each inflated from one
 * layout into a BookViewHolder. setItems copies the given list into the adapter's own list and
 * refreshes everything; onBindViewHolder then fills cover, title, subhead, date and book count,
 * and attaches a TopicBookItemClickHandler that carries the adapter and the bound bean. The
 * DisplayController given at construction supplies the context for image loading and screen width
 * and the activity for string formatting. The click handler later reaches that controller through
 * the adapter's package-visible callback field.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible because TopicBookItemClickHandler reads it through the adapter to get the
     * context and to show text.
     */
    DisplayController callback;
    private List<TopicBookListItemBean> items;

    public TopicBookAdapter(DisplayController callback) {
        this.callback = callback;
        items = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter; a null list simply empties it.
     */
    public void setItems(List<TopicBookListItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_vertical_parentpage, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns early and leaves the recycled holder showing whatever it last
        // bound.
        TopicBookListItemBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        BookViewHolder bookViewHolder = (BookViewHolder) holder;
        // The cover width is compared as a whole-number percent of screen width: a 360 px cover on
        // a 1080 px screen gives 36000 / 1080 = 33, which is above 29.5, so cover and background
        // shrink to 90%. The width check against zero keeps the division from failing.
        if (ScreenUtils.getScreenWidth(callback.getContext()) > 0 && (bookViewHolder.coverView.getLayoutParams().width * 100 / ScreenUtils.getScreenWidth(callback.getContext())) > 29.5) {
            ViewGroup.LayoutParams params = bookViewHolder.coverView.getLayoutParams();
            // Integer arithmetic truncates, so a 301 px width becomes 2709 / 10 = 270.
            params.width = params.width * 9 / 10;
            params.height = params.height * 9 / 10;
            bookViewHolder.coverView.setLayoutParams(params);
            ViewGroup.LayoutParams backgroundParams = bookViewHolder.backgroundView.getLayoutParams();
            backgroundParams.width = backgroundParams.width * 9 / 10;
            backgroundParams.height = backgroundParams.height * 9 / 10;
            bookViewHolder.backgroundView.setLayoutParams(backgroundParams);
        }
        if (!StringUtils.isEmpty(bean.getPicUrl())) {
            Picasso.with(callback.getContext())
                    .load(bean.getPicUrl())
                    .placeholder(R.drawable.icon_book_placeholder)
                    .error(R.drawable.icon_book_placeholder)
                    .into(bookViewHolder.coverView);
        }
        bookViewHolder.titleView.setText(bean.getTitle());
        bookViewHolder.briefView.setText(bean.getSubhead());
        bookViewHolder.leftView.setText(bean.getDate());
        // Formats the book count into the text_count_book string resource through the activity.
        bookViewHolder.rightView.setText(callback.getBaseActivity().getString(R.string.text_count_book, bean.getBookNum()));
        // A new listener on each bind captures this row's bean, so a recycled view clicks through
        // to the bean it now shows.
        bookViewHolder.parentLayout.setOnClickListener(new TopicBookItemClickHandler(this, bean));
        // Tags the row view with its adapter position as of this bind.
        bookViewHolder.itemView.setTag(position);
    }

    /**
     * Looks up the row's child views once per inflated view, so binding does no further view
     * lookups.
     */
    protected class BookViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        ImageView backgroundView;
        TextView titleView;
        TextView briefView;
        TextView rightView;
        TextView leftView;
        RelativeLayout parentLayout;

        public BookViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.ivBook);
            backgroundView = itemView.findViewById(R.id.iv_BookBG);
            titleView = itemView.findViewById(R.id.tvTitle);
            briefView = itemView.findViewById(R.id.tvBrief);
            rightView = itemView.findViewById(R.id.tvRight);
            leftView = itemView.findViewById(R.id.tvLeft);
            parentLayout = itemView.findViewById(R.id.parent);

        }
    }


}
