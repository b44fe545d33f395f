package com.calsazo.calsazo.view;

/**
 * Session state contract, reporting an id and whether the session is active.
 */
public interface SessionStateView extends BaseView {

    String getStateJson();

    boolean initJoinPoints();

    void setSelectedItem(int selectedItem);
}
