package com.calsazo.calsazo.model.bean;

/**
 * A unit of a course play list, as submitted.
 */
public class PlayListItemInfo extends BaseBean {
    /**
     * Both fields are only written here, and they are read only once serialized.
     */
    private int unitId;
    private boolean disabled;

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
