/*
 * Routes clicks on the interactive full-screen player's back button through a click aspect. Each
 * onClick creates a join point from the static part built at class load and packs listener, view
 * and join point into an array for InteractFullScreenVideoPresenter1Invoker. It gives that closure
 * to ClickAspect.aroundClick and then reports the click to the analytics helper. The body reached
 * through the closure, runBackAction, asks the view to release the player and finish.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.ClickAspect;

class InteractFullScreenVideoPresenter$1 implements View.OnClickListener {

        /**
         * Gives the static click body access to the presenter's view.
         */
        final InteractFullScreenVideoPresenter presenter;

        InteractFullScreenVideoPresenter$1(InteractFullScreenVideoPresenter interactFullScreenVideoPresenter) {
            this.presenter = interactFullScreenVideoPresenter;
        }

        /**
         * Click body called by InteractFullScreenVideoPresenter1Invoker with the listener, view and
         * join point.
         */
        static final void runBackAction(InteractFullScreenVideoPresenter$1 anon1, View v, JoinPoint joinPoint) {
            // Only forwards to the view; the listener keeps no state.
            anon1.presenter.mView.releaseAndFinish();
        }

        // The click body runs through the click aspect before the click is tracked.
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            try {
                // Despite its name, this local holds the join point itself, with this as both
                // caller and target and v as the argument.
                JoinPoint linkClosureAndJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                ClickAspect aspect = ClickAspect.aspectOf();
                // The invoker reads the entries by position, so this order of listener, view, join
                // point must stay.
                Object[] args = {this, v, linkClosureAndJoinPoint};
                aspect.aroundClick(new InteractFullScreenVideoPresenter1Invoker(args).linkClosureAndJoinPoint(69648));
                // Not reached when aroundClick throws.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erasure turns the cast into nothing, so the caught throwable is thrown unchanged.
            throw (T) thrown;
        }
        /**
         * Declared after onClick, but the static initializer below fills it at class load, before
         * any click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static void initJoinPoints() {
            Factory eVar = new Factory("InteractFullScreenVideoPresenter.java", InteractFullScreenVideoPresenter$1.class);
            // The signature describes this class's public void onClick(View v).
            clickJoinPoint = eVar.makeSJP("method-execution", eVar.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.Audio.InteractFullScreenVideoPresenter$1", "android.view.View", "v", "", "void"), 52);
        }
        static {
            // Static initializers run at class load whatever their position in the class body.
            initJoinPoints();
        }
    }
