/*
 * Handles a tap on one picture option. onClick builds an AspectJ JoinPoint, wraps itself, the view
 * and that point in an ImgSelectClickInvoker and hands it to cn.leo.click.d.d().a; the invoker's
 * run leads back to onClick$longclickaop. That body reads and writes the presenter's
 * package-visible clickable flag and selectedMap. In multi-select mode a tap toggles the option
 * and its icon; in single-select mode it grades the answer at once and locks further taps.
 */
package com.calsazo.calsazo.presenter.questions;

import android.view.View;

import com.ruffian.library.widget.RTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionSelectPresenter$1 implements View.OnClickListener {
    /**
     * Position of this option in the question's option list, used as the selectedMap key and as
     * the index passed to grading.
     */
    final int optionIndex;
    final RTextView selectIcon;
    final QuestionSelectPresenter presenter;


    QuestionSelectPresenter$1(QuestionSelectPresenter presenter, RTextView selectIcon, int optionIndex) {
        this.presenter = presenter;
        this.selectIcon = selectIcon;
        this.optionIndex = optionIndex;
    }

    /**
     * Returns at once while the presenter has locked clicks, for example after a single-select
     * answer or a multi-select submit was graded.
     */
    static final void onClick$longclickaop(QuestionSelectPresenter$1 listener, View v, JoinPoint joinPoint) {
        if (!listener.presenter.clickable) {
            return;
        }

        if (listener.presenter.multiType) {


            // Multi-select taps only toggle; grading waits for the submit button.
            listener.presenter.playTouchSound();

            if (v.isSelected()) {
                v.setSelected(false);
                listener.selectIcon.setSelected(false);
                // The map size drives checkCanSubmit, so removing the last selection disables the
                // submit button again.
                listener.presenter.selectedMap.remove(listener.optionIndex);
            } else {
                v.setSelected(true);
                listener.selectIcon.setSelected(true);
                listener.presenter.selectedMap.put(listener.optionIndex, v);
            }

            listener.presenter.checkCanSubmit();

        } else {
            // Locked before grading, so later taps on any option return early and the question is
            // graded once.
            listener.presenter.clickable = false;

            if (listener.presenter.checkImgSingle(listener.optionIndex)) {//通过判断答案获取
                listener.presenter.playRightSound();
                listener.presenter.holder.submitAnswerDelayed(listener.presenter.displayController.getBaseActivity(), listener.presenter.resultBean, 800);
                listener.presenter.hideSubmit();
            } else {//答错
                listener.presenter.playWrongSound();
                // On the last question there is no next question to continue to, so the result is
                // submitted with the 800 delay argument instead of showing the continue button.
                if (listener.presenter.holder.getCurrentNumber() == listener.presenter.holder.getQuestionCount()) {//最后一题 隐藏按钮
                    listener.presenter.hideSubmit();
                    listener.presenter.holder.submitAnswerDelayed(listener.presenter.displayController.getBaseActivity(), listener.presenter.resultBean, 800);
                    return;
                }
                // Sets the presenter's isFirstClick, so the next submit tap forwards the stored
                // result.
                listener.presenter.changeSubmitStatus();
            }

        }

    }

    private static JoinPoint.StaticPart onClickJoinPointImg = null;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("QuestionSelectPresenter.java", QuestionSelectPresenter$1.class);
        // Static join point for the execution of onClick(View), built once when the class is
        // loaded.
        onClickJoinPointImg = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.questions.QuestionSelectPresenter$1", "android.view.View", "v", "", "void"), 367);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointImg, this, this, view);
            // The click body is not called directly: it is wrapped in an invoker closure and
            // passed, with the constant 69648, to cn.leo.click.d.d().a.
            cn.leo.click.d.d().a(new ImgSelectClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reports the click to Sensors Analytics after the wrapped call returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }

    }

    /**
     * Throws the caught Throwable unchanged; the unchecked generic cast lets checked exceptions
     * pass without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
