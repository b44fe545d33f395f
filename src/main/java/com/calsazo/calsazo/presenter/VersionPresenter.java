/*
 * On init, this presenter shows a version label in the message view: the fixed prefix 版本： followed
 * by the version name read for the application instance. The intent is not used.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.view.MessageView;

public class VersionPresenter extends BasePresenter {
    private MessageView mView;
    public VersionPresenter(DisplayController displayController, MessageView mView) {
        super(displayController);
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        mView.showVersion("版本：" + DeviceUtils.getVersionName(XApplication.getInstance()));
    }
}
