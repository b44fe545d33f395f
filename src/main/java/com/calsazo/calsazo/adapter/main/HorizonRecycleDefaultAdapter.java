/*
 * Feeds a horizontal RecyclerView with BookListItemInfo cards and opens a book page when one is
 * tapped. setItems replaces the list; getItemViewType and onCreateViewHolder pick the footer row
 * for items flagged as load-more footers and the card row otherwise. onBindViewHolder fills each
 * card with its cover, a colored category label chosen from the item's column code, a shortened
 * play count, the title and a click listener. setColumnType and setTrackInfo store the values that
 * listener reads for tracking at tap time.
 */
package com.calsazo.calsazo.adapter.main;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.loadmore.LoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class HorizonRecycleDefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BookListItemInfo> items;

    /**
     * Supplies the Context for images and colors, the activity for string formatting, and showPage
     * for taps.
     */
    DisplayController presenter;
    String pageSource;
    int sourceType;
    int columnType = 0;
    String columnName;

    public HorizonRecycleDefaultAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    /**
     * Read by the click listener for the reading-mode name; defaults to 0.
     */
    public void setColumnType(int type) {
        this.columnType = type;
    }

    /**
     * pageType is stored as sourceType, which the listener passes on with pageSource and
     * columnName when a card is tapped.
     */
    public void setTrackInfo(String columnName, String pageSource, int pageType) {
        this.columnName = columnName;
        this.pageSource = pageSource;
        this.sourceType = pageType;
    }

    public void setItems(List<BookListItemInfo> items) {
        // A null or empty list is ignored, leaving the current items on screen.
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.clear();
        if (this.items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end falls back to card type 0.
        if (items != null && items.size() > position) {
            return items.get(position).isLoadMoreFooter() ? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {// 加载更多的底部
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_load_more, parent, false);
            return new FooterHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizon_recycle_default, parent, false);
            return new ViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null entry returns early and leaves the recycled holder's old content.
        BookListItemInfo item = items.get(position);
        if (item == null)
            return;

        if (holder instanceof FooterHolder) {// 加载更多的底部
            FooterHolder footerHolder = (FooterHolder) holder;
        } else {// item的布局
            ViewHolder2 vh = (ViewHolder2) holder;
            // With no thumbnail URL the placeholder replaces the previous image of a recycled card.
            if (!StringUtils.isEmpty(item.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(item.getFaceThumbUrl()).
                        placeholder(R.drawable.icon_book_placeholder).into(vh.ivBook);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(vh.ivBook);
            }

            // Column codes 1 to 5 each set a label and a color resource; any other code hides
            // tvLabel and leaves the label empty and the color white.
            int column = item.getColumn();
            // Visibility is reset to VISIBLE first because a recycled holder may still have it
            // GONE from an earlier item.
            vh.tvLabel.setVisibility(View.VISIBLE);
            String label = "";
            int labelBgColor = presenter.getContext().getResources().getColor(R.color.white);
            if (column == 1) {//绘本
                labelBgColor = presenter.getContext().getResources().getColor(R.color.color_label_1);
                label = "绘本";
            } else if (column == 2) {//桥梁书
                label = "桥梁书";
                labelBgColor = presenter.getContext().getResources().getColor(R.color.color_label_2);
            } else if (column == 3) {//儿童文学
                label = "儿童文学";
                labelBgColor = presenter.getContext().getResources().getColor(R.color.color_label_3);
            } else if (column == 4) {//百科新知
                label = "百科新知";
                labelBgColor = presenter.getContext().getResources().getColor(R.color.color_label_4);
            } else if (column == 5) {//家长课堂
                label = "家长课堂";
                labelBgColor = presenter.getContext().getResources().getColor(R.color.color_label_5);
            } else {
                vh.tvLabel.setVisibility(View.GONE);
            }
            vh.tvLabel.setText(label);
            // labelBgColor is passed to the RTextView helper on every bind, the white default
            // included when the label is hidden.
            vh.tvLabel.getHelper().b(labelBgColor);

            // Play counts: 999 stays "999"; 2500 becomes 2.5f for txt_format_num_k; 123456 becomes
            // 12.3456f for txt_format_num_w, each format string deciding how the float is printed.
            // Negative counts take this first branch.
            if (item.getPlayNum() < 1000) {
                vh.tvNum.setText(String.valueOf(item.getPlayNum()));
            } else if (item.getPlayNum() < 10000) {
                float f = (float) item.getPlayNum() / 1000f;
                vh.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, f));
            } else {
                float f = (float) item.getPlayNum() / 10000f;
                vh.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, f));
            }
            vh.vLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            vh.tvTitle.setText(item.getName());
            // The listener captures this bind's position and item; setTag stores the same position
            // on the view.
            vh.itemView.setOnClickListener(new HorizonRecycleDefaultAdapter$1(this, position, item));
            vh.itemView.setTag(position);
        }
    }

    protected class ViewHolder2 extends RecyclerView.ViewHolder {
        @Bind(R.id.vLeft)
        View vLeft;
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvLabel)
        RTextView tvLabel;
        @Bind(R.id.tvNum)
        TextView tvNum;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class FooterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.footer)
        LoadMoreLayout footer;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
