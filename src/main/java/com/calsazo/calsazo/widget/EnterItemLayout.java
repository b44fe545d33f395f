/*
 * Settings-style row that inflates its own layout and sets up the icon, title, divider, invite
 * description and enter arrow from XML attributes. Only the constructor that takes attributes
 * inflates the layout and binds the views, and updateImage, setTxt and setNum depend on those
 * bound views. After construction the icon id stays stored, so updateImage can apply it again.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;

/**
 * 进入选项的组合控件
 * [含选项图片，选项标题，进入指引符]
 * 样式配置项
 * 1. 左菜单图标
 * 2. 选项标题文字
 * 3. 进入指示符是否显示
 * 4. 分隔线是否显示
 */
public class EnterItemLayout extends LinearLayout {

    private ImageView itemImage;// 选项图片
    private TextView  titleText;// 选项标题
    private ImageView enterImage;// 选项进入指示
    private TextView numText;//显示数字
    private TextView inviteDesText;
    private View divider;// 分隔线

    private int imageResId;

    public EnterItemLayout(Context context) {
        super(context);
    }

    public EnterItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_enter_item, this, true);

        itemImage = findViewById(R.id.ivItem);
        titleText = findViewById(R.id.tvTitle);
        inviteDesText = findViewById(R.id.tvInviteDes);
        divider = findViewById(R.id.vDiv);
        enterImage = findViewById(R.id.ivEnter);
        numText = findViewById(R.id.tvNum);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.EnterItemLayout);

        // Defaults used when an attribute is missing: a placeholder drawable, divider shown,
        // invite text hidden, arrow shown, and an empty-string title.
        imageResId = mTypedArray.getResourceId(R.styleable.EnterItemLayout_enter_icon, R.drawable.bg_record_times_normal);
        boolean bShowBottomLine = mTypedArray.getBoolean(R.styleable.EnterItemLayout_enter_showBottomLine, true);
        boolean bShowInviteDes = mTypedArray.getBoolean(R.styleable.EnterItemLayout_enter_showInviteDes, false);
        boolean bShowEnterImg = mTypedArray.getBoolean(R.styleable.EnterItemLayout_enter_showEnterImg, true);

        divider.setVisibility(bShowBottomLine ? VISIBLE : GONE);
        inviteDesText.setVisibility(bShowInviteDes ? VISIBLE : GONE);
        // The arrow uses INVISIBLE rather than GONE, so it keeps its space and the row's layout
        // does not shift.
        enterImage.setVisibility(bShowEnterImg ? VISIBLE : INVISIBLE);

        setTxt(mTypedArray.getResourceId(R.styleable.EnterItemLayout_enter_title, R.string.empty));

        updateImage();

        // The typed array is recycled only after every attribute has been read from it.
        mTypedArray.recycle();
    }

    /**
     * Applies again the icon id read from the attribute in the constructor.
     */
    public void updateImage() {
        itemImage.setImageResource(imageResId);
    }

    public void setTxt(int txtId) {
        titleText.setText(txtId);
    }

    /**
     * Only the number view's visibility changes. Any positive count shows it; zero or a negative
     * count hides it but keeps its space.
     */
    public void setNum(int 打卡次数) {
        if (打卡次数 > 0) {
            numText.setVisibility(VISIBLE);
        } else {
            numText.setVisibility(INVISIBLE);
        }
    }
}
