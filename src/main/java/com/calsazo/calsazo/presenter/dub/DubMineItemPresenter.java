/*
 * Shows the current user's recordings for one dub, held in mData and paged through
 * DubMineItemListAdapter, inside a host that must be a DubPlayerActivity. init builds the adapter
 * once with play and share listeners and then loads the first page through initData. refreshData
 * does the same load without a network check, and loadMore appends from offset. Playing a row
 * marks it selected, has the activity play its media URL and reports the click to the server.
 * Event handlers keep praise counts and the selected row in step with other screens, and each
 * response's total count is pushed to the activity's tab 1.
 */
package com.calsazo.calsazo.presenter.dub;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.DubMineItemListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.bean.dub.MyDubRecordListBean;
import com.calsazo.calsazo.model.bean.dub.MyDubRecordListItem;
import com.calsazo.calsazo.model.bean.event.RefreshDubPraiseEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.dub.DubPlayerActivity;
import com.calsazo.calsazo.view.view.dub.DubRecordView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DubMineItemPresenter extends BasePresenter {

    private DubRecordView mView;
    private DubModel model;
    private List<MyDubRecordListItem> mData = null;
    private DubMineItemListAdapter adapter;
    /**
     * Id read from the view by initJoinPoints in init and sent as a string to every record list
     * request.
     */
    private int column;
    /**
     * Page size; a page shorter than this is taken as the last one.
     */
    private int limit = 10;
    private int offset = 0;
    private boolean isLastPage = false;
    /**
     * Index in mData of the row currently marked selected, or -1 for none.
     */
    private int selectedPosition = -1;

    public DubMineItemPresenter(DisplayController displayController, DubRecordView view) {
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
        column = mView.initJoinPoints();
        // Adapter, listeners and the first request happen only on the first init; later calls only
        // register for events and read column again.
        if (adapter == null) {
            adapter = new DubMineItemListAdapter(displayController);
            adapter.setPlayListener(new DubMineItemListAdapter.OnPlayListener() {
                @Override
                public void onPlay(int position, final int recordId) {
                    // Positions at or past the end of mData are ignored.
                    if (mData.size() > position) {
                        String dubUrl = mData.get(position).getMediaUrl();
                        // The previous row is deselected only if its index is still inside mData,
                        // since the list may have been reloaded since it was set.
                        if (selectedPosition != -1 && selectedPosition < mData.size()) {
                            mData.get(selectedPosition).setSelected(false);
                            adapter.notifyItemChanged(selectedPosition);
                        }
                        // The new row is marked and redrawn before the host, cast to
                        // DubPlayerActivity, plays its media URL; the cast fails in any other
                        // activity.
                        selectedPosition = position;
                        mData.get(position).setSelected(true);
                        adapter.notifyItemChanged(position);
                        ((DubPlayerActivity) displayController.getBaseActivity()).playDub(dubUrl);
                        // The flag posted here is not one of the two for which the
                        // RefreshStandardPageEvent handler below clears the selection.
                        EventUtil.post("pageCode_refresh_dub_select_1_ui");
                        submitDubClick(recordId);
                    }
                }
            });
            adapter.setShareListener(new DubMineItemListAdapter.OnShareListener() {
                @Override
                public void onShare(int position) {
                    ((DubPlayerActivity) displayController.getBaseActivity()).showShareWindow(position);
                }
            });
            mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
            initData();
        }
    }

    /**
     * Reports a play of recordId to the server; success and both failure callbacks do nothing, so
     * the result never reaches the UI.
     */
    private void submitDubClick(int recordId) {
        model.submitDubClick(recordId, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {

            }
        });
    }

    /**
     * Reloads the first page from index 0 like initData, but without checking the network first.
     */
    public void refreshData() {
        displayController.getBaseActivity().showLoading("数据加载中...");
        model.loadMyDubRecordListByDubId(String.valueOf(column), 0, limit, new BaseModel.ResultCallback<MyDubRecordListBean>() {
            @Override
            public void onSuccess(MyDubRecordListBean myDubRecordListBean) {
                if (myDubRecordListBean != null && myDubRecordListBean.getMyDubList() != null) {
                    List<MyDubRecordListItem> myDubList = myDubRecordListBean.getMyDubList();
                    mData.clear();
                    offset = 0;
                    mData.addAll(myDubList);
                    // offset goes back to 0 and then to the page size, so the next loadMore starts
                    // right after this page. Ten items give offset 10 and isLastPage false; four
                    // items give offset 4 and isLastPage true.
                    offset = offset + myDubList.size();
                    adapter.setItems(mData);
                    if (myDubList.size() < limit) {
                        adapter.setShowFooter(true);
                        setLastPage(true);
                    } else {
                        adapter.setShowFooter(false);
                        setLastPage(false);
                    }
                    // The footer flag always receives the same value as isLastPage. The view and
                    // the activity's tab 1 count, taken from the response total, are updated only
                    // while isDialogShowing reports true.
                    if (displayController.isDialogShowing()) {
                        mView.setLoading(false);
                        ((DubPlayerActivity) displayController.getBaseActivity()).updateTabCount(1, myDubRecordListBean.getCount());
                    }
                }
                // A null response or list leaves the current list, offset and paging flags as they
                // were.
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    public void loadMore() {
        // Appends limit records starting at offset, with no network check and no loading dialog of
        // its own.
        model.loadMyDubRecordListByDubId(String.valueOf(column), offset, limit, new BaseModel.ResultCallback<MyDubRecordListBean>() {
            @Override
            public void onSuccess(MyDubRecordListBean myDubRecordListBean) {
                if (displayController.isDialogShowing()) {
                    mView.showEmpty();
                }
                // A null response or list ends paging, the same as a short page.
                if (myDubRecordListBean != null && myDubRecordListBean.getMyDubList() != null) {
                    List<MyDubRecordListItem> myDubList = myDubRecordListBean.getMyDubList();
                    mData.addAll(myDubList);
                    offset = offset + myDubList.size();
                    adapter.setItems(mData);
                    if (myDubList.size() < limit) {
                        adapter.setShowFooter(true);
                        setLastPage(true);
                    }
                } else {
                    adapter.setShowFooter(true);
                    setLastPage(true);
                }
                // The tab count is refreshed from any non-null response, even one whose list is
                // null.
                if (displayController.isDialogShowing() && myDubRecordListBean != null) {
                    ((DubPlayerActivity) displayController.getBaseActivity()).updateTabCount(1, myDubRecordListBean.getCount());
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures only show the message; offset is kept, so the same slice can be
                // requested again.
                ToastUtil.show(msg);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                ToastUtil.show(error.message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

        });
    }

    public void initData() {
        // Unlike refreshData, a network check comes first; offline, no request is sent and only
        // the view's loading state is set, under the isDialogShowing guard.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.loadMyDubRecordListByDubId(String.valueOf(column), 0, limit, new BaseModel.ResultCallback<MyDubRecordListBean>() {
                @Override
                public void onSuccess(MyDubRecordListBean myDubRecordListBean) {
                    if (myDubRecordListBean != null && myDubRecordListBean.getMyDubList() != null) {
                        List<MyDubRecordListItem> myDubList = myDubRecordListBean.getMyDubList();
                        mData.clear();
                        offset = 0;
                        mData.addAll(myDubList);
                        offset = myDubList.size();
                        adapter.setItems(mData);
                        if (myDubList.size() < limit) {
                            adapter.setShowFooter(true);
                            setLastPage(true);
                        } else {
                            adapter.setShowFooter(false);
                            setLastPage(false);
                        }
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(false);
                            ((DubPlayerActivity) displayController.getBaseActivity()).updateTabCount(1, myDubRecordListBean.getCount());
                        }
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (displayController.isDialogShowing()) {
                        mView.setLoading(true);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        mView.setLoading(true);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        } else {
            if (displayController.isDialogShowing()) {
                mView.setLoading(true);
            }
        }
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        "login_success".equals(event.status);
    }

    /**
     * Applies a praise change made elsewhere to the row whose dub member id matches; events with
     * id -1 or flagged isOther are ignored.
     */
    public void onEventMainThread(RefreshDubPraiseEvent event) {
        if (event == null || event.dubId == -1 || event.isOther) {
            return;
        }
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // Only the first match is updated and redrawn; the loop returns right after it.
        for (int i = 0; i < mData.size(); i++) {
            MyDubRecordListItem dubRecordListItem = mData.get(i);
            if (dubRecordListItem.getDubMemberId() == event.dubId) {
                dubRecordListItem.setPraiseNum(event.praiseNum);
                dubRecordListItem.setPraised(event.praised);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public void onEventMainThread(RefreshStandardPageEvent event) {
        // Either of these two page flags clears the current selection.
        if ("pageCode_refresh_dub_select_ui".equals(event.pageFlag) || "pageCode_refresh_dub_select_2_ui".equals(event.pageFlag)) {
            // With selectedPosition -1 the size check always passes and the index just stays -1.
            // If the list has shrunk to or below the stored index, nothing is cleared and that
            // index is kept.
            if (mData.size() > selectedPosition) {
                if (selectedPosition != -1) {
                    mData.get(selectedPosition).setSelected(false);
                    adapter.notifyItemChanged(selectedPosition);
                }
                selectedPosition = -1;
            }
        }
    }

    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }
}
