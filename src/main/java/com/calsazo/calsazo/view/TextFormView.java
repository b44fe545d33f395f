package com.calsazo.calsazo.view;

/**
 * Text form field contract; setFormTexts takes four strings in one call.
 */
public interface TextFormView extends BaseView {

    void setLabel(String text);

    void setError(String error);

    void setRequired(boolean required);

    void setEditable(boolean editable);

    void setHint(String text);

    void setMaxLength(int length);

    void setClearable(boolean clearable);

    void setFormTexts(String text, String alias, String category, String type);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
