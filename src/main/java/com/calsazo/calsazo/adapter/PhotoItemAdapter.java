/*
 * Shows PhotoItem entries as cards sized to a third of the screen width, each with an image, a
 * name and a marker that is visible only when the item has its own photo URL. setItems refills the
 * adapter's own items list and redraws. onBindViewHolder sizes and fills the card and attaches a
 * PhotoItemClickListener, which reaches back into displayPresenter when the card is tapped.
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
import com.calsazo.calsazo.model.bean.PhotoItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so PhotoItemClickListener can reach its context and showCardText.
     */
    DisplayController displayPresenter;
    private List<PhotoItem> items;

    public PhotoItemAdapter(DisplayController displayPresenter) {
        this.displayPresenter = displayPresenter;
        this.items = new ArrayList<>();
    }


    /**
     * Unlike PhotoAdapter.setPhotos, this notifies on the calling thread, with no post to the main
     * looper.
     */
    public void setItems(List<PhotoItem> photoItems) {
        items.clear();
        if(photoItems != null) {
            items.addAll(photoItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null && !items.isEmpty()?items.size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photoitem, parent, false);
        return new PhotoItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoItem item = items.get(position);
        if(item != null) {
            PhotoItemViewHolder itemHolder = (PhotoItemViewHolder) holder;
            ViewGroup.LayoutParams params = itemHolder.image.getLayoutParams();
            // Width is a third of the screen and height is 26dp less: on a 1080-pixel-wide screen
            // the width is 360, and if dp2px gives 78 for 26dp the height is 282.
            params.width = ScreenUtils.getScreenWidth(displayPresenter.getContext())/3;
            params.height = params.width - ScreenUtils.dp2px(displayPresenter.getContext(),26.0F);
            itemHolder.image.setLayoutParams(params);
            Picasso.with(displayPresenter.getContext())
                    .load(StringUtils.isEmpty(item.getPhotoUrl())?item.getTemplateUrl():item.getPhotoUrl())
                    .placeholder(R.drawable.icon_default_template)
                    .into(itemHolder.image);
            itemHolder.nameText.setText(item.getName());
            // Uses the same test as the image choice, so the marker shows exactly when the item's
            // own photo URL is the one loaded.
            if (StringUtils.isEmpty(item.getPhotoUrl())) {
                itemHolder.lookText.setVisibility(View.INVISIBLE);
            }else {
                itemHolder.lookText.setVisibility(View.VISIBLE);
            }
            itemHolder.itemLayout.setOnClickListener(new PhotoItemClickListener(this, item));
            // Records the position at bind time, and only for rows whose item is non-null.
            itemHolder.itemView.setTag(position);
        }
    }

    protected class PhotoItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        ImageView image;
        TextView nameText;
        TextView lookText;

        public PhotoItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rlItem);
            image = (ImageView) itemView.findViewById(R.id.ivImg);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            lookText = (TextView) itemView.findViewById(R.id.tvLook);
        }
    }

}
