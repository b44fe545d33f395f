/*
 * Presents a modal confirm/cancel dialog from the widget_dialog_master layout and reports the
 * tapped button to a ConfirmCancelListener. The constructor creates the Dialog and runs the setup
 * steps in order: content, window size, view lookup, then click listeners. A tap on either button
 * goes through onClick, which packs the dialog, the view and a join point into a
 * MasterDialogClickAction for clickAspect. That closure's run calls handleClick, which dispatches
 * on the view id. The dialog stays open until the caller calls dismiss().
 */
package com.calsazo.calsazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hpplay.common.utils.ScreenUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 消息弹窗
 */
public class MasterDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * Total horizontal inset, in dp, removed from the screen width.
     */
    private static final float MARGIN_DP = 100f;

    // Static part of the onClick join point used by the click aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private TextView titleView;
    private TextView contentView;
    private TextView subContentView;
    private TextView confirmButton;
    private TextView cancelButton;

    private ConfirmCancelListener listener;

    static {
        // Class initialisation fills onClickJoinPoint once, before any instance exists.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MasterDialog.java", MasterDialog.class);
        // Describes execution of onClick(View v). Factory.makeJP pairs it with the instance and
        // the view on every click.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.MasterDialog", "android.view.View", "v", "", "void"),
                92);
    }

    public MasterDialog(Context context, ConfirmCancelListener listener) {
        this.listener = listener;

        dialog = new Dialog(context, R.style.dialog_normal);
        initDialog(context);
    }

    private void initDialog(Context context) {
        // No parent is given because setContentView attaches the view to the dialog.
        View v = LayoutInflater.from(context).inflate(R.layout.widget_dialog_master, null);
        setDialogContent(v);
        configureWindow();
        bindViews(v);
        // Must follow bindViews, since it uses the button fields that bindViews assigns.
        bindClickListeners();
    }


    private void setDialogContent(View view) {
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // The back key and outside touches are both disabled, so only an explicit dismiss() closes
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void configureWindow() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is measured through the application context rather than the constructor's context.
        // Example: a 1080 px screen at density 3 loses 300 px, leaving 780 px.
        params.width = ScreenUtil.getScreenWidth(XApplication.getInstance()) - dpToPx(MARGIN_DP);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_update_prompt_title);
        contentView = view.findViewById(R.id.tv_update_prompt_content);
        subContentView = view.findViewById(R.id.tv_update_prompt_subcontent);
        confirmButton = view.findViewById(R.id.tv_update_prompt_confirm);
        cancelButton = view.findViewById(R.id.tv_update_prompt_cancel);
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    static final void handleClick(MasterDialog masterDialog, View v, JoinPoint joinPoint) {
        // Unmatched ids and a null listener both fall through without any effect.
        if (v.getId() == R.id.tv_update_prompt_confirm) {
            if (masterDialog.listener != null) {
                masterDialog.listener.onConfirm();
            }
        } else if (v.getId() == R.id.tv_update_prompt_cancel) {
            if (masterDialog.listener != null) {
                masterDialog.listener.onCancel();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click aspect decides whether the closure runs handleClick
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Element order must match the casts in MasterDialogClickAction.run, which forwards
            // these values to handleClick.
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new MasterDialogClickAction(args).linkClosureAndJoinPoint(69648));
            // Reached only when clickAspect.a completes. Any throwable skips tracking and
            // propagates as is.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private int dpToPx(float dp) {
        DisplayMetrics metrics = XApplication.getInstance().getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: 100 dp at density 1.5 gives 150 + 0.5 = 150.5, which
        // truncates to 150.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Lets checked throwables escape onClick without declaring them. It always throws and never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ConfirmCancelListener {
        void onConfirm();

        void onCancel();
    }
}
