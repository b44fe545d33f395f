/*
 * Screen that shows a paged VIP comparison. It binds its views, creates a VipViewPagerPresenter
 * from the display presenter and itself, and hands it the launching Intent. Through the
 * ViewPagerView methods the presenter can reach the ViewPager and its container, set the title and
 * the buy button text, and restyle the description rows and labels for a page via setCurrentPage.
 * Back clicks finish the activity, buy clicks go to the presenter, and every click onClick
 * receives is also reported to the Sensors Data tracker.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ruffian.library.widget.RTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.VipViewPagerPresenter;
import com.calsazo.calsazo.view.ViewPagerView;

public class VipViewPagerActivity extends BaseActivity implements ViewPagerView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tvSuitDes1)
    TextView tvSuitDes1;
    @Bind(R.id.tvSuitDes2)
    TextView tvSuitDes2;
    @Bind(R.id.tvSuitDes3)
    TextView tvSuitDes3;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.tvHUibenLabel)
    TextView tvHUibenLabel;
    @Bind(R.id.tvHUibenLabelDes)
    TextView tvHUibenLabelDes;
    @Bind(R.id.tvWenxueLabel)
    TextView tvWenxueLabel;
    @Bind(R.id.tvWenxueLabelDes)
    TextView tvWenxueLabelDes;
    @Bind(R.id.ivYellow1)
    ImageView ivYellow1;
    @Bind(R.id.ivYellow3)
    ImageView ivYellow3;
    @Bind(R.id.rlViewPager)
    RelativeLayout rlViewPager;
    /**
     * The field is declared as RTextView, so the view with this id in the layout must be that type
     * or binding fails.
     */
    @Bind(R.id.tvBuy)
    RTextView tvBuy;
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * Assigned only in onInitData; onClick dereferences it for the buy button, so a click before
     * initialization would throw.
     */
    private VipViewPagerPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipviewpager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only at creation, so the false setting holds after
        // returning from another screen.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter receives both the display presenter inherited from BaseActivity and this
        // view; init then works from the launching Intent.
        presenter = new VipViewPagerPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @OnClick({R.id.rlBack, R.id.tvBuy})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach here, and the switch has no default, so any other
        // id would only be tracked.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvBuy:
                presenter.gotoVipbuyPreview();
                break;
        }
        // Tracking runs after the switch, so a back click is still recorded; finish() does not end
        // this method early.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    @Override
    public void setSubtitle(String text) {
        // The subtitle is shown on the tvBuy button itself; no separate subtitle view is bound.
        tvBuy.setText(text);
    }

    @Override
    public RelativeLayout getViewPagerLayout() {
        return rlViewPager;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void setCurrentPage(int position) {
        // Each branch sets the visibility of tvSuitDes3, iv1, iv3, ivYellow1 and ivYellow3 and the
        // colours of all four labels, so moving to another page fully replaces the previous page's
        // styling; iv2 and iv4 are never changed. A position outside 0 to 3 leaves the screen as
        // it was.
        if (position == 0) {
            // Page 0 hides the third description row with GONE, removing its space, so its text is
            // not refreshed; iv1 and ivYellow1 use INVISIBLE, which keeps their slots in the
            // layout.
            tvSuitDes3.setVisibility(View.GONE);
            iv3.setVisibility(View.VISIBLE);

            iv1.setVisibility(View.INVISIBLE);
            tvSuitDes1.setText(getResources().getString(R.string.txt_vip_2_1));
            tvSuitDes2.setText(getResources().getString(R.string.txt_vip_2_2));
            ivYellow1.setVisibility(View.INVISIBLE);
            ivYellow3.setVisibility(View.VISIBLE);
            // #999999 greys the first label pair while the second pair stays at #333333.
            tvHUibenLabel.setTextColor(Color.parseColor("#999999"));
            tvHUibenLabelDes.setTextColor(Color.parseColor("#999999"));
            tvWenxueLabel.setTextColor(Color.parseColor("#333333"));
            tvWenxueLabelDes.setTextColor(Color.parseColor("#333333"));
        } else if (position == 1) {
            // Pages 1 and 2 apply identical styling: all three rows and both marker columns shown,
            // with all labels at #333333.
            tvSuitDes3.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);

            iv1.setVisibility(View.VISIBLE);
            ivYellow1.setVisibility(View.VISIBLE);
            ivYellow3.setVisibility(View.VISIBLE);
            tvSuitDes1.setText(getResources().getString(R.string.txt_vip_1_1));
            tvSuitDes2.setText(getResources().getString(R.string.txt_vip_1_2));
            tvSuitDes3.setText(getResources().getString(R.string.txt_vip_1_3));
            tvHUibenLabel.setTextColor(Color.parseColor("#333333"));
            tvHUibenLabelDes.setTextColor(Color.parseColor("#333333"));
            tvWenxueLabel.setTextColor(Color.parseColor("#333333"));
            tvWenxueLabelDes.setTextColor(Color.parseColor("#333333"));
        } else if (position == 2) {
            tvSuitDes3.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);

            iv1.setVisibility(View.VISIBLE);
            ivYellow1.setVisibility(View.VISIBLE);
            ivYellow3.setVisibility(View.VISIBLE);
            tvSuitDes1.setText(getResources().getString(R.string.txt_vip_1_1));
            tvSuitDes2.setText(getResources().getString(R.string.txt_vip_1_2));
            tvSuitDes3.setText(getResources().getString(R.string.txt_vip_1_3));
            tvHUibenLabel.setTextColor(Color.parseColor("#333333"));
            tvHUibenLabelDes.setTextColor(Color.parseColor("#333333"));
            tvWenxueLabel.setTextColor(Color.parseColor("#333333"));
            tvWenxueLabelDes.setTextColor(Color.parseColor("#333333"));
        } else if (position == 3) {
            // Page 3 mirrors page 0: the third marker column is hidden instead of the first, and
            // the second label pair is greyed instead of the first.
            tvSuitDes3.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.INVISIBLE);

            iv1.setVisibility(View.VISIBLE);
            ivYellow1.setVisibility(View.VISIBLE);
            ivYellow3.setVisibility(View.INVISIBLE);
            tvSuitDes1.setText(getResources().getString(R.string.txt_vip_3_1));
            tvSuitDes2.setText(getResources().getString(R.string.txt_vip_3_2));
            tvSuitDes3.setText(getResources().getString(R.string.txt_vip_3_3));
            tvHUibenLabel.setTextColor(Color.parseColor("#333333"));
            tvHUibenLabelDes.setTextColor(Color.parseColor("#333333"));
            tvWenxueLabel.setTextColor(Color.parseColor("#999999"));
            tvWenxueLabelDes.setTextColor(Color.parseColor("#999999"));
        }
    }
}
