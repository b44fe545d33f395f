/*
 * Handles a tap on a font card's background image. onClick bundles itself, the view and a join
 * point into a CardFlipClickInvoker, passes that to the object returned by cn.leo.click.d.d(), and
 * then records the click with SensorsDataAutoTrackHelper. The flip itself is in handleCardClick,
 * which runs only when that invoker's run is called. It starts the flip animation on the card's
 * group layout and reports the page position and the word id to the adapter's word listener.
 */
package com.calsazo.calsazo.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.FlipAnimation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CardFlipClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance; each onClick builds its
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GXFontCardPagerAdapter adapter;
    final ConstraintLayout cardLayout;
    final FlipAnimation flipAnimation;
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GXFontCardPagerAdapter.java", CardFlipClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.GXFontCardPagerAdapter$6", "android.view.View", "v",
                        "", "void"), 169);
    }

    CardFlipClickListener(GXFontCardPagerAdapter adapter, ConstraintLayout cardLayout, FlipAnimation flipAnimation, int position) {
        this.adapter = adapter;
        this.cardLayout = cardLayout;
        this.flipAnimation = flipAnimation;
        this.position = position;
    }

    /**
     * Returns early when ClickUtil reports a fast click, so neither the animation nor the callback
     * happens. The position was fixed when the listener was built, so words must still hold an
     * entry at that index when the tap arrives, or get throws.
     */
    static final void handleCardClick(CardFlipClickListener listener, View v, JoinPoint joinPoint) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.cardLayout.startAnimation(listener.flipAnimation);

        if (listener.adapter.wordClickListener != null) {
            listener.adapter.wordClickListener.onWordSelected(
                    listener.position,
                    listener.adapter.words.get(listener.position).getWordId()
            );
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Order matters: CardFlipClickInvoker.run casts index 0 to the listener, 1 to the view
            // and 2 to the join point.
            Object[] state = {this, v, joinPoint};
            // 由点击切面决定是否执行 handleCardClick
            clickAspect.a(new CardFlipClickInvoker(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so any Throwable, checked or not, leaves onClick
            // unwrapped, and the tracking call above is skipped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
