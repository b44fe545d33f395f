/*
 * A tab made of an icon, a title and a dot badge inflated from a layout, showing either its
 * checked or its unchecked icon and title colour. A click on an unchecked tab checks it, plays a
 * bounce on the icon and notifies the listener. A click on a checked tab does nothing, so a tab is
 * unchecked only through setChecked(false).
 */
package com.calsazo.calsazo.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;

public class TabButton extends RelativeLayout implements OnClickListener {
    private boolean checked;

    public interface OnTabButtonListener {
        void onSelected(TabButton button);
    }

    private OnTabButtonListener l;
    private final String label = "会员";
    private TextView dotView;
    private TextView titleView;
    private ImageView iconView;
    private int normalColor;
    private int checkedColor;
    private int uncheckedIcon;
    private int checkedIcon;

    public TabButton(Context context) {
        super(context);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(
                R.layout.tab_button, this, true);

        // These hold colour resource ids, not colour values; setChecked resolves them with
        // getColor.
        normalColor = R.color.subject_tab_button_normal;
        checkedColor = R.color.subject_tab_button_check;
        iconView = (ImageView) findViewById(R.id.iv_tab_icon);
        titleView = (TextView) findViewById(R.id.tv_tab_title);
        dotView = (TextView) findViewById(R.id.iv_tab_dot);

        this.setOnClickListener(this);

        TypedArray attrArray = context.obtainStyledAttributes(attrs,
                R.styleable.tab_button);
        // Both icons fall back to the launcher icon when the attribute is missing.
        uncheckedIcon = attrArray.getResourceId(
                R.styleable.tab_button_uncheckedicon,
                R.mipmap.ic_launcher);
        checkedIcon = attrArray.getResourceId(
                R.styleable.tab_button_checkedicon, R.mipmap.ic_launcher);
        // The title is read as a string resource id, defaulting to R.string.empty.
        titleView.setText(attrArray.getResourceId(
                R.styleable.tab_button_title, R.string.empty));
        attrArray.recycle();
        // Starts unchecked and with no bounce, since only the checked branch animates.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            titleView.setTextColor(getResources().getColor(checkedColor));
            iconView.setImageResource(checkedIcon);
            // Plays on every setChecked(true), even when the tab was already checked.
            playBounceAnimation(iconView);
        } else {
            titleView.setTextColor(getResources().getColor(normalColor));
            iconView.setImageResource(uncheckedIcon);
        }
    }

    /**
     * 代码实现弹跳动画
     */
    private void playBounceAnimation(ImageView target) {
        // Scale keyframes over the 1000 ms run: the icon grows from 0, overshoots to 1.1 at 200
        // ms, then goes to 0.9, 1.05 and 0.95, and settles at 1.
        Keyframe k0 = Keyframe.ofFloat(0, 0);
        Keyframe k1 = Keyframe.ofFloat(.2f, 1.1f);
        Keyframe k2 = Keyframe.ofFloat(.4f, .9f);
        Keyframe k3 = Keyframe.ofFloat(.6f, 1.05f);
        Keyframe k4 = Keyframe.ofFloat(.8f, .95f);
        Keyframe k5 = Keyframe.ofFloat(1, 1);

        PropertyValuesHolder holderX = PropertyValuesHolder.ofKeyframe("scaleX", k0, k1, k2, k3, k4, k5);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofKeyframe("scaleY", k0, k1, k2, k3, k4, k5);
        // One animator drives scaleX and scaleY together, so the icon scales evenly.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(target, holderX, holderY);

        objectAnimator.setDuration(1000);
        objectAnimator.start();

    }

    /**
     * 设置tab选择监听
     */
    public void setOnTabButtonListener(OnTabButtonListener l) {
        this.l = l;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ignoring clicks while checked keeps the listener from firing again for the tab already
        // selected.
        if (checked)
            return;
        setChecked(true);
        if (l != null) {
            l.onSelected(this);
        }


    }

    public void hideDot() {
        dotView.setVisibility(View.GONE);
    }

    public void showDot() {
        dotView.setVisibility(View.VISIBLE);
    }

}
