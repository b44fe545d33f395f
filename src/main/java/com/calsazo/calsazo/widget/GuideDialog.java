/*
 * Shows the mydub_pop layout in a focusable popup that closes on outside touch, with a fully
 * transparent background, and dims the hosting Activity while it is up. The constructor inflates
 * the content and configures the window straight away, so the Activity window alpha drops to 0.8
 * as soon as the dialog is built, before any show call. The dismiss listener sets it back to 1.
 * The context must be an Activity, because it is cast to one whenever the alpha is changed.
 */
package com.calsazo.calsazo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.ScreenUtils;

/**
 * 弹出窗口，显示时调暗所在Activity的背景
 */
public class GuideDialog extends PopupWindow {
    private Context context;

    public GuideDialog(Context context){
        super(context);
        this.context = context;
        initContent();
    }

    private void initContent() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.mydub_pop,null));
        initWindow();

    }

    private void initWindow() {
        context.getResources().getDisplayMetrics();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//设置为可获取焦点
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);//背景颜色全透明
        this.setBackgroundDrawable(dw);
        setWindowAlpha((Activity) context, 0.8f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha((Activity) context, 1);
            }
        });
    }
    /**
     * 调整背景透明度
     *
     * @param activity 要设置背景透明度的Activity
     * @param alpha    透明度0.0~1.0
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    public void showBelow(View view){
        // The popup's top-left corner lands the anchor's width plus 16dp to the left of the
        // anchor's left edge, and 16dp above the anchor's bottom edge.
        showAsDropDown(view, - (view.getWidth() + ScreenUtils.dp2px(context, 16)) , - ScreenUtils.dp2px(context, 16));
    }
}
