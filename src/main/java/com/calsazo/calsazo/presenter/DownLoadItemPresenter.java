/*
 * Drives one download list page: init registers for events, builds the adapter, layout manager and
 * divider, binds them to the view and loads data. The list shown depends on mView.isEditing():
 * true loads DownLoadMgr's b() and sets the adapter's downloading flag, false loads c() and clears
 * it. Event handlers, select-all and delete each reload that list, hand it to the adapter, then
 * update the empty view and the operation bar of the host DownLoadActivity. Empty state is kept
 * separately for each mode in isEmptyIng and isEmptyEd. init must run first, because every other
 * method uses the adapter it creates.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.woblog.android.downloader.domain.DownloadInfo;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.DownloadAdapter;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.model.bean.event.DownLoadOperationEvent;
import com.calsazo.calsazo.model.bean.event.RefreshDownLoadEvent;
import com.calsazo.calsazo.network.DownLoadMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.DownLoadItemView;
import com.calsazo.calsazo.view.activity.DownLoadActivity;
import com.calsazo.calsazo.widget.DrawableItemDecoration;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownLoadItemPresenter extends BasePresenter {
    DownLoadItemView mView;
    DownloadAdapter adapterDownLoad;
    List<DownloadInfo> downLoadData;
    private LinearLayoutManager layoutManager;
    private DrawableItemDecoration decoration;
    /**
     * Margins passed to setListMargin: marginEdit when an operation event turns edit mode on,
     * marginInit when it turns it off.
     */
    private final int marginInit = 0;
    private final int marginEdit = 50;
    /**
     * Last empty state recorded by setEmpty for the adapter's downloading mode (Ing) and its other
     * mode (Ed); both start true until a load reports otherwise.
     */
    private boolean isEmptyIng = true, isEmptyEd = true;

    public DownLoadItemPresenter(DisplayController displayController, DownLoadItemView mView) {
        super(displayController);
        this.mView = mView;
        downLoadData = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // Registered first so RefreshDownLoadEvent and DownLoadOperationEvent reach the
        // onEventMainThread handlers; destroy undoes it.
        registerEventBus();
        adapterDownLoad = new DownloadAdapter(displayController);
        layoutManager = new LinearLayoutManager(displayController.getContext());
        decoration = new DrawableItemDecoration(displayController.getContext(), R.drawable.divider_item_list_2, 1, 1);
        mView.bindList(adapterDownLoad, layoutManager, decoration);
        // Loads at once so the first display shows either entries or the empty view.
        requestData();
    }

    /**
     * 同步本地数据
     */
    public void onEventMainThread(RefreshDownLoadEvent downLoadEvent) {
        // Re-reads whichever list isEditing() selects, so the page picks up changes made
        // elsewhere.
        requestData();
    }


    /**
     * 编辑状态控制编辑框
     */
    public void onEventMainThread(DownLoadOperationEvent operationEvent) {
        operationUi(operationEvent);
    }

    /**
     * 刷新当前tab的操作栏状态
     */
    public void currentTab() {
        // Re-sends the stored flag for the adapter's current mode without reloading any data.
        if (adapterDownLoad.getDownloading())
            ((DownLoadActivity) displayController.getBaseActivity()).updateOperationVisibility(true, isEmptyIng);
        else
            ((DownLoadActivity) displayController.getBaseActivity()).updateOperationVisibility(false, isEmptyEd);
    }

    /**
     * 传输当前页面的list是否为空
     */
    public void setEmpty(boolean isEmpty) {
        // The adapter's downloading flag decides which stored flag changes, so callers must set
        // that flag before calling here, as requestData does.
        if (adapterDownLoad.getDownloading()) {
            isEmptyIng = isEmpty;
            ((DownLoadActivity) displayController.getBaseActivity()).updateOperationVisibility(true, isEmptyIng);
        } else {
            isEmptyEd = isEmpty;
            ((DownLoadActivity) displayController.getBaseActivity()).updateOperationVisibility(false, isEmptyEd);
        }
    }


    /**
     * 请求数据
     */
    public void requestData() {
        // b(): 正在下载的列表，c(): 已完成的列表
        if (mView.isEditing()) {
            downLoadData = DownLoadMgr.getDownloadManager().b();
            adapterDownLoad.setDownloading(true);
        } else {
            downLoadData = DownLoadMgr.getDownloadManager().c();
            adapterDownLoad.setDownloading(false);
        }
        adapterDownLoad.setDownloadInfos(downLoadData);
        // A null list is treated as non-empty: showEmpty(false) and setEmpty(false) are called.
        if (downLoadData != null && downLoadData.isEmpty()) {
            mView.showEmpty(true);
            setEmpty(true);
        } else {
            mView.showEmpty(false);
            setEmpty(false);
        }
    }

    /**
     * 编辑状态
     */
    public void operationUi(DownLoadOperationEvent event) {
        // Each branch acts only on its own type, "0" when isEditing() is true and "1" otherwise;
        // any other pairing leaves the page untouched.
        if (mView.isEditing()) {
            if (event.type.equals("0")) {
                downLoadData = DownLoadMgr.getDownloadManager().b();
                adapterDownLoad.setDownloading(true);
                adapterDownLoad.setEditMode(event.isEdit);
                // Leaving edit mode also deselects all, and the mode's selection map is cleared on
                // entry and exit alike, so each edit session starts with nothing selected.
                if (event.isEdit == false)
                    adapterDownLoad.setAllSelected(false);
                adapterDownLoad.getSelectedIng().clear();
                if (event.isEdit == true)
                    mView.setListMargin(marginEdit);
                else
                    mView.setListMargin(marginInit);
                adapterDownLoad.setDownloadInfos(downLoadData);
                if (downLoadData != null && downLoadData.isEmpty()) {
                    mView.showEmpty(true);
                    setEmpty(true);
                } else {
                    mView.showEmpty(false);
                    setEmpty(false);
                }
                // The operation controls show only in edit mode with a non-null, non-empty list.
                mView.setOperationVisible(event.isEdit && downLoadData != null && !downLoadData.isEmpty());
            }
        } else {
            if (event.type.equals("1")) {
                downLoadData = DownLoadMgr.getDownloadManager().c();
                adapterDownLoad.setDownloading(false);
                adapterDownLoad.setEditMode(event.isEdit);
                if (event.isEdit == false)
                    adapterDownLoad.setAllSelected(false);
                adapterDownLoad.getSelectedFinished().clear();
                if (event.isEdit == true)
                    mView.setListMargin(marginEdit);
                else
                    mView.setListMargin(marginInit);
                adapterDownLoad.setDownloadInfos(downLoadData);
                if (downLoadData != null && downLoadData.isEmpty()) {
                    mView.showEmpty(true);
                    setEmpty(true);
                } else {
                    mView.showEmpty(false);
                    setEmpty(false);
                }
                mView.setOperationVisible(event.isEdit && downLoadData != null && !downLoadData.isEmpty());
            }
        }

    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Marks every entry selected for the current mode; setAllSelected is applied before
        // setDownloadInfos rebinds the freshly loaded list.
        if (mView.isEditing()) {
            downLoadData = DownLoadMgr.getDownloadManager().b();
            adapterDownLoad.setDownloading(true);
            adapterDownLoad.setAllSelected(true);
            adapterDownLoad.setDownloadInfos(downLoadData);
        } else {
            downLoadData = DownLoadMgr.getDownloadManager().c();
            adapterDownLoad.setDownloading(false);
            adapterDownLoad.setAllSelected(true);
            adapterDownLoad.setDownloadInfos(downLoadData);
        }
    }

    /**
     * 删除选中的下载文件
     */
    public void delSelectedData() {
        // With an empty selection a toast is shown and no dialog opens. For example, three
        // selected entries give a prompt counting 3 files.
        Map<String, DownloadInfo> mapTemp = mView.isEditing() ? adapterDownLoad.getSelectedIng() : adapterDownLoad.getSelectedFinished();
        int size = mapTemp.size();
        if (size < 1) {
            ToastUtil.show("请先选中需要删除的文件");
            return;
        }
        displayController.showConfirmDialog("删除文件", "您确定要删除选中的这" + size + "个文件吗？", "确定", "取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is read again at click time, so the entries deleted are those selected
                // when the user confirms.
                Map<String, DownloadInfo> mapData = mView.isEditing() ? adapterDownLoad.getSelectedIng() : adapterDownLoad.getSelectedFinished();
                for (DownloadInfo downloadInfo : mapData.values()) {
                    MyBusinessInfLocal businessInf = null;
                    try {
                        // The local record is keyed by the hash of the entry's URI. Entries with
                        // and without a record are both passed to d().
                        businessInf = DownLoadMgr.getDbController().getBusinessInfo(downloadInfo.getUri().hashCode());
                        if (businessInf != null) {
                            DownLoadMgr.getDownloadManager().d(downloadInfo);
                            int status = downloadInfo.getStatus();
                            // 状态为7时同时删除本地文件和数据库记录
                            if (status == 7) {
                                FileUtil.deleteFile(new File(businessInf.getLocalPath()));
                                DownLoadMgr.getDbController().deleteBusinessInfo(downloadInfo.getUri().hashCode());
                            }
                        } else {
                            DownLoadMgr.getDownloadManager().d(downloadInfo);
                        }
                    } catch (SQLException e1) {
                        // An SQLException is only printed; the loop goes on with the next entry.
                        e1.printStackTrace();
                    }

                }
                // After deleting, the current mode's list is reloaded, edit mode is left and its
                // selection cleared, so stale entries cannot stay selected.
                if (mView.isEditing()) {
                    downLoadData = DownLoadMgr.getDownloadManager().b();
                    adapterDownLoad.setDownloading(true);
                    adapterDownLoad.setDownloadInfos(downLoadData);
                    mView.setOperationVisible(false);
                    adapterDownLoad.setEditMode(false);
                    adapterDownLoad.setAllSelected(false);
                    adapterDownLoad.getSelectedIng().clear();
                } else {
                    downLoadData = DownLoadMgr.getDownloadManager().c();
                    adapterDownLoad.setDownloading(false);
                    adapterDownLoad.setDownloadInfos(downLoadData);
                    mView.setOperationVisible(false);
                    adapterDownLoad.setEditMode(false);
                    adapterDownLoad.setAllSelected(false);
                    adapterDownLoad.getSelectedFinished().clear();
                }
                if (downLoadData != null && downLoadData.isEmpty()) {
                    mView.showEmpty(true);
                    setEmpty(true);
                } else {
                    mView.showEmpty(false);
                    setEmpty(false);
                }
                ((DownLoadActivity) displayController.getBaseActivity()).setEditMode(true);
                // The confirm dialog is closed only after the list and empty state have been
                // refreshed.
                displayController.getAlertDialog().dismiss();
            }
        });

    }

    /**
     * Posts a tab event with index 0 through EventUtil and hides any dialogs the controller shows.
     */
    public void lookRound() {
        EventUtil.postTabEvent(0);
        displayController.hideDialogs();
    }
}
