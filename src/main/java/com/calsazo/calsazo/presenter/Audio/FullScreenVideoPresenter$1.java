/*
 * Routes clicks on the full-screen player's back button through a click aspect. onClick builds a
 * join point from the static part prepared at class load. It then packs the listener, view and
 * join point into an array for FullScreenVideoPresenter1Invoker and hands the resulting closure to
 * ClickAspect.aroundClick. Only after that is the click reported to the analytics helper.
 * runBackAction is the body reached through that closure and asks the presenter's view to handle
 * the back click.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.ClickAspect;

class FullScreenVideoPresenter$1 implements View.OnClickListener {

        /**
         * Set once by the static initializer, and onClick passes it to Factory.makeJP, so it must
         * be non-null before the first click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        final FullScreenVideoPresenter presenter;

        static {
            // Runs at class load, before any instance exists to receive a click.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("FullScreenVideoPresenter.java", FullScreenVideoPresenter$1.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.Audio.FullScreenVideoPresenter$1", "android.view.View", "v", "", "void"), 56);
        }

        FullScreenVideoPresenter$1(FullScreenVideoPresenter fullScreenVideoPresenter) {
            this.presenter = fullScreenVideoPresenter;
        }

        /**
         * Click body called by FullScreenVideoPresenter1Invoker with the listener, view and join point
         * stored in args.
         */
        static final void runBackAction(FullScreenVideoPresenter$1 anon1, View v, JoinPoint joinPoint) {
            // Holds no state of its own and only forwards to the view through the presenter's
            // package-private field.
            anon1.presenter.mView.onBackClick();
        }

        // The click body runs through the click aspect before the click is tracked.
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            try {
                // The listener serves as both this and target of the join point, and v is its
                // single argument.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                ClickAspect aspect = ClickAspect.aspectOf();
                // The invoker reads the entries by position: 0 is the listener, 1 the view, 2 the
                // join point.
                Object[] args = {this, v, joinPoint};
                aspect.aroundClick(new FullScreenVideoPresenter1Invoker(args).linkClosureAndJoinPoint(69648));
                // Skipped when aroundClick throws, because control jumps straight to the catch.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable leaves unchanged, checked or not.
            throw (T) thrown;
        }
    }
