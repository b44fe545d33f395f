package com.calsazo.calsazo.view;

/**
 * Five string fields, of which only the first two can be read back.
 */
public interface StringFieldsView extends BaseView {

    String getFieldOne();

    String getFieldTwo();

    void setFieldOne(String value);

    void setFieldTwo(String value);

    void setFieldThree(String value);

    void setFieldFour(String value);

    void setFieldFive(String value);
}
