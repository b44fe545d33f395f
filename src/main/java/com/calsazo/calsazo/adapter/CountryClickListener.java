/*
 * Click handler for one country row: its body puts the country's JSON in a result Intent, sets
 * result -1 (Activity.RESULT_OK) on the presenter's activity and finishes that activity. onClick
 * does not run the body directly; it packs the listener, the view and a fresh join point into a
 * CountryClickClosure, passes it to the object from cn.leo.click.d.d(), then reports the click to
 * the analytics helper.
 */
package com.calsazo.calsazo.adapter;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Country;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CountryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CountryAdapter adapter;
    final Country country;

    static {
        // Runs once when the class loads, so every click reuses the same static join point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectCountryAdapter.java", CountryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.SelectCountryAdapter$1", "android.view.View", "v",
                        "", "void"), 51);
    }

    CountryClickListener(CountryAdapter adapter, Country country) {
        this.adapter = adapter;
        this.country = country;
    }

    // Body of onClick, run through the click aspect.
    static final void onClickBody(CountryClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.putExtra("country", listener.country.toJson());
        listener.adapter.presenter.getBaseActivity().setResult(-1, intent);
        listener.adapter.presenter.getBaseActivity().finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The slot order must match what CountryClickClosure.run reads: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            clickAspect.a(new CountryClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable unchanged, checked ones included, because its
            // generic cast is erased; the RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
