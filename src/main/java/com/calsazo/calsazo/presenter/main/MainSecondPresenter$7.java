/*
 * Click listener that switches to the first baby in the stored user's list: it reads the user from
 * AppPreferences, checks the list and the network, closes the baby dialog, then calls toggleBaby
 * with the chosen id and the current login baby id.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import java.util.List;

class MainSecondPresenter$7 implements View.OnClickListener {
    final MainSecondPresenter mainSecondPresenter;

    MainSecondPresenter$7(MainSecondPresenter presenter) {
        mainSecondPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo == null)
            return;
        List<Baby> listBabies = userInfo.getBabies();
        if (listBabies == null || listBabies.isEmpty()) {
            return;
        }
        int size = listBabies.size();
        // With a single baby the dialog is closed without toggling, unlike the index 1 and 2
        // listeners, which return and leave it open.
        if (size<=1){
            mainSecondPresenter.closeBabyDialog();
            return;
        }
        Baby baby = listBabies.get(0);
        if (NetworkAndTextUtils.checkAndNotifyDisconnected(mainSecondPresenter.displayController.getContext()))
            return;
        mainSecondPresenter.closeBabyDialog();

        String newbabyId = baby.getBabyId();
        String oldbabyId = userInfo.getLoginBabyId();
        mainSecondPresenter.toggleBaby(newbabyId, oldbabyId);
    }
}
