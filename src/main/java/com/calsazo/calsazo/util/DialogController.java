/*
 * Holds a dialog, its window and a view holder, and lets a builder configure all three.
 * DialogBuilder collects settings in public fields; apply() makes a ViewHolder from the layout
 * resource or the custom view and installs its root as the dialog's content. It then stores the
 * holder on the controller, replays the queued texts and click listeners, and sets the window's
 * gravity, animations and size. The text, click and lookup methods delegate to the holder, so they
 * work only after setViewHolder has run.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class DialogController {

    /**
     * Set by the builder's apply(); until then setText, setOnClickListener and findViewById have
     * no holder to delegate to.
     */
    private ViewHolder viewHolder;
    private CustomDialog dialog;
    private Window window;

    public DialogController(CustomDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public CustomDialog getDialog() {
        return this.dialog;
    }

    public Window getWindow() {
        return this.window;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        this.viewHolder.setOnClick(viewId, listener);
    }

    public void setText(int viewId, CharSequence text) {
        this.viewHolder.setText(viewId, text);
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * The generic return lets a caller assign the found view straight to its concrete type, with V
     * inferred from the assignment target.
     */
    public <V extends View> V findViewById(int resID) {
        return this.viewHolder.findView(resID);
    }

    /**
     * Plain settings object: callers fill its public fields, then apply() pushes them into a
     * controller in one pass.
     */
    public static class DialogBuilder {
        public int animations = 0;
        public boolean cancelable = true;
        /**
         * Null follows cancelable.
         */
        public Boolean canceledOnTouchOutside;
        public DialogInterface.OnCancelListener cancelListener;
        /**
         * Keyed by view id; apply() attaches each listener to the view with that id, in ascending
         * key order.
         */
        public SparseArray<View.OnClickListener> clickArray = new SparseArray<>();
        public View customView;
        public DialogInterface.OnDismissListener dismissListener;
        public Context context;
        public int gravity = 17;
        public int height = -2;
        public DialogInterface.OnKeyListener keyListener;
        public int layoutRes;
        public SparseArray<CharSequence> textArray = new SparseArray<>();
        public int themeRes;
        public int width = -2;

        public DialogBuilder(Context context, int themeRes) {
            this.context = context;
            this.themeRes = themeRes;
        }

        /**
         * When both layoutRes and customView are set, the custom view wins because its holder is
         * assigned second; with neither set, the call throws before touching the dialog.
         */
        public void apply(DialogController controller) {
            ViewHolder viewHolder = null;
            if (this.layoutRes != 0)
                viewHolder = new ViewHolder(this.context, this.layoutRes);
            if (this.customView != null) {
                viewHolder = new ViewHolder();
                viewHolder.setRootView(this.customView);
            }
            if (viewHolder == null)
                throw new IllegalArgumentException("method setContentView() must be called! ");
            controller.getDialog().setContentView(viewHolder.getRootView());
            // The holder must be stored before the loops below, since setText and
            // setOnClickListener reach the views through it.
            controller.setViewHolder(viewHolder);
            for (int i = 0; i < this.textArray.size(); i++)
                controller.setText(this.textArray.keyAt(i), this.textArray.valueAt(i));
            for (int j = 0; j < this.clickArray.size(); j++)
                controller.setOnClickListener(this.clickArray.keyAt(j), this.clickArray.valueAt(j));
            Window window = controller.getWindow();
            window.setGravity(this.gravity);
            // Zero means no animation style was chosen, so the window keeps its own.
            if (this.animations != 0)
                window.setWindowAnimations(this.animations);
            // Width and height are written into the window's current attributes and set back, so
            // the other attributes keep their values.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = this.width;
            layoutParams.height = this.height;
            window.setAttributes(layoutParams);
        }
    }
}
