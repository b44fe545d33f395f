/*
 * Read-only photo pager. init takes a serializable list of path strings and a start index (0 if
 * absent) from the intent. It hands the paths to a PhotoPagerAdapter and shows the pager with the
 * list size and that index. A missing or empty list finishes the activity instead.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.adapter.PhotoPagerAdapter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.PreviewPagerView;

import java.util.List;

public class PerviewViewPagerPresenter extends BasePresenter {

    private PreviewPagerView mView;
    private PhotoPagerAdapter pagerAdapter;

    public PerviewViewPagerPresenter(DisplayController displayController, PreviewPagerView view) {
        super(displayController);

        mView = view;
    }

    @Override
    public void init(Intent data) {
        List<String> list = (List<String>) data.getSerializableExtra("data");
        int position = data.getIntExtra("position",0);

        // The adapter is created on the first init and kept for later calls.
        if (pagerAdapter == null) {
            pagerAdapter = new PhotoPagerAdapter(displayController.getContext());
        }

        if (list != null && !list.isEmpty()) {
            pagerAdapter.setPhotoPaths(list);
            mView.showPager(pagerAdapter, list.size(), position);
        } else {
            displayController.getBaseActivity().finish();
        }

    }

    @Override
    public void destroy() {

    }
}
