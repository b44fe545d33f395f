/*
 * RecyclerView adapter for a list of recommended books shown through a DisplayController
 * presenter. replaceBooks and appendBooks change the list and send matching change notifications;
 * onBindViewHolder loads the cover with Picasso, sets a coloured label from the book's column, a
 * shortened play count and the title, and attaches a RecommendAdapter$1 that opens the book.
 * ViewHolder2 gets its views from ButterKnife.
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
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private because RecommendAdapter$1 reads it for the context and to open a book page.
     */
    DisplayController presenter;
    /**
     * Set in the constructor and never reassigned; the methods below only clear or extend it.
     */
    private List<BookListItemInfo> books;

    public RecommendAdapter(DisplayController presenter) {
        this.presenter = presenter;
        books = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored, so the old rows stay; this method cannot empty the adapter.
     */
    public void replaceBooks(List<BookListItemInfo> bookList) {
        if (null != bookList && !bookList.isEmpty()) {
            books.clear();
            if (null != books) {
                books.addAll(bookList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list is ignored and nothing is notified.
     */
    public void appendBooks(List<BookListItemInfo> bookList) {
        if (null != bookList && !bookList.isEmpty()) {
            if (null != books) {
                books.addAll(bookList);
            }
            // the new items sit at the end of the list
            int positionStart = books.size() - bookList.size();
            // For example 10 books plus 5 appended gives size 15, start 15 - 5 = 10 and count 5,
            // so rows 10 to 14 are announced as inserted.
            int itemCount = bookList.size();
            LogUtil.log("============appendRecommendData111111=" + bookList.size() + "=" + books.size());
            notifyItemRangeInserted(positionStart, itemCount);
        }

    }

    @Override
    public int getItemCount() {
        if(null != books && !books.isEmpty()) return books.size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params and RecyclerView attaches it itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recommend, parent, false);
        return new RecommendAdapter.ViewHolder2(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BookListItemInfo item = books.get(position);
        // A null entry leaves the holder as it was.
        if (null != item) {
            RecommendAdapter.ViewHolder2 viewHolder = (RecommendAdapter.ViewHolder2) holder;
            // With no thumbnail URL the placeholder is loaded, so the cover from a recycled row
            // does not stay.
            if (!StringUtils.isEmpty(item.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext())
                        .load(item.getFaceThumbUrl())
                        .placeholder(R.drawable.icon_book_placeholder)
                        .into(viewHolder.ivBook);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.ivBook);
            }

            // 绘本 1   桥梁书 2  儿童文学 3  百科新知 4  家长课堂 5
            int column = item.getColumn();
            // The label is shown first and hidden only in the else branch, so a recycled row that
            // hid it shows it again for columns 1 to 5.
            viewHolder.tvLabel.setVisibility(View.VISIBLE);
            int colorInt = presenter.getContext().getResources().getColor(R.color.white);
            String desc = "";
            // Columns 1 to 5 each pick a text and a colour; any other value keeps white and an
            // empty text, which is still set on the hidden label.
            if (column == 1) {
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_1);
                desc = "绘本";
            } else if (column == 2) {
                desc = "桥梁书";
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_2);
            } else if (column == 3) {
                desc = "儿童文学";
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_3);
            } else if (column == 4) {
                desc = "百科新知";
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_4);
            } else if (column == 5) {
                desc = "家长课堂";
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_5);
            } else {
                viewHolder.tvLabel.setVisibility(View.GONE);
            }
            viewHolder.tvLabel.setText(desc);
            viewHolder.tvLabel.getHelper().b(colorInt);

            // Counts below 1000 show as is; for example 2500 becomes 2.5 passed to
            // txt_format_num_k, and 35000 becomes 3.5 passed to txt_format_num_w. Negative counts
            // fall into the first branch.
            if (item.getPlayNum() < 1000) {
                viewHolder.tvNum.setText(String.valueOf(item.getPlayNum()));
            } else if (item.getPlayNum() < 10000) {
                float numK = item.getPlayNum() / 1000f;
                viewHolder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, numK));
            } else {
                float numW = item.getPlayNum() / 10000f;
                viewHolder.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, numW));
            }

            viewHolder.tvTitle.setText(item.getName());

            // A new listener on each bind captures the item now shown, so a recycled row never
            // opens the book it showed before.
            viewHolder.itemView.setOnClickListener(new RecommendAdapter$1(this, item));
            viewHolder.itemView.setTag(position);
        }
    }

    /**
     * Fields stay package-private so ButterKnife's binder can assign them in ButterKnife.bind.
     */
    protected class ViewHolder2 extends RecyclerView.ViewHolder {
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
}
