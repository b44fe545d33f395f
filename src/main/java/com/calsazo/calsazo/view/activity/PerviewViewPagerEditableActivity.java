/*
 * Shows a full-screen pager of photos with dots and a delete button. The presenter is created in
 * onInitData and fills the screen by calling showPhotos. It can later move the pager with
 * setPagerPosition. The shared currentPosition field is updated when photos are shown and on every
 * page change. The delete button reads it to tell the presenter which photo to remove, and the
 * back key is passed to the presenter as well.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.EditablePhotoPagerAdapter;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.presenter.PerviewViewPagerEditablePresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.PreviewEditableView;

import java.util.List;

public class PerviewViewPagerEditableActivity extends BaseActivity implements PreviewEditableView {

    private PerviewViewPagerEditablePresenter presenter;

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.pointGroup)
    LinearLayout pointGroup;


    /**
     * Tracks the page shown so the delete button knows which image to remove; it is updated by
     * the page listener and when the photos are shown.
     */
    private int currentPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perviewviewpagereditable;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.setFullScreen(this);
        presenter = new PerviewViewPagerEditablePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @OnClick({R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Passes the index of the photo now on screen, so the presenter's dialog knows
                // which photo to delete.
                presenter.showDeleteDialog(currentPosition);
                break;
        }
    }

    @Override
    public void showPhotos(EditablePhotoPagerAdapter adapter, List<PhotoInfoBean> list, int position) {
        // The adapter receives the list before it is attached to the pager, so the pager reads the
        // new page count when setAdapter runs.
        adapter.setPhotos(list);

        //初始化小白点
        if (list.size() > 1) {//有多张图
            // Old dots are removed before new ones are built, so calling this again with a changed
            // list does not pile up extra dots. With one photo or none the old dots are not
            // removed, only hidden.
            pointGroup.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(PerviewViewPagerEditableActivity.this);
                imageView.setImageResource(R.drawable.bg_selector_preview_pics);
                int w = getResources().getDimensionPixelSize(R.dimen.point_size);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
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

        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                //选中小红点
                currentPosition = position;
                // Every dot is recomputed from the position instead of tracking the last one, so
                // the listener still works after the dots are rebuilt. For example, with 3 dots
                // and position 1, only dot 1 ends up selected.
                for (int i = 0; i < pointGroup.getChildCount(); i++) {
                    if (position == i) {
                        pointGroup.getChildAt(i).setSelected(true);
                    } else {
                        pointGroup.getChildAt(i).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The value is read back from the pager instead of using the argument, because the
        // ViewPager clamps it to the valid range. For example, a request for 5 with 3 pages gives
        // 2.
        currentPosition = viewPager.getCurrentItem();
    }

    @Override
    public void setPagerPosition(int offscreenPageLimit, int position) {
        // The null check skips the call when the views are not bound, before binding or after
        // unbind.
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(offscreenPageLimit);
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is given to the presenter's goback and reported as handled by returning
        // true, so the default back behavior does not run. Other keys return false without calling
        // the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goback();
            return true;
        }
        return false;
    }
}
