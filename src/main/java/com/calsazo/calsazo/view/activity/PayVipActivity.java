/*
 * Shows one VIP package and lets the user pick a payment method and confirm. In onInitData the
 * activity creates PayVipPresenter and passes it the launching intent. From then on the presenter
 * fills the screen through setTitle, setPackageInfo and setWxSelected. Clicks go the other way:
 * the two payment rows and the buy button call into the presenter, and the back row closes the
 * activity.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.PayVipPresenter;
import com.calsazo.calsazo.view.PayVipView;

public class PayVipActivity extends BaseActivity implements PayVipView {

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTypeName)
    TextView tvTypeName;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.ivWeixin)
    ImageView ivWeixin;
    @Bind(R.id.rlBuyTypeWeixin)
    RelativeLayout rlBuyTypeWeixin;
    @Bind(R.id.ivZhifubao)
    ImageView ivZhifubao;
    @Bind(R.id.rlBuyTypeZhifubao)
    RelativeLayout rlBuyTypeZhifubao;
    @Bind(R.id.tv_text_2)
    TextView tvText2;
    @Bind(R.id.tvBuy)
    RTextView tvBuy;

    /**
     * This field stays null until onInitData runs, and the click handlers call it without
     * checking.
     */
    private PayVipPresenter presenter;

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setWxSelected(boolean isWxPay) {
        // The two icons are always set to opposite states. For example, true marks the Weixin row
        // as selected and the Zhifubao row as normal.
        ivWeixin.setImageResource(isWxPay ? R.drawable.icon_selected_preview : R.drawable.icon_normal_preview);
        ivZhifubao.setImageResource(!isWxPay ? R.drawable.icon_selected_preview : R.drawable.icon_normal_preview);
    }

    @Override
    public void setPackageInfo(String vipPayType, int price, boolean isWxPay) {
        tvTypeName.setText(vipPayType);
        // The whole-number price appears in two places. For example, a price of 30 shows as "30元"
        // in the price text and "¥30确认支付" on the button.
        tvMoney.setText(price + "元");
        tvBuy.setText("¥" + price + "确认支付");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the bottom bar state is set again each
        // time the screen comes back into view.
        updateBottomBar(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_vip;
    }

    @OnClick({R.id.rlBack, R.id.rlBuyTypeWeixin, R.id.rlBuyTypeZhifubao, R.id.tvBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlBuyTypeWeixin:
                // The Weixin row passes true and the Zhifubao row passes false, which is the same
                // meaning the isWxPay flag has in setWxSelected.
                presenter.selectType(true);
                break;
            case R.id.rlBuyTypeZhifubao:
                presenter.selectType(false);
                break;
            case R.id.tvBuy:
                presenter.buy();
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new PayVipPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }
}
