/*
 * Handles a tap on one text option, following the same path as the picture-option listener:
 * onClick builds a JoinPoint, wraps itself, the view and that point in a TextSelectClickInvoker
 * and passes it to cn.leo.click.d.d().a, whose run leads back to onClick$longclickaop. Here the
 * tapped view is itself the option's entry in selectIconList, so no separate icon is toggled.
 * Multi-select taps toggle the selection in the presenter's selectedMap; single-select taps grade
 * at once.
 */
package com.calsazo.calsazo.presenter.questions;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionSelectPresenter$2 implements View.OnClickListener {
    /**
     * Position of this option in the option list; key for selectedMap and index for
     * checkTextSingle.
     */
    final int optionIndex;
    final QuestionSelectPresenter presenter;


    QuestionSelectPresenter$2(QuestionSelectPresenter presenter, int optionIndex) {
        this.presenter = presenter;
        this.optionIndex = optionIndex;
    }


    /**
     * Returns at once once the presenter has locked clicks after grading.
     */
    static final void onClick$longclickaop(QuestionSelectPresenter$2 listener, View v, JoinPoint joinPoint) {
        if (!listener.presenter.clickable) {
            return;
        }

        if (listener.presenter.multiType) {

            listener.presenter.playTouchSound();

            if (v.isSelected()) {
                v.setSelected(false);
                // Removing by option index keeps selectedMap in step with the view's selected
                // state; its size then drives checkCanSubmit.
                listener.presenter.selectedMap.remove(listener.optionIndex);
            } else {
                v.setSelected(true);
                listener.presenter.selectedMap.put(listener.optionIndex, v);
            }

            listener.presenter.checkCanSubmit();

        } else {
            // Locked before grading so further taps on any option are ignored.
            listener.presenter.clickable = false;

            if (listener.presenter.checkTextSingle(listener.optionIndex)) {//通过判断答案获取
                // Unlike the picture listener, submission is scheduled before the right sound
                // plays.
                listener.presenter.holder.submitAnswerDelayed(listener.presenter.displayController.getBaseActivity(), listener.presenter.resultBean, 800);
                listener.presenter.playRightSound();
                listener.presenter.hideSubmit();
            } else {//答错
                listener.presenter.playWrongSound();
                // On the last question the wrong result is submitted straight away with the 800
                // delay argument, since no continue step follows.
                if (listener.presenter.holder.getCurrentNumber() == listener.presenter.holder.getQuestionCount()) {//最后一题 隐藏按钮
                    listener.presenter.hideSubmit();
                    listener.presenter.holder.submitAnswerDelayed(listener.presenter.displayController.getBaseActivity(), listener.presenter.resultBean, 800);
                    return;
                }
                // Turns the submit button into a continue button; its next tap submits the stored
                // result.
                listener.presenter.changeSubmitStatus();

            }

        }

    }

    private static JoinPoint.StaticPart onClickJoinPointText = null;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("QuestionSelectPresenter.java", QuestionSelectPresenter$2.class);
        // Static join point for onClick(View), created once when the class loads.
        onClickJoinPointText = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.questions.QuestionSelectPresenter$2", "android.view.View", "v", "", "void"), 444);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointText, this, this, view);
            // Wraps the click body in an invoker closure and passes it, with the constant 69648,
            // to cn.leo.click.d.d().a rather than calling it directly.
            cn.leo.click.d.d().a(new TextSelectClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }

    }

    /**
     * Rethrows the caught Throwable as it is; the erased generic cast lets checked exceptions
     * escape without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
