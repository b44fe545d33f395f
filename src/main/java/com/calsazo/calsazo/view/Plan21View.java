package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

import com.calsazo.calsazo.model.bean.Plan21Item;

/**
 * Screen contract for a paged plan; the presenter pushes one item at a time and tracks position
 * through setCurrentIndex and setTotal.
 */
public interface Plan21View extends BaseView {

    void setLoading(boolean show);

    void showPlan(Plan21Item item);

    void setAdapter(RecyclerView.Adapter adapter);

    void showMessage(String text);

    void setCurrentIndex(int index);

    void setTotal(int total);

    void setEnabled(boolean enabled);

    void setProgress(int progress, boolean animated);
}
