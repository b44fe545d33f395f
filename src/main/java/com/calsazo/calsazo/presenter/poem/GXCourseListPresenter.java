/*
 * Drives a paged course list for one column: it first loads banners and the first page of courses,
 * then supports refresh and load more through CourseModel. init must run first, because it creates
 * the adapter, registers the event bus and starts initData; destroy unregisters the bus. initData
 * fires two requests at once, and countDown joins them so the adapter is filled only after both
 * have returned. refreshData replaces the list with the first page, and loadMoreData appends the
 * next one using currentPage as the offset multiplier. A pay or login success event triggers a
 * refresh.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.GXCourseLisAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseListBean;
import com.calsazo.calsazo.model.bean.GXCourseListItemBean;
import com.calsazo.calsazo.model.bean.GxCourseBannerList;
import com.calsazo.calsazo.model.bean.GxCourseBannerListItem;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemListView;

import java.util.ArrayList;
import java.util.List;

public class GXCourseListPresenter extends BasePresenter {

    private PoemListView mView;
    private CourseModel model;
    /**
     * Backing list given to the adapter; it is cleared on first load and refresh and appended to
     * on load more.
     */
    private List<GXCourseListItemBean> mData;
    private GXCourseLisAdapter adapter;
    private boolean isLastPage = false;
    /**
     * Page size, and also the last-page test: any page shorter than limit means no more pages.
     */
    private int limit = 10;
    /**
     * Column id sent with every request; it stays "1" unless the intent supplies a non-empty
     * value.
     */
    private String column = "1";
    /**
     * Number of pages held in mData; it sets the load-more offset.
     */
    private int currentPage = 1;
    /**
     * Results of initData's two requests, kept until both have finished; a failed request leaves
     * the earlier value in place.
     */
    private List<GXCourseListItemBean> listItem;
    private List<GxCourseBannerListItem> bannerListItems;
    /**
     * Requests from initData still outstanding; countDown lowers it.
     */
    private int requestCount = 2;

    public GXCourseListPresenter(DisplayController displayController, PoemListView view) {
        super(displayController);
        this.mView = view;
        mData = new ArrayList<>();
        model = new CourseModel();
    }

    @Override
    public void init(Intent intent) {
        // Registering before any request lets onEventMainThread receive refresh events; destroy
        // undoes this.
        registerEventBus();
        adapter = new GXCourseLisAdapter(displayController);
        mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
        String s = intent.getStringExtra("column");
        if (!StringUtils.isEmpty(s)) {
            column = s;
        }
        initData();
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.isLastPage = lastPage;
    }

    public void initData() {
        // Without a network nothing is requested and no loading dialog is shown.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            // Reset before the two requests; each callback, success or either failure, calls
            // countDown once, so the count reaches zero after both have returned.
            requestCount = 2;
            model.getCourseBanners(column, new BaseModel.ResultCallback<GxCourseBannerList>() {
                @Override
                public void onSuccess(GxCourseBannerList listView) {
                    if (null != listView) {
                        bannerListItems = listView.getSalePackList();
                    }
                    countDown();
                }

                @Override
                public void onFailure(int code, String msg) {
                    countDown();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    countDown();
                    // A 401 on the banner request sends the user to login with false, while load
                    // more passes true.
                    if (errorInfo.code == 401) {
                        displayController.toLogin(false);
                    }
                }
            });
            // Offset 0 asks for the first page.
            model.getCourseList(limit, 0, column, new BaseModel.ResultCallback<GXCourseListBean>() {
                @Override
                public void onSuccess(GXCourseListBean listView) {
                    if (null != listView) {
                        listItem = listView.getCourses();
                    }
                    countDown();
                }

                @Override
                public void onFailure(int code, String msg) {
                    countDown();
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    countDown();
                }
            });
        }
    }

    // called once per finished request; the list is filled when both requests are done
    private void countDown() {
        // The guard keeps the counter from going below zero if countDown is called more than
        // twice.
        if (requestCount > 0) {
            --requestCount;
        }
        if (requestCount == 0) {
            // Reset at once, so the next initData starts from a fresh count.
            requestCount = 2;
            // Results are applied only while displayController reports a dialog showing; otherwise
            // both results are dropped.
            if (displayController.isDialogShowing()) {
                // Both lists must be non-empty to fill the adapter; if either is null or empty,
                // setLoading(true) is called and the adapter is left untouched.
                if (bannerListItems == null || bannerListItems.isEmpty() || listItem == null ||
                        listItem.isEmpty()) {
                    mView.setLoading(true);
                } else {
                    mView.setLoading(false);
                    adapter.setBannerList(bannerListItems);
                    // With limit 10, a first page of 7 courses marks the last page, and exactly 10
                    // leaves more pages possible.
                    if (listItem.size() < limit) {
                        setLastPage(true);
                    } else {
                        setLastPage(false);
                        adapter.setShowBottom(false);
                    }
                    // Paging restarts at one page, so the next load more asks for offset limit.
                    currentPage = 1;
                    mData.clear();
                    mData.addAll(listItem);
                    adapter.setItems(mData);
                    adapter.notifyDataSetChanged();
                }
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            }
        }
    }

    //    刷新数据
    public void refreshData() {
        // Fetches the first page again and replaces mData; banners are not reloaded.
        model.getCourseList(limit, 0, column, new BaseModel.ResultCallback<GXCourseListBean>() {
            @Override
            public void onSuccess(GXCourseListBean listView) {
                if (null != listView) {
                    if (listView.getCourses() != null) {
                        List<GXCourseListItemBean> itemList = listView.getCourses();
                        if (itemList.size() < limit) {
                            setLastPage(true);
                            adapter.setShowBottom(false);
                        } else {
                            setLastPage(false);
                            adapter.setShowBottom(false);
                        }
                        // mData is cleared only when a non-null course list arrives, so on failure
                        // the items already shown stay.
                        mData.clear();
                        currentPage = 1;
                        mData.addAll(itemList);
                        adapter.refreshItems(mData);
                    }
                }
                // finishLoadMore runs after success and after either failure, as long as a dialog
                // is showing.
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }
        });
    }

    //    加载更多
    public void loadMoreData() {
        // Offset is currentPage * limit; with one page held and limit 10, items from index 10
        // onward are requested.
        model.getCourseList(limit, currentPage * limit, column, new BaseModel
                .ResultCallback<GXCourseListBean>() {
            @Override
            public void onSuccess(GXCourseListBean listView) {
                if (null != listView) {
                    if (listView.getCourses() != null) {
                        List<GXCourseListItemBean> itemList = listView.getCourses();
                        // A short page marks the end; a full page leaves isLastPage as it was.
                        if (itemList.size() < limit) {
                            setLastPage(true);
                            adapter.setShowBottom(false);
                        }
                        // currentPage grows even for a short or empty page, after that page has
                        // already set the last-page flag.
                        currentPage++;
                        mData.addAll(itemList);
                        adapter.refreshItems(mData);
                    }
                }
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
                ToastUtil.show(errorInfo.message);
                if (errorInfo.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });

    }

    /**
     * Reached through the registered event bus; it reloads the first page only when a network is
     * present and the status is pay_success or login_success.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (event.status.equals("pay_success") || event.status.equals("login_success")) {
                refreshData();
            }
        }
    }

    public void finishPage() {
        displayController.hideDialogs();
    }

    @Override
    public void destroy() {
        // Unregistering before the base teardown pairs with the registration in init.
        unregisterEventBus();
        super.destroy();
    }
}
