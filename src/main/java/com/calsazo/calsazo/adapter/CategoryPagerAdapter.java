/*
 * Feeds a ViewPager one HotListItemFragment per category, with the category title as the tab
 * label. Each page is created from its category's code and selected flag, and returning
 * POSITION_NONE makes the pager rebuild its pages whenever the adapter is notified of a change.
 */
package com.calsazo.calsazo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.view.fragment.HotListItemFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private List<CategoryEntity> categories = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fm, List<CategoryEntity> list) {
        super(fm);
        // Keeps the given list itself; a null list yields zero pages.
        this.categories = list;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryEntity categoryEntity = categories.get(position);
        return HotListItemFragment.newInstance(categoryEntity.getCode(),categoryEntity.isSelected(),true);
    }

    @Override
    public int getCount() {
        return (categories != null && !categories.isEmpty()) ? categories.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Checks position < size, so with 3 categories position 3 gets an empty title instead of
        // an exception.
        if (categories != null && categories.size()>=position+1){
            return categories.get(position).getTitle();
        }else{
            return "";
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HotListItemFragment fragment = (HotListItemFragment) super.instantiateItem(container, position);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every existing page as gone on notifyDataSetChanged, so the pager drops and
        // re-instantiates them instead of keeping stale pages.
        return POSITION_NONE;
    }
}
