/*
 * An icon and title item inflated from a layout. The two-argument constructor reads the icon, the
 * title string and the title size once from XML attributes and applies them to the child views.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;

public class TabImgTxtLayout extends RelativeLayout {
    private ImageView iconView;
    private int titleColor;
    private TextView titleView;
    private int iconResId;

    public TabImgTxtLayout(Context context) {
        super(context);

    }

    public TabImgTxtLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(
                R.layout.widget_tab_img2txt, this, true);

        titleColor = R.color.title_color;
        iconView = (ImageView) findViewById(R.id.iv_tab_icon);
        titleView = (TextView) findViewById(R.id.tv_tab_title);


        TypedArray attrArray = context.obtainStyledAttributes(attrs,
                R.styleable.tabImgTxtLayout);
        // The icon falls back to the launcher icon and the title to R.string.empty when the
        // attributes are missing.
        iconResId = attrArray.getResourceId(
                R.styleable.tabImgTxtLayout_imgSrc, R.mipmap.ic_launcher);
        titleView.setText(attrArray.getResourceId(
                R.styleable.tabImgTxtLayout_txt, R.string.empty));
        // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX and
        // is not scaled a second time; text_12 is the default.
        float titleSize = attrArray.getDimension(R.styleable.tabImgTxtLayout_txtSize, getResources().getDimension(R.dimen.text_12));

        attrArray.recycle();

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        iconView.setImageResource(iconResId);

    }


}
