/*
 * Shows a full-screen pager of photos with a row of dots that marks the current page. onInitData
 * makes the window full screen and creates the presenter from the intent. The presenter then calls
 * showPager with the adapter, the page count and the starting page. showPager builds the dots,
 * adds a page listener that moves the selection, and then sets the adapter and the current page.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.PhotoPagerAdapter;
import com.calsazo.calsazo.presenter.PerviewViewPagerPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.PreviewPagerView;

public class PerviewViewPagerActivity extends BaseActivity implements PreviewPagerView {

    private PerviewViewPagerPresenter presenter;

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.pointGroup)
    LinearLayout pointGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perviewviewpager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.setFullScreen(this);
        presenter = new PerviewViewPagerPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void showPager(PhotoPagerAdapter adapter, int size, int position) {
        //初始化小白点
        if (size > 1) {//有多张图
            // When there are two or more photos, one dot is created per page and the first starts
            // out selected. With a size of 0 or 1 no dots are built, and the group is made
            // INVISIBLE, which still keeps its space in the layout.
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(PerviewViewPagerActivity.this);
                imageView.setImageResource(R.drawable.bg_selector_preview_pics);
                int w = getResources().getDimensionPixelSize(R.dimen.point_size);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
                // Only dots after the first get a left margin, so the gap falls between dots and
                // never before the first one. For example, three dots get two gaps.
                if (i > 0) {
                    layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_margin);
                    imageView.setSelected(false);
                } else {
                    imageView.setSelected(true);
                }
                imageView.setLayoutParams(layoutParams);
                pointGroup.addView(imageView);
            }
            pointGroup.setVisibility(View.VISIBLE);
        } else {
            pointGroup.setVisibility(View.INVISIBLE);
        }

        // Setting the limit to the page count keeps every page alive once created, so swiping
        // never rebuilds a page.
        viewPager.setOffscreenPageLimit(size);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // This starts at 0 to match the dot that was selected first. Each page change then
            // deselects that one dot instead of clearing the whole row.
            int lastPosition;

            @Override
            public void onPageSelected(int position) {
                //选中小红点
                pointGroup.getChildAt(position).setSelected(true);
                pointGroup.getChildAt(lastPosition).setSelected(false);
                lastPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is registered before the adapter and current item are set. Jumping to a
        // start page other than 0 therefore fires onPageSelected, which moves the dot to the right
        // page.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }
}
