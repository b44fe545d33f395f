/*
 * Supplies a ViewPager with one inflated page per ImgAndTxt item, loading the image through
 * Picasso and showing the caption only on the page at the chosen position. setItemsAndPosition
 * replaces the list and the highlighted index together and then notifies the pager. Because
 * getItemPosition reports every existing page as gone, each notify rebuilds all pages, which is
 * how a new highlighted index reaches pages already on screen.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.ImgAndTxt;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BabyPagerAdapter extends PagerAdapter {
    private static final float PAGE_SCALE = 0.85f;
    /**
     * Created empty in the constructor and refilled in place by setItemsAndPosition; it is never
     * reassigned.
     */
    private List<ImgAndTxt> items;
    private Context context;
    /**
     * Index of the one page whose caption is visible; every other page keeps its caption laid out
     * but invisible.
     */
    private int currentPosition = 0;

    public BabyPagerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * imgAndTxts must be non-null, since addAll on null throws NullPointerException; position is
     * stored without any range check.
     */
    public void setItemsAndPosition(List<ImgAndTxt> imgAndTxts,int position) {
        if (items != null) {
            items.clear();
            items.addAll(imgAndTxts);
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(container);
        RelativeLayout parent = (RelativeLayout)view.findViewById(R.id.parent);
        ImageView img = (ImageView)view.findViewById(R.id.img);
        TextView txtview = (TextView) view.findViewById(R.id.txt);
        // INVISIBLE rather than GONE keeps the caption's space reserved on the pages that do not
        // show it.
        txtview.setVisibility(currentPosition == position?View.VISIBLE:View.INVISIBLE);
        txtview.setTag(position);
        ImgAndTxt imgAndTxt = items.get(position);
        if (imgAndTxt != null) {
            // With no URL no Picasso request is made, so the ImageView shows what the layout gives
            // it and the placeholder is not applied.
            if (!StringUtils.isEmpty(imgAndTxt.getImgUrl())) {
                Picasso.with(context).load(imgAndTxt.getImgUrl()).placeholder(R.drawable.bookplaceholder).into(img);
            }
            txtview.setText(imgAndTxt.getName());
        }
        container.addView(view);
        return view;
    }

    public View createItemView(ViewGroup container){
        return LayoutInflater.from(container.getContext()).inflate(R.layout.layout_babyviewpager_item,container,false);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager destroy and re-instantiate every page on notifyDataSetChanged,
     * so captions are re-evaluated against the new currentPosition.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
