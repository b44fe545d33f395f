/*
 * Click listener for the third slot of the home baby dialog. Its action depends on how many babies
 * are saved: with two it opens the add-baby page, and with three or more it switches to the third.
 * onClick passes an AspectJ join point to cn.leo.click.d.d().a and then records the click with the
 * analytics tracker. The shared static part is built once in the static initializer.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class HomeViewPagerPresenterClosure6 implements View.OnClickListener {
    /**
     * Set by ajc$preClinit from the static initializer before any instance can handle a click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeViewPagerPresenter presenter;

    HomeViewPagerPresenterClosure6(HomeViewPagerPresenter presenter) {
        this.presenter = presenter;
    }

    // Builds the static join point used to route onClick through the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeViewPagerPresenter.java", HomeViewPagerPresenterClosure6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.HomeViewPagerPresenter$6", "android.view.View", "v", "", "void"), 423);
    }

    // Actual click body: opens the add page when two babies exist, otherwise switches to the third one.
    static final void onClick_aroundBody0(HomeViewPagerPresenterClosure6 listener, View v, JoinPoint joinPoint) {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null) {
            List<Baby> babyList = userInfo.getBabies();
            if (babyList != null && !babyList.isEmpty()) {
                int todayCountLoop = babyList.size();
                // With two babies the third slot is empty, so it opens the add page with false and
                // null after closing the dialog.
                if (todayCountLoop == 2) {
                    listener.presenter.closeBabyDialog();
                    listener.presenter.displayController.showAddBabyPage(false, null);
                } else if (todayCountLoop > 2) {
                    Baby baby = babyList.get(2);
                    // When the check returns true, the switch is skipped and the dialog stays
                    // open.
                    if (!NetworkAndTextUtils.checkAndNotifyDisconnected(listener.presenter.displayController.getContext())) {
                        listener.presenter.closeBabyDialog();
                        listener.presenter.mView.setAvatar(baby.getAvatar());
                        listener.presenter.toggleBaby(baby.getBabyId(), userInfo.getLoginBabyId());
                    }
                }
            }
        }
    }

    static {
        ajc$preClinit();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // Any throwable is rethrown as is via rethrow, and the tracking call is then skipped.
            cn.leo.click.d.d().a(new HomeViewPagerPresenter6ClickAdvice(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
