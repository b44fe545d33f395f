/*
 * Click listener that confirms an age-grade choice in the presenter's dialog. It stores the grade
 * on the presenter and in preferences, updates the title, logs a StatService event, posts a home
 * refresh and closes the dialog. onClick passes an AspectJ join point to cn.leo.click.d.d().a and
 * then records the click with the analytics tracker.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.DialogListItem;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class HomeViewPagerPresenterClosure9 implements View.OnClickListener {
    /**
     * Null until the static initializer runs ajc$preClinit. It is shared by all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeViewPagerPresenter presenter;

    HomeViewPagerPresenterClosure9(HomeViewPagerPresenter presenter) {
        this.presenter = presenter;
    }

    // Builds the static join point used to route onClick through the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeViewPagerPresenter.java", HomeViewPagerPresenterClosure9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.HomeViewPagerPresenter$9", "android.view.View", "v", "", "void"), 658);
    }

    // Actual click body: applies the chosen age grade and refreshes the home page.
    static final void onClick_aroundBody0(HomeViewPagerPresenterClosure9 listener, View v, JoinPoint joinPoint) {
        DialogListItem selectedItem = listener.presenter.dialogOptionListAdapter.getSelectedItem();
        // With no item selected, nothing changes and the dialog stays open.
        if (selectedItem != null) {
            // This field is set first because the preference write two lines below reads the grade
            // back from it.
            listener.presenter.ageGradeCurrent = selectedItem.getAgeGrade();
            listener.presenter.mView.setAgeGradeTitle(selectedItem.getMiniTitle());
            AppPreferences.setAgeGradeSelected(listener.presenter.ageGradeCurrent);
            Properties prop = new Properties();
            // The event carries the item's full title, while the view title uses the mini title.
            prop.setProperty("age", String.valueOf(selectedItem.getTitle()));
            StatService.trackCustomKVEvent(listener.presenter.displayController.getContext(), "click_readPage_age_choose", prop);
            // Posted only after the new grade is on the presenter and in preferences.
            EventUtil.post("refresh_home");
            listener.presenter.closeDialog();
        }
    }

    static {
        ajc$preClinit();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // If this chain throws, the throwable is rethrown unchanged and the tracking call is
            // skipped.
            cn.leo.click.d.d().a(new HomeViewPagerPresenter9ClickAdvice(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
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
