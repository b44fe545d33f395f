/*
 * Builds a tabbed pager of five fixed book categories and can open the tab given by the intent's
 * pageId. init fills the category list, wraps it in CategoryPagerAdapter and hands that to the
 * view, and the adapter creates one fragment per category from its code.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.fragment.ColumnAndRecommendItemFragment;
import com.calsazo.calsazo.view.fragment.main.MainCategoryNewFragment;
import com.calsazo.calsazo.view.view.main.MainPagerView;

import java.util.ArrayList;
import java.util.List;

public class MainCategoryPresenter extends BasePresenter {
    private CategoryPagerAdapter adapter;
    private List<CategoryEntity> data;
    private MainPagerView mView;

    /**
     * Tab 0 gets a MainCategoryNewFragment and every other tab a lazily created
     * ColumnAndRecommendItemFragment; both receive the category code and true.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        private List<CategoryEntity> categories = new ArrayList();

        public CategoryPagerAdapter(FragmentManager fragmentManager, List<CategoryEntity> list) {
            super(fragmentManager);
            this.categories = list;
        }

        @Override
        public Fragment getItem(int position) {
            CategoryEntity categoryEntity = this.categories.get(position);
            if (position == 0) {
                return MainCategoryNewFragment.newInstance(categoryEntity.getCode(), true);
            }
            return ColumnAndRecommendItemFragment.newLazyInstance(categoryEntity.getCode(), true);
        }

        @Override
        public int getCount() {
            // A null or empty list yields no pages rather than throwing.
            if (this.categories == null || this.categories.isEmpty()) {
                return 0;
            }
            return this.categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the end, such as 5 with five categories, get an empty title.
            if (this.categories == null || this.categories.size() < position + 1) {
                return "";
            }
            return this.categories.get(position).getTitle();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // The cast only narrows the fragment returned by the base class, so it must match the
            // type getItem builds for that position.
            if (position == 0) {
                return (MainCategoryNewFragment) super.instantiateItem(viewGroup, position);
            }
            return (ColumnAndRecommendItemFragment) super.instantiateItem(viewGroup, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and recreate every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    public MainCategoryPresenter(DisplayController displayController, MainPagerView mainPagerView) {
        super(displayController);
        this.mView = mainPagerView;
        this.data = new ArrayList();
    }

    @Override
    public void init(Intent intent) {
        String stringExtra = intent.getStringExtra("pageId");
        // Insertion order fixes the tab order, and position 0 must stay the entry served by
        // MainCategoryNewFragment.
        this.data.add(new CategoryEntity(0, "最新上线"));
        this.data.add(new CategoryEntity(1, "绘本"));
        this.data.add(new CategoryEntity(2, "桥梁书"));
        this.data.add(new CategoryEntity(3, "儿童文学"));
        this.data.add(new CategoryEntity(4, "百科新知"));
        this.adapter = new CategoryPagerAdapter(this.displayController.getBaseActivity().getSupportFragmentManager(), this.data);
        this.mView.setupPager(this.adapter);
        if (!StringUtils.isEmpty(stringExtra)) {
            // Integer.valueOf throws NumberFormatException on a non-numeric pageId. Values of 5 or
            // more fall back to 0, and 0 leaves the pager on its first tab; for example "3" opens
            // tab 3 and "7" stays on tab 0.
            Integer pageId = Integer.valueOf(stringExtra);
            Integer page = pageId.intValue() < 5 ? pageId : 0;
            if (page != 0) {
                this.mView.setCurrentPage(page);
            }
        }
    }
}
