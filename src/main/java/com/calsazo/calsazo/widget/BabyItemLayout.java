/*
 * Compound row showing an avatar and a name. The attribute constructor inflates widget_baby_item
 * into this layout and caches the two child views for the setters; the one-argument constructor
 * inflates nothing. setImg loads a non-empty URL through ImageLoader with a placeholder, and
 * setTxt sets the name.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.StringUtils;

public class BabyItemLayout extends RelativeLayout {
    private Context context;
    private ImageView avatarView;
    private TextView nameView;

    public BabyItemLayout(Context context) {
        super(context);
    }

    public BabyItemLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_baby_item, this,true);
        this.context = context;
        avatarView = (ImageView) findViewById(R.id.ivUserImg);
        nameView =  (TextView) findViewById(R.id.tvName);
    }

    public void setImg(String url) {
        // An empty URL leaves the current image unchanged.
        if(!StringUtils.isEmpty(url)){
            ImageLoader.loadPlaceholderFit(context, url, avatarView, R.drawable.icon_banner_holder);
        }
    }

    public void setTxt(String txt) {
        nameView.setText(txt);
    }
}
