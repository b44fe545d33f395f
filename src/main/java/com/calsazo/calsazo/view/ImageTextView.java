package com.calsazo.calsazo.view;

import android.widget.ImageView;

/**
 * Image with text; only the main text can be read back.
 */
public interface ImageTextView extends BaseView {

    void setTitle(String msg);

    void setUserName(String nickName);

    String getUserName();

    void setAvatar(String userImg);

    ImageView initPlayControl();
}
