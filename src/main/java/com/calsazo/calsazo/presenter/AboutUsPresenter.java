/*
 * Shows the app version on the about screen and opens one of two fixed web pages, the user
 * agreement or the privacy policy, but only after the network check passes.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;

import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.AboutUsView;

public class AboutUsPresenter extends BasePresenter {
    private AboutUsView mView;

    public AboutUsPresenter(DisplayController displayController, AboutUsView view) {
        super(displayController);
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        // The version name is read from the package each time init runs and gets the "Version "
        // prefix.
        mView.setVersion("Version " + DeviceUtils.getVersionName(displayController.getContext()));
    }

    public void gotoPage(boolean isUserProtocol) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // The one flag picks both the title and the URL, so a title always goes with its own
            // page.
            displayController.showWebPage(isUserProtocol ? "用户协议" : "隐私政策",
                    isUserProtocol ? "https://www.readerapp.example/protocol/userProtocol.html" : "https://www.readerapp.example/protocol/userPrivacy.html");
        }
    }
}
