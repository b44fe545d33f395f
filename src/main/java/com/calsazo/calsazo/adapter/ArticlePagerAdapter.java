/*
 * Supplies a ViewPager with one ArticleItemFragment per ArticleColumnInfo and uses each column's
 * name as its tab title. getCount sizes the pager, getItem builds a page, and getPageTitle labels
 * a tab. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.calsazo.calsazo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.calsazo.calsazo.model.bean.ArticleColumnInfo;
import com.calsazo.calsazo.view.fragment.ArticleItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticlePagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this list with the caller's list by reference, so a null argument
     * leaves it null; getCount and getPageTitle both check for that.
     */
    private List<ArticleColumnInfo> columnList = new ArrayList<>();

    public ArticlePagerAdapter(FragmentManager fragmentManager, List<ArticleColumnInfo> columnList) {
        super(fragmentManager);
        this.columnList = columnList;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment gets the column's toString() text, not its name, together with the flag
        // true.
        return ArticleItemFragment.newInstance(columnList.get(position).toString(), true);
    }

    @Override
    public int getCount() {
        if (columnList == null || columnList.isEmpty()) {
            return 0;
        }
        return columnList.size();
    }

    // 此方法返回tab的title名称
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // size >= position + 1 is the bounds check: with 3 columns, position 2 gets a name and
        // position 3 gets the empty title.
        if (columnList != null && columnList.size() >= position + 1) {
            title = columnList.get(position).getName();
        }
        return title;
    }


    public void setColumns(List<ArticleColumnInfo> columnList) {
    }

    @Override
    public int getItemPosition(Object object) {
        // No page keeps its place, so after notifyDataSetChanged the pager destroys each page and
        // asks for it again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast holds because getItem only ever returns ArticleItemFragment.
        ArticleItemFragment fragmnet = (ArticleItemFragment) super.instantiateItem(container, position);
        return fragmnet;
    }

}
