/*
 * Shows a plan screen: a horizontal row of steps, the current book with cover, label and status,
 * and the counts of clock-in days. onInitData styles the status bar and creates a PlanPresenter
 * with this activity as its Plan21View, then passes the launching intent to init. The Plan21View
 * methods below receive the title, adapter, scroll position, day counts and current book to
 * display. Clicks on back, rule, close-plan and plan-status views go through onClick, which either
 * finishes the activity or delegates to the presenter.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.Plan21Item;
import com.calsazo.calsazo.presenter.PlanPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.Plan21View;

public class PlanActivity extends BaseActivity implements Plan21View {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvPlanRule)
    TextView tvPlanRule;
    @Bind(R.id.tvClickInDayEd)
    TextView tvClickInDayEd;
    @Bind(R.id.tvClickInDayIng)
    TextView tvClickInDayIng;
    @Bind(R.id.rvSteps)
    RecyclerView rvSteps;
    @Bind(R.id.tvBookTitle)
    TextView tvBookTitle;
    @Bind(R.id.tvBookBrief)
    TextView tvBookBrief;
    @Bind(R.id.ivBook)
    ImageView ivBook;
    @Bind(R.id.tvLabel)
    TextView tvLabel;
    @Bind(R.id.ivStatus)
    ImageView ivStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvPlanStatus)
    TextView tvPlanStatus;
    @Bind(R.id.ivGift)
    ImageView ivGift;
    @Bind(R.id.rlClickInDayIng)
    RelativeLayout rlClickInDayIng;
    @Bind(R.id.tvClosePlan)
    TextView tvClosePlan;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Null until onInitData runs; onClick uses it without a null check.
     */
    private PlanPresenter presenter;

    /**
     * Replaced on every setAdapter call and read by scrollToPosition.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front, updateBottomBar gets false, whereas the poem
        // list screen passes true.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The status bar takes the plan background colour before light mode is set and the fake
        // status bar view is passed to setStatusBarVisibility.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_plan), 0);
        StatusBarUtil.setLightMode(this);
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets the base activity's display presenter plus this view, and init reads
        // the launching intent.
        presenter = new PlanPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    @OnClick({R.id.rlBack, R.id.tvPlanRule, R.id.tvClosePlan, R.id.rlPlanStatus})
    public void onClick(View v) {
        // Each case matches one id listed in @OnClick; any other id does nothing.
        switch (v.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvPlanRule:
                presenter.showRule();
                break;
            case R.id.tvClosePlan:
                presenter.showClosePlan();
                break;
            case R.id.rlPlanStatus:
                presenter.gotoPage();
                break;

        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new horizontal manager is created per adapter, so scrollToPosition must not run before
        // setAdapter or layoutManager is still null.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSteps.setLayoutManager(layoutManager);
        rvSteps.setAdapter(adapter);
    }

    @Override
    public void scrollToPosition(int position) {
        // A value of -1 is ignored. Any other position puts that item at the leading edge with
        // zero offset, for example position 3 aligns the fourth step with the left side.
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void setClosePlanVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space, so neighbouring views do not shift
        // when it hides.
        tvClosePlan.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setClockDays(int days) {
        String daysText = String.valueOf(days);
        String text = "已累计打卡 " + daysText + " 天";
        SpannableString span = new SpannableString(text);
        // The prefix before the number is six characters, so start 6 is the first digit. For days
        // = 12 the span covers indices 6 to 8 and renders "12" at 20 dp, leaving the rest of the
        // text at the view's size.
        int start = 6, end = start + daysText.length();
        span.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClickInDayEd.setText(span);
    }

    @Override
    public void setRemainDays(int days, boolean in7) {
        // in7 selects the 7-day gift icon; otherwise the 21-day icon is shown.
        ivGift.setImageResource(in7 ? R.drawable.icon_7_day : R.drawable.icon_21_day);
        String daysText = String.valueOf(days);
        String text = "再连续打卡 " + daysText + " 天获得";
        SpannableString span = new SpannableString(text);
        // Same offset rule as setClockDays: the prefix "再连续打卡 " is six characters, so the
        // colour lands only on the digits.
        int start = 6, end = start + daysText.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.bg_rule_4650));
        span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClickInDayIng.setText(span);
    }

    @Override
    public void setRemainVisible(boolean visible) {
        // As with the close-plan button, INVISIBLE keeps the row's layout space.
        rlClickInDayIng.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showCurrentBook(Plan21Item plan) {
        // A null plan leaves every view exactly as it was.
        if (plan != null) {
            tvBookTitle.setText(plan.getBookName());
            tvBookBrief.setText(plan.getBookBrief());
            tvLabel.setText(plan.getBookColumn());
            // Cover loading is skipped for an empty URL, so ivBook keeps whatever it last showed;
            // otherwise Picasso shows the placeholder until the cover arrives.
            if (!StringUtils.isEmpty(plan.getBookFaceThumbUrl())) {
                Picasso.with(this).load(plan.getBookFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(ivBook);
            }
            // The close-plan button is shown only for status 4. The chain below chooses between
            // the check-in indicator (ivStatus with tvStatus) and the tvPlanStatus badge; a status
            // outside 1 to 4 leaves all three views unchanged.
            setClosePlanVisible(plan.getStatus() == 4);
            // Status 1 always shows the indicator, clocked or not, with the badge hidden.
            if (plan.getStatus() == 1) {
                tvStatus.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.VISIBLE);
                tvPlanStatus.setVisibility(View.INVISIBLE);
                if (plan.isClocked()) {
                    ivStatus.setImageResource(R.drawable.icon_plan_finished);
                    tvStatus.setText("完成打卡");
                    tvStatus.setTextColor(Color.parseColor("#FF7B52"));
                } else {
                    ivStatus.setImageResource(R.drawable.icon_plan_unfinished);
                    tvStatus.setText("未完成打卡");
                    tvStatus.setTextColor(Color.parseColor("#333333"));
                }
            } else if (plan.getStatus() == 2) {
                if (plan.isClocked()) {
                    ivStatus.setImageResource(R.drawable.icon_plan_finished);
                    tvStatus.setText("完成打卡");
                    tvStatus.setTextColor(Color.parseColor("#FF7B52"));
                    tvStatus.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.VISIBLE);
                    tvPlanStatus.setVisibility(View.INVISIBLE);
                } else {
                    ivStatus.setImageResource(R.drawable.icon_plan_unfinished);
                    tvStatus.setText("未完成打卡");
                    tvStatus.setTextColor(Color.parseColor("#333333"));
                    tvStatus.setVisibility(View.INVISIBLE);
                    ivStatus.setVisibility(View.INVISIBLE);
                    tvPlanStatus.setVisibility(View.VISIBLE);
                    tvPlanStatus.setText("去阅读");
                    tvPlanStatus.setBackgroundResource(R.drawable.bg_plan_yellow);
                }
            } else if (plan.getStatus() == 3) {
                tvStatus.setVisibility(View.INVISIBLE);
                ivStatus.setVisibility(View.INVISIBLE);
                tvPlanStatus.setVisibility(View.VISIBLE);
                tvPlanStatus.setText("未解锁");
                tvPlanStatus.setBackgroundResource(R.drawable.bg_plan_unlocked);
            } else if (plan.getStatus() == 4) {
                tvStatus.setVisibility(View.INVISIBLE);
                ivStatus.setVisibility(View.INVISIBLE);
                tvPlanStatus.setVisibility(View.VISIBLE);
                tvPlanStatus.setText("已过期");
                tvPlanStatus.setBackgroundResource(R.drawable.bg_plan_unlocked);
            }
        }
    }
}
