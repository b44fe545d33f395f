/*
 * Presenter for the weekly hot list screen. It sets the title and builds three category tabs
 * (columns 1, 3 and 4), then gives them to a CategoryPagerAdapter on the activity's fragment
 * manager. The tab whose number matches the "column" intent extra starts out selected.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.adapter.CategoryPagerAdapter;
import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.HotListView2;

import java.util.ArrayList;
import java.util.List;

public class HotListViewpagePresenter extends BasePresenter {
    private List<CategoryEntity> data;
    private CategoryPagerAdapter adapter;
    private HotListView2 mView;
    private String column;

    public HotListViewpagePresenter(DisplayController dc, HotListView2 view) {
        super(dc);
        mView = view;
        data = new ArrayList();
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("周热播榜");
        // The extra is a string and is compared to "1", "3" and "4". Example: "3" selects only the
        // second tab.
        column = intent.getStringExtra("column");
        CategoryEntity e1 = new CategoryEntity(1, "绘本");
        e1.setSelected("1".equals(column));
        data.add(e1);

        CategoryEntity e3 = new CategoryEntity(3, "儿童文学");
        e3.setSelected("3".equals(column));
        data.add(e3);

        CategoryEntity e4 = new CategoryEntity(4, "百科新知");
        e4.setSelected("4".equals(column));
        data.add(e4);
        // A missing or empty extra selects the first tab. A value matching none of the tabs, such
        // as "2", leaves all of them unselected.
        if (StringUtils.isEmpty(column)) {
            e1.setSelected(true);
        }
        adapter = new CategoryPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(), data);
        mView.setAdapter(adapter);
    }
}
