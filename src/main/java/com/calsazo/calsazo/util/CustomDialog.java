/*
 * Builds and shows dialogs whose content, texts and click handlers are set up in advance.
 * CustomDialogBuilder stores each setting in a DialogController.DialogBuilder. create() makes a
 * CustomDialog and lets that params object apply itself to the dialog's DialogController, then
 * sets the cancel, dismiss and key behaviour on the Dialog itself. Once the dialog exists, its
 * setText, setOnClickListener and getViewById forward to the same controller by view id.
 */
package com.calsazo.calsazo.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.calsazo.calsazo.R;

/**
 * 通用的Dialog
 */
public class CustomDialog extends Dialog {

  public DialogController helper;

  public CustomDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    // The controller receives this dialog's window at construction, before create() applies any
    // content through it.
    this.helper = new DialogController(this, getWindow());
  }

  public void setText(int viewId, CharSequence text) {
    helper.setText(viewId, text);
  }

  public void setOnClickListener(int viewId, View.OnClickListener listener) {
    helper.setOnClickListener(viewId, listener);
  }

  public <V extends View> V getViewById(int viewId) {
    return helper.findViewById(viewId);
  }

  public static class CustomDialogBuilder {
    public final DialogController.DialogBuilder params;                     //dialog配置类

    public CustomDialogBuilder(Context context) {
      // R.style.dialog is the theme when none is given.
      this(context, R.style.dialog);
    }

    public CustomDialogBuilder(Context context, int themeResId) {
      params = new DialogController.DialogBuilder(context, themeResId);
    }

    public CustomDialogBuilder setContentLayout(int layoutId) {
      // A layout id and a ready view exclude each other: each setter clears the other one, so the
      // last call wins.
      params.customView = null;
      params.layoutRes = layoutId;
      return this;
    }

    public CustomDialogBuilder setContentView(View layoutView) {
      params.customView = layoutView;
      params.layoutRes = 0;
      return this;
    }

    public CustomDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
      params.cancelListener = listener;
      return this;
    }

    public CustomDialogBuilder setCancelable(boolean cancelable) {
      params.cancelable = cancelable;
      return this;
    }

    public CustomDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
      params.canceledOnTouchOutside = cancel;
      return this;
    }

    public CustomDialogBuilder setText(int viewId, CharSequence text) {
      // Texts and listeners are only stored here, keyed by view id, until create() hands them to
      // the controller.
      params.textArray.put(viewId, text);
      return this;
    }

    public CustomDialogBuilder setOnClickListener(int viewId, View.OnClickListener listener) {
      params.clickArray.put(viewId, listener);
      return this;
    }

    public CustomDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
      params.dismissListener = listener;
      return this;
    }

    public CustomDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
      params.keyListener = listener;
      return this;
    }

    public CustomDialogBuilder setFullWidth() {
      // Only the width changes; the height keeps whatever params already holds.
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      return this;
    }

    public CustomDialogBuilder setFromBottom(boolean animated) {
      // Gravity is set whatever animated is. With false, any animation style set earlier stays:
      // setFromCenter(true) followed by setFromBottom(false) leaves the center animation with
      // bottom gravity.
      if (animated) {
        params.animations = R.style.dialog_from_bottom_anim ;
      }
      params.gravity = Gravity.BOTTOM;
      return this;
    }

    public CustomDialogBuilder setFromCenter(boolean animated) {
      if (animated) {
        params.animations = R.style.dialog_from_center_anim ;
      }
      params.gravity = Gravity.CENTER;
      return this;
    }

    public CustomDialogBuilder setSize(int width, int height) {
      params.width = width;
      params.height = height;
      return this;
    }

    public CustomDialog create() {
      final CustomDialog dialog = new CustomDialog(params.context, params.themeRes);

      //第一步：将参数应用到dialog
      params.apply(dialog.helper);

      //第二步：将一些特殊的参数应用到dialog
      dialog.setCancelable(params.cancelable);
      // A cancelable dialog is first made cancelable by an outside touch as well. An explicit
      // setCanceledOnTouchOutside value is held as a nullable Boolean and applied afterwards, so
      // it overrides that default. For example, cancelable true with canceledOnTouchOutside false
      // ends with outside touches ignored.
      if (params.cancelable) {
        dialog.setCanceledOnTouchOutside(true);
      }
      if (params.canceledOnTouchOutside != null) {
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
      }
      // Cancel and dismiss listeners are set even when null, but the key listener is set only when
      // one was given.
      dialog.setOnCancelListener(params.cancelListener);
      dialog.setOnDismissListener(params.dismissListener);
      if (params.keyListener != null) {
        dialog.setOnKeyListener(params.keyListener);
      }
      return dialog;
    }

    public CustomDialog show() {
      // The dialog this returns is already showing.
      final CustomDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
