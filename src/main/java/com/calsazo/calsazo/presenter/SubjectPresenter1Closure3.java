/*
 * Click listener that dismisses the presenter's pop-up, opens the bean's jump URL when one is set,
 * and reports 1 through uploadBombResule. These are the same steps as the cover-tap listener in
 * SubjectPresenter.showCustomDialog.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.calsazo.calsazo.model.bean.BombBean;
import com.calsazo.calsazo.util.UrlRouter;

class SubjectPresenter1Closure3 implements View.OnClickListener {
    private final SubjectPresenter1 presenter;
    private final BombBean bean;

    SubjectPresenter1Closure3(SubjectPresenter1 presenter, BombBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        presenter.materialDialog.dismiss();
        if (bean != null && bean.getJumpUrl() != null) {
            UrlRouter.openUrl(presenter.displayController.getBaseActivity(), bean.getJumpUrl());
        }
        presenter.uploadBombResule(bean, 1);
    }
}
