package com.calsazo.calsazo.view;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ruffian.library.widget.RTextView;

/**
 * Payment dialog contract; it exposes the hosting Activity and the pay button for callers.
 */
public interface PayDialogView extends BaseView {

    void show();

    void dismiss();

    void refresh();

    RTextView getPayButton();

    LinearLayout getContainer();

    Activity getActivity();

    /**
     * Receives the total, payable and discount amounts as separate integers.
     */
    void showAmounts(int total, int payable, int discount);

    void setMessage(String text);
}
