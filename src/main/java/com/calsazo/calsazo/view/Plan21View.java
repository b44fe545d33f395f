/*
 * Declares a plan screen contract: a title, the current Plan21Item, clock and remaining day
 * counts, visibility flags and a scroll target position; unlike most list views here, it takes
 * only an adapter, with no layout manager.
 */
package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;
import com.calsazo.calsazo.model.bean.Plan21Item;

/**
 * What PlanActivity shows; PlanPresenter drives it.
 */
public interface Plan21View extends BaseView {

    void setTitle(String title);

    void showCurrentBook(Plan21Item plan);

    void setAdapter(RecyclerView.Adapter adapter);

    void setClockDays(int days);

    void setRemainDays(int days, boolean in7);

    void setRemainVisible(boolean visible);

    void scrollToPosition(int position);

    void setClosePlanVisible(boolean visible);
}
