/*
 * Handles a click on a TextView in SearchActivity by searching for its text. onClick wraps the
 * click in an AspectJ join point, passes it through ClickTracker.aroundClick via a
 * SearchActivityClosure7ClickInvoker, and then reports the click to SensorsDataAutoTrackHelper.
 * onTagClick is the action, reading and changing the activity's bound views.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.TextView;

import cn.leo.click.ClickTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchActivityClosure7 implements View.OnClickListener {
    /**
     * Set once by the static block when the class loads, before any click can reach onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final SearchActivity searchActivity;

    // Builds the static join point describing onClick for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchActivity.java", SearchActivityClosure7.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.SearchActivity$7", "android.view.View", "v", "", "void"), 783);
    }

    SearchActivityClosure7(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click aspect decides whether onTagClick actually runs.
            ClickTracker.getInstance().aroundClick((new SearchActivityClosure7ClickInvoker(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable as it is, so a failure skips the analytics call below.
            throw sneakyThrow(throwable);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    static final void onTagClick(SearchActivityClosure7 closure, View view, JoinPoint joinPoint) {
        // Views that are null or not TextViews are ignored, so no panel changes and no search
        // happen. For example, tapping a TextView showing "java" hides rl_history_and_hot, shows
        // ll_search_result and calls searchBooks with "java", true and 0.
        if (view != null && view instanceof TextView) {
            // The panel swap happens before the search starts.
            closure.searchActivity.rl_history_and_hot.setVisibility(View.GONE);
            closure.searchActivity.ll_search_result.setVisibility(View.VISIBLE);
            String text = ((TextView) view).getText().toString();
            SearchActivity.searchBooks(closure.searchActivity, text, true, 0);
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoints();
    }
}
