/*
 * Sets the screen title from the Intent and fills a pager with five fixed categories, ids 0 to 4,
 * built through ColumnsPagerAdapter on the activity's support fragment manager. init appends to
 * data without clearing it, so it is expected to run once per presenter.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.adapter.ColumnsPagerAdapter;
import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.ColumnsView;

import java.util.ArrayList;
import java.util.List;

public class ColumnsPresenter extends BasePresenter{

    private List<CategoryEntity> data;
    private ColumnsPagerAdapter adapter;
    private ColumnsView mView;

    public ColumnsPresenter(DisplayController displayController, ColumnsView mView) {
        super(displayController);
        this.mView = mView;
        data = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        String titleName = intent.getStringExtra("title");
        mView.setTitle(titleName);
        data.add(new CategoryEntity(0, "全部"));
        data.add(new CategoryEntity(1, "绘本"));
        data.add(new CategoryEntity(2, "桥梁书"));
        data.add(new CategoryEntity(3, "儿童文学"));
        data.add(new CategoryEntity(4, "百科新知"));
        adapter = new ColumnsPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(),data);
        mView.setAdapter(adapter);
    }
}
