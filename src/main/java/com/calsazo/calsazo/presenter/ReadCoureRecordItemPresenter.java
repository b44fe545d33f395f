/*
 * Presenter for one reading-course record screen: init registers for events, parses the view's
 * JSON state into a record detail, keeps its today value and asks the view to reload. refreshData
 * only reloads the view, and initData shows a loading dialog when the network is up. destroy
 * undoes the event registration made in init.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordDetail;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.SessionStateView;

public class ReadCoureRecordItemPresenter extends BasePresenter {

    private SessionStateView mView;
    private ReadCourseModel model;
    private int today;
    private ReadCourseUnitRecordDetail entity;


    public ReadCoureRecordItemPresenter(DisplayController displayController, SessionStateView mView) {
        super(displayController);
        this.mView = mView;
        this.model = new ReadCourseModel();
    }


    @Override
    public void init(Intent bundle) {
        registerEventBus();
        String json = mView.getStateJson();
        // When the JSON is empty, entity stays null and today stays 0, yet reloadData still runs,
        // so the view must cope with no parsed record.
        if (!StringUtils.isEmpty(json)) {
            entity = JsonUtil.fromJson(json, ReadCourseUnitRecordDetail.class);
            today = entity.getToday();
        }
        mView.reloadData();
    }


    public void onEventMainThread(RefreshStatusEvent refreshStatusEvent) {
        if ("login_success".equals(refreshStatusEvent.status)) {
        }
    }


    public void refreshData() {

        mView.reloadData();
    }


    public void initData() {
        // A loading dialog appears only when a network is present; otherwise the controller is
        // just asked whether a dialog is showing and nothing is shown.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");

        } else {
            displayController.isDialogShowing();
        }
    }


    public void selectPosition(int position) {

    }

    @Override
    public void destroy() {
        // Pairs with registerEventBus in init; skipping it would leave this presenter receiving
        // events after its screen is gone.
        unregisterEventBus();
    }

}
