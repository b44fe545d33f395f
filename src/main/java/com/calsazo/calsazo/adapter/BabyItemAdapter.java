/*
 * RecyclerView adapter that shows a list of image-and-text items using a single row layout.
 * setItems replaces the contents of the owned list and refreshes. Each bind loads the item's image
 * with Picasso through the presenter's context, sets the item's name, and attaches a
 * BabyItemAdapter$1 that forwards clicks to the listener set by setOnItemClickListener.
 */
package com.calsazo.calsazo.adapter;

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
import com.calsazo.calsazo.model.bean.ImgAndTxt;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片与文字条目的适配器
 */

public class BabyItemAdapter extends RecyclerView.Adapter {


    private DisplayController presenter;
    private List<ImgAndTxt> items;
    private final float itemScale = 0.85f;

    //声明一个监听器的实例
    BabyItemClickListener itemClickListener;




    public BabyItemAdapter(DisplayController presenter) {
        super();
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    /**
     * The list is cleared before addAll receives the argument, and there is no null guard, so
     * callers pass a list, possibly empty.
     */
    public void setItems( List<ImgAndTxt> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every item uses the same layout.
        return createItemHolder(parent, viewType);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder returns only ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }


    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_item, parent, false);

        return new ViewHolder(view);
    }


    public void bindViewHolder(final ViewHolder holder, final int position) {
        final ImgAndTxt item = items.get(position);
        if (item != null) {
            // An empty or missing URL skips the load; otherwise the placeholder shows until
            // Picasso has the image.
            if (!StringUtils.isEmpty(item.getImgUrl())){
                Picasso.with(presenter.getContext()).load(item.getImgUrl()).placeholder(R.drawable.bookplaceholder).into(holder.img);
            }
            holder.txt.setText(item.getName());
            // A new listener per bind captures this holder and position.
            holder.itemView.setOnClickListener(new BabyItemAdapter$1(this, holder, position));
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // items is only assigned in the constructor, so this is the list size, or 0 when the list
        // is empty.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.txt)
        TextView txt;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     *  定义一个接口
     */
    public interface BabyItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);

    }

    //提供set方法
    public void setOnItemClickListener(BabyItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
