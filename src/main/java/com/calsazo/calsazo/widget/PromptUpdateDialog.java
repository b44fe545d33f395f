/*
 * Shows a non-cancelable update prompt filled from an UpdatePromptEntity, with a confirm button
 * and a cancel button. The constructor picks one of two layouts and inflates it, then sets the
 * content, sizes the window, looks up the views and binds the text, in that order, because
 * bindData uses the fields that bindViews assigns. Each button click goes through onClick, which
 * packs this dialog, the view and a join point into an UpdatePromptClickClosure whose run calls
 * handleClick. handleClick then maps the view id to the matching listener callback.
 */
package com.calsazo.calsazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.calsazo.calsazo.model.bean.UpdatePromptEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PromptUpdateDialog implements View.OnClickListener {

    /**
     * Total horizontal space removed from the screen width; centered gravity leaves 24dp on each
     * side.
     */
    private static final float MARGIN_DP = 48f;

    /**
     * Built once at class initialization by preClinit and reused by every instance's onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private Dialog dialog;

    private TextView titleView, contentView, subContentView, confirmButton, cancelButton;

    private PromptUpdateListener listener;

    static {
        preClinit();
    }

    // Static join point for the woven onClick
    private static void preClinit() {
        Factory factory;
        onClickJoinPoint = (factory = new Factory("UpdatePromptDialog.java", PromptUpdateDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.UpdatePromptDialog", "android.view.View", "v", "",
                "void"), 135);
    }

    public PromptUpdateDialog(Context context, UpdatePromptEntity entity, PromptUpdateListener listener) {
        this.listener = listener;
        dialog = new Dialog(context, R.style.dialog_normal);
        setupView(context, entity);
    }

    private void setupView(Context context, UpdatePromptEntity entity) {
        int layoutId;
        // Only a non-null entity with the update flag set gets the simple layout; a null entity or
        // a false flag gets the full one.
        if (entity != null && entity.isUpdateFlag()) {
            layoutId = R.layout.widget_dialog_update_prompt_simple;
        } else {
            layoutId = R.layout.widget_dialog_update_prompt;
        }
        final View dialogView = LayoutInflater.from(context).inflate(layoutId, null);
        setDialogContent(dialogView);
        configureWindow();
        bindViews(dialogView);
        bindData(entity);
    }

    private void setDialogContent(View contentView) {
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        // Neither the back key nor a touch outside closes the dialog; it stays until dismiss() is
        // called.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void configureWindow() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 720px screen at density 2.0 gives 720 - 96 = 624px of dialog width.
        params.width = ScreenUtil.getScreenWidth(XApplication.getInstance()) - dpToPx(MARGIN_DP);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    private void bindViews(View dialogView) {
        titleView = dialogView.findViewById(R.id.tv_update_prompt_title);
        contentView = dialogView.findViewById(R.id.tv_update_prompt_content);
        subContentView = dialogView.findViewById(R.id.tv_update_prompt_subcontent);
        confirmButton = dialogView.findViewById(R.id.tv_update_prompt_confirm);
        cancelButton = dialogView.findViewById(R.id.tv_update_prompt_cancel);
    }

    private void bindData(UpdatePromptEntity entity) {
        // With no entity the default texts stay and neither button gets a click listener, so taps
        // do nothing.
        if (entity == null) {
            return;
        }

        String title = entity.getTitle();
        String content = entity.getContent();
        String cancel = entity.getCancel();
        String confirm = entity.getOk();

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelButton.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            confirmButton.setText(confirm);
        }

        // Both buttons share this listener, and handleClick tells them apart by view id; whichever
        // layout was chosen must hold both views, or these calls fail on null.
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

    // Click body, run through UpdatePromptClickClosure
    static final void handleClick(PromptUpdateDialog dialog, View v, JoinPoint joinPoint) {
        // Confirm and cancel each map to their own callback, each guarded against a null listener;
        // any other view id is ignored.
        if (v.getId() == R.id.tv_update_prompt_confirm) {
            if (dialog.listener != null) {
                dialog.listener.onConfirmClickPrompt();
            }
        } else if (v.getId() == R.id.tv_update_prompt_cancel) {
            if (dialog.listener != null) {
                dialog.listener.onCancelClickPrompt();
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            // Hand the click to the click aspect, which decides whether handleClick runs
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new UpdatePromptClickClosure(args).linkClosureAndJoinPoint(69648));
            // Analytics tracking runs after the closure is handed off and is skipped if that call
            // throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow throws the original throwable itself, so this statement never completes;
            // it only lets checked exceptions leave onClick undeclared.
            throw sneakyThrow(throwable);
        }
    }

    private int dpToPx(float dpValue) {
        // Rounds to nearest for positive values: 48dp at density 2.0 is 96.0 + 0.5, cast to 96px.
        return (int) (dpValue * XApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface PromptUpdateListener {
        void onConfirmClickPrompt();

        void onCancelClickPrompt();
    }
}
