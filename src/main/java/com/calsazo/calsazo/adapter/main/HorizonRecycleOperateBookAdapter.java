/*
 * Horizontal RecyclerView adapter that shows operation-area book items for a DisplayController.
 * replaceItems swaps in a whole new list and redraws. setSourceInfo stores a source id and tag
 * that the click listener later reads when tracking. An item flagged as a load-more footer gets a
 * FooterHolder, and every other item gets a ViewHolder2 card showing cover, column label, play
 * count and name. Each non-null card item gets a HorizonRecycleOperateBookAdapter$1 listener that
 * carries the item and its position.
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
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.loadmore.LoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class HorizonRecycleOperateBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so HorizonRecycleOperateBookAdapter$1 can reach the presenter's context.
     */
    DisplayController presenter;
    private List<OperateItem> items;
    /**
     * Package-private and read by the click listener; 0 and null until setSourceInfo is called.
     */
    int sourceId;
    String sourceTag;

    public HorizonRecycleOperateBookAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not seen; a null list leaves the adapter empty.
     */
    public void replaceItems(List<OperateItem> list) {

        items.clear();
        if (list != null) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void setSourceInfo(int sourceId, String sourceTag) {
        this.sourceId = sourceId;
        this.sourceTag = sourceTag;
    }

    @Override
    public int getItemViewType(int position) {

        // A position past the end of the list falls back to view type 0, the book card.
        if (items != null && items.size() > position) {
            return items.get(position).isLoadMoreFooter() ? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Equal to items.size() in every case; the empty check only short-circuits to 0.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 is the footer type returned by getItemViewType.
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

        // A null entry returns before any view is touched.
        final OperateItem item = items.get(position);

        if (item == null) {
            return;
        }

        // The footer layout needs no per-item data, so nothing is bound for it.
        if (holder instanceof FooterHolder) {
            FooterHolder footHolder = (FooterHolder) holder;
        } else {

            ViewHolder2 holderItem = (ViewHolder2) holder;

            //加载图
            if (!StringUtils.isEmpty(item.getFaceUrl())) {
                // A cover is requested only when the item has a face URL; otherwise no image load
                // starts here.
                Picasso.with(presenter.getContext()).load(item.getFaceUrl()).placeholder(R.drawable.icon_book_placeholder).into(holderItem.ivBook);
            }

            //标签 栏目类型:1-绘本、2-桥梁书、3-儿童文学、4-百科新知、5-家长课堂
            int column = item.getColumn();
            // Visibility is reset on every bind because holders are recycled; only an unknown
            // column hides the label again.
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
            if (item.getPlayNum() < 1000) {
                holderItem.tvNum.setText(String.valueOf(item.getPlayNum()));
            } else if (item.getPlayNum() < 10000) {
                float n = ((float) item.getPlayNum()) / 1000.f;
                holderItem.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_k, n));
            } else {
                float n = ((float) item.getPlayNum()) / 10000.f;
                holderItem.tvNum.setText(presenter.getBaseActivity().getString(R.string.txt_format_num_w, n));
            }

            // vLeft appears only on the first card.
            holderItem.vLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            holderItem.tvTitle.setText(item.getName());

            // A new listener is made on every bind, so it always holds the item and position of
            // the current binding.
            holderItem.itemView.setOnClickListener(new HorizonRecycleOperateBookAdapter$1(this, item, position));

            // The position is also stored as the view tag.
            holderItem.itemView.setTag(position);

        }

    }

    /**
     * Card holder whose package-private fields are assigned by ButterKnife.bind in the
     * constructor.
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
     * Holder for the load-more footer row; footer is bound the same way.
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
