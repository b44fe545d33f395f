/*
 * Shows the user's purchased items in a RecyclerView that uses one row layout. replaceItems swaps
 * the whole backing list and triggers a full refresh. onCreateViewHolder inflates item_my_bought
 * for every row. onBindViewHolder fills the cover, name and description from the item at the same
 * position and makes the row open that item's jump URL through UrlRouter.
 */
package com.calsazo.calsazo.adapter.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RImageView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.main.MyBoughtListBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class MyBoughtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    DisplayController displayPresenter;
    private List<MyBoughtListBean.GuoxuePurchasedListBean> items;

    public MyBoughtAdapter(DisplayController displayPresenter) {
        this.displayPresenter = displayPresenter;
        items = new ArrayList<>();
    }

    /**
     * Clears and refills the same list object instead of replacing the reference, then redraws
     * every row.
     */
    public void replaceItems(List<MyBoughtListBean.GuoxuePurchasedListBean> items1) {
        if (items != null) {
            items.clear();
            items.addAll(items1);
            notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bought, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions map one-to-one onto items, since getItemCount returns items.size() and there
        // are no header or footer rows.
        final MyBoughtListBean.GuoxuePurchasedListBean info = items.get(position);

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Glide.with(displayPresenter.getContext()).load(info.getCoverImage()).into(viewHolder.rivBook);
            viewHolder.tvName.setText(info.getName());
            viewHolder.tvDescribe.setText(info.getDescription());
            // The listener captures info from this bind, so a recycled row is pointed at its new
            // item's URL each time it is bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(displayPresenter.getBaseActivity(), info.getJumpUrl());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int itemType, String id);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rivBook)
        RImageView rivBook;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvDescribe)
        TextView tvDescribe;

        public ViewHolder(@NonNull View itemView) {
            // ButterKnife.bind fills the @Bind fields from itemView, so they are set once per
            // holder before any onBindViewHolder call.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
