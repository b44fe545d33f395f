/*
 * Supplies course detail pages to a ViewPager. Position 1 gets a catalog fragment, position 2 a
 * works fragment, and every other position a description fragment; each is built from its
 * category's code and the detail bean's toString text. instantiateItem casts the fragment it
 * receives to the type getItem makes for that position. setDetailBean affects only pages created
 * after it is called.
 */
package com.calsazo.calsazo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;
import com.calsazo.calsazo.view.fragment.poem.GXCourseCatalogItemFragment;
import com.calsazo.calsazo.view.fragment.poem.GXCourseDesItemFragment;
import com.calsazo.calsazo.view.fragment.poem.GXCourseWorksItemFragment;

import java.util.ArrayList;
import java.util.List;

public class GXCoursePagerAdapter extends FragmentPagerAdapter {
    private List<CategoryEntity> categories = new ArrayList<>();

    /**
     * Null until setDetailBean is called; pages created before then get a null info string.
     */
    private GXDetailCommonBean detailBean;

    public GXCoursePagerAdapter(FragmentManager fm, List<CategoryEntity> categories) {
        super(fm);

        this.categories = categories;
    }

    public void setDetailBean(GXDetailCommonBean bean) {
        this.detailBean = bean;
    }

    @Override
    public Fragment getItem(int arg0) {

        CategoryEntity categoryEntity = categories.get(arg0);

        // The bean is passed as its toString text, or as null when no bean has been set.
        String beanInfo = null != detailBean ? detailBean.toString() : null;
        if (1 == arg0) {
            return GXCourseCatalogItemFragment.newInstance(categoryEntity.getCode(), beanInfo, true);
        } else if (2 == arg0) {
            return GXCourseWorksItemFragment.newInstance(categoryEntity.getCode(), beanInfo, true);
        }

        return GXCourseDesItemFragment.newInstance(categoryEntity.getCode(), beanInfo, true);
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

        // With 3 categories, position 3 fails 3 >= 4 and gets an empty title.
        if (categories != null && categories.size() >= (position + 1)) {
            return categories.get(position).getTitle();
        }

        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // These position checks mirror getItem so that each cast matches the fragment type created
        // for that position; changing one branch without the other leads to a ClassCastException.
        if (1 == position) {
            GXCourseCatalogItemFragment gxCourseCatalogItemFragment = (GXCourseCatalogItemFragment) super.instantiateItem(container, position);
            return gxCourseCatalogItemFragment;
        } else if (2 == position) {
            GXCourseWorksItemFragment gxCourseWorksFragment = (GXCourseWorksItemFragment) super.instantiateItem(container, position);
            return gxCourseWorksFragment;
        }

        GXCourseDesItemFragment gxCourseDesItemFragment = (GXCourseDesItemFragment) super.instantiateItem(container, position);
        return gxCourseDesItemFragment;
    }

    @Override
    public int getItemPosition(Object object) {

        // Makes notifyDataSetChanged detach and re-attach every page; a page already made is found
        // again by its tag without getItem, so it keeps the detail bean it was made with.
        return POSITION_NONE;
    }
}
