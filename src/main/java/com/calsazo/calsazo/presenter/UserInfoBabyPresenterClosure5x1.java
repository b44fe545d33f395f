/*
 * Handles a click on the birthday picker's confirm control. It reads the picker's current date,
 * and if DateUtils.isFutureMonth reports a month after the current one, it shows a message and
 * keeps the picker open. Otherwise it returns the date and closes the picker.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import cn.leo.click.SingleClick;

import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.Date;

class UserInfoBabyPresenterClosure5x1 implements View.OnClickListener {
    final UserInfoBabyPresenterClosure5 closure;

    UserInfoBabyPresenterClosure5x1(UserInfoBabyPresenterClosure5 closure) {
        this.closure = closure;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            Date date = closure.presenter.pvCustomTime.getDate();
            if (date != null) {
                String birthday = DateUtils.formatDate(date);
                boolean isFuture = DateUtils.isFutureMonth(birthday);
                if (isFuture) {
                    ToastUtil.show("出生月份不可以晚于本月份哦");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception during the check is only printed, so the date is still returned.
        closure.presenter.pvCustomTime.returnData();
        closure.presenter.pvCustomTime.dismiss();
    }
}
