/*
 * Handles a tap on a PhotoAdapter row by toggling that photo's checked state. onClick packs the
 * listener, the view and a join point built from the static pointcut into a PhotoClickRunner and
 * hands it on, then reports the click to the Sensors Data tracker; the runner calls back into
 * handleClick. handleClick unchecks at any time but checks only while the adapter's canCheckMore
 * allows, then updates the checkbox drawable and notifies the adapter's itemClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhotoClickListener implements View.OnClickListener {

    /**
     * The bean, position and holder are captured when bindPhoto runs, so they describe that
     * binding of the row.
     */
    final PhotoInfoBean bean;
    final int position;
    final PhotoAdapter.PhotoViewHolder holder;
    final PhotoAdapter photoAdapter;

    PhotoClickListener(PhotoAdapter photoAdapter, PhotoInfoBean bean, int position, PhotoAdapter.PhotoViewHolder holder) {
        this.photoAdapter = photoAdapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // the click runs through the woven around advice, which calls handleClick
            PhotoClickRunner runner = new PhotoClickRunner(new Object[] {this, v, Factory.makeJP(pointcut, this, this, v)});
            cn.leo.click.d.d().a(runner.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final  void handleClick(PhotoClickListener listener, View v, final JoinPoint joinPoint) {
        if (listener.bean.isChecked()) {
            listener.photoAdapter.photos.get(listener.position).setChecked(false);
            listener.holder.checkBox.setBackgroundResource(R.drawable.ic_download_checkbox_normal);
            // bindPhoto attaches this listener only while the adapter's itemClickListener is set.
            listener.photoAdapter.itemClickListener.onSelectionChanged(listener.photoAdapter.getCheckedPhotos());
        }else{
            if(listener.photoAdapter.canCheckMore()) {
                listener.photoAdapter.photos.get(listener.position).setChecked(true);
                listener.holder.checkBox.setBackgroundResource(R.drawable.ic_download_checkbox_checked);
                listener.photoAdapter.itemClickListener.onSelectionChanged(listener.photoAdapter.getCheckedPhotos());
            }else {
                // At the limit the checked state is left unchanged and only a toast is shown.
                ToastUtil.show("不能选择太多啦");
            }
        }
    }

    /**
     * Filled by the static initializer when the class is initialized, before any instance can run
     * onClick.
     */
    private static JoinPoint.StaticPart pointcut = null;
    private static void initPointcut() {
        Factory factory = new Factory("PhotoAdapter.java", PhotoClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PhotoAdapter$2", "android.view.View", "v", "", "void"), 80);
    }
    static {
        initPointcut();
    }
}
