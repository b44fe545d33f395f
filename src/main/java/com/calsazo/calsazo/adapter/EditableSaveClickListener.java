/*
 * Handles a tap on a page of EditablePhotoPagerAdapter by returning the adapter's photo list to
 * the hosting activity and closing it. onClick builds an AspectJ join point, wraps itself, the
 * view and that point in an EditableSaveClickInvoker and passes it to the click aspect, then
 * reports the click through SensorsDataAutoTrackHelper. handleClick does the actual work once the
 * aspect runs the closure.
 */
package com.calsazo.calsazo.adapter;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.PerviewViewPagerEditableActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;

class EditableSaveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final EditablePhotoPagerAdapter outer;
    private static void initJoinPointParts() {
        Factory factory = new Factory("PerviewViewPagerEditableAdapter.java", EditableSaveClickListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PerviewViewPagerEditableAdapter$1", "android.view.View", "v", "", "void"), 61);
    }

    static {
        initJoinPointParts();
    }

    EditableSaveClickListener(EditablePhotoPagerAdapter perviewViewPagerEditableAdapter) {
        this.outer = perviewViewPagerEditableAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            // handleClick runs through the cn.leo.click aspect
            cn.leo.click.d tracker = cn.leo.click.d.d();tracker.a(new EditableSaveClickInvoker(new Object[]{this, view ,point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable unchanged, checked ones included, even though
            // onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(EditableSaveClickListener editableSaveClickListener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();
        // The list goes out under the key list, and the cast relies on the adapter's list being
        // Serializable, as the ArrayList it starts with is. The adapter's context must be a
        // PerviewViewPagerEditableActivity or the casts below throw ClassCastException; -1 is
        // Activity.RESULT_OK.
        intent.putExtra("list", (Serializable) editableSaveClickListener.outer.photos);
        ((PerviewViewPagerEditableActivity) editableSaveClickListener.outer.context).setResult(-1, intent);
        ((PerviewViewPagerEditableActivity) editableSaveClickListener.outer.context).finish();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
