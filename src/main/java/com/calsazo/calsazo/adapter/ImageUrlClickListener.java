/*
 * Shows an option's picture through the presenter when tapped. onClick packs this listener, the
 * clicked view and an AspectJ join point into a SelectImageClickDispatcher and passes it to a() on
 * the object from cn.leo.click.d.d(). The closure's run leads to onClickBody, which hands the
 * presenter a one-element list holding the option's image URL.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.QSelectQuestionInfo;

import java.util.ArrayList;
import java.util.List;

class ImageUrlClickListener implements View.OnClickListener {


    final QuestionSelectImageAdapter adapter;
    final QSelectQuestionInfo.OptionsBean option;

    ImageUrlClickListener(QuestionSelectImageAdapter adapter, QSelectQuestionInfo.OptionsBean option) {
        this.adapter = adapter;
        this.option = option;
    }

    /**
     * Built once by the static initializer below, before any onClick can read it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("QuestionSelectImageAdapter.java", ImageUrlClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionSelectImageAdapter$1", "android.view.View", "v", "", "void"), 62);
    }

    // Click body, run through the around-closure of the click aspect
    static final void onClickBody(ImageUrlClickListener imageUrlClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        List<String> enlargeList = new ArrayList<>();
        // The list has one element, so index 0 passed to showImageList always names this option's
        // image.
        enlargeList.add(imageUrlClickListener.option.getImageUrl());
        imageUrlClickListener.adapter.presenter.showImageList(enlargeList, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d instance = cn.leo.click.d.d();
            Object[] args = new Object[]{this, view, joinPoint};
            instance.a(new SelectImageClickDispatcher(args).linkClosureAndJoinPoint(69648));
            // Analytics for the view are recorded only after the hand-off returns without
            // throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, since the cast in
            // sneakyThrow is unchecked.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
