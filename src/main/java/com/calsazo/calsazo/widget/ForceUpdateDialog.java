/*
 * Shows a non-cancelable update dialog filled from an UpdateForceEntity, with a confirm button
 * that callers can swap for a download progress area. The constructor inflates the layout, then
 * sets the content, sizes the window, looks up the views and binds the text, in that order,
 * because bindData uses the fields that bindViews assigns. Callers switch states with
 * showProgress, updateProgress and showConfirm. A confirm click goes through onClick, which packs
 * this dialog, the view and a join point into an UpdateForceClickClosure whose run calls
 * handleClick.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hpplay.common.utils.ScreenUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.UpdateForceEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Locale;

public class ForceUpdateDialog implements View.OnClickListener{

    /**
     * Total horizontal space removed from the screen width in configureWindow; centered gravity
     * leaves 24dp on each side.
     */
    private static final float MARGIN_DP = 48f;

    /**
     * Created once by preClinit during class initialization and shared by every instance's
     * onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private Dialog dialog;

    private TextView titleView, contentView, subContentView, confirmButton, progressText;
    private LinearLayout progressLayout;
    private ProgressBar progressBar;

    private ForceUpdateListener listener;

    static {
        preClinit();
    }

    // Static join point for the woven onClick
    private static void preClinit() {
        Factory factory;
        onClickJoinPoint = (factory = new Factory("UpdateForceDialog.java", ForceUpdateDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.UpdateForceDialog", "android.view.View", "v", "",
                "void"), 124);
    }

    public ForceUpdateDialog(Context context, UpdateForceEntity entity, ForceUpdateListener listener) {
        this.listener = listener;
        dialog = new Dialog(context, R.style.dialog_normal);
        setupView(context, entity);
    }

    private void setupView(Context context, UpdateForceEntity entity) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.widget_dialog_update_force, null);

        setDialogContent(dialogView);
        configureWindow();
        bindViews(dialogView);
        bindData(entity);
    }

    private void setDialogContent(View contentView) {
        dialog.setContentView(contentView);
        // Neither the back key nor a touch outside closes the dialog, so it stays until dismiss()
        // is called.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void configureWindow() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 1080px-wide screen at density 3.0 gives 1080 - 144 = 936px of dialog width.
        params.width = ScreenUtil.getScreenWidth(XApplication.getInstance()) - dpToPx(MARGIN_DP);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    private void bindViews(View dialogView) {
        titleView = dialogView.findViewById(R.id.tv_update_force_title);
        contentView = dialogView.findViewById(R.id.tv_update_force_content);
        subContentView = dialogView.findViewById(R.id.tv_update_force_subcontent);
        confirmButton = dialogView.findViewById(R.id.tv_update_force_confirm);
        progressLayout = dialogView.findViewById(R.id.layout_update_force_progress);
        progressBar = dialogView.findViewById(R.id.pb_update_force);
        progressText = dialogView.findViewById(R.id.tv_update_force_progress);
    }

    private void bindData(UpdateForceEntity entity) {
        // With no entity the layout's default texts stay and the confirm button gets no click
        // listener, so tapping it does nothing.
        if (entity == null) {
            return;
        }

        String title = entity.getTitle();
        String content = entity.getContent();
        String subcontent = entity.getSubContent();
        String confirmText = entity.getButtonText();

        // Null or empty strings leave the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(subcontent)) {
            subContentView.setText(subcontent);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        confirmButton.setOnClickListener(this);
    }

    public void showProgress() {
        confirmButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Only the label is reset to 0%; the ProgressBar keeps its last value until updateProgress
        // runs.
        progressText.setText("已下载0%");
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // Example: progress 42 shows 已下载42%; %% emits a literal percent sign and Locale.US keeps
        // the digits ASCII.
        progressText.setText(String.format(Locale.US, "已下载%d%%", progress));
    }

    public void showConfirm() {
        confirmButton.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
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

    // Click body, run through UpdateForceClickClosure
    static final void handleClick(ForceUpdateDialog dialog, View v, JoinPoint joinPoint) {
        // Only the confirm button's id reaches the listener, which may be null; clicks from any
        // other view are ignored.
        if (v.getId() == R.id.tv_update_force_confirm) {
            if (dialog.listener != null) {
                dialog.listener.onConfirmClick();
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
            clickAspect.a(new UpdateForceClickClosure(args).linkClosureAndJoinPoint(69648));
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
        // Adding 0.5 before the int cast rounds to nearest for positive values: 48dp at density
        // 1.33 is 63.84 + 0.5, cast to 64px.
        return (int) (dpValue * XApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ForceUpdateListener {
        void onConfirmClick();
    }
}
