/*
 * Sets up a two-tab favourites pager: init sets the title, adds two categories with ids 1 and 2 to
 * data, and builds a FavorPagerAdapter on the activity's support fragment manager for the view.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.adapter.FavorPagerAdapter;
import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.FavorViewpageView;

import java.util.ArrayList;
import java.util.List;

public class FavorViewpagePresenter extends BasePresenter {
    private FavorViewpageView mView;
    private List<CategoryEntity> data;
    private FavorPagerAdapter adapter;

    public FavorViewpagePresenter(DisplayController displayController, FavorViewpageView mView) {
        super(displayController);
        this.mView = mView;
        data = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("我喜欢的");
        // The categories are appended to the list created in the constructor, so each call to init
        // adds both again.
        data.add(new CategoryEntity(1,"书籍"));
        data.add(new CategoryEntity(2,"文章"));
        adapter = new FavorPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(), data);
        mView.setAdapter(adapter);
    }
}
