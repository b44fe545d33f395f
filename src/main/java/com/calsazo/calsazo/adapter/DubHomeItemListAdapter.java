/*
 * Lists dub items and, while hasMore is set, appends one footer row after them. getItemCount adds
 * the footer only for a non-empty list, getItemViewType marks that last position -1, and
 * onCreateViewHolder inflates the footer layout for any type other than 0. Item rows load the
 * cover with Picasso through the presenter's context and show name, dub count and duration. A
 * click opens DubPlayerActivity with a dubId extra. setHasMore does not notify, so a change shows
 * only at the next refresh, such as setItems.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.dub.DubListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.activity.dub.DubPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 配音小站Item列表适配器
 */
public class DubHomeItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DubListItemBean> items;
    /**
     * Whether a footer row follows the items. It is false until setHasMore changes it.
     */
    private boolean hasMore = false;
    DisplayController presenter;

    public DubHomeItemListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    public void setItems(List<DubListItemBean> list) {
        this.items.clear();
        if (list != null)
            this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * No notify happens here, so call this before setItems, whose notifyDataSetChanged then picks
     * up the new row count and footer.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with hasMore give 11 rows: positions 0 to 9 are items and 10 is
        // the footer. An empty list gives 0 rows even with hasMore, so a footer never shows alone.
        if (items != null && !items.isEmpty()) {
            if (hasMore)
                return items.size() + 1;
            else
                return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() != 0) {
            if (hasMore) {
                if (position == getItemCount() - 1) {
                    // -1 marks the footer. Every other position returns 0, the item type.
                    return -1;
                }
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the footer holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dubhome_item_constraint, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nomore_wrap, parent, false);
            return new ViewHolderBottom(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ViewHolder) {
            // Item holders are only created for positions below the footer, so position always
            // indexes into items here.
            final DubListItemBean bean = items.get(position);
            if (bean != null) {
                final ViewHolder viewHolder = (ViewHolder) holder;

                // An empty cover URL loads the placeholder drawable directly. Otherwise the
                // placeholder shows while the URL loads.
                if (!StringUtils.isEmpty(bean.getVideoCoverImgUrl())) {
                    Picasso.with(presenter.getContext())
                            .load(bean.getVideoCoverImgUrl())
                            .placeholder(R.drawable.icon_book_placeholder)
                            .into(viewHolder.ivBook);
                } else {
                    Picasso.with(presenter.getContext())
                            .load(R.drawable.icon_book_placeholder)
                            .into(viewHolder.ivBook);
                }
                viewHolder.tvTitle.setText(bean.getName());
                // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
                // shift between recorded and unrecorded items.
                viewHolder.tvRcorded.setVisibility(bean.isDubed() == true ? View.VISIBLE : View.INVISIBLE);
                viewHolder.tvNum.setText(String.valueOf(bean.getDubNum()));
                viewHolder.tvDuration.setText(StringUtils.formatDuration(bean.getDuration()));

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When hasNetwork returns false, the click does nothing.
                        if (!NetworkAndTextUtils.hasNetwork(presenter.getContext())) {
                            return;
                        }
                        // The id is sent as a String made with String.valueOf under the key dubId.
                        presenter.startActivityForIntent2(new Intent(presenter.getContext(), DubPlayerActivity.class)
                                .putExtra("dubId",
                                        String.valueOf(bean.getDubId()))
                        );
                    }
                });
                viewHolder.itemView.setTag(position);
            }
        } else if (holder instanceof ViewHolderBottom) {
            ViewHolderBottom viewHolder = (ViewHolderBottom) holder;
            // Hides the footer content if hasMore has been turned off since this holder was
            // created.
            viewHolder.llItemBottom.setVisibility(hasMore == true ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Inner, non-static holder for item rows. ButterKnife.bind fills its fields in the
     * constructor.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvRcorded)
        TextView tvRcorded;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvDuration)
        TextView tvDuration;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Holder for the footer row. Its container is what the bind step shows or hides.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.tvNoMore)
        TextView tvNoMore;
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
