package com.calsazo.calsazo.presenter.questions;

import android.view.View;

import com.ruffian.library.widget.RTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one image option; holds the option index and its icon view.
 */
class QuestionSelectPresenter$1 implements View.OnClickListener {
    final int val$finalI;
    final RTextView val$rtv;
    final QuestionSelectPresenter this$0;


    QuestionSelectPresenter$1(QuestionSelectPresenter this$0, RTextView rtv, int i) {
        this.this$0 = this$0;
        this.val$rtv = rtv;
        this.val$finalI = i;
    }

    /**
     * Multi-choice taps toggle the option and its icon and keep selectedMap in step; single-choice
     * taps grade at once and lock further taps.
     */
    static final void onClick$longclickaop(QuestionSelectPresenter$1 listener, View v, JoinPoint joinPoint) {
        if (!listener.this$0.clickable) {
            return;
        }

        if (listener.this$0.multiType) {


            listener.this$0.playTouchSound();

            if (v.isSelected()) {
                v.setSelected(false);
                listener.val$rtv.setSelected(false);
                listener.this$0.selectedMap.remove(listener.val$finalI);
            } else {
                v.setSelected(true);
                listener.val$rtv.setSelected(true);
                listener.this$0.selectedMap.put(listener.val$finalI, v);
            }

            listener.this$0.checkCanSubmit();

        } else {
            // Set before grading so a second tap during the delayed submit is ignored.
            listener.this$0.clickable = false;

            if (listener.this$0.checkImgSingle(listener.val$finalI)) {//通过判断答案获取
                listener.this$0.playRightSound();
                listener.this$0.holder.submitAnswerDelayed(listener.this$0.displayController.getBaseActivity(), listener.this$0.resultBean, 800);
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

    private static JoinPoint.StaticPart onClickJoinPointImg = null;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("QuestionSelectPresenter.java", QuestionSelectPresenter$1.class);
        onClickJoinPointImg = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.questions.QuestionSelectPresenter$1", "android.view.View", "v", "", "void"), 367);
    }

    /**
     * The real click work runs through the click library via ImgSelectClickInvoker; the view click
     * is then reported for tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointImg, this, this, view);
            cn.leo.click.d.d().a(new ImgSelectClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }

    }

    /**
     * Rethrows any Throwable unchecked, so checked exceptions from the invoked code pass through
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
