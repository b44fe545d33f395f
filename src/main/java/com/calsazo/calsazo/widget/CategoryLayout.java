/*
 * A tab item with an icon, a title and a dot badge, inflated from widget_category. Its icon
 * switches between two resources as it is checked or unchecked.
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
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.StringUtils;

public class CategoryLayout extends RelativeLayout {


    private int uncheckedIcon, checkedIcon, titleColor;
    private ImageView iconView;
    private TextView titleView, dotView;
    private Context context;

    private boolean checked = false;

    public CategoryLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and reads the attributes. Missing icon attributes
     * fall back to the launcher icon, and the item starts unchecked.
     */
    public CategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_category, this, true);
        this.context = context;
        titleColor = R.color.title_color;
        iconView = (ImageView) findViewById(R.id.iv_tab_icon);
        titleView = (TextView) findViewById(R.id.tv_tab_title);
        dotView = (TextView) findViewById(R.id.iv_tab_dot);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.categroyLayout);
        uncheckedIcon = array.getResourceId(R.styleable.categroyLayout_category_uncheckedIcon, R.mipmap.ic_launcher);
        checkedIcon = array.getResourceId(R.styleable.categroyLayout_category_checkedIcon, R.mipmap.ic_launcher);
        titleView.setText(array.getResourceId(R.styleable.categroyLayout_category_title, R.string.empty));
        // getDimension returns pixels, so the size is set in PX units to avoid scaling it a second
        // time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                array.getDimension(R.styleable.categroyLayout_category_titleSize, getResources().getDimension(R.dimen.text_12)));
        array.recycle();

        setChecked(false);
    }

    /**
     * Only swaps the icon resource and leaves the title unchanged.
     */
    public void setChecked(boolean checked){
        this.checked = checked;
        if (checked) {
            iconView.setImageResource(checkedIcon);
        } else {
            iconView.setImageResource(uncheckedIcon);
        }
    }
    public void setImg(String url){
        // Empty URLs are ignored. A loaded image replaces the icon until setChecked next sets a
        // resource.
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.loadPlaceholder(context,url,iconView,R.drawable.icon_banner_holder);
        }
    }
    public void setTxt(String txt){
        titleView.setText(txt);
    }
    /**
     * GONE rather than INVISIBLE, so the hidden dot takes no space in the layout.
     */
    public void hideDot(){
        dotView.setVisibility(GONE);
    }
    public void showDot(){
        dotView.setVisibility(VISIBLE);
    }
}
