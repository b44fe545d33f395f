/*
 * Declares a profile contract: title, name, avatar URL, birthday and gender, all set as strings by
 * the presenter, with name and birthday read back.
 */
package com.calsazo.calsazo.view;

/**
 * What UserInfoBabyActivity shows; UserInfoBabyPresenter drives it.
 */
public interface StringFieldsView extends BaseView {

    void setTitle(String title);

    void setName(String nickname);

    void setAvatar(String url);

    void setBirthday(String birthday);

    void setGender(String gender);

    String getName();

    String getBirthday();
}
