/*
 * Click listener for the camera cell of the question photo grid. A click goes through the same
 * join point and closure wrapping as the picture cells, then is recorded with
 * SensorsDataAutoTrackHelper. pickPhotos first makes sure external storage can be read. Only when
 * that permission is already granted does it open PhotoActivity for a result, telling it how many
 * more photos may be picked out of four.
 */
package com.calsazo.calsazo.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.PhotoActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionAddPicAdapter$2 implements View.OnClickListener
{
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QuestionAddPicAdapter adapter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("QuestionAddPicAdapter.java", QuestionAddPicAdapter$2.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionAddPicAdapter$2", "android.view.View", "v", "", "void"), 111);

    }

    QuestionAddPicAdapter$2(QuestionAddPicAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    static final void pickPhotos(QuestionAddPicAdapter$2 listener, View view, JoinPoint joinPoint) {
        QuestionAddPicAdapter adapter = listener.adapter;
        // Without the permission it only asks for it and does not open the picker, so the user
        // must tap again once it is granted.
        if (ContextCompat.checkSelfPermission(adapter.presenter.getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(adapter.presenter.getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 119);
        } else {
            // Slots left out of four: with one photo chosen num is 3, and with none or a null list
            // it is 4.
            int num = adapter.photos == null ? 4 : (4 - adapter.photos.size());
            // With four or more photos num is 0 or negative and nothing opens; the upper bound
            // always passes since num is at most 4.
            if (num > 0 && num < 5) {
                Intent intent = new Intent(adapter.presenter.getBaseActivity(), PhotoActivity.class);
                intent.putExtra("num", num);
                adapter.presenter.getBaseActivity().startActivityForResult(intent, 1007);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, jp};
            clickAspect.a(new QuestionAddPicSecondClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
