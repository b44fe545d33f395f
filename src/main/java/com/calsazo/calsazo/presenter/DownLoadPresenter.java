/*
 * Sets up the download screen's tabs: it sets the title, builds two categories, ids 1 and 2, and
 * hands a pager adapter over them, using the activity's fragment manager, to the view.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.adapter.DownLoadItemPagerAdapter;
import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.DownLoadTabView;

import java.util.ArrayList;
import java.util.List;

public class DownLoadPresenter extends BasePresenter {

    private DownLoadTabView mView;
    private List<CategoryEntity> data;
    private DownLoadItemPagerAdapter adapter;

    public DownLoadPresenter(DisplayController displayController,DownLoadTabView mView) {
        super(displayController);
        this.mView = mView;
        data = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("我的下载");
        // Add order sets page order, id 1 first and id 2 second; data is not cleared here.
        data.add(new CategoryEntity(1,"正在下载"));
        data.add(new CategoryEntity(2,"完成下载"));
        adapter = new DownLoadItemPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(),data);
        mView.setPagerAdapter(adapter);
    }
}
