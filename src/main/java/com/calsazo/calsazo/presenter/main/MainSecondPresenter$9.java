/*
 * Click listener that switches to the third baby in the stored user's list, with the same user,
 * list and network checks as the other baby listeners.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import java.util.List;

class MainSecondPresenter$9 implements View.OnClickListener {
    final MainSecondPresenter mainSecondPresenter;

    MainSecondPresenter$9(MainSecondPresenter presenter) {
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
        // Index 2 needs at least three babies; with two, for example, size 2 fails this check and
        // nothing happens.
        if (size<=2){
            return;
        }
        Baby baby = listBabies.get(2);
        if (NetworkAndTextUtils.checkAndNotifyDisconnected(mainSecondPresenter.displayController.getContext()))
            return;
        mainSecondPresenter.closeBabyDialog();

        String newbabyId = baby.getBabyId();
        String oldbabyId = userInfo.getLoginBabyId();
        // Passes the chosen id first and the current login baby id second.
        mainSecondPresenter.toggleBaby(newbabyId, oldbabyId);
    }
}
