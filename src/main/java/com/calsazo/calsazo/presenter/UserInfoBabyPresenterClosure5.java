/*
 * Implements a picker layout callback: given the inflated picker view, it attaches click listeners
 * to its finish and cancel views, each holding this object so it can reach the presenter.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.R;

class UserInfoBabyPresenterClosure5 implements com.cn.picker.listener.a {
    final UserInfoBabyPresenter presenter;

    UserInfoBabyPresenterClosure5(UserInfoBabyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(View view) {
        TextView finishView = ((TextView) view.findViewById(R.id.tv_finish));
        TextView cancelView = ((TextView) view.findViewById(R.id.iv_cancel));
        finishView.setOnClickListener(new UserInfoBabyPresenterClosure5x1(this));
        cancelView.setOnClickListener(new UserInfoBabyPresenterClosure5x2(this));
    }
}
