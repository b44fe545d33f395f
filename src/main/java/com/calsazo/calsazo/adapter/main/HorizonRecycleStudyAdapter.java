/*
 * Horizontal RecyclerView adapter that shows study books for a DisplayController. replaceItems
 * swaps in a new list and redraws. Items flagged as load-more footers get a FooterHolder, and the
 * rest get a ViewHolder2 card showing cover, column label and play count. The title is filled in
 * and then hidden. Each non-null card item gets a HorizonRecycleStudyAdapter$1 listener carrying
 * that item, which the listener uses to open the book's page through the presenter.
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

public class HorizonRecycleStudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so the click listener can call the presenter.
     */
    DisplayController presenter;
    private List<BookListItemInfo> items;

    public HorizonRecycleStudyAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list; a null list just empties it.
     */
    public void replaceItems(List<BookListItemInfo> list) {

        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns items.size(); the null and empty checks only yield 0 early.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the end of the list fall back to view type 0, the book card.
        if (items != null && items.size() > position) {
            return items.get(position).isLoadMoreFooter() ? 1 : 0;
        } else {
            return 0;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 matches the footer flag in getItemViewType.
        if (viewType == 1) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_load_more, parent, false);
            return new FooterHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizon_recycle_default, parent, false);
            return new ViewHolder2(view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A null entry returns without binding anything.
        final BookListItemInfo info = items.get(position);

        if (info == null) {
            return;
        }

        // The footer row has no per-item data to bind.
        if (holder instanceof FooterHolder) {
            FooterHolder footHolder = (FooterHolder) holder;
        } else {

            ViewHolder2 holderItem = (ViewHolder2) holder;

            //加载图
            if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(info.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(holderItem.ivBook);
            } else {
                // Without a thumbnail the placeholder drawable itself is loaded, so a recycled
                // card shows the placeholder rather than the previous book's cover.
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(holderItem.ivBook);
            }

            //标签 栏目类型:1-绘本、2-桥梁书、3-儿童文学、4-百科新知、5-家长课堂
            int column = info.getColumn();
            // Reset on every bind because holders are recycled; only an unknown column hides the
            // label.
            holderItem.tvLabel.setVisibility(View.VISIBLE);
            // An unknown column keeps this empty text and the white colour.
            String labelTitle = "";
            int bgColor = presenter.getContext().getResources().getColor(R.color.white);
            if (column == 1) {
                labelTitle = "绘本";
                bgColor = presenter.getContext().getResources().getColor(R.color.color_label_1);
            } else if (column == 2) {
                labelTitle = "桥梁书";
                bgColor = presenter.getContext().getResources().getColor(R.color.color_label_2);
            } else if (column == 3) {
                labelTitle = "儿童文学";
                bgColor = presenter.getContext().getResources().getColor(R.color.color_label_3);
            } else if (column == 4) {
                labelTitle = "百科新知";
                bgColor = presenter.getContext().getResources().getColor(R.color.color_label_4);
            } else if (column == 5) {
                labelTitle = "家长课堂";
                bgColor = presenter.getContext().getResources().getColor(R.color.color_label_5);
            } else {
                holderItem.tvLabel.setVisibility(View.GONE);
            }
            holderItem.tvLabel.setText(labelTitle);
            holderItem.tvLabel.getHelper().b(bgColor);

            //播放次数
            if (info.getPlayNum() < 1000) {
                holderItem.tvNum.setText(String.valueOf(info.getPlayNum()));
            } else if (info.getPlayNum() < 10000) {
                float n = ((float) info.getPlayNum()) / 1000.f;
                holderItem.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, n));
            } else {
                float n = ((float) info.getPlayNum()) / 10000.f;
                holderItem.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, n));
            }

            // Only the first card shows vLeft.
            holderItem.vLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            holderItem.tvTitle.setText(info.getName());
            // The title text is set but the view is hidden on every bind, so cards show no title.
            holderItem.tvTitle.setVisibility(View.GONE);

            // The listener carries only the item, not the position, since the click uses just the
            // book id.
            holderItem.itemView.setOnClickListener(new HorizonRecycleStudyAdapter$1(this, info));

            // The bound position is stored as the view tag.
            holderItem.itemView.setTag(position);

        }

    }

    /**
     * Card holder whose fields ButterKnife.bind assigns in the constructor.
     */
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

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the load-more footer row, bound the same way.
     */
    protected class FooterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.footer)
        LoadMoreLayout footer;

        public FooterHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
