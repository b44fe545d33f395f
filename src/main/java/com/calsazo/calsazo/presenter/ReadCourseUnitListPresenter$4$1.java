/*
 * Handles the result of the plan-creation request sent by the trial dialog's open button. On
 * success it refreshes the presenter only if courseId is non-empty. Failures show a toast, except
 * an ErrorInfo with code 401, which sends the user to login.
 */
package com.calsazo.calsazo.presenter;

import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

class ReadCourseUnitListPresenter$4$1 implements ResultCallback {
    final ReadCourseUnitListPresenter$4 listener;

    ReadCourseUnitListPresenter$4$1(ReadCourseUnitListPresenter$4 listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        if (!StringUtils.isEmpty(listener.presenter.courseId)) {
            listener.presenter.refresh();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo info) {
        if (info.code == 401) {
            listener.presenter.displayController.toLogin(true);
        } else {
            ToastUtil.show(info.message);
        }
    }
}
