/*
 * Click listener bound to one option row. It passes whether that option is right, the tapped row
 * and its option number to the presenter's checkSelected.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.ruffian.library.widget.RLinearLayout;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;

class SelectionClickListener implements View.OnClickListener {

    final GXQuestionBean.QuestionListBean.SelectListBean bean;
    final GXQuestionSelectPresenter presenter;

    SelectionClickListener(GXQuestionSelectPresenter presenter, GXQuestionBean.QuestionListBean.SelectListBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because initSelection sets this listener only on RLinearLayout rows.
        presenter.checkSelected(bean.getRight() == 1, (RLinearLayout) v, bean.getOptionNo());
    }
}
