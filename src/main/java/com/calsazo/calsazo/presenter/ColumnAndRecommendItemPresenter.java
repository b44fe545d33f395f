/*
 * Drives one column's book list screen: it fetches pages of books for the column through
 * HomeDataService, keeps them in mData and pushes them to a BookListAdapter shown by the
 * CourseListView. It also lets the user change sort order and tag filters from two menus. initData
 * must run first, because it reads the column from the view and creates the adapters and the list
 * that every fetch callback writes to. The two menus share current_tab_position to know which one
 * is open, and orderBy and tags carry the chosen order and filter into every later refresh or
 * load-more request. Begin and end browse statistics for the column are paired through flagShow
 * and driven by tab selection, UI start and stop, and EndStatDataEvent posts received through the
 * event bus registered in init and unregistered in destroy.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.adapter.BookListAdapter;
import com.calsazo.calsazo.adapter.ConstellationAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.InterestInfo;
import com.calsazo.calsazo.model.bean.InterestItem;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.event.EndStatDataEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.CourseListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ColumnAndRecommendItemPresenter extends BasePresenter {

    private CourseListView mView;
    private HomeDataService model;
    private BookListAdapter adapter;

    /**
     * Books shown so far; created in initData, replaced by refreshData and extended by
     * loadMoreData.
     */
    private List<BookListItemInfo> mData = null;
    /**
     * Page size for each request; a reply with fewer books than this marks the list as on its last
     * page.
     */
    private int limit = 7;
    /**
     * Start index of the most recently appended page; requests compute their start from
     * currentPage instead.
     */
    private int offset = 0;
    /**
     * Number of pages held in mData; load-more requests start at currentPage * limit.
     */
    private int currentPage = 1;
    public int orderBy = 1;//1 按最新，2 按最热
    private boolean isLastPage = false;
    /**
     * Column index read from the view in initData; 1 to 4 have names in getColumName, 2 hides the
     * filter button and 5 hides the top bar.
     */
    private int column = 0;
    /**
     * Which menu is open: -1 none, 0 the sort menu, 1 the filter menu.
     */
    private int current_tab_position = -1;
    private String defaultTxt = "图书筛选";
    /**
     * Makes initData do its setup only on the first call.
     */
    private boolean isFistData = true;

    /**
     * Tags offered in the filter menu; each item's checked flag is the menu's pending choice and
     * its selected flag is the choice last submitted.
     */
    private List<InterestItem> tagList;
    /**
     * JSON array of the submitted tag ids, sent with every book request; null until a filter is
     * submitted while tags are loaded.
     */
    private String tags;
    private ConstellationAdapter constellationAdapter;

    /**
     * True while a browse statistic was begun by beginAndEnd; it gates startUI, stopUI and
     * event-driven pausing.
     */
    private boolean isSelectTab = false;
    /**
     * Keeps begin and end calls paired, so neither is sent twice in a row.
     */
    private int flagShow = 0;//0:end,1:begin

    public ColumnAndRecommendItemPresenter(DisplayController displayController, CourseListView listView) {
        super(displayController);
        this.mView = listView;
        tagList = new ArrayList<InterestItem>();
        model = new HomeDataService();
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
    }

    public void initData() {
        if (isFistData) {
            isFistData = false;
            column = mView.getColumnIndex();
            SensorsTracker.getInstance().trackPageBrowse("图书_列表页", AudioStatistics.getColumnName(column));
            mData = new ArrayList<BookListItemInfo>();
            // The adapter and mData must exist before refreshData, because its callback writes to
            // both.
            adapter = new BookListAdapter(displayController);
            adapter.setColumn(getColumName());
            mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));
            refreshData();
            // The tag adapter starts empty; tags fetched below reach it only when the display's
            // dialog check passes, otherwise funcTypeData fills it when the filter menu opens.
            if (constellationAdapter == null) {
                constellationAdapter = new ConstellationAdapter(displayController.getContext());
                mView.setListAdapter(constellationAdapter);
                constellationAdapter.setFilter(getColumName());
            }
            // Column 2 gets no filter menu and column 5 no top bar, so tags are fetched only for
            // the other columns.
            if (column == 2) {//桥梁书
                mView.setFilterButtonVisible(false);
            } else if (column == 5) {
                mView.setTopBarVisible(false);
            } else {
                mView.setFilterButtonVisible(true);
                // Without network the tags are not fetched here; funcTypeData fetches them later
                // if the adapter is still empty.
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                    model.getColumnTags(column, new BaseModel.ResultCallback<InterestInfo>() {

                        @Override
                        public void onSuccess(InterestInfo tags) {
                            if (tags != null) {
                                List<InterestItem> list = tags.getTags();
                                if (list != null && !list.isEmpty()) {
                                    // An empty or missing tag list leaves the previous tags in
                                    // place.
                                    tagList.clear();
                                    tagList.addAll(list);
                                    if (displayController.isDialogShowing()) {
                                        constellationAdapter.setItems(tagList);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            ToastUtil.showToast(error_msg);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo error) {
                            ToastUtil.showToast(error.message);
                        }
                    });
                }
            }
        }
    }

    /**
     * Commits the filter menu's checked tags: each checked item becomes selected and the rest are
     * deselected, their ids become the tags JSON and their names form the label shown on the view,
     * then the menu closes and the list reloads from the first page.
     */
    public void submitCondition() {
        StringBuilder tagType_buffer = new StringBuilder();
        if (null != tagList && !tagList.isEmpty()) {
            List<String> categoryString = new ArrayList<String>();
            List<String> filter = new ArrayList<String>();
            for (InterestItem item : tagList) {
                if (null != item) {
                    if (item.isChecked()) {
                        item.setSelected(true);
                        categoryString.add(item.getTagId());
                        // Each name is prefixed by a comma and the leading one is dropped at
                        // display; for checked tags A and B the buffer is ",A,B" and the label is
                        // "A,B".
                        tagType_buffer.append(",");
                        tagType_buffer.append(item.getName());
                        filter.add(item.getName());
                    } else {
                        item.setSelected(false);
                    }
                }
            }
            // With no tags loaded this block is skipped, so tags keeps its earlier value.
            this.tags = JsonUtil.toJson(categoryString);
            SensorsTracker.getInstance().trackBookList(CommonUtils.getBookCategoryName(column), filter);
        }
        String type = tagType_buffer.toString();
        // With nothing checked the label falls back to defaultTxt.
        mView.showEmptyState(false, StringUtils.isEmpty(type) ? defaultTxt : type.substring(1));
        closeMenu();
        refreshData();
    }

    /**
     * Unchecks every tag shown in the menu without touching the selected flags, so the list filter
     * only changes once submitCondition runs.
     */
    public void clearCondition() {
        if (null == tagList || tagList.isEmpty()) {
            return;
        }
        for (InterestItem item : tagList) {
            if (null == item) {
                continue;
            }
            if (item.isChecked()) {
                item.setChecked(false);
            }
        }
        constellationAdapter.setItems(tagList);
    }

    /**
     * Reloads the first page (start 0) with the current column, order and tags, replaces mData
     * with it and resets the paging counters; without network it only re-enables load-more on the
     * view.
     */
    public void refreshData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getColumnBooksByConditions(column, orderBy, tags, 0, limit,
                    new BaseModel.ResultCallback<PreBookListItemInfo>() {
                        @Override
                        public void onSuccess(PreBookListItemInfo data) {
                            if (data != null) {
                                // A reply without a book list is treated as an empty page, so the
                                // previous results are cleared.
                                List<BookListItemInfo> mlist = data.getBooks() != null
                                        ? data.getBooks() : new ArrayList<BookListItemInfo>();

                                // A short page, e.g. 5 books with limit 7, sets the last-page
                                // flag, while a full page of 7 clears it; the adapter's hasMore
                                // flag is set to the same value.
                                if (mlist.size() < limit) {
                                    ColumnAndRecommendItemPresenter.this.setLastPage(true);
                                    adapter.setHasMore(true);
                                } else {
                                    ColumnAndRecommendItemPresenter.this.setLastPage(false);
                                    adapter.setHasMore(false);
                                }
                                // Counters reset together with the list, so the next load-more
                                // asks for the second page, starting at 7.
                                mData.clear();
                                offset = 0;
                                currentPage = 1;
                                mData.addAll(mlist);
                                adapter.setItems(mData);
                                if (displayController.isDialogShowing() && mView.isAttached()) {
                                    mView.setLoadMoreEnabled(false);
                                    mView.setRefreshing(true);
                                }
                            } else {
                                if (displayController.isDialogShowing() && mView.isAttached()) {
                                    mView.setLoadMoreEnabled(true);
                                    mView.setRefreshing(true);
                                }
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            if (displayController.isDialogShowing() && mView.isAttached()) {
                                mView.setLoadMoreEnabled(true);
                                mView.setRefreshing(true);
                            }
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo error) {
                            if (displayController.isDialogShowing() && mView.isAttached()) {
                                mView.setLoadMoreEnabled(true);
                                mView.setRefreshing(true);
                            }
                        }
                    });
        } else {
            mView.setLoadMoreEnabled(true);
        }
    }

    /**
     * Fetches the page after those held, starting at currentPage * limit, and appends it; with
     * currentPage 1 and limit 7 it asks for books 7 to 13, then sets offset to 7 and currentPage
     * to 2 so the next call starts at 14.
     */
    public void loadMoreData() {
        model.getColumnBooksByConditions(column, orderBy, tags, currentPage * limit, limit,
                new BaseModel.ResultCallback<PreBookListItemInfo>() {

                    @Override
                    public void onSuccess(PreBookListItemInfo data) {
                        // A reply with no book list leaves mData and the counters unchanged, so
                        // the next call asks for the same page again.
                        if (data != null && data.getBooks() != null) {
                            List<BookListItemInfo> mList = data.getBooks();
                            // Here the last-page flag is only set, never cleared; refreshData is
                            // what clears it.
                            if (mList.size() < limit) {
                                ColumnAndRecommendItemPresenter.this.setLastPage(true);
                                adapter.setHasMore(true);
                            }
                            offset = currentPage * limit;
                            currentPage = currentPage + 1;
                            mData.addAll(mList);
                            adapter.setItems(mData);
                        }
                        if (displayController.isDialogShowing() && mView.isAttached()) {
                            mView.setRefreshing(false);
                        }
                    }


                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (displayController.isDialogShowing() && mView.isAttached()) {
                            mView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        if (displayController.isDialogShowing() && mView.isAttached()) {
                            mView.setRefreshing(false);
                        }
                        // An HTTP 401 (unauthorized) reply makes the display open the login
                        // screen.
                        if (error.code == 401) {
                            displayController.toLogin(true);
                        }
                    }
                });
    }

    /**
     * Opens the sort menu with the current order marked (true for newest) and records it as open;
     * does nothing if that menu is already open or there is no network.
     */
    public void typeData() {
        if (current_tab_position == 0) {
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            mView.showSortMenu(orderBy == 1);
            current_tab_position = 0;
        }
    }

    /**
     * Applies a sort choice only while the sort menu is open: isNew maps to orderBy 1 and
     * otherwise 2, then the menu closes, the view shows the order's label and the list reloads
     * from the first page.
     */
    public void typeData(boolean isNew) {
        if (current_tab_position == 0) {
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                orderBy = isNew ? 1 : 2;
                closeMenu();
                mView.showEmptyState(true, isNew ? "最新排序" : "最热排序");
                refreshData();
            }
        }
    }

    /**
     * Hides whichever menu current_tab_position names and marks none as open; with no menu open it
     * does nothing.
     */
    public void closeMenu() {
        if (current_tab_position == -1) {
            return;
        }
        if (current_tab_position == 0) {
            mView.hideSortMenu();
        } else if (current_tab_position == 1) {
            mView.hideFilterMenu();
        }
        current_tab_position = -1;
    }

    /**
     * Opens the filter menu unless it is already open or there is no network.
     */
    public void funcTypeData() {
        if (current_tab_position == 1) {
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // Tags are fetched again only while the adapter holds none, e.g. after initData ran
            // without network; the reply reaches the adapter only if the dialog and view checks
            // pass.
            if (constellationAdapter.getCount() < 1) {
                model.getColumnTags(column, new BaseModel.ResultCallback<InterestInfo>() {

                    @Override
                    public void onSuccess(InterestInfo tags) {
                        if (tags != null) {
                            List<InterestItem> list = tags.getTags();
                            if (list != null && !list.isEmpty()) {
                                tagList.clear();
                                tagList.addAll(list);
                                if (displayController.isDialogShowing() && mView.isAttached()) {
                                    constellationAdapter.setItems(tagList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtil.showToast(error_msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        ToastUtil.showToast(error.message);
                    }
                });
            }

            // Resets each tag's checked flag to its submitted selected flag, so choices left
            // unsubmitted last time are dropped.
            if (null != tagList && !tagList.isEmpty()) {
                for (InterestItem item : tagList) {
                    if (null == item) {
                        continue;
                    }
                    item.setChecked(item.isSelected());
                }
                constellationAdapter.setItems(tagList);
            }
            mView.showFilterMenu();
            current_tab_position = 1;
        }
    }

    @Override
    public void destroy() {
        // Pairs with registerEventBus in init, so EndStatDataEvent posts stop arriving.
        unregisterEventBus();
    }

    /**
     * Maps columns 1 to 4 to their display names; any other column gives an empty string, which
     * also turns off the browse statistics in beginAndEnd and beginAndEndStartAndStop.
     */
    public String getColumName() {
        String column_name = "";
        if (column == 1) {
            column_name = "绘本";
        } else if (column == 2) {
            column_name = "桥梁书";
        } else if (column == 3) {
            column_name = "儿童文学";
        } else if (column == 4) {
            column_name = "百科新知";
        }
        return column_name;
    }

    /**
     * 根据事件开始或结束栏目浏览统计
     */
    public void onEventMainThread(EndStatDataEvent event) {
        // Acts only while the tab is selected, pausing or resuming the statistic without changing
        // that selection.
        if (isSelectTab) {
            if (event.isShow) {
                beginAndEndStartAndStop(true);
            } else {
                beginAndEndStartAndStop(false);
            }
        }
    }

    public void startUI() {
        // Resumes the column's statistic when the UI starts again, but only for a selected tab;
        // stopUI pauses it the same way.
        if (isSelectTab) beginAndEndStartAndStop(true);
    }

    public void stopUI() {
        if (isSelectTab) beginAndEndStartAndStop(false);
    }

    /**
     * Begins or ends the column's browse event in the stats service and sets isSelectTab to match;
     * skipped for columns without a name or when XApplication.enabledFlag is off, and flagShow
     * makes a repeated begin or end do nothing.
     */
    public void beginAndEnd(boolean isBegin) {
        String column_name = getColumName();
        if (StringUtils.isEmpty(column_name)) {
            return;
        }
        if (!XApplication.enabledFlag) {
            return;
        }
        if (isBegin) {
            if (flagShow == 0) {
                flagShow = 1;
                isSelectTab = true;
                Properties prop = new Properties();
                prop.setProperty("column", column_name);
                StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_bookListByColumn", prop);
            }
        } else {
            if (flagShow == 1) {
                flagShow = 0;
                isSelectTab= false;
                Properties prop = new Properties();
                prop.setProperty("column", column_name);
                StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_bookListByColumn", prop);
            }
        }
    }

    /**
     * Works like beginAndEnd but leaves isSelectTab as it is, so a stop followed by a start
     * resumes tracking for a tab that is still selected.
     */
    public void beginAndEndStartAndStop(boolean isBegin) {
        String column_name = getColumName();
        if (StringUtils.isEmpty(column_name)) {
            return;
        }
        if (!XApplication.enabledFlag) {
            return;
        }
        if (isBegin) {
            if (flagShow == 0) {
                flagShow = 1;
                Properties prop = new Properties();
                prop.setProperty("column", column_name);
                StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_bookListByColumn", prop);
            }
        } else {
            if (flagShow == 1) {
                flagShow = 0;
                Properties prop = new Properties();
                prop.setProperty("column", column_name);
                StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_bookListByColumn", prop);
            }
        }
    }
}
