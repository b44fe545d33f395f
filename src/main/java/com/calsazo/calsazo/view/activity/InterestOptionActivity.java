/*
 * Lets the user pick interests from tag buttons and then ask the presenter to create a plan.
 * InterestOptionPresenter is built in onInitData with this activity as its view; it reads the
 * launching intent and calls back into setTitle, setTags and setNextEnabled. Each tag's click
 * listener asks the presenter about the tag text and restyles the tag. The back button finishes
 * the activity, and the create-plan button forwards to presenter.createPlan.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.InterestItem;
import com.calsazo.calsazo.presenter.InterestOptionPresenter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.InterestOptionView;
import com.calsazo.calsazo.widget.FlowLayout;

import java.util.List;

/**
 * 兴趣选择界面
 */
public class InterestOptionActivity extends BaseActivity implements InterestOptionView {

    //==== widget ====
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.flInterests)
    FlowLayout flInterests;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.tvCreatePlan)
    TextView tvCreatePlan;

    /**
     * Package-private so the tag click listener can reach the presenter through the activity.
     */
    InterestOptionPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest_option;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new InterestOptionPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    @Override
    public void setTags(List<InterestItem> interestItems) {
        // Each tag's width is the screen width less dp2px(64.0F), divided by three with integer
        // division. For example, getScreenWidth 1080 and dp2px 192 give (1080 - 192) / 3 = 296 px.
        int width1 = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 64.0F)) / 3;
        // 创建每个按钮对象,动态添加到容器中
        for (InterestItem item : interestItems) {
            TextView tv = new TextView(this);
            // Long names stay on one line and are shortened with an ellipsis in the middle.
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getName());
            tv.setTextSize(14);
            tv.setTextColor(Color.parseColor("#49BCEC"));
            tv.setBackgroundResource(R.drawable.bg_normal_interest);
            tv.setPadding(0, ScreenUtils.dp2px(this, 10.0F), 0, ScreenUtils.dp2px(this, 10.0F));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    width1, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams mlp;
            // LinearLayout.LayoutParams extends MarginLayoutParams, so the cast branch is taken
            // and the margins below change the params already set on tv.
            if (tv.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            } else {
                mlp = new ViewGroup.MarginLayoutParams(tv.getLayoutParams());

            }
            mlp.setMargins(ScreenUtils.dp2px(this, 16.0F), 0, 0, ScreenUtils.dp2px(this, 16.0F));
            // Each tag gets its own listener instance. Tags are only appended here, so calling
            // setTags again adds to the tags already shown.
            tv.setOnClickListener(new InterestOptionActivity$1(this));
            flInterests.addView(tv);
        }
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        // Disabling greys out the button and makes it unclickable; enabling restores the accent
        // color and clickability.
        tvCreatePlan.setBackgroundColor(Color.parseColor(enabled ? "#49BCEC" : "#CCCCCC"));
        tvCreatePlan.setClickable(enabled);
    }

    @OnClick({R.id.rlBack, R.id.tvCreatePlan})
    public void onClick(final View view) {

        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvCreatePlan:
                presenter.createPlan();
                break;
            default:
                break;
        }
    }

}
