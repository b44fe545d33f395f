package com.calsazo.calsazo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.view.fragment.SubClassItemFragment;

import java.util.List;

/**
 * One SubClassItemFragment per sub-class of a column: the page loads the column's books of that
 * sub-class code; the tab title is the sub-class title.
 */
public class ColumnPagerAdapter extends FragmentPagerAdapter {
    /**
     * Passed unchanged to every page, together with the sub-class code.
     */
    private int column;
    private List<CategoryEntity> categories;

    public ColumnPagerAdapter(FragmentManager fm, int column, List<CategoryEntity> list) {
        super(fm);
        this.column = column;
        // The list is kept as given, not copied. Changes the caller makes show up on the next
        // getCount.
        this.categories = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes straight into the list and is valid only below getCount.
        return SubClassItemFragment.newInstance(categories.get(position).getCode(), column, true);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem and getPageTitle are never called with it.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTitle();
    }
}
