/*
 * Payment preview screen. It binds its views, creates a VipbuyPreviewPresenter from the display
 * presenter and itself, and passes the launching Intent to init. The user picks one of two payment
 * types and confirms; those clicks become selectType and buy calls on the presenter. The
 * ProgressView methods let the presenter fill in the title, the selected-type icons and the price
 * details.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.VipbuyPreviewPresenter;
import com.calsazo.calsazo.view.ProgressView;

public class VipbuyPreviewActivity extends BaseActivity implements ProgressView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.tvTypeName)
    TextView tvTypeName;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.ivWeixin)
    ImageView ivWeixin;
    @Bind(R.id.ivZhifubao)
    ImageView ivZhifubao;
    @Bind(R.id.tvBuy)
    TextView tvBuy;
    @Bind(R.id.tv_text_2)
    TextView tv_text_2;
    /**
     * Assigned only in onInitData; three of the onClick cases dereference it, so a click before
     * initialization would throw.
     */
    private VipbuyPreviewPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipbuy_preview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new VipbuyPreviewPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @OnClick({R.id.rlBack, R.id.rlBuyTypeWeixin, R.id.rlBuyTypeZhifubao, R.id.tvBuy})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:

                finish();
                break;
            case R.id.rlBuyTypeWeixin:
                // The boolean is the only thing that tells the two payment rows apart: true for
                // rlBuyTypeWeixin, false for rlBuyTypeZhifubao.
                presenter.selectType(true);
                break;
            case R.id.rlBuyTypeZhifubao:
                presenter.selectType(false);
                break;
            case R.id.tvBuy:
                presenter.buy();
                break;
        }
        // Runs after the switch, so every click, including back, is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showText(String text) {
        tvTitle.setText(text);
    }

    @Override
    public void setLoading(boolean isWeixin) {
        // Exactly one of the two icons shows the selected drawable: true marks ivWeixin, false
        // marks ivZhifubao.
        ivWeixin.setImageResource(isWeixin ? R.drawable.icon_selected_preview : R.drawable.icon_normal_preview);
        ivZhifubao.setImageResource(!isWeixin ? R.drawable.icon_selected_preview : R.drawable.icon_normal_preview);
    }

    @Override
    public void showProgress(String typeName, double money, int type) {
        tvTypeName.setText(typeName);
        // The double is appended with Java's default formatting, so money 98 shows as 98.0 with
        // the unit here and the button ends in ¥98.0; both texts use the same value.
        tvMoney.setText(money + "元");
        tvBuy.setText("确认支付  ¥" + money);
        // Only type 1 gets the first note; every other value, including 0 or a negative number,
        // gets the second.
        if (type == 1) {
            tv_text_2.setText("2.购买后诵读计划立即开启，您可点击App「日诵日新」查看使用。");
        } else {
            tv_text_2.setText("2.购买后可在APP「我的权益」查看会员权益和会员到期时间。");
        }
    }
}
