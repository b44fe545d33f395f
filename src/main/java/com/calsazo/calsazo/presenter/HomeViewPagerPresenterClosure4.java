/*
 * Click listener for the home baby dialog that switches to the first saved baby when more than one
 * baby exists. onClick wraps the call in an AspectJ join point, hands it to cn.leo.click.d.d().a,
 * and then reports the click to the analytics tracker. The real body is in onClick_aroundBody0,
 * and it reads the outer presenter's fields directly.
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

class HomeViewPagerPresenterClosure4 implements View.OnClickListener {
    /**
     * Stays null until the static initializer calls ajc$preClinit. That happens before any
     * instance exists, so onClick always sees a built value that all instances share.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeViewPagerPresenter presenter;

    HomeViewPagerPresenterClosure4(HomeViewPagerPresenter presenter) {
        this.presenter = presenter;
    }

    // Builds the static join point used to route onClick through the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeViewPagerPresenter.java", HomeViewPagerPresenterClosure4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.HomeViewPagerPresenter$4", "android.view.View", "v", "", "void"), 373);
    }

    // Actual click body: switches to the first baby, or just closes the dialog when there is only one.
    static final void onClick_aroundBody0(HomeViewPagerPresenterClosure4 listener, View v, JoinPoint joinPoint) {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null) {
            List<Baby> babyList = userInfo.getBabies();
            if (babyList != null && !babyList.isEmpty()) {
                if (babyList.size() > 1) {
                    Baby baby = babyList.get(0);
                    // When this check returns true, nothing else runs, so the dialog stays open
                    // and the current baby is kept. Example: with babies [A, B] and a connection,
                    // the dialog closes, A's avatar is shown and toggleBaby(A's id, logged-in baby
                    // id) is called.
                    if (!NetworkAndTextUtils.checkAndNotifyDisconnected(listener.presenter.displayController.getContext())) {
                        listener.presenter.closeBabyDialog();
                        listener.presenter.mView.setAvatar(baby.getAvatar());
                        listener.presenter.toggleBaby(baby.getBabyId(), userInfo.getLoginBabyId());
                    }
                } else {
                    listener.presenter.closeBabyDialog();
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
            // A throwable from this call, checked or not, is rethrown unchanged, and the tracking
            // call below is then skipped.
            cn.leo.click.d.d().a(new HomeViewPagerPresenter4ClickAdvice(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause. Callers write
        // throw rethrow(...) so the statement plainly ends the block.
        throw (T) thrown;
    }
}
