/*
 * Supplies a view pager with one download-list fragment per category, each built from the
 * category's code, with tab titles taken from the category's title. The list handed to the
 * constructor is kept as given. Item ids come from the string hash of each code. getItemPosition
 * reports every page as changed, so after notifyDataSetChanged the pager rebuilds its pages from
 * the current list.
 */
package com.calsazo.calsazo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.view.fragment.DownLoadItemFragment;

import java.util.ArrayList;
import java.util.List;

public class DownLoadItemPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor replaces this default with the caller's list, which may be null. The field
     * shares that list object with the caller.
     */
    private List<CategoryEntity> categories = new ArrayList<>();

    public DownLoadItemPagerAdapter(FragmentManager fragmentManager, List<CategoryEntity> list) {
        super(fragmentManager);
        this.categories = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes position is within range; the pager only asks for positions below getCount.
        return DownLoadItemFragment.newInstance(this.categories.get(position).getCode(), true);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages, so the pager shows nothing rather
        // than failing.
        return this.categories == null ? 0 : this.categories.isEmpty() ? 0 : this.categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when the list is null or too short. For example, with three
        // categories, position 3 fails because 3 < 4, so the title is "".
        return (this.categories == null || this.categories.size() < position + 1) ? "" : this.categories.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        return (DownLoadItemFragment) super.instantiateItem(viewGroup, position);
    }

    @Override
    public long getItemId(int position) {
        // Keyed by category so a changed list does not reuse another category's fragment.
        return String.valueOf(this.categories.get(position).getCode()).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every existing page is treated as gone and all
        // fragments are rebuilt for the current categories.
        return -2;
    }
}
