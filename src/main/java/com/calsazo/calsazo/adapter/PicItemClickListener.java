/*
 * Handles a tap on a QuestionPicAdapter row. onClick packs this listener, the view and an AspectJ
 * join point into a PicClickDispatcher and passes it to a() on the object from cn.leo.click.d.d().
 * The closure's run reaches onClickBody, which rebinds the adapter and forwards the click to its
 * itemClickListener with the holder's position.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PicItemClickListener implements View.OnClickListener {


    final QuestionPicAdapter adapter;
    final QuestionPicAdapter.PicViewHolder holder;

    PicItemClickListener(QuestionPicAdapter adapter, QuestionPicAdapter.PicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Set once by the static initializer before any click reads it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("QuestionPicAdapter.java", PicItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionPicAdapter$1", "android.view.View", "v", "", "void"), 49);
    }


    // Click body, run through the around-closure of the click aspect
    static final void onClickBody(PicItemClickListener picItemClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Read at click time, so the position reflects where the holder sits now, not where it was
        // bound.
        int position = picItemClickListener.holder.getLayoutPosition();
        // The whole list is rebound before the outer listener hears of the click.
        picItemClickListener.adapter.notifyDataSetChanged();
        picItemClickListener.adapter.itemClickListener.onItemClick(picItemClickListener.holder, picItemClickListener.holder.itemView, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d instance = cn.leo.click.d.d();
            Object[] args = new Object[]{this, view, joinPoint};
            instance.a(new PicClickDispatcher(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, because the cast in
            // sneakyThrow is unchecked.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
