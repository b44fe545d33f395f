/*
 * Declares a profile form contract: a title, a user name that is both set and read back, an avatar
 * set by URL, and the avatar widget.
 */
package com.calsazo.calsazo.view;

import android.widget.ImageView;

/**
 * What UserInfoReviseNoBabyActivity shows; UserInfoReviseNoBabyPresenter drives it.
 */
public interface ImageTextView extends BaseView {

    void setTitle(String msg);

    void setUserName(String nickName);

    String getUserName();

    void setAvatar(String userImg);

    ImageView getAvatarView();
}
