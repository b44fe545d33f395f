/*
 * Shows a fixed set of four VIP image pages in a ViewPager. instantiateItem takes a recycled view
 * or inflates a new one, sizes its image from the screen width and picks a drawable by position.
 * destroyItem removes the view from the container and pushes it onto recycledViews for the next
 * instantiateItem to reuse. setVipCenterInfo stores the bean and refreshes the pager.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hpplay.common.utils.ScreenUtil;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.VipCenterInfoBean;

import java.util.LinkedList;

public class VipPagerAdapter extends PagerAdapter {

    /**
     * Pool of page views taken out of the pager, reused so paging doesn't inflate a new layout
     * each time.
     */
    private LinkedList<View> recycledViews = new LinkedList<>();
    private Context context;
    private VipCenterInfoBean vipCenterInfo;

    public VipPagerAdapter(Context context) {
        this.context = context;
    }

    public void setVipCenterInfo(VipCenterInfoBean vipCenterInfo) {
        this.vipCenterInfo = vipCenterInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Matches the four drawable branches in instantiateItem; adding a page needs a new branch
        // there.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view, so identity comparison identifies it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = obtainView(container);
        ImageView imageView = view.findViewById(R.id.netImageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 图片宽为屏幕宽度的9/11，按512:290的宽高比计算高度
        layoutParams.height = (ScreenUtil.getScreenWidth(context) * 9 / 11) * 290 / 512;
        imageView.setLayoutParams(layoutParams);
        if (position == 0) {
            imageView.setImageResource(R.drawable.bg_vip_viewpager_1);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.bg_vip_viewpager_2);
        } else if (position == 2) {
            imageView.setImageResource(R.drawable.bg_vip_viewpager_2_1);
        } else if (position == 3) {
            imageView.setImageResource(R.drawable.bg_vip_viewpager_3);
        }
        // The view must be added to the container before it is returned as the page key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View vItem = (View) object;
        container.removeView(vItem);
        // Pooled only after removeView, so the view has no parent when it is added again.
        recycleView(vItem);
    }

    private View obtainView(ViewGroup container) {
        if (recycledViews.size() == 0) {
            return LayoutInflater.from(container.getContext()).inflate(R.layout.layout_vip_viewpager_item, container, false);
        }
        // Reuses the most recently recycled view first.
        return recycledViews.removeLast();
    }

    private void recycleView(View view) {
        recycledViews.add(view);
    }
}
