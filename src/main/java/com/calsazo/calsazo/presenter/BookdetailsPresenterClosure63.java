/*
 * Handles the audio button. After a network check and a tap event, it either plays the book's
 * audio or steers the user to unlocking, VIP purchase or login. For a playable book, it pauses the
 * activity's video and then starts AudioPlayerManager, using a type chosen from currentViewType
 * and the book id as a string. For a book that cannot play, it shows an unlock dialog when unlocks
 * remain, the VIP dialog otherwise, or the login screen when the user is not logged in.
 */
package com.calsazo.calsazo.presenter;

import android.util.Log;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.BookDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 绑定音频播放事件
 */
class BookdetailsPresenterClosure63 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BookdetailsPresenter presenter;
    BookdetailsPresenterClosure63(final BookdetailsPresenter nested) {
        this.presenter = nested;
    }
    
    static final void onAudioButtonClick(final BookdetailsPresenterClosure63 listener, final View view, final JoinPoint joinPoint) {
        Log.i("------", "音频按钮");
        // When the network check fails, the empty branch ends the handler with no further action.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(listener.presenter.displayController.getContext())) {}
        else {
            // A null bookInfo also ends the handler, before any tracking event is sent.
            if (listener.presenter.bookInfo == null) {
                return;
            }
            SensorsTracker.getInstance().trackFuncButtonTap("图书_详情页", listener.presenter.bookInfo.getName(), "图书_音频", "音频");
            if (listener.presenter.bookInfo.isCanPlay()) {
                // The cast requires the base activity to be a BookDetailActivity; any other
                // activity type would throw ClassCastException here.
                if (listener.presenter.displayController != null && listener.presenter.displayController.getBaseActivity() != null) {
                    ((BookDetailActivity) listener.presenter.displayController.getBaseActivity()).pauseVideo();
                }
                // A currentViewType of -1 leads only to a toast. A value of 2 selects BOOK_CHILD,
                // and every other value, for example 1, selects BOOK_PARENT.
                if (listener.presenter.currentViewType != -1) {
                    final AudioPlayerManager shared = AudioPlayerManager.getInstance();
                    final AudioTypeEnum audio_TYPE = (listener.presenter.currentViewType == 2) ? AudioTypeEnum.BOOK_CHILD : AudioTypeEnum.BOOK_PARENT;
                    // The numeric book id is passed as its decimal string, so 1024 becomes "1024".
                    // The third argument to play is null.
                    final String value = String.valueOf(listener.presenter.bookInfo.getBookId());
                    shared.play(audio_TYPE, value, null, listener.presenter.displayController.getBaseActivity());
                }
                else {
                    ToastUtil.show("当前的音频类型未设置！");
                }
            }
            else if (listener.presenter.bookInfo.isLogined()) {
                // A positive unlock count is passed on, so 3 remaining opens the unlock dialog
                // with 3. Zero or a negative count falls through to the VIP dialog.
                if (listener.presenter.bookInfo.getUnlocks() > 0) {
                    listener.presenter.showUnlockDialog(listener.presenter.bookInfo.getUnlocks());
                }
                else {
                    listener.presenter.showVIPDialog();
                }
            }
            else {
                listener.presenter.getDisplayController().toLogin(false);
            }
        }
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure63.ajc$tjp_0, this, this, view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            instance.a(new BookdetailsPresenter$63ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            // Tracking runs after the advice call returns and is skipped if that call throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static {
        // Must stay below the ajc$tjp_0 declaration, because static initialisation runs in source
        // order and the null initialiser would otherwise overwrite the value set here.
        ajc$preClinit();
    }
    
    // Builds the static join point describing onClick for the click aspect.
    private static void ajc$preClinit() {
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure63.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$7", "android.view.View", "view", "", "void"), 1313);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
