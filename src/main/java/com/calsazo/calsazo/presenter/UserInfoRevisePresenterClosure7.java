/*
 * Attaches click listeners to the finish and cancel text views inside the view passed to a(View);
 * each listener keeps this object so it can reach the presenter.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.R;

class UserInfoRevisePresenterClosure7 implements com.cn.picker.listener.a {
    final UserInfoRevisePresenter presenter;

    UserInfoRevisePresenterClosure7(UserInfoRevisePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(View view) {
        TextView finishView = (TextView)view.findViewById(R.id.tv_finish);
        TextView cancelView = (TextView)view.findViewById(R.id.iv_cancel);
        finishView.setOnClickListener(new UserInfoRevisePresenterClosure7x1(this));
        cancelView.setOnClickListener(new UserInfoRevisePresenterClosure7x2(this));
    }
}
