/*
 * Supplies one FavorItemFragment page per category to a ViewPager, built from the category code,
 * and uses each category's title as the page title.
 */
package com.calsazo.calsazo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.view.fragment.FavorItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的适配器
 */
public class FavorPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor replaces this list with the caller's list, which is kept as given and may be
     * null.
     */
    private List<CategoryEntity> categories = new ArrayList<>();

    public FavorPagerAdapter(FragmentManager fm, List<CategoryEntity> categories) {
        super(fm);

        this.categories = categories;
    }

    @Override
    public Fragment getItem(int arg0) {
        return FavorItemFragment.newInstance(categories.get(arg0).getCode(), true);
    }

    @Override
    public int getCount() {
        if (categories == null || categories.isEmpty()) {
            return 0;
        }

        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Guards against positions past the end: with 3 categories, position 3 fails 3 >= 4 and
        // gets an empty title.
        if (categories != null && categories.size() >= (position + 1)) {
            return categories.get(position).getTitle();
        }

        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        FavorItemFragment favorItemFragment = (FavorItemFragment) super.instantiateItem(container, position);

        return favorItemFragment;
    }

    @Override
    public int getItemPosition(Object object) {

        // With POSITION_NONE, every notifyDataSetChanged removes and re-adds all pages.
        return POSITION_NONE;
    }
}
