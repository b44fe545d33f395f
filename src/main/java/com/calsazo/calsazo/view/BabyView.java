/*
 * Declares a profile form contract: the presenter writes title, name, avatar URL, gender code and
 * birthday into the view, and reads name and birthday back as strings.
 */
package com.calsazo.calsazo.view;

import android.widget.ImageView;
import com.calsazo.calsazo.model.bean.Baby;

/**
 * What UserInfoReviseActivity shows; UserInfoRevisePresenter drives it.
 */
public interface BabyView extends BaseView {

    void setTitle(String title);

    void setName(String nickname);

    String getName();

    void setAvatar(String url);

    void setBaby(Baby baby);

    void setSex(int gender);

    void setBirthday(String birthday);

    String getBirthday();

    /**
     * Returns the avatar ImageView itself, so a caller can work on the widget directly instead of
     * passing a URL.
     */
    ImageView getAvatarView();
}
