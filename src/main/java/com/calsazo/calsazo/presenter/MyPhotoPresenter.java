/*
 * Shows the user's photo album templates as a paged list. init creates the adapter once and loads
 * the first page if the network is up. refreshData reloads from offset 0, and loadMoreData appends
 * the page at currentPage × limit. Both share mData, currentPage and isLastPage, and a page
 * shorter than limit ends paging. Login success and RefreshMyPhotoEvent both reload quietly, and a
 * 401 error opens login.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.PhotoTemplateAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.PhotoTemplate;
import com.calsazo.calsazo.model.bean.PhotoesInfo;
import com.calsazo.calsazo.model.bean.event.RefreshMyPhotoEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.MyPhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的口袋相册.
 */
public class MyPhotoPresenter extends BasePresenter {

    private MyPhotoView mView;
    private UserApi model;
    private List<PhotoTemplate> mData = null;
    private boolean isLastPage = false;
    private int limit = 7;
    private int currentPage = 1;
    private PhotoTemplateAdapter adapter = null;

    public MyPhotoPresenter(DisplayController displayController, MyPhotoView photoView) {
        super(displayController);
        mView = photoView;
        model = new UserApi();
        mData = new ArrayList<>();
    }

    @Override
    public void init(Intent data) {
        mView.setTitle("口袋相册");
        registerEventBus();
        // On a second init call the adapter already exists, so nothing is rebuilt or reloaded; the
        // event bus registration above still runs each time.
        if (adapter == null) {
            adapter = new PhotoTemplateAdapter(displayController);
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
            // checkNetworkAndNotify decides whether the first load happens; without network the
            // list stays empty until an event triggers a refresh.
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                initData();
            }
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void onEventMainThread(RefreshStatusEvent refreshEvent) {
        if (refreshEvent == null) {
            return;
        }

        // Reloads with no loading dialog, because the user did not ask for it.
        if ("login_success".equals(refreshEvent.status)) {
            refreshData(false);
        }
    }

    /**
     * Any RefreshMyPhotoEvent reloads the first page without a dialog.
     */
    public void onEventMainThread(RefreshMyPhotoEvent refreshMyPhotoEvent) {
        refreshData(false);
    }

    public void initData() {
        refreshData(true);
    }

    /**
     * showDailog only controls showing the loading dialog; dismissLoadingDialog is called in every
     * callback either way.
     */
    public void refreshData(final boolean showDailog) {
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }
        if (showDailog) {
            displayController.getBaseActivity().showLoading("数据加载中...");
        }
        model.getPhotoes(0, limit, new BaseModel.ResultCallback<PhotoesInfo>() {
            @Override
            public void onSuccess(PhotoesInfo photosTemplate) {
                // The dialog is dismissed before the null check, so an empty reply still clears
                // it.
                displayController.getBaseActivity().dismissLoadingDialog();
                if (photosTemplate == null || photosTemplate.getTemplateSets() == null) {
                    return;
                }
                List<PhotoTemplate> data = photosTemplate.getTemplateSets();
                // Example: with limit 7, a reply of 3 templates marks the last page and shows the
                // load-more row; a reply of 7 hides that row.
                if (data.size() < limit) {
                    setLastPage(true);
                    adapter.setShowLoadMore(true);
                } else {
                    setLastPage(false);
                    adapter.setShowLoadMore(false);
                }
                // The list is replaced, and currentPage goes back to 1, so the next loadMoreData
                // starts at offset 7.
                mData.clear();
                currentPage = 1;
                mData.addAll(data);
                adapter.setTemplates(mData);
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (displayController.isDialogShowing()) {
                    mView.showErrorView(true);
                }
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A 401 opens login and returns, so no error view or toast is shown for it.
                if (error.code == 401) {
                    displayController.toLogin(true);
                    return;
                }

                if (displayController.isDialogShowing()) {
                    mView.showErrorView(true);
                }
                ToastUtil.show(error.message);
            }
        });
    }

    public void loadMoreData() {
        // Example: after two pages currentPage is 2, so this requests items 14 to 20.
        model.getPhotoes(currentPage * limit, limit, new BaseModel.ResultCallback<PhotoesInfo>() {
            @Override
            public void onSuccess(PhotoesInfo photosTemplate) {
                // No dialog is shown for load-more, so this dismiss has no effect unless a refresh
                // dialog is still up.
                displayController.getBaseActivity().dismissLoadingDialog();
                if (photosTemplate == null || photosTemplate.getTemplateSets() == null) {
                    mView.setLoadingMore(false);
                    return;
                }
                List<PhotoTemplate> data = photosTemplate.getTemplateSets();
                // The flag is only ever set here; refreshData is the only code that clears it.
                if (data.size() < limit) {
                    setLastPage(true);
                    adapter.setShowLoadMore(true);
                }
               currentPage++;
                mData.addAll(data);
                adapter.setTemplates(mData);
                mView.setLoadingMore(false);
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mView.setLoadingMore(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mView.setLoadingMore(false);
                // The loading-more state is cleared before the 401 check, so the list can scroll
                // again even when login opens.
                if (error.code == 401) {
                    displayController.toLogin(true);
                    return;
                }
                ToastUtil.show(error.message);
            }
        });
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }
}
