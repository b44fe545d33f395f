package com.calsazo.calsazo.presenter.questions;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one text option; holds the option index.
 */
class QuestionSelectPresenter$2 implements View.OnClickListener {
    final int val$finalStart;
    final QuestionSelectPresenter this$0;


    QuestionSelectPresenter$2(QuestionSelectPresenter this$0, int i) {
        this.this$0 = this$0;
        this.val$finalStart = i;
    }


    /**
     * Multi-choice taps toggle only the tapped view in selectedMap; single-choice taps grade at
     * once and disable further taps.
     */
    static final void onClick$longclickaop(QuestionSelectPresenter$2 listener, View v, JoinPoint joinPoint) {
        if (!listener.this$0.clickable) {
            return;
        }

        if (listener.this$0.multiType) {

            listener.this$0.playTouchSound();

            if (v.isSelected()) {
                v.setSelected(false);
                listener.this$0.selectedMap.remove(listener.val$finalStart);
            } else {
                v.setSelected(true);
                listener.this$0.selectedMap.put(listener.val$finalStart, v);
            }

            listener.this$0.checkCanSubmit();

        } else {
            listener.this$0.clickable = false;

            if (listener.this$0.checkTextSingle(listener.val$finalStart)) {//通过判断答案获取
                // Unlike the image handler, the delayed submit is queued before the right sound
                // plays.
                listener.this$0.holder.submitAnswerDelayed(listener.this$0.displayController.getBaseActivity(), listener.this$0.resultBean, 800);
                listener.this$0.playRightSound();
                listener.this$0.hideSubmit();
            } else {//答错
                listener.this$0.playWrongSound();
                // A wrong answer on the last question submits directly instead of offering "next".
                if (listener.this$0.holder.getCurrentNumber() == listener.this$0.holder.getQuestionCount()) {//最后一题 隐藏按钮
                    listener.this$0.hideSubmit();
                    listener.this$0.holder.submitAnswerDelayed(listener.this$0.displayController.getBaseActivity(), listener.this$0.resultBean, 800);
                    return;
                }
                listener.this$0.changeSubmitStatus();

            }

        }

    }

    private static JoinPoint.StaticPart onClickJoinPointText = null;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("QuestionSelectPresenter.java", QuestionSelectPresenter$2.class);
        onClickJoinPointText = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.questions.QuestionSelectPresenter$2", "android.view.View", "v", "", "void"), 444);
    }

    /**
     * Routes the click through TextSelectClickInvoker and then reports it for tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointText, this, this, view);
            cn.leo.click.d.d().a(new TextSelectClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }

    }

    /**
     * Rethrows any Throwable unchecked so the original exception type is kept.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
