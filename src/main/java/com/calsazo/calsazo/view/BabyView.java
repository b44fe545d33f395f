package com.calsazo.calsazo.view;

import android.widget.ImageView;

import com.calsazo.calsazo.model.bean.Baby;

/**
 * Child profile screen; birthday and name can be read back for editing.
 */
public interface BabyView extends BaseView {

    void setNickname(String text);

    void setBirthday(String text);

    String getBirthday();

    void setName(String text);

    String getName();

    void setAge(int age);

    void setAvatarUrl(String url);

    void showBaby(Baby baby);

    ImageView getAvatar();
}
