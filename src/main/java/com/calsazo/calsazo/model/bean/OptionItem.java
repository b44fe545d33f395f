/*
 * Picker option whose id and name are fixed by the constructor, since no setter exists; only the
 * id has a getter.
 */
package com.calsazo.calsazo.model.bean;

/**
 * An option of a picker.
 */
public class OptionItem extends BaseBean {
    private int id;
    private String name;

    public OptionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }
}
