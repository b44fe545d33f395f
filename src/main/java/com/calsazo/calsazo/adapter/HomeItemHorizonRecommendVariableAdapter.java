/*
 * Binds TopicBooksItemBean entries to rows with a cover, a column label, an abbreviated play count
 * and a title. Each row gets a HomeItemHorizonRecommendVariableAdapter$1 listener that reads the
 * package-private presenter and zoneIndex. Callers load data through setBookList and stats ids
 * through setStatInfo. The presenter supplies the context, the activity for formatting strings,
 * and navigation to a book.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeItemHorizonRecommendVariableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    DisplayController presenter;
    String zoneIndex;
    private String zoneTag;
    private List<TopicBooksItemBean> bookList;

    public HomeItemHorizonRecommendVariableAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.bookList = new ArrayList<>();
    }

    /**
     * Copies the caller's entries into the adapter's own list, which is created once in the
     * constructor. A null argument just empties it.
     */
    public void setBookList(List<TopicBooksItemBean> list) {
        this.bookList.clear();
        if (null != list) {
            this.bookList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    public void setStatInfo(String zoneIndex, String zoneTag) {
        this.zoneIndex = zoneIndex;
        this.zoneTag = zoneTag;
    }

    @Override
    public int getItemCount() {
        return bookList == null || bookList.isEmpty() ? 0 : bookList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates the constraint layout; this adapter has no layout switch.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizon_recommend_home_constraint, parent, false);
        return new ViewHolder2(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final TopicBooksItemBean bean = bookList.get(position);
        // A null bean skips binding, so a recycled holder keeps its old views and old click
        // listener.
        if (null != bean) {
            ViewHolder2 holder2 = (ViewHolder2) holder;
            // cover
            // Without a URL the placeholder replaces the previous cover of a recycled row.
            if (!StringUtils.isEmpty(bean.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(bean.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(holder2.ivBook);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder2.ivBook);
            }
            // Column
            holder2.tvLabel.setText(getColumnLabel(bean.getColumn()));
            //Num
            if (bean.getPlayNum() < 1000) {
                holder2.tvNum.setText(String.valueOf(bean.getPlayNum()));
            } else if (bean.getPlayNum() < 10000) {
                // Counts from 1000 to 9999 are divided by 1000 for the k format, e.g. 4200 gives
                // 4.2f. Anything below 1000 is shown as a plain integer.
                float playNum = (float) bean.getPlayNum() / (float) 1000;
                holder2.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, playNum));
            } else {
                // From 10000 up, the count is divided by ten thousand, e.g. 56000 gives 5.6f for
                // the w format.
                float playNum = (float) bean.getPlayNum() / (float) 10000;
                holder2.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, playNum));
            }
            // title
            holder2.tvTitle.setText(bean.getName());
            // click
            holder2.itemView.setOnClickListener(new HomeItemHorizonRecommendVariableAdapter$1(this, position, bean));
            // Holds the position at this bind, the same value the listener reports as bookIndex.
            holder2.itemView.setTag(position);
        }
    }

    /**
     * Values other than 1 to 5 fall back to column 3's label, since columnStr starts with it.
     */
    private String getColumnLabel(int column) {
        String columnStr = "儿童文学";
        // 1绘本，2桥梁书，3:儿童文学,4:百科新知,5:家长课堂 ...
        if (column == 1) {
            columnStr = "绘本";
        } else if (column == 2) {
            columnStr = "桥梁书";
        } else if (column == 3) {
            columnStr = "儿童文学";
        } else if (column == 4) {
            return "百科新知";
        } else if (column == 5) {
            return "家长课堂";
        }
        return columnStr;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, before any onBindViewHolder call
     * reads them.
     */
    protected class ViewHolder2 extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBook)
        ImageView ivBook;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvAgeTag)
        TextView tvAgeTag;
        @Bind(R.id.tvLabel)
        TextView tvLabel;
        @Bind(R.id.tvNum)
        TextView tvNum;

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
