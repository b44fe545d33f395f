/*
 * Pager adapter that shows one card image per package and reuses page views across swipes.
 * updatePackages replaces the list. instantiateItem takes a view from obtainView, sizes and loads
 * its image, and adds it to the container. destroyItem removes the view and hands it to
 * recycleView, so obtainView can return it for a later page instead of inflating a new one.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hpplay.common.utils.ScreenUtil;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.VipCardCouponBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/***
 * VipCardPagerAdapter
 */
public class VipCardPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * 被回收掉的View
     */
    private LinkedList<View> recycledViews = new LinkedList<>();
    private List<VipCardCouponBean.PackagesBean> packages;
    public VipCardPagerAdapter(Context context) {
        this.packages = new ArrayList<>();
        this.context = context;
    }

    public void updatePackages(List<VipCardCouponBean.PackagesBean> packages) {
        this.packages.clear();
        // The list must be non-null: the old items are cleared first, and ArrayList.addAll throws
        // NullPointerException on null.
        this.packages.addAll(packages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.packages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = obtainView(container);
        ImageView imgBg=(ImageView)itemView.findViewById(R.id.netImageView);
        ViewGroup.LayoutParams params =  imgBg.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is 290/512 of nine elevenths of the screen width, computed in integer steps.
        // Example: a 1080px screen gives 1080 * 9 / 11 = 883, then 290 * 883 / 512 = 500.
        params.height =  290 * ((ScreenUtil.getScreenWidth(context)*9/11))/512;
        imgBg.setLayoutParams(params);
        // A package with a coupon shows the coupon's card image; otherwise the package's own card
        // image is loaded.
        Glide.with(context).load(packages.get(position).getCoupon() == null ? packages.get(position).getCardImage() : packages.get(position).getCoupon().getCardImage()).into(imgBg);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        View view = (View) object;
        container.removeView(view);
        recycleView(view);
    }

    /**
     * 得到view
     */
    private View obtainView(ViewGroup parent) {
        // Inflates only when nothing has been recycled; otherwise it takes the most recently
        // recycled view, so pages returned by destroyItem are not inflated again.
        if (recycledViews.size() == 0) {
            return LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_vip_viewpager_item, parent, false);
        } else {
            // 从回收集合中拿到哦
            return recycledViews.removeLast();
        }
    }

    /**
     * 回收
     */
    private void recycleView(View view) {
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison matches a page to its view.
        return view == object;
    }
}
