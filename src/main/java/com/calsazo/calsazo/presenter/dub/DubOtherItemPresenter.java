/*
 * Shows a paged list of dub records for one column inside the dub player screen, and plays
 * whichever dub the user taps. init sets up an adapter whose tap handler keeps a single selected
 * row, starts playback through the hosting DubPlayerActivity, posts a selection event and reports
 * the click; it then loads the first page. initData and refreshData fetch from offset 0 and
 * replace mData, while loadMore appends from the running offset. Each load sets the last-page flag
 * and the footer when a page comes back shorter than limit. Event-bus handlers, registered in init
 * and released in destroy, keep praise counts and the selection in step with other pages.
 */
package com.calsazo.calsazo.presenter.dub;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.DubOtherItemListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.bean.dub.DubRecordListBean;
import com.calsazo.calsazo.model.bean.dub.DubRecordListItem;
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
import com.calsazo.calsazo.view.view.dub.DubPlayView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DubOtherItemPresenter extends BasePresenter {
    /**
     * 配音页面的视图接口
     */
    private DubPlayView mView;

    /**
     * Runs the network requests; all three loaders call its loadDubRecordList with column, an
     * offset and limit.
     */
    private DubModel model;
    private DubOtherItemListAdapter adapter;
    /**
     * Backing list handed to the adapter; adapter positions and selectedPosition both index into
     * it.
     */
    private List<DubRecordListItem> mData;
    /**
     * Supplied by the view in init and sent as a string, so init must run before any load.
     */
    private int column;
    /**
     * Page size; a page shorter than this marks the end of the list.
     */
    private int limit = 10;
    /**
     * Number of records already loaded; after pages of 10 and 10 it is 20, so the next loadMore
     * asks from 20.
     */
    private int offset = 0;
    /**
     * Set on every successful load and exposed through isLastPage and setLastPage.
     */
    private boolean isLastPage = false;
    public boolean isLastPage() {
        return isLastPage;
    }
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Only the model and an empty list are created here; the adapter waits for init.
     */
    public DubOtherItemPresenter(DisplayController displayController, DubPlayView view) {
        super(displayController);
        mView = view;
        model = new DubModel();
        mData = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // Registered before loading so that events from other pages are received while the list is
        // filled.
        registerEventBus();
        column = mView.initJoinPoints();
        // The null check makes a repeated init a no-op for the adapter, the list setup and the
        // first load.
        if (adapter == null) {
            adapter = new DubOtherItemListAdapter(displayController);
            adapter.setItemListener(new DubOtherItemListAdapter.ItemActionListener() {
                @Override
                public void onItemAction(int position,int type) {
                    // Ignores positions past the loaded data, for example a callback for a row
                    // that a refresh has since removed.
                    if (mData.size() > position) {
                        String mediaUrl = mData.get(position).getMediaUrl();
                        // Clears the previous highlight first so only one row is selected; the
                        // bounds check covers a list that shrank after that row was selected.
                        if (selectedPosition != -1 && selectedPosition < mData.size()) {
                            mData.get(selectedPosition).setSelected(false);
                            adapter.notifyItemChanged(selectedPosition);
                        }
                        selectedPosition = position;
                        mData.get(position).setSelected(true);
                        adapter.notifyItemChanged(position);
                        ((DubPlayerActivity) displayController.getBaseActivity()).playDub(mediaUrl);
                        // 通知其他页面刷新选中状态
                        EventUtil.post("pageCode_refresh_dub_select_2_ui");
                        // 提交点击量
                        submitDubClick(type);
                    }
                }
            });
            // The list is attached before initData so the first page lands in an adapter that is
            // already on screen.
            mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
            initData();
        }
    }

    // 配音点击量接口
    private void submitDubClick(int type) {
        // All callbacks are empty, so the result of the click report never affects playback or the
        // UI.
        model.submitDubClick(type, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map dubDetailsBean) {
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Shows a loading message that every callback below dismisses.
        displayController.getBaseActivity().showLoading("\u6570\u636e\u52a0\u8f7d\u4e2d...");
        // Always requests from offset 0, so a refresh replaces the list rather than appending to
        // it.
        model.loadDubRecordList(String.valueOf(column),0,limit, new BaseModel.ResultCallback<DubRecordListBean>() {
            @Override
            public void onSuccess(DubRecordListBean recordListBean) {
                // A null bean or null record list leaves the current data and offset untouched;
                // only the dialog is dismissed.
                if (recordListBean != null) {
                    if (recordListBean.getRecordList() != null){
                        List<DubRecordListItem> recordListBeanList = recordListBean.getRecordList();
                        mData.clear();
                        // Offset is reset together with the list; a first page of 7 records gives
                        // offset 7, shows the footer and sets the last page.
                        offset = 0;
                        mData.addAll(recordListBeanList);
                        offset += recordListBeanList.size();
                        adapter.setItems(mData);
                        if (recordListBeanList.size() < limit) {
                            adapter.setFooterVisible(true);
                            setLastPage(true);
                        } else {
                            adapter.setFooterVisible(false);
                            setLastPage(false);
                        }
                        // The loading state and the tab count are updated only while
                        // displayController reports its dialog showing.
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(false);
                            ((DubPlayerActivity) displayController.getBaseActivity()).
                                    updateTabCount(0, recordListBean.getDubCount());
                        }
                    }
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Failure sets the view's loading flag to true, the opposite of the success path,
                // and keeps the old data.
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Continues from offset so that the next page follows the records already shown; no
        // loading message is shown here, though each callback still dismisses one.
        model.loadDubRecordList(String.valueOf(column),offset,limit, new BaseModel.ResultCallback<DubRecordListBean>() {
            @Override
            public void onSuccess(DubRecordListBean dubRecordList) {
                if (displayController.isDialogShowing()) {
                    mView.showEmpty();
                }
                // A null page is treated as the end of the list: the footer is shown and the last
                // page is set.
                if (dubRecordList != null && dubRecordList.getRecordList() != null) {
                    List<DubRecordListItem> recordListBeanList = dubRecordList.getRecordList();
                    mData.addAll(recordListBeanList);
                    offset += recordListBeanList.size();
                    adapter.setItems(mData);
                    // With limit 10, a page of 4 adds 4 to offset, shows the footer and stops
                    // further paging through isLastPage.
                    if (recordListBeanList.size() < limit) {
                        adapter.setFooterVisible(true);
                        setLastPage(true);
                    } else {
                        adapter.setFooterVisible(false);
                        setLastPage(false);
                    }
                    if (displayController.isDialogShowing()) {
                        ((DubPlayerActivity) displayController.getBaseActivity()).
                                updateTabCount(0, dubRecordList.getDubCount());
                    }
                } else {
                    adapter.setFooterVisible(true);
                    setLastPage(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Only a toast is shown; the data and offset stay as they were, so a retry asks
                // for the same page.
                ToastUtil.show(errorMessage);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                ToastUtil.show(info.message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    public void initData() {
        // Without a network the request is skipped and no loading message is shown; only the
        // view's loading flag may change.
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (displayController.isDialogShowing()) {
                mView.setLoading(true);
            }
            return;
        }
        displayController.getBaseActivity().showLoading("\u6570\u636e\u52a0\u8f7d\u4e2d...");
        // Same first-page load as refreshData, but offset is assigned the page size directly; the
        // result is the same because it was just reset to 0.
        model.loadDubRecordList(String.valueOf(column),0,limit, new BaseModel.ResultCallback<DubRecordListBean>() {
            @Override
            public void onSuccess(DubRecordListBean recordListBean) {
                if (recordListBean != null) {
                    if (recordListBean.getRecordList() != null){
                        List<DubRecordListItem> recordListBeanList = recordListBean.getRecordList();
                        mData.clear();
                        offset = 0;
                        mData.addAll(recordListBeanList);
                        offset = recordListBeanList.size();
                        adapter.setItems(mData);
                        if (recordListBeanList.size() < limit) {
                            adapter.setFooterVisible(true);
                            setLastPage(true);
                        } else {
                            adapter.setFooterVisible(false);
                            setLastPage(false);
                        }
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(false);
                            ((DubPlayerActivity) displayController.getBaseActivity()).
                                    updateTabCount(0, recordListBean.getDubCount());
                        }
                    }
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                if (displayController.isDialogShowing()) {
                    mView.setLoading(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * 登录事件
     *
     * @param msg
     */
    public void onEventMainThread(RefreshStatusEvent msg) {
        if ("login_success".equals(msg.status)) {
        }
    }

    public void onEventMainThread(RefreshDubPraiseEvent msg) {
        // Events with dubId -1, or not flagged isOther, are ignored.
        if ((null != msg) && (msg.dubId != -1) && msg.isOther) {
            if (null != mData && !mData.isEmpty()) {
                // 循环 mData 找到 position
                for (int i = 0; i < mData.size(); i++) {
                    DubRecordListItem item = mData.get(i);
                    // Matches the event's dubId against getDubMemberId and updates only the first
                    // matching row, then stops.
                    if (item.getDubMemberId() == msg.dubId) {
                        DubRecordListItem temp = item;
                        temp.setPraiseNum(msg.praiseNum);
                        temp.setPraised(msg.praised);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 另一个界面选择了配音
     *
     * @param msg
     */
    public void onEventMainThread(RefreshStandardPageEvent msg) {
        // Reacts only to the two flags posted by other pages; this presenter posts a different
        // flag, so its own taps do not clear its own selection.
        if ("pageCode_refresh_dub_select_ui".equals(msg.pageFlag)
                || "pageCode_refresh_dub_select_1_ui".equals(msg.pageFlag)) {
            // The selection is cleared only while selectedPosition is below mData.size().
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
        // Unregisters before the base teardown, mirroring the registration done in init.
        unregisterEventBus();
        super.destroy();
    }
}
