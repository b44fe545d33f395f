/*
 * Presenter for one column of the weekly hot list. It reads its column number and selected flag
 * from the view, loads that column's books through HomeDataService, and fills a
 * BookHotListAdapter. It also keeps the list's update time and pushes it to the hosting
 * HotListViewpageActivity when a HotListTimeEvent arrives. init must run before refreshData or
 * initData, because it sets column and creates the adapter they use.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.BookHotListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.event.HotListTimeEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.HotListView;
import com.calsazo.calsazo.view.activity.HotListViewpageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class HotListItemPresenter extends BasePresenter {
    /**
     * Column number from the view; getColumName maps 1 to 4 to labels.
     */
    private int column;
    /**
     * Update time from the last successful load. While it is empty, freshTimeData shows nothing.
     */
    private String freshTime;
    private boolean isSelected;
    private HotListView mView;
    private HomeDataService model;
    private BookHotListAdapter adapter;
    /**
     * Books from every successful load are appended here; this class never clears the list.
     */
    private List<BookListItemInfo> mData = null;

    public HotListItemPresenter(DisplayController dc, HotListView view) {
        super(dc);
        isSelected = false;
        mView = view;
        model = new HomeDataService();
        mData = new ArrayList();
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        column = mView.getColumn();
        isSelected = mView.isSelected();
        // The guard makes a second init call skip creating the adapter and the first load. The
        // event bus is still registered again, though.
        if (adapter == null) {
            adapter = new BookHotListAdapter(displayController);
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
            adapter.setColumnName(getColumName());
            initData();
        }
    }

    public void onEventMainThread(HotListTimeEvent event) {
        // Positions 0, 1 and 2 all show the stored time, and any other position is ignored.
        if (event.position == 0) {
            freshTimeData();
        } else if (event.position == 1) {
            freshTimeData();
        } else if (event.position == 2) {
            freshTimeData();
        }

    }

    private void freshTimeData() {
        // The cast requires the host activity to be a HotListViewpageActivity.
        if (!StringUtils.isEmpty(freshTime)) {
            ((HotListViewpageActivity) (displayController.getBaseActivity()))
                    .setTime(displayController.getBaseActivity()
                            .getString(R.string.txt_hotlist_updatatime, freshTime));
        }
    }


    public void refreshData() {
        initData();
    }

    public void initData() {
        // Without a network, no loading dialog is shown, so none needs dismissing; only the empty
        // view may be shown.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getColumnHotList(column, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {
                    // The time is saved before the book check, so later HotListTimeEvents can show
                    // it even when no books came back.
                    freshTime = data.getUpdateTime();
                    if (displayController.isDialogShowing() && isSelected) {
                        ((HotListViewpageActivity) (displayController.getBaseActivity()))
                                .setTime(displayController.getBaseActivity().getString(R.string.txt_hotlist_updatatime, freshTime));
                    }
                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        mData.addAll(books);
                        adapter.setItems(mData);
                        // The footer is turned on only for a non-empty page and is never turned
                        // off here.
                        if (!books.isEmpty()) {
                            adapter.setHasFooter(true);
                        }
                        if (displayController.isDialogShowing()) {
                            mView.showEmptyView(false);
                        }
                    } else if (displayController.isDialogShowing()) {
                        mView.showEmptyView(true);
                    }

                    // The loading dialog is dismissed on the success path and on both failure
                    // paths.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int errorCode, String desc) {
                    if (displayController.isDialogShowing()) {
                        mView.showEmptyView(true);
                    }

                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (displayController.isDialogShowing()) {
                        mView.showEmptyView(true);
                    }

                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        } else if (displayController.isDialogShowing()) {
            mView.showEmptyView(true);
        }

    }

    /**
     * Begin and end use the same event name and column property, so StatService can pair them.
     * Columns outside 1 to 4 give an empty name and send no event.
     */
    public void beginAndEnd(boolean isResume) {
        String columName = getColumName();
        if (!StringUtils.isEmpty(columName)) {
            if (isResume) {
                Properties prop = new Properties();
                prop.setProperty("column", columName);
                StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_bookListBySort", prop);
            } else {
                Properties prop1 = new Properties();
                prop1.setProperty("column", columName);
                StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_bookListBySort", prop1);
            }
        }
    }

    /**
     * Example: column 3 returns its label. A column of 0 (not set) or 5 returns "".
     */
    public String getColumName() {
        String col = "";
        if (column == 1) {
            col = "绘本";
        } else if (column == 2) {
            col = "桥梁书";
        } else if (column == 3) {
            col = "儿童文学";
        } else if (column == 4) {
            col = "百科新知";
        }

        return col;
    }

    @Override
    public void destroy() {
        // Unregistered before the base teardown, so no more HotListTimeEvents reach this
        // presenter.
        unregisterEventBus();
        super.destroy();
    }
}
