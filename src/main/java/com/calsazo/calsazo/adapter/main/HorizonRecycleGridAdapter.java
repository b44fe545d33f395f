/*
 * Horizontal grid adapter that shows books as cells with a cover, title, category label and play
 * count. setData replaces the whole list and redraws it. onBindViewHolder fills each cell from its
 * book and attaches a click listener that opens the book's page through the shared presenter.
 * Every row uses the same layout and holder, and the presenter supplies the context for images and
 * resources as well as the navigation.
 */
package com.calsazo.calsazo.adapter.main;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;

public class HorizonRecycleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setData copies entries in, so later changes to the caller's list
     * don't show until setData is called again.
     */
    private List<BookListItemInfo> items;
    /**
     * Package-private so the click listener can reach the context and showPage.
     */
    DisplayController presenter;

    public HorizonRecycleGridAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    /**
     * A null list simply empties the grid.
     */
    public void setData(List<BookListItemInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items != null && !this.items.isEmpty() ? this.items.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizon_grid_default, parent, false);
        return new ViewHolder2(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BookListItemInfo info = items.get(position);
        if (info != null) {
            ViewHolder2 item = (ViewHolder2) holder;
            // An empty cover URL skips the load and leaves the image view as it was.
            if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext())
                        .load(info.getFaceThumbUrl())
                        .placeholder(R.drawable.icon_book_placeholder)
                        .into(item.ivBook);
            }

            String labelName = "";
            int color = presenter.getContext().getResources().getColor(R.color.white);
            // Columns 1 to 5 each pick a fixed label text and a matching color resource. Any other
            // value, such as 0 or 6, hides the label and keeps the empty text and white color.
            int column = info.getColumn();
            item.tvLabel.setVisibility(View.VISIBLE);
            if (column == 1) {
                labelName = "绘本";
                color = presenter.getContext().getResources().getColor(R.color.color_label_1);
            } else if (column == 2) {
                labelName = "桥梁书";
                color = presenter.getContext().getResources().getColor(R.color.color_label_2);
            } else if (column == 3) {
                labelName = "儿童文学";
                color = presenter.getContext().getResources().getColor(R.color.color_label_3);
            } else if (column == 4) {
                labelName = "百科新知";
                color = presenter.getContext().getResources().getColor(R.color.color_label_4);
            } else if (column == 5) {
                labelName = "家长课堂";
                color = presenter.getContext().getResources().getColor(R.color.color_label_5);
            } else {
                item.tvLabel.setVisibility(View.GONE);
            }

            // Text and color are set on every bind, hidden or not, so a recycled cell never keeps
            // a previous item's label.
            item.tvLabel.setText(labelName);
            item.tvLabel.getHelper().b(color);

            // There are three ranges. Below 1000 the raw count is shown, e.g. 850. From 1000 to
            // 9999 it is divided by 1000 for the k format, so 2500 gives 2.5. From 10000 up it is
            // divided by 10000 for the w format, so 123456 gives 12.3456.
            if (info.getPlayNum() < 1000) {
                item.tvNum.setText(String.valueOf(info.getPlayNum()));
            } else if (info.getPlayNum() < 10000) {
                float num = (float) info.getPlayNum() / 1000;
                item.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, num));
            } else {
                float num = (float) info.getPlayNum() / 10000;
                item.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, num));
            }

            item.tvTitle.setText(info.getName());
            // A fresh listener on each bind captures this item's book, so a reused view opens the
            // book it now shows.
            item.itemView.setOnClickListener(new HorizonRecycleGridAdapter$1(this, info));
            item.itemView.setTag(position);
        }
    }

    protected class ViewHolder2 extends RecyclerView.ViewHolder {

        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvLabel)
        RTextView tvLabel;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.vLeft)
        View vLeft;


        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
