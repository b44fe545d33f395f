/*
 * Loads the books for one column/code tab into a PagerControlView. init picks one of two modes
 * from the view's column and code. Column 3 with code 0 shows three recommend lists in a
 * RecommendBookAdapter; they are fetched by three parallel requests and joined by polling a
 * MyCountDownLatch on a Handler. Any other pair shows one paged list in a BookListAdapter:
 * refreshData(order) reloads it by order and loadMoreData appends to it. refreshData() sends a
 * refresh to whichever mode init chose, so init must run first.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.BookListAdapter;
import com.calsazo.calsazo.adapter.RecommendBookAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.MyCountDownLatch;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.PagerControlView;

import java.util.ArrayList;
import java.util.List;

public class SubClassItemPresenter extends BasePresenter {

    private PagerControlView mView;
    private HomeDataService model;

    private BookListAdapter adapter;
    private List<BookListItemInfo> mData = null;
    private List<BookListItemInfo> mRecommendData0 = null;
    private List<BookListItemInfo> mRecommendData1 = null;
    private List<BookListItemInfo> mRecommendData2 = null;

    /**
     * Page size: each list request asks for 7 books, and a shorter page marks the last page.
     */
    private int limit = 7;
    /**
     * Start index of the latest loaded page: 0 after a reload, and the pre-increment
     * currentPage*limit after each load-more.
     */
    private int offset = 0;
    /**
     * Count of pages loaded since the last reload. loadMoreData requests from currentPage*limit:
     * after a reload it starts at 7, then at 14.
     */
    private int currentPage = 1;
    /**
     * 1 or 2; changed only when a list reload succeeds, so it always matches the shown list.
     */
    public int orderBy = 1;
    private boolean isLastPage = false;
    private RecommendBookAdapter recommendAdapter;

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Read from the view in init; these defaults only matter before init runs.
     */
    private int column = 1;
    private int code = 0;


    public SubClassItemPresenter(DisplayController displayController, PagerControlView mView) {
        super(displayController);
        this.mView = mView;
        model = new HomeDataService();
    }

    @Override
    public void init(Intent intent) {
        column = mView.getColumn();
        code = mView.getCode();

        // The mode chosen here decides which fields exist: the list-mode fields stay null in
        // recommend mode and the reverse. So refreshData(int) and loadMoreData need list mode, and
        // refreshRecommendData needs recommend mode.
        if (column == 3 && code == 0) {
            mRecommendData0 = new ArrayList<>();
            mRecommendData1 = new ArrayList<>();
            mRecommendData2 = new ArrayList<>();

            recommendAdapter = new RecommendBookAdapter(displayController);
            mView.setAdapter(recommendAdapter, new LinearLayoutManager(displayController.getContext()));
            mView.setPullEnabled(false);

            refreshRecommendData(false);

        } else {
            mData = new ArrayList<>();
            adapter = new BookListAdapter(displayController);
            adapter.setShowLabel(false);
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));

            // The first list load uses order 1.
            refreshData(1);
        }

    }

    public void refreshData() {
        if (column == 3 && code == 0) {
            refreshRecommendData(true);
        } else {
            refreshData(orderBy);
        }
    }

    /**
     * Latch of the most recent recommend load; refreshAwait always polls this field, not older
     * latches.
     */
    private MyCountDownLatch countDownLatch;
    /**
     * Created on the first refreshAwait and bound to the looper of the thread that calls it.
     */
    private Handler mHandler = null;
    /**
     * Posted by refreshAwait to check the latch again.
     */
    private final Runnable upDateUI = new Runnable() {
        @Override
        public void run() {
            refreshAwait();
        }
    };

    /**
     * isNeedFreshAnimal is true for a pull-down refresh: no loading dialog is shown and the
     * refresh indicator is ended when done. It is false for a first load, which shows the loading
     * dialog and, on failure, the error layout.
     */
    public void refreshRecommendData(boolean isNeedFreshAnimal) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (!isNeedFreshAnimal) {
                displayController.getBaseActivity().showLoading("数据加载中...");
            }

            // One count per recommend request. Each success counts down once, and any failure
            // marks the latch interrupted, which ends polling.
            // The callbacks below count down this load's own latch, so late answers from an
            // earlier load cannot touch the one refreshAwait is polling.
            final MyCountDownLatch countDownLatch = new MyCountDownLatch(3);
            this.countDownLatch = countDownLatch;

            model.getColumnRecommend(column, 301, 0, 3, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                    if (preBookListItemInfo != null) {
                        if (preBookListItemInfo.getBooks() != null) {
                            List<BookListItemInfo> mList = preBookListItemInfo.getBooks();

                            // A list is replaced only when its response has books; a null response
                            // keeps the previous contents but still counts down.
                            mRecommendData0.clear();
                            mRecommendData0.addAll(mList);
                        }
                    }

                    countDownLatch.countDown();
                }

                @Override
                public void onFailure(int code, String errorMessage) {
                    countDownLatch.setInterrupted();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    countDownLatch.setInterrupted();
                }
            });

            model.getColumnRecommend(column, 302, 0, 3, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                    if (preBookListItemInfo != null) {
                        if (preBookListItemInfo.getBooks() != null) {
                            List<BookListItemInfo> mList = preBookListItemInfo.getBooks();

                            mRecommendData1.clear();
                            mRecommendData1.addAll(mList);
                        }
                    }

                    countDownLatch.countDown();
                }

                @Override
                public void onFailure(int code, String errorMessage) {
                    countDownLatch.setInterrupted();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    countDownLatch.setInterrupted();
                }
            });

            model.getColumnRecommend(column, 303, 0, 3, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                    if (preBookListItemInfo != null) {
                        if (preBookListItemInfo.getBooks() != null) {
                            List<BookListItemInfo> mList = preBookListItemInfo.getBooks();

                            mRecommendData2.clear();
                            mRecommendData2.addAll(mList);
                        }
                    }

                    countDownLatch.countDown();
                }

                @Override
                public void onFailure(int code, String errorMessage) {
                    countDownLatch.setInterrupted();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    countDownLatch.setInterrupted();
                }
            });

            // Must be stored before refreshAwait reads it; the request callbacks never read this
            // field.
            this.isNeedFreshAnimal = isNeedFreshAnimal;

            // The first check runs at once, so answers that have already arrived are shown without
            // the 500 ms wait.
            refreshAwait();
        } else {
            // Without network no request is sent. For a first load, setLoadingVisible(true) is
            // called; for a pull-down refresh nothing else happens here.
            this.isNeedFreshAnimal = false;
            if (!isNeedFreshAnimal) {
                mView.setLoadingVisible(true);
            }
        }
    }

    private boolean isNeedFreshAnimal = false;

    // Polls the latch until all three recommend requests have finished or one has failed.
    private void refreshAwait() {
        // Any poll already queued is removed first, so at most one upDateUI is pending at a time.
        if (mHandler == null) {
            mHandler = new Handler();
        } else {
            mHandler.removeCallbacks(upDateUI);
        }

        if (countDownLatch.isOk()) {
            // The loading dialog was shown only for a first load, so it is dismissed only then.
            // All three lists go to the adapter in one call.
            if (!isNeedFreshAnimal) {
                displayController.getBaseActivity().dismissLoadingDialog();
            }
            mView.setLoadingVisible(false);
            recommendAdapter.setRecommendData(mRecommendData0, mRecommendData1, mRecommendData2);

            if (isNeedFreshAnimal) {
                mView.setRefreshing(true);
                isNeedFreshAnimal = false;
            }
        } else if (countDownLatch.isContinue()) {
            // Checks again every 500 ms while the latch neither finishes nor fails.
            mHandler.postDelayed(upDateUI, 500);
        } else {
            // On failure polling stops, and the lists keep whatever earlier requests filled in. A
            // pull-down refresh is ended, so the tab can be pulled again.
            if (!isNeedFreshAnimal) {
                displayController.getBaseActivity().showErrorLayout();
            } else {
                mView.setRefreshing(true);
            }
            mHandler.removeCallbacks(upDateUI);
        }
    }

    /**
     * Only column 3 with code -1 is remapped, to 0: for example, column 3 code -1 gives 0, and
     * column 2 code -1 stays -1. Column 3 code 0 is recommend mode, so this lets code -1 list the
     * same code in list mode.
     */
    private int realCode() {
        int mCode = code;
        if (column == 3 && code == -1) {
            mCode = 0;
        }

        return mCode;
    }

    /**
     * Reloads the first page from index 0 in the given order. On success it replaces mData, resets
     * the paging state and records the order. A failure or an empty response leaves mData and
     * orderBy unchanged. Every outcome calls setRefreshing(true). No network check is made here.
     */
    public void refreshData(final int order) {
        model.getColumnBooks(column, realCode(), order, 0, limit, new BaseModel.ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                if (preBookListItemInfo != null && preBookListItemInfo.getBooks() != null) {

                    List<BookListItemInfo> mList = preBookListItemInfo.getBooks();
                    // For example, 5 books against a limit of 7 marks the last page; exactly 7
                    // does not.
                    if (mList.size() < limit) {
                        setLastPage(true);
                        adapter.setHasMore(true);
                    } else {
                        setLastPage(false);
                        adapter.setHasMore(false);
                    }
                    mData.clear();
                    offset = 0;
                    currentPage = 1;

                    mData.addAll(mList);
                    adapter.setItems(mData);

                    orderBy = order;

                    // The time-order indicator is updated only while a dialog is showing.
                    if (displayController.isDialogShowing()) {
                        mView.setTimeOrder(orderBy == 1);
                    }
                }

                mView.setRefreshing(true);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                mView.setRefreshing(true);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                mView.setRefreshing(true);
                // Only this failure path checks for 401 and sends the user to login.
                if (error.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });


    }

    /**
     * Fetches the next page at currentPage*limit in the current orderBy and appends it. With
     * currentPage 2 and limit 7, it asks for 7 books from index 14.
     */
    public void loadMoreData() {
        model.getColumnBooks(column, realCode(), orderBy, currentPage * limit, limit, new BaseModel.ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                if (preBookListItemInfo != null) {
                    if (preBookListItemInfo.getBooks() != null) {
                        List<BookListItemInfo> mList = preBookListItemInfo.getBooks();

                        // isLastPage is only set true here; a full page leaves it as it was until
                        // the next reload resets it.
                        if (mList.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        }

                        // offset must be taken before the increment: with currentPage 2, offset
                        // becomes 14 and currentPage becomes 3.
                        offset = currentPage * limit;
                        currentPage++;

                        mData.addAll(mList);
                        adapter.setItems(mData);
                    }
                }

                mView.setRefreshing(false);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                mView.setRefreshing(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                mView.setRefreshing(false);
                if (error.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });
    }

    /**
     * Reloads in order 1 only when the network check passes and the order differs. Because orderBy
     * changes only on success, a switch that failed can be tried again.
     */
    public void timeTypeData() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (orderBy != 1) {
                refreshData(1);
            }
        }
    }

    /**
     * Same as timeTypeData, but for order 2.
     */
    public void playNumTypeData() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (orderBy != 2) {
                refreshData(2);
            }
        }
    }

}
