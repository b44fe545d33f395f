package com.calsazo.calsazo.view;

import android.widget.EditText;

/**
 * Contract for a login form whose fields are set by key.
 */
public interface LoginFormView extends BaseView{


    void setEnabled(boolean b);


    /**
     * The key picks which form field receives the value.
     */
    void setFieldValue(String key, String value);

    String togglePlayback();

    String initPlayControl();

    void updateProgress();

    String openBookDetail();

    void setText(String text);

    EditText getEditText();
}
