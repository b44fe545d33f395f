/*
 * A modal dialog with a text field, an error label and confirm/cancel buttons. A tapped button is
 * reported to a ConfirmCancelListener, and the dialog does no checking of its own. Construction
 * follows the same order as the other dialogs: content, window width, view lookup, then click
 * listeners. Clicks pass through onClick into a MasterSendPackageDialogClickAction, whose run
 * calls handleClick to pick onConfirm or onCancel by view id. Callers read the field with
 * getInputText and can show a message through getErrorView. Any edit to the field hides that label
 * again and resets the text color through ErrorClearTextWatcher.
 */
package com.calsazo.calsazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hpplay.common.utils.ScreenUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MasterSendPackageDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * Total horizontal inset in dp, converted by dpToPx and subtracted from the screen width.
     */
    private static final float MARGIN_DP = 100f;

    // Static part of the onClick join point used by the click aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private TextView errorView,confirmButton, cancelButton;
    private EditText editText;

    /**
     * Kept so the watcher can look up the reset color while the dialog is alive.
     */
    private Context context;

    private ConfirmCancelListener listener;

    static {
        // Sets onClickJoinPoint once at class load, ahead of any click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MasterSendPackageDialog.java", MasterSendPackageDialog.class);
        // Static description of onClick(View v) execution, combined per click with the instance
        // and the view.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.MasterSendPackageDialog", "android.view.View", "v",
                        "", "void"), 145);
    }

    public MasterSendPackageDialog(Context context, ConfirmCancelListener listener) {
        this.listener = listener;
        this.context = context;
        dialog = new Dialog(context, R.style.dialog_normal);
        initDialog(context);
    }

    private void initDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.widget_dialog_master_package, null);
        setDialogContent(v);
        configureWindow();
        bindViews(v);
        bindClickListeners();
    }


    private void setDialogContent(View view) {
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // The back key and outside touches cannot close the dialog; it closes only through
        // dismiss().
        dialog.setCanceledOnTouchOutside(false);
    }

    private void configureWindow() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 1080 px screen at density 3 loses 300 px, leaving a centered 780 px window.
        params.width = ScreenUtil.getScreenWidth(XApplication.getInstance()) - dpToPx(MARGIN_DP);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    private void bindViews(View view) {
        errorView = view.findViewById(R.id.tv_send_error);
        editText = view.findViewById(R.id.et_editor_text);
        // errorView is already assigned by this point, and the watcher's callbacks use it together
        // with editText.
        editText.addTextChangedListener(new ErrorClearTextWatcher());
        confirmButton = view.findViewById(R.id.tv_update_prompt_confirm);
        cancelButton = (TextView) view.findViewById(R.id.tv_update_prompt_cancel);
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(this);
        // Requires bindViews to have run first, because both button fields are dereferenced here.
        cancelButton.setOnClickListener(this);
    }

    public String getInputText(){
        if (editText != null) {
            // Trims both ends, so "  abc " becomes "abc" and input of only spaces becomes "".
            return editText.getText().toString().trim();
        }
        // Null is returned only when the field was not found.
        return null;
    }

    public void setInputText(String text){
        if (editText != null) {
            // setText triggers the watcher, so text set from code also hides the error label and
            // resets the color.
            editText.setText(text);
        }
    }

    public TextView getErrorView(){
        // Returns the label itself for the caller to fill and show. The next edit hides it again.
        return errorView;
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

    static final void handleClick(MasterSendPackageDialog packageDialog, View v, JoinPoint joinPoint) {
        // Unmatched ids and a null listener are ignored.
        if (v.getId() == R.id.tv_update_prompt_confirm) {
            if (packageDialog.listener != null) {
                packageDialog.listener.onConfirm();
            }
        } else if (v.getId() == R.id.tv_update_prompt_cancel) {
            if (packageDialog.listener != null) {
                packageDialog.listener.onCancel();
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
            // The array order must match the casts in MasterSendPackageDialogClickAction.run,
            // which forwards these values to handleClick.
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new MasterSendPackageDialogClickAction(args).linkClosureAndJoinPoint(69648));
            // Skipped when clickAspect.a throws; the throwable then propagates unchanged through
            // rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private int dpToPx(float dp) {
        DisplayMetrics metrics = XApplication.getInstance().getResources().getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel, so 100 dp at density 2.625 gives 262.5 + 0.5 =
        // 263.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * The unchecked generic throw lets checked throwables leave onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ConfirmCancelListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * A non-static inner class, so it reads the outer instance's errorView, editText and context.
     */
    class ErrorClearTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // INVISIBLE hides the label but keeps its space, so the dialog's layout does not shift
            // as errors come and go.
            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Applies color_333333 on every change, replacing whatever text color was set before.
            editText.setTextColor(context.getResources().getColor(R.color.color_333333));
            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            errorView.setVisibility(View.INVISIBLE);
        }
    }
}
