/*
 * Shows a row of square images loaded from URL strings, sizing each item from the screen width and
 * hiding the first item's divider. Each bind attaches a new ImgItemClickListener holding the
 * adapter, holder and position, and that listener's click path ends in the OnItemClickListener
 * stored here.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImgItemAdapter extends RecyclerView.Adapter {

    private DisplayController presenter;
    /**
     * Package-private so ImgItemClickListener can read it at click time; while it is null, clicks
     * do nothing.
     */
    OnItemClickListener itemClickListener;

    private List<String> images;

    public void setImages(List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    public ImgItemAdapter(DisplayController presenter) {
        this.presenter = presenter;
        images = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ImgItemViewHolder) holder, position);
    }

    public ImgItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withimg_img, parent, false);
        return new ImgItemViewHolder(view);
    }

    public void bindItem(ImgItemViewHolder holder, int position) {
        String img = images.get(position);
        // An empty URL returns before sizing, divider setup, image loading or listener setup.
        if (StringUtils.isEmpty(img)) {
            return;
        }

        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Four squares share the screen width minus 112dp; e.g. a 1080px screen at density 3 gives
        // (1080 - 336) / 4 = 186px per side, and the divider gets the same height.
        int w = (ScreenUtils.getScreenWidth(presenter.getContext()) - ScreenUtils.dp2px(presenter.getContext(), 112f)) / 4;
        params.width = w;
        params.height = w;
        holder.image.setLayoutParams(params);

        params = holder.divider.getLayoutParams();
        params.height = w;
        holder.divider.setLayoutParams(params);

        // Only the first item hides its divider.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(img)) {
            Picasso.with(presenter.getContext())
                    .load(img)
                    .placeholder(R.drawable.bookplaceholder)
                    .into(holder.image);
        }

        // A fresh listener per bind captures this position; the tag is also set, but the click
        // path uses the captured value.
        holder.itemView.setOnClickListener(new ImgItemClickListener(this, holder, position));
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        return images != null && !images.isEmpty() ? images.size() : 0;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class ImgItemViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        View divider;

        public ImgItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            divider = itemView.findViewById(R.id.vDiv);
        }
    }

    /**
     * The view passed is the holder's itemView, and position is the value captured when the item
     * was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }
}
