/*
 * Handles the click on the WeChat Moments share button of the daily poster. onClick wraps the
 * click in an AspectJ join point and a WechatMomentsClickInvoker closure, hands that to
 * ClickTracker's around advice, then reports the click to Sensors analytics. When the closure
 * runs, performClick checks that WeChat is installed, closes the presenter's dialog, shows a
 * loading dialog and starts a Glide bitmap load of the presenter's url into a PosterImageTarget,
 * which finishes the share.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.view.View;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import cn.leo.click.ClickTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DailyPosterPresenterClosure12 implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused for every click, because the onClick signature
     * it describes never changes.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DailyPosterPresenter presenter;

    // Builds the static join point part describing onClick.
    private static void initStaticPart() {
        Factory factory = new Factory("DailyPosterPresenter.java", DailyPosterPresenterClosure12.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.calendar.DailyPosterPresenter$9", "android.view.View", "v", "", "void"), 500);
    }

    static {
        initStaticPart();
    }

    DailyPosterPresenterClosure12(DailyPosterPresenter dailyPosterPresenter) {
        this.presenter = dailyPosterPresenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The closure state holds this listener, the view and the join point, in the order its
            // run method casts them. performClick runs only if the around advice proceeds into
            // this closure; either way, the tracking call below still runs once aroundClick
            // returns.
            ClickTracker.getInstance().aroundClick(new WechatMomentsClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(DailyPosterPresenterClosure12 clickListener, View v, JoinPoint joinPoint) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.showToast("您还没有安装微信客户端，不能分享！");
            return;
        }
        clickListener.presenter.closeDialog();
        clickListener.presenter.displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(clickListener.presenter.getDisplayController().getContext()).asBitmap().load(clickListener.presenter.url).apply(clickListener.presenter.options).into(new PosterImageTarget(clickListener));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
