/*
 * Wires the buttons of the custom gender picker layout: when the picker inflates its layout it
 * calls customLayout, which attaches a finish listener and a cancel listener, each holding this
 * object so they can reach the presenter's pvOptions.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.picker.listener.CustomLayoutListener;
import com.calsazo.calsazo.R;

/**
 * 性别选择器
 */
class UserInfoRevisePresenter$4 implements CustomLayoutListener {
   final UserInfoRevisePresenter presenter;

   UserInfoRevisePresenter$4(UserInfoRevisePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void customLayout(View layout) {
      LinearLayout sexLayout = (LinearLayout) layout.findViewById(R.id.ll_sex);
      sexLayout.setOnClickListener(null);
      TextView finishView = (TextView) layout.findViewById(R.id.tv_sex_finish);
      TextView cancelView = (TextView) layout.findViewById(R.id.iv_sex_cancel);
      // Both listeners keep a reference to this object; the presenter field is how they reach the
      // picker.
      finishView.setOnClickListener(new UserInfoRevisePresenter$4$1(this));
      cancelView.setOnClickListener(new UserInfoRevisePresenter$4$2(this));
   }
}
