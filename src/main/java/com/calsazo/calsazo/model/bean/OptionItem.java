package com.calsazo.calsazo.model.bean;

/**
 * An option of a picker.
 */
public class OptionItem extends BaseBean {
    private int id;

    public int getId() {
        return id;
    }
}
