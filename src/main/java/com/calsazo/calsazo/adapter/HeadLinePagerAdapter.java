/*
 * Feeds a ViewPager with image pages built from HeadLineItem data and loops when there is more
 * than one item. getCount reports a huge page count, and instantiateItem folds each position back
 * into the list with a modulo. It then loads the icon with Picasso and attaches a
 * HeadLinePagerAdapter$1 that carries the wrapped index. Each page is the inflated view itself,
 * added in instantiateItem and removed in destroyItem.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.HeadLineItem;
import com.calsazo.calsazo.model.bean.QrCodeBean;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadLinePagerAdapter extends PagerAdapter {

    /**
     * Package-visible so HeadLinePagerAdapter$1 can pass it to StatService.
     */
    Context context;
    private List<HeadLineItem> items;
    private OnImageClickListener listener;

    public HeadLinePagerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list, so later edits to the caller's list
     * are not seen. A null argument makes addAll throw.
     */
    public void setItems(List<HeadLineItem> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();

    }

    /**
     * A very simple implementation of infinite loop
     *
     * @return 1 for a single item, otherwise Integer.MAX_VALUE
     */
    @Override
    public int getCount() {
        return items == null || items.isEmpty() || items.size() > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds only for the view returned by instantiateItem, because that view itself serves as
        // the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(container);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);

        // With no items the page is still added, but it gets no image and no click listener.
        if (items != null && !items.isEmpty()) {
            // Maps the unbounded pager position into the list; for example, position 7 with 3
            // items gives index 1.
            final int index = position % items.size();
            final HeadLineItem item = items.get(index);
            if (!StringUtils.isEmpty(item.getIconUrl())) {
                Picasso.with(context).load(item.getIconUrl()).placeholder(R.drawable.bookplaceholder).into(imageView);
            }

            view.setOnClickListener(new HeadLinePagerAdapter$1(this, container, index, item));
        }

        // The layout was inflated unattached, so the page is added here, and destroyItem must
        // remove it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Create the page View for the headline pager.
     */
    private View createItemView(ViewGroup container) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.layout_headline_item,
                container, false);
    }


    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(QrCodeBean.ImagesBean item);
    }

}
