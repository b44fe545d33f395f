/*
 * Handles taps on a whole PoemAudioListAdapter2 row. onClick wraps the tap in a join point and a
 * PoemPlayClickClosure and passes it to AspectJ around advice, then reports it to the Sensors Data
 * tracker. When the closure runs, onClickBody switches the adapter to position-based play marking.
 * It moves playingPosition to the tapped row and redraws both the old and new rows. It then
 * requests the poem's details, and PoemPlayCallback handles the reply.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemPlayClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final PoemAudioListAdapter2 adapter;
    final int position;
    final Poem poem;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PoemAudioListBehaviorAdapter1.java", PoemPlayClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListBehaviorAdapter1$2",
                        "android.view.View", "view", "", "void"), 191);
    }

    PoemPlayClickListener(PoemAudioListAdapter2 adapter, int position, Poem poem) {
        this.adapter = adapter;
        this.position = position;
        this.poem = poem;
    }

    /**
     * The view and join point are unused; the row's position and poem come from the fields
     * captured at bind time.
     */
    static final void onClickBody(PoemPlayClickListener listener, View view, JoinPoint joinPoint) {
        PoemAudioListAdapter2 adapter = listener.adapter;
        if (!NetworkAndTextUtils.checkNetworkAndNotify(adapter.displayPresenter.getContext())) {
            // Without a network, nothing changes, not even the playing row.
            return;
        }
        // From here on, binding marks rows by playingPosition rather than by comparing each row
        // with the current song.
        adapter.showPlayStatus = false;
        if (adapter.playingPosition != -1) {
            // Redrawing the previous row clears its playing look. Example: with row 2 playing and
            // row 5 tapped, row 2 redraws idle. Row 5 gets the stop icon only if the player check
            // during its bind passes.
            adapter.notifyItemChanged(adapter.playingPosition);
        }
        // This must be set before the notify below, so the tapped row's bind sees itself as the
        // playing position.
        adapter.playingPosition = listener.position;
        adapter.notifyItemChanged(listener.position);
        AppPreferences.setCurrentType(0);
        // Checked again after the list state has already changed. The dialog shown next is
        // dismissed by PoemPlayCallback.
        if (NetworkAndTextUtils.hasNetwork(adapter.displayPresenter.getContext())) {
            adapter.displayPresenter.getBaseActivity().showLoading("加载中...");
            adapter.poemRepository.getPoemInfo(String.valueOf(listener.poem.getPoemId()), new PoemPlayCallback(listener));
        }
    }

    // the click body runs through the click aspect, which may skip repeated clicks
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] state = {this, view, joinPoint};
            // Inside the advice, the closure runs onClickBody.
            clickAspect.a(new PoemPlayClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            // Checked or unchecked, the Throwable is rethrown as is, so tracking is skipped when
            // the advice throws.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable escape; the method always throws and never
        // returns.
        throw (T) thrown;
    }
}
