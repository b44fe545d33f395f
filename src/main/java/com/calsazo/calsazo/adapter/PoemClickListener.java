/*
 * Click handler for one course row, holding the adapter, poem, view holder and bound position.
 * onClick builds an AspectJ join point from a static part prepared once at class load. It packs
 * itself, the view and the join point into a PoemClickClosure and hands that to
 * cn.leo.click.d.d().a. When the closure runs, handleClick forwards the poem, the holder's name
 * view and the position to PoemAdapter.handlePoemClick. The holder and position are captured at
 * bind time.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemClickListener implements View.OnClickListener {
    /**
     * Built in the static initializer and shared by every instance; onClick reads it for each join
     * point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PoemAdapter adapter;
    final Poem poem;
    final PoemAdapter.ViewHolder holder;
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PoemAdapter.java", PoemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAdapter$1", "android.view.View", "v", "", "void"), 82);
    }

    PoemClickListener(PoemAdapter adapter, Poem poem, PoemAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.poem = poem;
        this.holder = holder;
        this.position = position;
    }

    /**
     * The join point is accepted but not read; only the captured fields go to the adapter.
     */
    static final void handleClick(PoemClickListener of, View v, JoinPoint jp) {
        of.adapter.handlePoemClick(of.poem, of.holder.nameView, of.position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order must match the casts in PoemClickClosure.run: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            // 点击经切面处理后再执行 handleClick
            clickAspect.a(new PoemClickClosure(args).linkClosureAndJoinPoint(69648));
            // Tracking runs after the closure call returns and is skipped if that call throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchecked, because T is inferred at the call site; the return type
     * only lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
