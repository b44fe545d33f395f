/*
 * Loads one category's dub list page by page into a two-column grid and keeps the paging state in
 * step with the adapter. init wires the adapter and grid once and then fetches the first page
 * through initData; refreshDataByOrder also fetches it through refreshData. refreshData resets
 * offset and stores the sort order only after a successful response, while loadMore appends the
 * next slice starting at offset. The shared mData list is handed to the adapter on each success,
 * and isLastPage and the adapter's more flag are set from whether a page came back shorter than
 * limit. Event bus registration in init is undone in destroy.
 */
package com.calsazo.calsazo.presenter.dub;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.calsazo.calsazo.adapter.DubHomeItemListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.bean.dub.DubListBean;
import com.calsazo.calsazo.model.bean.dub.DubListItemBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.DubHomeItemView;

import java.util.ArrayList;
import java.util.List;

public class DubHomeItemPresenter extends BasePresenter {

    private DubHomeItemView mView;
    private DubModel model;
    private List<DubListItemBean> mData = null;
    private DubHomeItemListAdapter adapter;
    /**
     * Category id read from the view in init and sent with every list request.
     */
    private int column;
    /**
     * Sort code in effect for the list; only 1 and 2 are switched between, and 2 is the value
     * treated as hot when isHot is derived. It changes only in refreshData's success handler, so a
     * failed reorder keeps the previous one.
     */
    private int orderBy = 2;
    private int limit = 20;
    /**
     * Start index of the next loadMore request; it equals the number of items loaded since the
     * last first-page load.
     */
    private int offset = 0;
    private boolean isLastPage = false;

    public DubHomeItemPresenter(DisplayController displayController, DubHomeItemView view) {
        super(displayController);
        mView = view;
        //初始化数据算法操作类
        model = new DubModel();
        mData = new ArrayList<>();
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
        column = mView.getColumn();
        mView.setRefreshing(true);
        // The adapter and grid are built only on the first init; later calls just register for
        // events again and reload data.
        if (adapter == null) {
            adapter = new DubHomeItemListAdapter(displayController);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(displayController.getContext(), 2);
            // In a 2-span grid, view type 0 takes one span so two such items share a row, while
            // type 1 and any other type fill the whole row.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    switch (adapter.getItemViewType(position)) {
                        case 0:
                            spanSize = 1;
                            break;
                        case 1:
                            spanSize = 2;
                            break;
                        default:
                            spanSize = 2;
                            break;
                    }
                    return spanSize;
                }
            });
            mView.setupList(adapter, mGridLayoutManager);
        }
        initData();
    }

    public void refreshData() {
        initData();
    }

    public void initData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            // Reloads the first page in the current order; isHot is true only when orderBy is 2.
            refreshData(orderBy, orderBy == 2 ? true : false);
        } else {
            if (displayController.isDialogShowing()) {
                mView.setLoading(true);
            }
        }
    }

    public void refreshDataByOrder(boolean isHot) {
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            // A sort code is chosen only if it differs from the current one. With this.orderBy 1
            // and isHot true the code becomes 2. With this.orderBy 2 and isHot true it stays -1,
            // and the method returns without a request.
            int orderBy = -1;
            if (isHot) {
                if (this.orderBy == 1) {
                    orderBy = 2;
                }
            } else {
                if (this.orderBy == 2) {
                    orderBy = 1;
                }
            }
            if (orderBy < 0) {
                return;
            }
            displayController.getBaseActivity().showLoading("数据加载中...");
            refreshData(orderBy, isHot);
        }
    }

    public void refreshData (int orderBy, final boolean isHot){
        // Always requests from index 0, so this replaces the list rather than appending to it.
        model.loadDubList(column, orderBy, 0, limit, new BaseModel.ResultCallback<DubListBean>() {
            @Override
            public void onSuccess(DubListBean dubListBean) {
                if (dubListBean != null && dubListBean.getDubList() != null) {
                    List<DubListItemBean> dubList = dubListBean.getDubList();
                    // Offset and the stored order are reset only here, once a non-null list has
                    // arrived.
                    offset = 0;
                    DubHomeItemPresenter.this.orderBy = orderBy;
                    mData.clear();
                    mData.addAll(dubList);
                    adapter.setItems(mData);
                    offset += dubList.size();
                    // A page shorter than limit marks the end: with limit 20 and 13 items, offset
                    // becomes 13 and isLastPage true, while a full page of 20 leaves it false. The
                    // adapter's flag receives the same value as isLastPage.
                    if (dubList.size() < limit) {
                        adapter.setHasMore(true);
                        setLastPage(true);
                    } else {
                        setLastPage(false);
                        adapter.setHasMore(false);
                    }
                    if(displayController.isDialogShowing()){
                        mView.setRefreshing(isHot);
                        mView.setLoading(false);
                    }
                }
                // The loading dialog is dismissed even for a null response or list, which leaves
                // the list and offset unchanged.
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.log("------->+" + msg);
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                    mView.finishRefresh();
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                LogUtil.log("------->+" + error.message);
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                    mView.finishRefresh();
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    public void loadMore () {
        // Fetches limit items from offset in the current order, so it relies on a successful
        // first-page load having set both.
        model.loadDubList(column, orderBy, offset, limit, new BaseModel.ResultCallback<DubListBean>() {
            @Override
            public void onSuccess(DubListBean dubListBean) {
                if(displayController.isDialogShowing()){
                    mView.finishRefresh();
                }
                if (dubListBean != null && dubListBean.getDubList() != null) {
                    List<DubListItemBean> dubList = dubListBean.getDubList();
                    // Example: after a first page of 20, offset is 20; a reply of 7 items moves it
                    // to 27, and because 7 is less than 20, isLastPage is set.
                    offset += dubList.size();
                    mData.addAll(dubList);
                    adapter.setItems(mData);
                    if (dubList.size() < limit) {
                        adapter.setHasMore(true);
                        setLastPage(true);
                    }
                } else {
                    adapter.setHasMore(true);
                    setLastPage(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(displayController.isDialogShowing()){
                    mView.finishRefresh();
                }
                ToastUtil.show(msg);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if(displayController.isDialogShowing()){
                    mView.finishRefresh();
                }
                ToastUtil.show(error.message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

        });
    }

    /**
     * A login success status reloads the first page in the current order.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        boolean isLogin = "login_success".equals(event.status);
        if (isLogin) {
            refreshData(orderBy, orderBy == 2 ? true : false);
        }
    }

    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }
}
