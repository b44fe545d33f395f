/*
 * Builds each fragment page from the category entry at its position, so the list must not change
 * while the pager uses it.
 */
package com.calsazo.calsazo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.view.fragment.ColumnAndRecommendItemFragment;

import java.util.List;

/**
 * One ColumnAndRecommendItemFragment per column tab (code 0 the first tab, then the columns);
 * the tab title is the entry's title.
 */
public class ColumnsPagerAdapter extends FragmentPagerAdapter {
    private List<CategoryEntity> categories;

    public ColumnsPagerAdapter(FragmentManager fm, List<CategoryEntity> list) {
        super(fm);
        this.categories = list;
    }

    @Override
    public Fragment getItem(int position) {
        return ColumnAndRecommendItemFragment.newInstanceWithMargin(categories.get(position).getCode(), true);
    }

    @Override
    public int getCount() {
        // A null list gives no pages. getItem and getPageTitle index the list directly and are
        // called only for positions below this count.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTitle();
    }
}
