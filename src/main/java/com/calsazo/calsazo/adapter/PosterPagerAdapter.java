/*
 * Pages through poster images, showing one full-size ImageView per image loaded with Picasso.
 * setImages replaces the image list and drops the cached views. instantiateItem builds views into
 * the imageViews list and adds the one for the requested page to the container, and destroyItem
 * removes it when the pager discards that page. A long press on an image reports its bean to the
 * OnImageLongClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.QrCodeBean;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报图片翻页适配器
 */

public class PosterPagerAdapter extends PagerAdapter {

    private Context context;
    private List<QrCodeBean.ImagesBean> images;
    /**
     * Views built by instantiateItem, indexed by page; setImages empties it.
     */
    private final List<ImageView> imageViews;
    private OnImageLongClickListener onImageLongClickListener;

    public PosterPagerAdapter(Context context) {
        super();
        this.context = context;
        images = new ArrayList<>();
        imageViews = new ArrayList<>();
    }

    public void setImages(List<QrCodeBean.ImagesBean> images) {
        this.images.clear();
        imageViews.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (images != null && !images.isEmpty()) ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its ImageView itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Each call builds a view for every image and appends them all. With 3 images, the first
        // call fills indices 0–2 and a second call appends 3–5, yet get(position) still returns an
        // entry from 0–2.
        for (int i = 0; i < getCount(); i++) {
            final ImageView imageView = new ImageView(this.context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final QrCodeBean.ImagesBean imagesBean = images.get(i);
            if (!StringUtils.isEmpty(imagesBean.getImgUrl())) {
                Picasso.with(this.context).load(imagesBean.getImgUrl()).placeholder(R.drawable.bookplaceholder).into(imageView);
            }
            // Returning false reports the long press as not consumed.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onImageLongClickListener != null) {
                        onImageLongClickListener.onImageLongClick(imagesBean);
                    }
                    return false;
                }
            });
            imageViews.add(imageView);

        }
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in imageViews.
        container.removeView((View) object);

    }

    /**
     * The listener is read when the press happens, so it can be set after the pages exist.
     */
    public void setOnImageLongClickListener(OnImageLongClickListener onImageLongClickListener) {
        this.onImageLongClickListener = onImageLongClickListener;
    }

    public interface OnImageLongClickListener {
        void onImageLongClick(QrCodeBean.ImagesBean imagesBean);

    }
}
