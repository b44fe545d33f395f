/*
 * Handles a row tap for one of three adapters, chosen by which constructor built the listener.
 * onClick checks poemAudioAdapter first, then behaviorAdapter, and otherwise treats the tap as a
 * dub record play. Each poem path builds an AspectJ join point from a static part made at class
 * load and wraps the listener, the view and that join point in a closure object. It then reports
 * the click to Sensors Data. The dub path calls the adapter's play listener directly.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubRecordListItem;
import com.calsazo.calsazo.util.DialogUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.util.AppPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards row clicks to the play listener, passing the position bound at bind time. Built for
 * DubMineItemListAdapter, PoemAudioListAdapter or PoemAudioListBehaviorAdapter; the click does
 * what that adapter's row needs.
 */
class PlayClickListener implements View.OnClickListener {
    DubMineItemListAdapter adapter;
    MyDubRecordListItem item;
    /**
     * Final, so every constructor must set it.
     */
    final int position;

    PlayClickListener(DubMineItemListAdapter adapter, MyDubRecordListItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only the dub constructor leaves both poem adapter fields null, so only a dub listener
        // falls through to the code below.
        if (poemAudioAdapter != null) {
            onPoemAudioClick(v);
            return;
        }
        if (behaviorAdapter != null) {
            onBehaviorClick(v);
            return;
        }
        // A failed network check notifies the user and stops. A null play listener ignores the
        // tap. States 0 and 1 show a message that the work failed review or is still under review,
        // and do not play.
        if (NetworkAndTextUtils.checkNetworkAndNotify(adapter.presenter.getContext())) {
            if (adapter.playListener != null) {
                final int itemState = item.getUserState();
                if (itemState == 0) {
                    DialogUtils.showMessage("此作品未通过审核，无法播放");
                    return;
                }
                if (itemState == 1) {
                    DialogUtils.showMessage("此作品还在审核中，暂时无法播放");
                    return;
                }
                adapter.playListener.onPlay(position, item.getDubMemberId());
            }
        }
    }

    /**
     * Set once by initJoinPoints in the static block below; every poem audio click reads it.
     */
    private static JoinPoint.StaticPart staticPart;

    PoemAudioListAdapter poemAudioAdapter;
    Poem poem;

    PlayClickListener(PoemAudioListAdapter poemAudioAdapter, int position, Poem poem) {
        this.poemAudioAdapter = poemAudioAdapter;
        this.position = position;
        this.poem = poem;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PoemAudioListAdapter.java", PlayClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListAdapter$3", "android.view.View", "view", "", "void"), 196);
    }


    @SensorsDataInstrumented
    private void onPoemAudioClick(View v) {
        try {
            // The click aspect decides whether onClickAdvice runs for this click
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new PlayClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow lets any checked Throwable from the wrapped call propagate without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAdvice(PlayClickListener o, View v, JoinPoint joinPoint) {
        // Marks the adapter not playable and moves the playing highlight. With playingPosition 2
        // and this listener at 5, rows 2 and 5 are redrawn and playingPosition becomes 5. A value
        // of -1 means no row was playing, so no old row is redrawn.
        if (NetworkAndTextUtils.checkNetworkAndNotify(o.poemAudioAdapter.displayPresenter.getContext())) {
            o.poemAudioAdapter.playable = false;
            if (o.poemAudioAdapter.playingPosition != -1) {
                o.poemAudioAdapter.notifyItemChanged(o.poemAudioAdapter.playingPosition);
            }
            o.poemAudioAdapter.playingPosition = o.position;
            o.poemAudioAdapter.notifyItemChanged(o.poemAudioAdapter.playingPosition);
            AppPreferences.setCurrentType(0);
            // The poem info request goes out only when this second network check passes, under a
            // loading dialog. PlayCallback receives this listener so it can reach the adapter and
            // poem.
            if (NetworkAndTextUtils.hasNetwork(o.poemAudioAdapter.displayPresenter.getContext())) {
                o.poemAudioAdapter.displayPresenter.getBaseActivity().showLoading("加载中...");
                o.poemAudioAdapter.audioModel.getPoemInfo(String.valueOf(o.poem.getPoemId()), new PlayCallback(o));
            }
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    PoemAudioListBehaviorAdapter behaviorAdapter;

    PlayClickListener(PoemAudioListBehaviorAdapter behaviorAdapter, Poem poem) {
        // Set to -1 because this path passes the poem id to its listener, not a row position.
        this.position = -1;
        this.behaviorAdapter = behaviorAdapter;
        this.poem = poem;
    }

    @SensorsDataInstrumented
    private void onBehaviorClick(View v) {
        try {
            cn.leo.click.d.d().a(new PlayClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Initialized to null before the static block below runs. Static initializers run in source
     * order, so moving the block above this line would let the null overwrite the built part.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initBehaviorJoinPoints();
    }

    /**
     * joinPoint
     */
    private static void initBehaviorJoinPoints() {
        Factory factory = new Factory("PoemAudioListBehaviorAdapter.java", PlayClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListBehaviorAdapter$1", "android.view.View", "v", "", "void"), 187);
    }

    /**
     * 方法实现
     */
    static final void handleClick(PlayClickListener listener, View v, JoinPoint joinPoint) {
        // The tap does nothing when the behavior adapter has no item click listener.
        if (null != listener.behaviorAdapter.onItemClickListener) {
            listener.behaviorAdapter.onItemClickListener.onItemClick(listener.poem.getPoemId());
        }
    }
}
