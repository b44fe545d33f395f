/*
 * Handles a tap on a message row. When the network check passes, it marks the stored message as
 * read, posts a message event and opens the message's URL. onClick wraps itself, the view and a
 * join point in a MsgItemClickInvoker and passes that closure to cn.leo.click.d before reporting
 * the click to Sensors Data. The work in handleClick runs only through that closure. The bean and
 * holder are the ones bound to the row when the listener was created.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.litepal.crud.DataSupport;

class MsgItemClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final MsgAdapter outer;
    final LitePalNewsBean bean;
    final MsgAdapter.MsgViewHolder holder;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("MsgAdapter.java", MsgItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.MsgAdapter$1", "android.view.View", "v", "", "void"),
                109);
    }

    MsgItemClickListener(MsgAdapter msgAdapter, LitePalNewsBean bean, MsgAdapter.MsgViewHolder msgViewHolder) {
        this.outer = msgAdapter;
        this.bean = bean;
        this.holder = msgViewHolder;
    }

    static final void handleClick(MsgItemClickListener listener, View view, JoinPoint joinPoint) {
        // Returns at once when the check reports no connection, so the message stays unread and no
        // URL is opened.
        if(NetworkAndTextUtils.checkAndNotifyDisconnected(XApplication.getInstance())) {
            return;
        }

        // Reloads the stored row by id, then copies the bound bean's fields onto it; this needs a
        // stored row with that id.
        LitePalNewsBean bean2 = DataSupport.find(LitePalNewsBean.class, listener.bean.getId());
        bean2.setMemberId(listener.bean.getMemberId());
        bean2.setBody(listener.bean.getBody());
        bean2.setCreateTime(listener.bean.getCreateTime());
        bean2.setTitle(listener.bean.getTitle());
        bean2.setUrl(listener.bean.getUrl());
        bean2.setRead(true);
        // Saves the copied fields, including read set to true, to the row with the bean's id.
        bean2.update(listener.bean.getId());
        if(!bean2.isRead()) {
            listener.holder.headImage.setImageResource(R.drawable.head_news);
        }

        // Posted after the update, so any handler that reads storage finds the message already
        // marked read.
        EventUtil.postMessageEvent();
        String url = listener.bean.getUrl();
        // The URL comes from the bound bean, not from the reloaded row, and is opened with the
        // presenter's context.
        UrlRouter.openUrl(listener.outer.presenter.getContext(), url);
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
            clickAspect.a(new MsgItemClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
