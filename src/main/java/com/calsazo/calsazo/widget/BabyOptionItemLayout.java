/*
 * Selectable avatar-and-name cell, inflated from widget_baby_option_item by the attribute
 * constructor, which caches the avatar, name and check views. Callers switch it between states: a
 * normal entry via setImg and setTxt, an add entry via setAddState, an empty cell via clearState,
 * and a check mark via setChecked. Every change goes straight to the child views; no state is kept
 * in fields.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.StringUtils;

public class BabyOptionItemLayout extends RelativeLayout {
    private Context context;
    private ImageView avatarView;
    private TextView nameView;
    private TextView checkView;

    public BabyOptionItemLayout(Context context) {
        super(context);
    }

    public BabyOptionItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_baby_option_item, this, true);
        this.context = context;
        avatarView = (ImageView) findViewById(R.id.ivUserImg);
        nameView = (TextView) findViewById(R.id.tvName);
        checkView = (TextView) findViewById(R.id.tvCheck);
    }

    public void setImg(String url) {
        // Makes the avatar visible again after clearState, but only for a non-empty URL.
        if (!StringUtils.isEmpty(url)) {
            avatarView.setVisibility(VISIBLE);
            ImageLoader.loadPlaceholderFit(context, url, avatarView, R.drawable.icon_banner_holder);
        }
    }

    public void setAddState(){
        avatarView.setImageResource(R.drawable.icon_add_baby_dialog);
        nameView.setText("添加孩子");
        // The add entry never shows a check mark, and its name gets its own text color.
        checkView.setVisibility(INVISIBLE);
        nameView.setTextColor(Color.parseColor("#FF6A4D47"));
    }

    public void clearState(){
        // INVISIBLE rather than GONE, so an empty cell keeps the same size as a filled one.
        avatarView.setVisibility(INVISIBLE);
        nameView.setText("");
        checkView.setVisibility(INVISIBLE);
    }

    public void setTxt(String txt) {
        nameView.setText(txt);
        // Resets the name color, which setAddState may have changed.
        nameView.setTextColor(Color.parseColor("#FF333333"));
    }

    public void setChecked(boolean status) {
        checkView.setVisibility(status ? VISIBLE : INVISIBLE);
    }
}
