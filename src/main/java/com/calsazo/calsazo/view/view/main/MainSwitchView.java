/*
 * Declares a screen contract that takes a selected index and a refreshing state.
 */
package com.calsazo.calsazo.view.view.main;

import com.calsazo.calsazo.view.BaseView;

public interface MainSwitchView extends BaseView {
    void setSelectedIndex(int index);
    void setRefreshing(boolean isRefreshing);
}
