package com.calsazo.calsazo.view;

import android.widget.ImageView;

/**
 * Image with text; only the main text can be read back.
 */
public interface ImageTextView extends BaseView {

    void setText(String text);

    String getText();

    void setSubText(String text);

    void setImageUrl(String url);

    ImageView getImageView();
}
