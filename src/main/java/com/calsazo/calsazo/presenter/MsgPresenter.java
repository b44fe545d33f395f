/*
 * Presenter for the message page; it keeps its view and does no setup when it starts.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.MsgView;

/**
 * 消息页面处理
 */
public class MsgPresenter extends BasePresenter {
    private MsgView mView;

    public MsgPresenter(DisplayController displayController, MsgView msgView) {
        super(displayController);
        mView = msgView;
    }

    /**
     * Empty, so the intent passed in is ignored.
     */
    @Override
    public void init(Intent data) {

    }
}
