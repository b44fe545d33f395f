/*
 * Wraps one SimpleAroundCircleView inflated from a layout and forwards calls to it: setBg sets its
 * image from a resource, and setProgress sets its ring progress as a percentage.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calsazo.calsazo.R;

public class SimpleCirclePlayView extends FrameLayout {
    private SimpleAroundCircleView circleView;

    private Context context;

    public SimpleCirclePlayView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleCirclePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCirclePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the returned view is this layout, and acv_icon is found among
        // its new children.
        View bgView = LayoutInflater.from(context).inflate(R.layout.widget_circle_simple_play_view, this, true);
        circleView = (SimpleAroundCircleView) bgView.findViewById(R.id.acv_icon);
        this.context = context;
    }

    public void setBg(int res) {
        circleView.setImageResource(res);
    }

    public void setProgress(long progress) {
        circleView.setProgress(progress);
    }


}
