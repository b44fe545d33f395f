/*
 * Click listener that opens one content item's jump URL through UrlRouter, starting from the
 * activity exposed by the presenter's display controller.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import com.calsazo.calsazo.model.bean.main.VariablesBean;
import com.calsazo.calsazo.util.UrlRouter;

class MainSecondPresenter$2 implements View.OnClickListener {
    final MainSecondPresenter mainSecondPresenter;
    final VariablesBean.VariableListBean.ContentListBean contentBean;

    MainSecondPresenter$2(MainSecondPresenter presenter, VariablesBean.VariableListBean.ContentListBean bean) {
        mainSecondPresenter = presenter;
        contentBean = bean;
    }

    @Override
    public void onClick(View v) {
        // getJumpUrl is read at click time, so the URL used is whatever the bean holds then.
        UrlRouter.openUrl(mainSecondPresenter.displayController.getBaseActivity(), contentBean.getJumpUrl());
    }
}
