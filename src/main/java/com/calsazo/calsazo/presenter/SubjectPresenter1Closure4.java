/*
 * Click listener that dismisses the presenter's pop-up and reports 0 through uploadBombResule,
 * without opening any link.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.calsazo.calsazo.model.bean.BombBean;

class SubjectPresenter1Closure4 implements View.OnClickListener {
    private final SubjectPresenter1 presenter;
    private final BombBean bean;

    SubjectPresenter1Closure4(SubjectPresenter1 presenter, BombBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        presenter.materialDialog.dismiss();
        presenter.uploadBombResule(bean, 0);
    }
}
