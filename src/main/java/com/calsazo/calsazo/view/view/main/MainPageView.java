/*
 * Declares a screen contract that shows a count and a loading state.
 */
package com.calsazo.calsazo.view.view.main;

import com.calsazo.calsazo.view.BaseView;

public interface MainPageView extends BaseView {

    void setCount(int count);
    void setLoading(boolean isLoading);
}
