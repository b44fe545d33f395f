/*
 * Shows a question's image URLs in a RecyclerView as a row of equally sized square thumbnails.
 * setImageUrls replaces the list and refreshes the view. Each bind sizes the image and its divider
 * from the screen width and loads the URL with Picasso. It also attaches a click listener that
 * reports the holder, view and position to the registered OnItemClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题中的图片列表适配器
 **/
public class ImgItemQuestionAdapter extends RecyclerView.Adapter {
    
    /**
     * Owned by the adapter and never replaced, only cleared and refilled.
     */
    private List<String> imageUrls;

    /**
     * Package-private so the click listener class can read it at click time, which means a
     * listener set after binding is still used.
     */
    OnItemClickListener itemClickListener;
    
    private DisplayController presenter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindImageItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    
    public ImgItemQuestionAdapter(DisplayController presenter) {
        this.presenter = presenter;
        imageUrls = new ArrayList<>();
    }
    
    /**
     * Copies the given items, so later changes to the caller's list do not show until the next
     * call; null just empties the adapter.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls.clear();
        
        if (null != imageUrls) {
            this.imageUrls.addAll(imageUrls);
        }
        
        notifyDataSetChanged();
    }
    
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withimg_img_question, parent, false);
        return new ViewHolder(view);
    }

    public void bindImageItem(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An empty URL returns early, so a recycled holder keeps its previous size, image and
        // click listener.
        String url = this.imageUrls.get(position);
        if (StringUtils.isEmpty(url)) return;//数据为空，直接返回
        
        //调整图片大小
        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        
        // Edge is a quarter of the screen width less 190dp, using integer division: for a 1080px
        // screen and 570px for 190dp, (1080 - 570) / 4 = 127px.
        int edge = ScreenUtils.getScreenWidth(presenter.getContext());
        edge -= ScreenUtils.dp2px(presenter.getContext(), 190.0F);
        edge /= 4;
        layoutParams.width =  edge;
        layoutParams.height = edge;
        holder.img.setLayoutParams(layoutParams);
        
        //中间的分割线 和图片一样高
        ViewGroup.LayoutParams lp = holder.vDiv.getLayoutParams();
        // The divider matches the thumbnail height and is hidden for position 0, so dividers only
        // sit between images.
        lp.height = edge;
        holder.vDiv.setLayoutParams(lp);
        //最左侧分割线不显示
        holder.vDiv.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
 
        if (!StringUtils.isEmpty(url)) {
            Picasso.with(presenter.getContext())
                    .load(url)
                    .placeholder(R.drawable.bookplaceholder)
                    .into(holder.img);
        }

        // The listener fixes the position at bind time; the tag stores the same value.
        holder.itemView.setOnClickListener(new ImgItemQuestionAdapter$1(this, holder, position));

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Counts every stored URL, including empty ones, which bind returns from early.
        return null == imageUrls || imageUrls.isEmpty() ? 0 : imageUrls.size();
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;

        @Bind(R.id.vDiv)
        View vDiv;
        
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills img and vDiv through the generated view binder.
            ButterKnife.bind(this, itemView);
        }
    }
    
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }
}
