/*
 * Click listener that only closes the presenter's baby dialog, reading no user data and making no
 * network check.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

class MainSecondPresenter$6 implements View.OnClickListener {
    final MainSecondPresenter mainSecondPresenter;

    MainSecondPresenter$6(MainSecondPresenter presenter) {
        mainSecondPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        mainSecondPresenter.closeBabyDialog();
    }
}
