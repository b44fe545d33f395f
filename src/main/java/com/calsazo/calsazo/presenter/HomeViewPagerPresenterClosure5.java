/*
 * Click listener for the second slot of the home baby dialog. It switches to the second saved
 * baby, or opens the add-baby page when only one baby exists. onClick passes an AspectJ join point
 * to cn.leo.click.d.d().a and then records the click with the analytics tracker. ajc$tjp_0 is
 * built once in the static initializer and shared by every instance.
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

class HomeViewPagerPresenterClosure5 implements View.OnClickListener {
    /**
     * Null until the static initializer runs, so it is set before any onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeViewPagerPresenter presenter;

    HomeViewPagerPresenterClosure5(HomeViewPagerPresenter presenter) {
        this.presenter = presenter;
    }

    // Builds the static join point used to route onClick through the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeViewPagerPresenter.java", HomeViewPagerPresenterClosure5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.HomeViewPagerPresenter$5", "android.view.View", "v", "", "void"), 397);
    }

    // Actual click body: switches to the second baby, or opens the add page when only one exists.
    static final void onClick_aroundBody0(HomeViewPagerPresenterClosure5 listener, View v, JoinPoint joinPoint) {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null) {
            List<Baby> babyList = userInfo.getBabies();
            if (babyList != null && !babyList.isEmpty()) {
                // The size is read once and used by both branches. A null user, a null list or an
                // empty list skips everything.
                int todayCountLoop = babyList.size();
                if (todayCountLoop > 1) {
                    Baby baby = babyList.get(1);
                    // Offline (the check returns true), the click does nothing more and the dialog
                    // stays open. Example: with [A, B] online, the dialog closes, B's avatar is
                    // shown and toggleBaby(B's id, logged-in baby id) runs.
                    if (!NetworkAndTextUtils.checkAndNotifyDisconnected(listener.presenter.displayController.getContext())) {
                        listener.presenter.closeBabyDialog();
                        listener.presenter.mView.setAvatar(baby.getAvatar());
                        listener.presenter.toggleBaby(baby.getBabyId(), userInfo.getLoginBabyId());
                    }
                } else if (todayCountLoop == 1) {
                    listener.presenter.closeBabyDialog();
                    listener.presenter.displayController.showAddBabyPage(false, null);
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
            // Any throwable is rethrown unchanged through rethrow, and in that case the tracking
            // call below does not run.
            cn.leo.click.d.d().a(new HomeViewPagerPresenter5ClickAdvice(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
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
