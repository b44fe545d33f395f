package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.PayVipActivity;
import com.calsazo.calsazo.view.activity.VipCenterNewActivity;
import com.calsazo.calsazo.view.activity.poem.GXBannerDetailActivity;
import com.calsazo.calsazo.view.activity.poem.GXBuyPreviewActivity;
import com.calsazo.calsazo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Group J jobs (VIP and payment): VIP content stays locked for a non-VIP user, a cancelled
 * payment grants no VIP, and a WeChat payment counts only once the server confirms it. The payment
 * stand-ins answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets ButterKnife's click debouncer enable clicks again before the next test's screen. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nonVipBuyingAVipOnlyPackIsSentToTheVipCentre() throws Exception {
        server.put("GET/core/guoxue/end/course/salepack/get.json", "{\"loginValid\":true,\"vip\":false,"
                + "\"salePack\":{\"salePackId\":4,\"distinguishVip\":true,\"priceV2\":{\"price\":99}}}");
        UrlRouter.openUrl(app, "calsazo://guoxuePackDetail?packId=4");
        ApiServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        GXBannerDetailActivity page = Robolectric.buildActivity(GXBannerDetailActivity.class, detail).setup().get();

        page.findViewById(R.id.tvBuy).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipCenterNewActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(server.log(), server.log().contains("purchase"));
    }

    @Test
    public void packBuyButtonOpensThePreviewWithThePacksNameAndPrice() throws Exception {
        server.put("GET/core/guoxue/end/course/salepack/get.json", "{\"loginValid\":true,\"vip\":false,"
                + "\"salePack\":{\"salePackId\":5,\"distinguishVip\":false,\"priceV2\":{\"price\":99}}}");
        server.put("GET/core/guoxue/end/product/purchased.json", "{\"courseName\":\"唐诗礼包\",\"payPrice\":{\"price\":99.9},"
                + "\"vip\":false,\"purchased\":false}");
        UrlRouter.openUrl(app, "calsazo://guoxuePackDetail?packId=5");
        ApiServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        GXBannerDetailActivity page = Robolectric.buildActivity(GXBannerDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        page.findViewById(R.id.tvBuy).performClick();
        ApiServerRule.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GXBuyPreviewActivity.class.getName(), next.getComponent().getClassName());
        GXBuyPreviewActivity preview = Robolectric.buildActivity(GXBuyPreviewActivity.class, next).setup().get();
        assertEquals("唐诗礼包", ((TextView) preview.findViewById(R.id.tvTypeName)).getText().toString());
        assertEquals("99.9元", ((TextView) preview.findViewById(R.id.tvMoney)).getText().toString());
    }

    @Test
    public void cancelledAlipayPaymentInTheVipCentreGrantsNoVip() throws Exception {
        server.put("GET/core/order/pay/list.json", "{\"isExpired\":true,\"packages\":[{\"vipPackageId\":\"6\",\"title\":\"年卡\",\"price\":30}]}");
        server.put("POST/core/unifyorder/alipay/create.json", "{\"code\":0,\"data\":{\"alipay\":\"order=9\",\"orderId\":\"9\"}}");
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        VipCenterNewActivity centre = Robolectric.buildActivity(VipCenterNewActivity.class).setup().get();
        TextView buy = centre.findViewById(R.id.tvBuy);
        ApiServerRule.await(() -> buy.getText().length() > 0);
        assertEquals("￥30立即开通", buy.getText().toString());

        buy.performClick();
        PayVipActivity pay = Robolectric.buildActivity(PayVipActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.rlBuyTypeZhifubao).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.tvBuy).performClick();
        ApiServerRule.await(() -> "您取消了支付!".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(server.log(), "您取消了支付!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log(), server.log().contains("productId=6"));
        assertFalse(server.log(), server.log().contains("pay/query"));
        assertFalse(AppPreferences.isVip());
    }

    /** Only the server's confirmation (result 0) of WeChat's pay result counts as paid; the pay screen then closes. */
    @Test
    public void weChatPaymentTheServerConfirmsClosesThePayScreen() throws Exception {
        server.put("GET/core/order/pay/list.json", "{\"isExpired\":true,\"packages\":[{\"vipPackageId\":\"6\",\"title\":\"年卡\",\"price\":30}]}");
        server.put("GET/core/unifyorder/pay/query.json", "{\"result\":0,\"productType\":2}");
        VipCenterNewActivity centre = Robolectric.buildActivity(VipCenterNewActivity.class).setup().get();
        TextView buy = centre.findViewById(R.id.tvBuy);
        ApiServerRule.await(() -> buy.getText().length() > 0);
        buy.performClick();
        PayVipActivity pay = Robolectric.buildActivity(PayVipActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // The order PayVipPresenter.wxUnifyBuy stores before it opens WeChat, which is not installed here.
        AppPreferences.setOrderId("o-8");
        PayResp paid = new PayResp();
        paid.errCode = 0;

        Robolectric.buildActivity(WXPayEntryActivity.class, SystemJobsTest.fromWeChat(new Intent(app, WXPayEntryActivity.class), paid)).setup();
        ApiServerRule.await(pay::isFinishing);
        assertTrue(server.log(), pay.isFinishing());
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().contains("orderId=o-8"));
    }
}
