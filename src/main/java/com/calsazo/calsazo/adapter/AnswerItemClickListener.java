/*
 * Handles a tap on an answer's praise area. onClick builds an AspectJ join point from the static
 * part, packs it with this listener and the view into a ViewClickInvoker, and passes the result to
 * the cn.leo.click tracker. It then reports the click to the Sensors Data helper. handleClick
 * holds the click body: it drops rapid repeat taps and taps made without network, shows a loading
 * dialog, and asks the adapter's RequestApi to flip the answer's praise state.
 * PraiseResponseCallback finishes the work.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.AnswerInfoBean;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AnswerItemClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer; every onClick makes its per-click join point from it.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    final AnswerInfoBean answer;
    final AnswerListWithImgAdapter.AnswerViewHolder viewHolder;
    final AnswerListWithImgAdapter adapter;
    /**
     * Adapter position captured at bind time; the response callback uses it to index
     * adapter.answers.
     */
    final int position;

    private static void initPointcuts() {
        Factory factory = new Factory("AnswerListWithImgAdapter.java", AnswerItemClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.AnswerListWithImgAdapter$3", "android.view.View", "v", "", "void"), 185);
    }

    AnswerItemClickListener(AnswerListWithImgAdapter adapter, AnswerInfoBean answer, AnswerListWithImgAdapter.AnswerViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.answer = answer;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    static {
        initPointcuts();
    }
    final static void handleClick(AnswerItemClickListener answerItemClickListener, View view, JoinPoint radLxListenerAspect) {
        // 判断是否高频点击
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (!NetworkAndTextUtils.hasNetwork(answerItemClickListener.adapter.presenter.getContext())) {
            return;
        }
        answerItemClickListener.adapter.presenter.getBaseActivity().showLoading("数据提交中...");
        // Requests the opposite of the current state, so a praised answer is unpraised and an
        // unpraised one is praised.
        boolean isPraise = !answerItemClickListener.answer.isPraised();
        answerItemClickListener.adapter.praiseModel.praiseAnswer(answerItemClickListener.answer.getAnswerId(), isPraise,
                new PraiseResponseCallback(answerItemClickListener, isPraise));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Made per click, with this listener as both this and target and the clicked view as
            // the single argument.
            JoinPoint linkClosure = Factory.makeJP(clickPointcut, this, this, view);

            cn.leo.click.d tracker = cn.leo.click.d.d();

            // Order matters: the invoker classes read state as listener, view, join point.
            Object[] args = {this, view, linkClosure};

            ViewClickInvoker invoker = new ViewClickInvoker(args);

            tracker.a(invoker.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows anything raised by the advice without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
