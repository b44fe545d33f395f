/*
 * Acts on the confirm button of a presenter dialog, choosing what to do from the presenter's
 * dialogType and opt fields. onClick routes this body through cn.leo.click.d.d().a with a join
 * point built at class load and then tracks the click.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionWithImgAndAudioPresenterClosure6 implements View.OnClickListener {

	final QuestionWithImgAndAudioPresenter presenter;

	QuestionWithImgAndAudioPresenterClosure6(QuestionWithImgAndAudioPresenter presenter) {
		this.presenter = presenter;
	}

	// Click body, run through the click aspect's around closure
	static final void dialogChoiceBody(QuestionWithImgAndAudioPresenterClosure6 listener, View view, JoinPoint joinPoint) {
		// dialogType must be non-null, because equals is called on it. Any value other than "1" or
		// "2" does nothing and leaves the dialog open.
		if (listener.presenter.dialogType.equals("1")) {
			// For "1", the audio is abandoned and the dialog closed before opt picks the next
			// step: 0 hides the dialogs, 1 calls recordPlay and 2 opens the more page. Any other
			// opt stops after closing.
			listener.presenter.abandAudio();
			listener.presenter.closeDialog();
			if (listener.presenter.opt == 0) {
				listener.presenter.displayController.hideDialogs();
			} else if (listener.presenter.opt == 1) {
				listener.presenter.recordPlay();
			} else if (listener.presenter.opt == 2) {
				listener.presenter.gotoMorePage(listener.presenter.questionId, listener.presenter.info.getAnswerType(), listener.presenter.bookName);
			}
		} else if (listener.presenter.dialogType.equals("2")) {
			// For "2", the dialog is closed before recording starts through
			// startRecordAndPermission.
			listener.presenter.closeDialog();
			listener.presenter.startRecordAndPermission();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			cn.leo.click.d
					.d()
					.a(
							new ConfirmDialogClickClosure(new Object[] { this, view,
									joinPoint}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Passes the aspect's checked exceptions through unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

	private static void initJoinPoint() {
		Factory factory = new Factory("QuestionWithImgAndAudioPresenter.java", QuestionWithImgAndAudioPresenterClosure6.class);
		// The signature names QuestionWithImgAndAudioPresenter$14 as the declaring type, so the
		// join point reports that type's onClick rather than this class.
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionWithImgAndAudioPresenter$14", "android.view.View", "v", "", "void"), 855);
	}

	static {
		initJoinPoint();
	}
}
