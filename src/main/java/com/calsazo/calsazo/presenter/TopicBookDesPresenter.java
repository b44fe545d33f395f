/*
 * Reads a JSON string from the launching Intent's "data" extra, parses it into a
 * TopicBookListItemBean and hands it to the view to display; finishPage closes the page through
 * the display controller with R.anim.slide_out_bottom as its exit animation.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.view.TopicBookView;

public class TopicBookDesPresenter extends BasePresenter {


    private TopicBookView mView;

    public TopicBookDesPresenter(DisplayController displayController, TopicBookView view) {
        super(displayController);
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        String tbBeanJson = intent.getStringExtra("data");
        TopicBookListItemBean bean = JsonUtil.fromJson(tbBeanJson
                , TopicBookListItemBean.class);
        mView.showTopicBook(bean);
    }

    public void finishPage() {
        displayController.finishWithTransition(0, R.anim.slide_out_bottom);
    }
}
