/*
 * Drives a course list screen. init registers for events, sets the title, attaches the adapter
 * with a linear layout and loads. Each refresh fires two independent requests: the baby-profile
 * result fills the adapter's user header, and the course-list result either fills the adapter's
 * items or switches the view to its empty state. A login success or the specific payment success
 * event triggers another refresh, and destroy unregisters before calling the base teardown.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.ReadCourseListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.ReadBabyInfoBean;
import com.calsazo.calsazo.model.bean.ReadCourseListBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.ListContentView;

public class ReadCourseListPresenter extends BasePresenter {

    private ReadCourseModel model;
    private ListContentView mView;
    private ReadCourseListAdapter adapter;


    public ReadCourseListPresenter(DisplayController displayController, ListContentView view) {
        super(displayController);
        this.mView = view;
        model = new ReadCourseModel();
    }


    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }

    @Override
    public void init(Intent bundle) {
        registerEventBus();
        mView.setTitle("日诵日新");
        // The adapter must exist before refresh, because both request callbacks write into it.
        adapter = new ReadCourseListAdapter(displayController);
        mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
        refresh();
    }

    public void onEventMainThread(RefreshStatusEvent refreshStatusEvent) {
        if ("login_success".equals(refreshStatusEvent.status)
                || "pay_success_1237".equals(refreshStatusEvent.status)) {
            refresh();
        }
    }


    public void refresh() {
        // With no network the method returns before showing the loading dialog, so the current
        // list and header are left untouched.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        // Only the course-list callbacks dismiss this dialog, so it stays up until that request
        // answers, whichever of the two responses arrives first.
        displayController.getBaseActivity().showLoading("加载中...");
        model.getReadBabyInfo(new BaseModel.ResultCallback<ReadBabyInfoBean>() {
            @Override
            public void onSuccess(ReadBabyInfoBean data) {
                if (data != null) {
                    adapter.updateUserInfo(data.getAvatar(), data.getName(), data.getStars());
                } else {
                    // A null profile and both failure paths reset the header to empty strings and
                    // -1 stars, so -1 marks an unknown star count.
                    adapter.updateUserInfo("", "", -1);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                adapter.updateUserInfo("", "", -1);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                adapter.updateUserInfo("", "", -1);
            }
        });
        model.getReadCourseList(new BaseModel.ResultCallback<ReadCourseListBean>() {
            @Override
            public void onSuccess(ReadCourseListBean data) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // The empty state is chosen for a null bean, a null list or zero courses. In that
                // case setItems is not called, so the adapter keeps whatever items it held before.
                if (data != null && data.getCourses()!=null && data.getCourses().size() > 0) {
                    mView.setEmpty(false);
                    adapter.setItems(data.getCourses());
                } else {
                    mView.setEmpty(true);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mView.setEmpty(true);

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mView.setEmpty(true);
            }
        });
    }


    /**
     * Help display is delegated entirely to the controller's refreshView.
     */
    public void showReadHelp(){
        displayController.refreshView();
    }



}
