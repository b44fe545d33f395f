/*
 * Binds a list of BookListItemInfo to rows, each showing a cover, a column label, an abbreviated
 * play count and a title. Each row gets a HomeItemHorizonRecommendAdapter$1 listener, which reads
 * the package-private presenter and zoneIndex directly. Callers supply data with setBookList and
 * the stats event id with setStatInfo. The presenter provides the context for Picasso, the
 * activity for string formatting, and book navigation.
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
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeItemHorizonRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    DisplayController presenter;
    String zoneIndex;
    private String zoneTag;
    private List<BookListItemInfo> bookList;
    /**
     * Read only in onCreateViewHolder, so a change affects rows inflated afterwards. Holders
     * already created keep their layout.
     */
    private boolean useConstraintLayout = true;

    public HomeItemHorizonRecommendAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.bookList = new ArrayList<>();
    }

    public void setUseConstraintLayout(boolean useConstraintLayout) {
        this.useConstraintLayout = useConstraintLayout;
    }

    /**
     * Copies into the adapter's own list, so later edits to the caller's list stay hidden until
     * the next call. A null argument simply empties the list.
     */
    public void setBookList(List<BookListItemInfo> list) {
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
        // bookList is created in the constructor and only cleared or refilled, so this always
        // equals its size.
        return bookList == null || bookList.isEmpty() ? 0 : bookList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(useConstraintLayout ? R.layout.item_horizon_recommend_home_constraint : R.layout.item_horizon_recommend_home_free_constraint, parent, false);
        return new ViewHolder2(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final BookListItemInfo item = bookList.get(position);
        // A null entry skips binding, and the recycled holder keeps its previous book's views and
        // click listener.
        if (null != item) {
            ViewHolder2 holder2 = (ViewHolder2) holder;
            // cover
            // With no cover URL the placeholder is loaded, so a recycled row does not keep the
            // previous book's cover.
            if (!StringUtils.isEmpty(item.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(item.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(holder2.ivBook);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder2.ivBook);
            }
            // Column
            holder2.tvLabel.setText(getColumnLabel(item.getColumn()));
            //Num
            if (item.getPlayNum() < 1000) {
                holder2.tvNum.setText(String.valueOf(item.getPlayNum()));
            } else if (item.getPlayNum() < 10000) {
                // Counts from 1000 to 9999 use the k format as a float, e.g. 2500 gives 2.5f.
                // Counts below 1000, negatives included, are shown as plain integers.
                float playNum = (float) item.getPlayNum() / (float) 1000;
                holder2.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, playNum));
            } else {
                // From 10000 up, the count is divided by ten thousand for the w format, e.g.
                // 123456 gives 12.3456f. The format string decides the shown precision.
                float playNum = (float) item.getPlayNum() / (float) 10000;
                holder2.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, playNum));
            }
            // title
            holder2.tvTitle.setText(item.getName());
            // click
            holder2.itemView.setOnClickListener(new HomeItemHorizonRecommendAdapter$1(this, position, item));
            // Like the listener set just above, the tag holds the position as of this bind. A
            // later move without a rebind leaves both unchanged.
            holder2.itemView.setTag(position);
        }
    }

    /**
     * Any value outside 1 to 5, such as 0, gets the same label as column 3. Cases 4 and 5 return
     * at once, while 1 to 3 go through columnStr with the same effect.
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
