/*
 * Sets up a column's screen from its launching intent: it shows the title, builds the column's
 * fixed list of category tabs and hands that list, together with the column, to a
 * ColumnPagerAdapter set on the view.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.adapter.ColumnPagerAdapter;
import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.ColumnListView;

import java.util.ArrayList;
import java.util.List;

public class ColumnPresenter extends BasePresenter{
    private ColumnListView mView;
    private ColumnPagerAdapter adapter;
    private List<CategoryEntity> data;
    /**
     * Column index read from the intent's "column" extra, 0 when absent.
     */
    private int column;

    public ColumnPresenter(DisplayController displayController,ColumnListView listView) {
        super(displayController);
        this.mView = listView;
        data = new ArrayList<CategoryEntity>();
    }


    @Override
    public void init(Intent intent) {
        String title = intent.getStringExtra("title");
        column = intent.getIntExtra("column", 0);
        mView.setTitle(title);

        // Only columns 1, 3 and 4 get categories, and any other column gives the pager an empty
        // list; each entry pairs a category id with its tab label, and columns 1 and 4 begin with
        // an id 0 "全部" tab.
        if (column == 1) {
            data.add(new CategoryEntity(0, "全部"));
            data.add(new CategoryEntity(101, "情商培养"));
            data.add(new CategoryEntity(102, "语言表达"));
            data.add(new CategoryEntity(103, "习惯养成"));
            data.add(new CategoryEntity(104, "品格培养"));
            data.add(new CategoryEntity(105, "亲子关系"));
            data.add(new CategoryEntity(106, "艺术启蒙"));
            data.add(new CategoryEntity(107, "脑洞大开"));
            data.add(new CategoryEntity(108, "性教育"));
            data.add(new CategoryEntity(109, "屎尿屁"));
            data.add(new CategoryEntity(110, "安全教育"));
        } else if (column == 3) {
            // Column 3 uses id -1 for its "全部" tab, because its id 0 is the "推荐" tab.
            data.add(new CategoryEntity(-1, "全部"));
            data.add(new CategoryEntity(0, "推荐"));
            data.add(new CategoryEntity(301, "心灵成长"));
            data.add(new CategoryEntity(302, "奇幻/魔幻/幻想"));
            data.add(new CategoryEntity(303, "哲理寓言"));
            data.add(new CategoryEntity(304, "科幻冒险"));
            data.add(new CategoryEntity(305, "童话故事"));
            data.add(new CategoryEntity(306, "传统经典"));
            data.add(new CategoryEntity(307, "动物小说"));
            data.add(new CategoryEntity(308, "经典戏剧"));
            data.add(new CategoryEntity(309, "诗歌散文"));
            data.add(new CategoryEntity(310, "侦探推理"));
            data.add(new CategoryEntity(311, "大咖讲座"));
        } else if (column == 4) {
            data.add(new CategoryEntity(0, "全部"));
            data.add(new CategoryEntity(401, "课标必读"));
            data.add(new CategoryEntity(402, "人文社科"));
            data.add(new CategoryEntity(403, "探秘自然"));
            data.add(new CategoryEntity(404, "天文地理"));
            data.add(new CategoryEntity(405, "生活常识"));
            data.add(new CategoryEntity(406, "科学技术"));
            data.add(new CategoryEntity(407, "艺术启蒙"));
        }
        // The pager adapter is only created here, so the view has none until init runs; it uses
        // the activity's support fragment manager.
        adapter = new ColumnPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(),column, data);
        mView.setAdapter(adapter);
    }

}
