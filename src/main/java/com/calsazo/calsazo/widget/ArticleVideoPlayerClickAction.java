/*
 * Click listener for the player's video surface. onClick builds an AspectJ join point for itself,
 * passes it wrapped in ArticleClickAdvice to d.d().a, then reports the click through
 * SensorsDataAutoTrackHelper. handleClick calls clickStart on the player. The join point's static
 * part is built once, in the static initializer.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

/**
 * 点击视频区域时切换播放状态
 */

class ArticleVideoPlayerClickAction implements View.OnClickListener {
    final ArticleVideoPlayer player;

    ArticleVideoPlayerClickAction(ArticleVideoPlayer player) {
        this.player = player;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            d.d().a(new ArticleClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    static final void handleClick(ArticleVideoPlayerClickAction view, View v, JoinPoint joinPoint) {
        view.player.clickStart();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ArticleVideoPlayer.java", ArticleVideoPlayerClickAction.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.ArticleVideoPlayer$1", "android.view.View", "v", "", "void"), 84);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
