/*
 * Loads the parent-class page data and feeds its lessons and topic lists into one list adapter.
 * init builds the adapter and list once, then loads with the loading dialog. refreshData takes an
 * isSilence flag that suppresses the loading dialog and the failure-time error state. refresh is
 * the user-triggered path, guarded against fast repeat clicks and checked for network with a
 * notification.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.ParentClassAdapter;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.ParentClassPageBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.ParentClassView;

/**
 * 家长课堂
 */
public class ParentClassPresenter extends BasePresenter {
    private ParentClassView mView;
    private ContentRepository model;
    // 列表适配器
    private ParentClassAdapter adapter;

    /**
     * Only the view and repository are set here; the adapter waits for init.
     */
    public ParentClassPresenter(DisplayController displayController, ParentClassView parentClassView) {
        super(displayController);
        mView = parentClassView;
        model = new ContentRepository();
    }

    @Override
    public void init(Intent intent) {
        // The guard makes a repeated init reuse the existing adapter and list setup and only
        // reload data.
        if (adapter == null) {
            adapter = new ParentClassAdapter(displayController);
            mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
        }
        refreshData(false);
    }

    /**
     * isSilence true skips showing the loading dialog, and failures then skip dismissing it and
     * setting the error state.
     */
    public void refreshData(boolean isSilence) {
        // hasNetwork is used here, while refresh uses checkNetworkAndNotify before calling in.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (!isSilence) {
                displayController.getBaseActivity().showLoading("数据加载中...");
            }
            model.getParentClassData(new ResultCallback<ParentClassPageBean>() {
                @Override
                public void onSuccess(ParentClassPageBean parentClassPageBean) {
                    if (parentClassPageBean != null) {
                        // Both lists must be non-null and non-empty; e.g. lessons present but no
                        // topics is handled as an error.
                        if (parentClassPageBean.getParentLessons() != null && !parentClassPageBean.getParentLessons().isEmpty() && parentClassPageBean.getTopicLists() != null && !parentClassPageBean.getTopicLists().isEmpty()) {
                            if (displayController.isDialogShowing()) {
                                mView.setErrorVisible(false);
                                mView.refreshView();
                            }
                            // The adapter is filled whether or not isDialogShowing is true.
                            adapter.setData(parentClassPageBean.getParentLessons(), parentClassPageBean.getTopicLists());
                        } else {
                            if (displayController.isDialogShowing()) {
                                mView.setErrorVisible(true);
                                mView.refreshView();
                            }
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setErrorVisible(true);
                            mView.refreshView();
                        }
                    }
                    // Dismissed after every success outcome, silent or not.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int status, String errMsg) {
                    if (!isSilence) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        mView.setErrorVisible(true);
                    }
                    // On failure the refresh view is closed without checking isDialogShowing.
                    mView.refreshView();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (!isSilence) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        mView.setErrorVisible(true);
                    }
                    mView.refreshView();
                }
            });
        } else {
            // The error state needs both a non-silent call and isDialogShowing true; closing the
            // dialog and refresh view needs only the latter.
            if (!isSilence && displayController.isDialogShowing()) {
                mView.setErrorVisible(true);
            }
            if (displayController.isDialogShowing()) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mView.refreshView();
            }
        }
    }

    public void refresh() {

        // Repeated taps in quick succession are dropped before any network check.
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // A user refresh always shows the loading dialog.
            refreshData(false);
        }
    }
}
