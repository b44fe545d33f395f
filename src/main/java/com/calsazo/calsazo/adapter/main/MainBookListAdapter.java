/*
 * A RecyclerView adapter for a list of books. It can also add one "no more" footer row after the
 * books once hasMore is false. Callers fill it with replaceBooks or appendBooks and switch the
 * footer with setHasMore. getItemCount adds the footer slot, getItemViewType tags that slot -1,
 * and onCreateViewHolder inflates the footer layout for it. Each book row gets a
 * MainBookListAdapter$1 listener, which reads the package-private presenter field to open the
 * book. The presenter also supplies the Context for Picasso, colours and string formatting.
 */
package com.calsazo.calsazo.adapter.main;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MainBookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so MainBookListAdapter$1 can reach it. Every book bind calls through it, so
     * it must not be null.
     */
    DisplayController presenter;
    private List<BookListItemInfo> bookList;
    private String source;

    public MainBookListAdapter(DisplayController presenter) {

        this.presenter = presenter;

        bookList = new ArrayList<BookListItemInfo>();

    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * A null or empty list returns early and leaves the old rows in place, so this method cannot
     * empty the adapter.
     */
    public void replaceBooks(List<BookListItemInfo> lst) {
        if (lst == null || lst.isEmpty()) {
            return;
        }

        bookList.clear();

        if (bookList != null) {
            bookList.addAll(lst);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends at the end and then redraws all rows, not just the new ones.
     */
    public void appendBooks(List<BookListItemInfo> lst) {
        if (lst == null || lst.isEmpty()) {
            return;
        }

        if (bookList != null) {
            bookList.addAll(lst);
        }

        notifyDataSetChanged();
    }

    /**
     * Starts true, so no footer appears until setHasMore(false) is called.
     */
    private boolean hasMore = true;

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {

        // With 10 books, the count is 10 when hasMore is true and 11 when it is false. An empty
        // list gives 0 either way, so the footer never shows on its own.
        return (bookList == null || bookList.isEmpty()) ? 0 : (bookList.size() + (hasMore ? 0 : 1));
    }

    @Override
    public int getItemViewType(int position) {

        // The footer is always the last slot. For example, with 10 books and hasMore false, the
        // count is 11 and position 10 returns -1.
        if (!hasMore && getItemCount() != 0 && (position == getItemCount() - 1)) {
            return -1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 0, which here means only -1, gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booklist_constraint, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolder(view);

            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            RecyclerView.ViewHolder holder = new FooterViewHolder(view);

            return holder;
        }
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {

            // Safe indexing: book positions stay below bookList.size(), because the extra last
            // slot is bound as a footer.
            final BookListItemInfo bookInfo = bookList.get(position);

            // A null entry returns before any view is touched.
            if (null == bookInfo) {
                return;
            }

            ViewHolder viewHolder = (ViewHolder) holder;

            // With no cover URL, the placeholder drawable itself is loaded as the image.
            if (!StringUtils.isEmpty(bookInfo.getFaceThumbUrl())) {

                Picasso.with(presenter.getContext())
                        .load(bookInfo.getFaceThumbUrl())
                        .placeholder(R.drawable.icon_book_placeholder)
                        .into(viewHolder.ivBook);
            }else{
                Picasso.with(presenter.getContext())
                        .load(R.drawable.icon_book_placeholder)
                        .into(viewHolder.ivBook);
            }
            viewHolder.tvTitle.setText(bookInfo.getName());
            viewHolder.tvType.setVisibility(StringUtils.isEmpty(bookInfo.getAgeTag())?View.GONE:View.VISIBLE);
            viewHolder.tvType.setText(bookInfo.getAgeTag());
            // Columns 1 to 5 each set a label text and colour. Any other value hides the label and
            // leaves an empty tag and white.
            int column = bookInfo.getColumn();
            int colorInt = presenter.getContext().getResources().getColor(R.color.white);
            String tag = "";
            viewHolder.tvLabel.setVisibility(View.VISIBLE);
            if(column == 1) {
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_1);
                tag = "绘本";
            }else if(column == 2){
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_2);
                tag = "桥梁书";
            }else if(column == 3){
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_3);
                tag = "儿童文学";
            }else if(column == 4){
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_4);
                tag = "百科新知";
            }else if(column == 5){
                colorInt = presenter.getContext().getResources().getColor(R.color.color_label_5);
                tag = "家长课堂";
            }else{
                viewHolder.tvLabel.setVisibility(View.GONE);
            }
            viewHolder.tvLabel.setText(tag);
            viewHolder.tvLabel.getHelper().b(colorInt);

            // A fresh listener on each bind ties the click to the book now in this row, not one
            // from an earlier bind.
            viewHolder.itemView.setOnClickListener(new MainBookListAdapter$1(this, bookInfo));
            viewHolder.tvBrief.setText(bookInfo.getSubhead());
            // Below 1000 the raw count is shown. From 1000 to 9999 the count is divided by 1000,
            // so 2500 gives 2.5 for txt_format_num_k. From 10000 it is divided by 10000, so 35000
            // gives 3.5 for txt_format_num_w.
            if(bookInfo.getPlayNum()<1000) {
                viewHolder.tvLeft.setText(String.valueOf(bookInfo.getPlayNum()));
            }else if(bookInfo.getPlayNum()<10000){
                float num = (float)bookInfo.getPlayNum()/1000f;
                viewHolder.tvLeft.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k,num));
            }else{
                float num = (float)bookInfo.getPlayNum()/10000f;
                viewHolder.tvLeft.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w,num));
            }
            // The text is formatted even when the view is hidden, so an empty shelf time still
            // fills the string.
            viewHolder.tvRight.setVisibility(StringUtils.isEmpty(bookInfo.getPutonTime())?View.GONE:View.VISIBLE);
            viewHolder.tvRight.setText(presenter.getBaseActivity().getString(R.string.txt_puton_time,bookInfo.getPutonTime()));
            // Stores the adapter position on the row view as its tag.
            viewHolder.itemView.setTag(position);

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Shows the "no more" layout only while hasMore is false.
            footerViewHolder.bottomLayout.setVisibility(hasMore ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Its fields are filled by MainBookListAdapter$ViewHolder$$ViewBinder when the constructor
     * calls ButterKnife.bind.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivBook)
        ImageView ivBook;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvRight)
        TextView tvRight;

        @Bind(R.id.tvBrief)
        TextView tvBrief;

        @Bind(R.id.tvLeft)
        TextView tvLeft;

        @Bind(R.id.tvType)
        TextView tvType;

        @Bind(R.id.tvLabel)
        RTextView tvLabel;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The footer holder looks up its one view directly, without ButterKnife; the item_nomore
     * layout must contain llItemBottom.
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public FooterViewHolder(View view) {
            super(view);

            bottomLayout = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }
}
