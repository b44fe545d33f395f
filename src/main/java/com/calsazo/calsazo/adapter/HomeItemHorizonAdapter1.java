/*
 * Feeds a RecyclerView with book cards for a horizontal home row. setBooks replaces the adapter's
 * own copy of the list and refreshes it. Each bind sizes the cover so that three cards share the
 * screen width, loads the cover through Picasso, fills the column label, age tag and title, and
 * attaches a fresh HomeItemHorizonAdapter1$1 listener for that book. The presenter supplies the
 * Context for screen, image and click work, and the listener reads it through this adapter.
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
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeItemHorizonAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    DisplayController presenter;
    private List<BookListItemInfo> books;
    private String sourceTitle;
    private String sourceTag;


    public HomeItemHorizonAdapter1(DisplayController presenter) {
        this.presenter = presenter;
        books = new ArrayList<>();

    }

    /**
     * The items are copied into the adapter's own ArrayList, so later changes to bookData do not
     * show here; null simply empties the row.
     */
    public void setBooks(List<BookListItemInfo> bookData) {
        books.clear();
        if (bookData != null) {
            books.addAll(bookData);
        }
        notifyDataSetChanged();
    }

    public void setSource(String sourceTitle, String sourceTag) {
        this.sourceTitle = sourceTitle;
        this.sourceTag = sourceTag;
    }


    @Override
    public int getItemCount() {
        return (books == null || books.isEmpty()) ? 0 : books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizon_home1, parent, false);

        return new BookItemHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        BookListItemInfo info = books.get(position);
        if (info != null) {
            BookItemHolder h = (BookItemHolder) holder;
            int page = 3;

            // 每行显示三本书，封面宽度按屏幕宽度均分
            ViewGroup.LayoutParams params = h.cover.getLayoutParams();
            // Worked example: if getScreenWidth returns 1080 and dp2px returns 144 for 8*3+24 =
            // 48, each cover is (1080 - 144) / 3 = 312 wide; integer division drops any remainder.
            int w = (com.calsazo.calsazo.util.ScreenUtils.getScreenWidth(presenter.getContext()) - com.calsazo.calsazo.util.ScreenUtils.dp2px(presenter.getContext(), 8 * page + 24)) / page;
            params.width = w;
            h.cover.setLayoutParams(params);

            // With an empty URL the placeholder is loaded, so a recycled cover does not show
            // another book's image.
            if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(info.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(h.cover);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(h.cover);
            }
            h.label.setText(getColumnLabel(info.getColumn()));
            h.ageTag.setText(info.getAgeTag());
            h.title.setText(info.getName());
            // A new listener on each bind captures this book, so a recycled holder opens the book
            // it now shows, not the one it showed before.
            h.parent.setOnClickListener(new HomeItemHorizonAdapter1$1(this, info));

            // The tag holds the adapter position as of this bind.
            holder.itemView.setTag(position);


        }


    }

    /**
     * Columns 1, 2, 4 and 5 have their own labels; every other value, 3 and 0 included, falls
     * through to 儿童文学.
     */
    private String getColumnLabel(int column) {

        if (column == 1) {
            return "绘本";
        } else if (column == 2) {
            return "桥梁书";
        } else if (column == 4) {
            return "百科新知";
        } else if (column == 5) {
            return "家长课堂";
        }

        return "儿童文学";
    }


    protected class BookItemHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView title;
        TextView ageTag;
        TextView label;
        RelativeLayout parent;


        public BookItemHolder(View itemView) {
            super(itemView);
            // The casts need item_horizon_home1 to hold a RelativeLayout at R.id.parent, an
            // ImageView at R.id.ivBook and TextViews at the other three ids.
            parent = (RelativeLayout) itemView.findViewById(R.id.parent);
            cover = (ImageView) itemView.findViewById(R.id.ivBook);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            ageTag = (TextView) itemView.findViewById(R.id.tvAgeTag);
            label = (TextView) itemView.findViewById(R.id.tvLabel);
        }
    }


}
