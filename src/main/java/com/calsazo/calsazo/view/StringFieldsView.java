package com.calsazo.calsazo.view;

/**
 * Five string fields, of which only the first two can be read back.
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
