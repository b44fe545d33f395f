package com.calsazo.calsazo.view;

/**
 * What ReadCourseRecordItemFragment shows; ReadCoureRecordItemPresenter drives it.
 */
public interface SessionStateView extends BaseView {

    String getStateJson();

    boolean initJoinPoints();

    void setSelectedItem(int selectedItem);

    void reloadData();
}
