/*
 * Shows a purchase preview screen with an item name, a price, two pay-type rows and a buy button,
 * and leaves the decisions to GXBuyPreviewPresenter. The presenter drives the screen through the
 * PoemShareView callbacks, and taps and activity results are forwarded back to it. Because the
 * presenter is only created in onInitData, clicks and results depend on that method having run
 * first.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXBuyPreviewPresenter;
import com.calsazo.calsazo.util.PriceFormatter;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemShareView;

public class GXBuyPreviewActivity extends BaseActivity implements PoemShareView {
    /**
     * Butter knife
     */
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
     * 状态栏占位视图
     */
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;


    /**
     * Presenter handling pay type selection and purchase
     */
    private GXBuyPreviewPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_pay;
    }

    /**
     * The presenter is created with this activity as its view before init receives the launch
     * intent, so any callback made during init already finds the presenter field set and the views
     * bound.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter=new GXBuyPreviewPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Toggles the two pay-type icons as a pair: true marks the Weixin row selected and the
     * Zhifubao row normal, and false does the reverse, so exactly one icon shows as selected.
     */
    @Override
    public void setLoading(boolean isLoading) {
        ivWeixin.setImageResource(isLoading ? R.drawable.icon_selected_preview : R.drawable.icon_normal_preview);
        ivZhifubao.setImageResource(!isLoading ? R.drawable.icon_selected_preview : R.drawable.icon_normal_preview);
    }

    /**
     * With content "68", the price reads "68元" and the button reads "¥68    立即购买 开始学习"; content is
     * shown exactly as given, with no number formatting.
     */
    @Override
    public void showTitleContent(String title, String content, boolean isExiste) {
        tvTypeName.setText(title);
        tvMoney.setText(content + "元");
        tvBuy.setText("¥" + content + "    立即购买 开始学习");
    }

    @Override
    public void highlightBuyButton() {
        tvBuy.getHelper().b(getResources().getColor(R.color.color_400));
    }

    /**
     * Shows the item as already bought. The price gets a grey "(已购买)" suffix, two colours are
     * passed to the button's helper, and the button is made unclickable, so taps on it no longer
     * reach onViewClicked and buy cannot be started again.
     */
    @Override
    public void setTitleAndContent(String title, String content) {
        tvMoney.setText(PriceFormatter.create().append(content + "元").appendColored(getResources().getColor(R.color.color_9999), "(已购买)").build());
        tvBuy.getHelper().b(getResources().getColor(R.color.color_fef));
        tvBuy.getHelper().y(getResources().getColor(R.color.color_9999));
        tvBuy.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches by view id: back closes the screen, the Weixin row selects type true, the
     * Zhifubao row selects type false, and the buy button starts the purchase; any other id does
     * nothing.
     */
    @OnClick({R.id.rlBack, R.id.rlBuyTypeWeixin, R.id.rlBuyTypeZhifubao, R.id.tvBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlBuyTypeWeixin:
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

}
