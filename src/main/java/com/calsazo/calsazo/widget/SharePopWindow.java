/*
 * Small two-option share popup anchored below a view. It reports the chosen option to a
 * ShareOptionListener and dims the host activity. Both option layouts use this class as their
 * click listener. onClick wraps the click in a SharePopWindowInvoker closure and hands it to the
 * object from cn.leo.click.d.d(). The selection logic in dispatchClick dismisses the popup before
 * calling the listener. The activity window's alpha drops to 0.8 while the popup is built and goes
 * back to 1 in its dismiss listener.
 */
package com.calsazo.calsazo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分享弹窗
 */

public class SharePopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;

    private LinearLayout shareFriendLayout;
    private LinearLayout shareFriendCircleLayout;

    private int popupFlag;

    private ShareOptionListener listener;

    public interface ShareOptionListener {
        /**
         * ll_2 选项被点击
         */
        void onFirstOptionClick();

        /**
         * ll_1 选项被点击
         */
        void onSecondOptionClick();
    }

    /**
     * context must be an Activity, because setupPopup casts it in order to dim and restore the
     * window.
     */
    public SharePopWindow(Context context, ShareOptionListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        initViews();
    }

    private void initViews() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.share_option_type, null);

        shareFriendLayout = popupView.findViewById(R.id.ll_1);
        shareFriendCircleLayout = popupView.findViewById(R.id.ll_2);

        shareFriendLayout.setOnClickListener(this);
        shareFriendCircleLayout.setOnClickListener(this);

        setContentView(popupView);
        setupPopup();
    }


    private void setupPopup() {
        DisplayMetrics dis = context.getResources().getDisplayMetrics();//获取屏幕的宽度高度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow可获得焦点
        setFocusable(true);
        //设置PopupWindow是否能响应外部点击事件
        setOutsideTouchable(true);
        update();

        // A non-null background lets outside touches dismiss the popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Dimming starts here at construction time. The dismiss listener below restores full
        // opacity.
        setWindowAlpha((Activity) context, 0.8f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window and adds FLAG_DIM_BEHIND on every call.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(wl);
    }

    public void showAtView(View view) {
        // Anchors the popup below the view, shifted 114 px to the left and 4 px down.
        showAsDropDown(view, -114, 4);
    }

    /**
     * 被注解的切面类调用点击事件的方法
     */
    static final void dispatchClick(SharePopWindow sharePopWindow, View view, JoinPoint joinPoint) {
        // The ids map crosswise, matching the interface docs: ll_1 calls onSecondOptionClick and
        // ll_2 calls onFirstOptionClick. With a null listener the popup stays open and the click
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_1:
                if (sharePopWindow.listener != null) {
                    // Dismissed before the callback runs, which also restores the window alpha
                    // through the dismiss listener.
                    sharePopWindow.dismiss();
                    sharePopWindow.listener.onSecondOptionClick();
                }
                break;
            case R.id.ll_2:
                if (sharePopWindow.listener != null) {
                    sharePopWindow.dismiss();
                    sharePopWindow.listener.onFirstOptionClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One static part is shared by every click; only the target and the view differ per join
     * point.
     */
    private static final JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("SharePopWindow.java", SharePopWindow.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.SharePopWindow", "android.view.View", "view", "", "void"), 120);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,
                    SharePopWindow.this, SharePopWindow.this, view);
            cn.leo.click.d trackSingleClick = cn.leo.click.d.d();
            // The order must match the casts in SharePopWindowInvoker.run: popup, view, join
            // point.
            Object[] args = {SharePopWindow.this, view, joinPoint};
            trackSingleClick.a(new SharePopWindowInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出切面可能抛出的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
