/*
 * Handles the confirm button of the delete dialog that a long click on a message row opens.
 * onClick packs itself, the view and a join point into a MsgDeleteInvoker, passes that closure to
 * cn.leo.click.d, then reports the click to Sensors Data. handleClick runs only through the
 * closure: it deletes the stored message by id, calls the adapter's delete listener and dismisses
 * the presenter's alert dialog. It reaches both the message and the adapter through the long-click
 * listener it was built from.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.litepal.crud.DataSupport;

class MsgDeleteConfirmListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * Gives access to the message bean and, through its own outer field, to the adapter.
     */
    final MsgItemLongClickListener outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("MsgAdapter.java", MsgDeleteConfirmListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.MsgAdapter$2$1", "android.view.View", "view", "",
                "void"), 186);
    }

    MsgDeleteConfirmListener(MsgItemLongClickListener msgItemLongClickListener) {
        this.outer = msgItemLongClickListener;
    }

    static final void handleClick(MsgDeleteConfirmListener listener, View view, JoinPoint joinPoint) {
        // Removes the row from LitePal storage by the bean's id; the adapter's news list is not
        // changed here.
        DataSupport.delete(LitePalNewsBean.class, listener.outer.bean.getId());
        List<LitePalNewsBean> list = new ArrayList<>();
        for (LitePalNewsBean newsBean : listener.outer.outer.news) {
            if (newsBean.getId() == listener.outer.bean.getId()) {
                continue;
            }
            list.add(newsBean);
        }
        // Notifies the adapter's owner before the dialog closes; this throws if no
        // OnDeleteListener was set.
        listener.outer.outer.onDeleteListener.onDeleted();
        // The dialog is dismissed last, after the delete and the callback have run.
        listener.outer.outer.presenter.getAlertDialog().dismiss();
    }

    // The click goes through the click aspect, which runs handleClick via the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any Throwable leaves through rethrow, unwrapped.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new MsgDeleteInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Erased generic cast: the Throwable is thrown as is, so checked exceptions pass without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
