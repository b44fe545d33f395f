package com.calsazo.calsazo.view;

import com.calsazo.calsazo.model.bean.UserInfo;

/**
 * What PersonalFragment shows; PersonalPresenter drives it.
 */
public interface PersonalView {
    void showUserInfo(UserInfo userInfo);

    /**
     * The logged-out state takes no data, unlike showUserInfo.
     */
    void showNotLoggedIn();
}
