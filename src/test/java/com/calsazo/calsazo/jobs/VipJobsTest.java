/*
 * Drives VIP and payment flows through the real screens against answers set on the ApiServerRule.
 * installPayApps, vipCentre and payScreen are static so that SystemJobsTest can reach the pay
 * screen the same way. packPage opens a non-VIP user's sale pack page through its link. The
 * payment tests check the server log for the order requests and expect screens to close only after
 * the order query answers result 0. tearDown runs the looper and sets Alipay's PayTask back to
 * 6001, so a status one test sets does not carry into the next.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Group J jobs (VIP and payment): VIP content stays locked for a non-VIP user, a pack is ordered from
 * its page, and an Alipay or WeChat payment counts only once the server confirms it. The Alipay
 * stand-in answers unpaid unless a test sets its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /**
     * Links opened from the Application are recorded on its shadow, which packPage reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets ButterKnife's click debouncer enable clicks again before the next test's screen; Alipay answers unpaid again. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        PayTask.setResultStatus("6001");
    }

    /** Installs WeChat (with the signature its SDK checks) and Alipay, without which a pay tap orders nothing. */
    static void installPayApps() throws Exception {
        // The WeChat SDK's private expected signature is read by reflection, so the installed
        // package matches what the SDK checks.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        // Both packages get that same signature.
        for (String name : new String[] {"com.tencent.mm", "com.eg.android.AlipayGphone"}) {
            PackageInfo payApp = new PackageInfo();
            payApp.packageName = name;
            // The field is static, hence get(null).
            payApp.signatures = new Signature[] {new Signature((String) signature.get(null))};
            // Installing into the shadow package manager is what makes the SDKs find both apps.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(payApp);
        }
    }

    /** Opens the VIP centre with one package, the pay apps installed, once its buy button shows the price. */
    static VipCenterNewActivity vipCentre(ApiServerRule server) throws Exception {
        installPayApps();
        // A single package, id 6 at price 30; the Alipay test later expects productId=6 in its
        // request.
        server.put("GET/core/order/pay/list.json", "{\"isExpired\":true,\"packages\":[{\"vipPackageId\":\"6\",\"title\":\"年卡\",\"price\":30}]}");
        VipCenterNewActivity centre = Robolectric.buildActivity(VipCenterNewActivity.class).setup().get();
        TextView buy = centre.findViewById(R.id.tvBuy);
        // The price label "￥30立即开通" appears only once the package list has loaded, so it marks the
        // centre as ready.
        ApiServerRule.await(() -> "￥30立即开通".equals(buy.getText().toString()));
        return centre;
    }

    /** Taps the VIP centre's buy button and opens the pay screen it starts. */
    static PayVipActivity payScreen(VipCenterNewActivity centre) {
        centre.findViewById(R.id.tvBuy).performClick();
        // Builds the pay screen from the intent the buy button started, carrying the chosen
        // package.
        return Robolectric.buildActivity(PayVipActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
    }

    /** Opens a non-VIP user's sale pack page through its link. */
    private GXBannerDetailActivity packPage(int id, boolean vipOnly) throws Exception {
        // The id and vipOnly values are spliced into the JSON; vip false makes the user a non-VIP,
        // and distinguishVip marks the pack as VIP-only.
        server.put("GET/core/guoxue/end/course/salepack/get.json", "{\"loginValid\":true,\"vip\":false,\"salePack\":{\"salePackId\":"
                + id + ",\"distinguishVip\":" + vipOnly + ",\"priceV2\":{\"price\":99}}}");
        // Opened from the Application context, so the started intent lands on the app's shadow.
        UrlRouter.openUrl(app, "calsazo://guoxuePackDetail?packId=" + id);
        // The page may start after an answer arrives, so this polls with peek, leaving the intent
        // for getNextStartedActivity.
        ApiServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(GXBannerDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void nonVipBuyingAVipOnlyPackIsSentToTheVipCentre() throws Exception {
        GXBannerDetailActivity page = packPage(4, true);
        assertEquals("课程包", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        page.findViewById(R.id.tvBuy).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipCenterNewActivity.class.getName(), next.getComponent().getClassName());
        // The log is passed as the failure message so a failure shows every request made; no
        // purchase request may appear.
        assertFalse(server.log(), server.log().contains("purchase"));
    }

    @Test
    public void packBuyButtonOpensThePreviewWithThePacksNameAndPrice() throws Exception {
        // Both endpoints return the same course name and price, which the preview shows as "唐诗礼包"
        // and "99.9元".
        server.put("GET/core/guoxue/end/product/purchased.json", "{\"courseName\":\"唐诗礼包\",\"payPrice\":{\"price\":99.9},"
                + "\"vip\":false,\"purchased\":false}");
        server.put("GET/core/guoxue/end/last/course/purchase/confirm.json", "{\"courseName\":\"唐诗礼包\",\"payPrice\":{\"price\":99.9}}");
        // The pay apps are installed before the page opens, since a buy tap orders nothing without
        // them.
        installPayApps();
        GXBannerDetailActivity page = packPage(5, false);

        page.findViewById(R.id.tvBuy).performClick();
        ApiServerRule.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GXBuyPreviewActivity.class.getName(), next.getComponent().getClassName());
        GXBuyPreviewActivity preview = Robolectric.buildActivity(GXBuyPreviewActivity.class, next).setup().get();
        assertEquals("唐诗礼包", ((TextView) preview.findViewById(R.id.tvTypeName)).getText().toString());
        assertEquals("99.9元", ((TextView) preview.findViewById(R.id.tvMoney)).getText().toString());
        preview.findViewById(R.id.tvBuy).performClick();
        ApiServerRule.await(() -> server.log().contains("wxpay/create"));
        // [^\n]* keeps productId=5 on the same log line as wxpay/create, tying the pack id 5 to
        // the WeChat order.
        assertTrue(server.log(), server.log().matches("(?s).*wxpay/create[^\n]*productId=5.*"));
    }

    /** A VIP centre whose server offers no package opens without a card, and its buy button orders nothing. */
    @Test
    public void vipCentreWithoutPackagesOpensAndItsBuyButtonOrdersNothing() throws Exception {
        // An empty package list means no card to select.
        server.put("GET/core/order/pay/list.json", "{\"isExpired\":true,\"packages\":[]}");
        VipCenterNewActivity centre = Robolectric.buildActivity(VipCenterNewActivity.class).setup().get();
        // Waits for a dialog that exists but is no longer showing, taken as the sign that the
        // package list has loaded.
        ApiServerRule.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        centre.findViewById(R.id.tvBuy).performClick();
        assertFalse(centre.isFinishing());
        // Nothing was started, so tapping buy with no package leads nowhere.
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
    }

    /** Alipay's 9000 counts only once the server confirms the order: unconfirmed, the pay problem shows; confirmed, both screens close. */
    @Test
    public void alipayPaymentInTheVipCentreCountsOnceTheServerConfirmsIt() throws Exception {
        server.put("POST/core/unifyorder/alipay/create.json", "{\"code\":0,\"data\":{\"alipay\":\"order=9\",\"orderId\":\"9\"}}");
        server.put("GET/core/unifyorder/pay/query.json", "{\"result\":2}");
        // 9000 is the status the Alipay answer reports on success.
        PayTask.setResultStatus("9000");
        VipCenterNewActivity centre = vipCentre(server);
        PayVipActivity pay = payScreen(centre);
        // Picks Alipay as the pay type; running the looper applies the choice before buy is
        // tapped.
        pay.findViewById(R.id.rlBuyTypeZhifubao).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.tvBuy).performClick();
        ApiServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        // productId=6 comes from the VIP package and orderId=9 from the create answer, now used in
        // the order query.
        assertTrue(server.log(), server.log().contains("productId=6") && server.log().contains("orderId=9"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("暂未确认支付结果，如已付款请稍后查看，知道了",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok)).getText().toString());
        assertFalse(pay.isFinishing());

        // Dismissing the problem dialog keeps the pay screen open for a second attempt.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The order query now answers result 0, the confirmed case, before the second tap.
        server.put("GET/core/unifyorder/pay/query.json", "{\"result\":0,\"productType\":2}");
        // Lets a second pass on the main looper before the buy button is tapped again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pay.findViewById(R.id.tvBuy).performClick();
        ApiServerRule.await(pay::isFinishing);
        assertTrue(ShadowToast.showedToast("支付成功!"));
        // A confirmed payment closes the VIP centre too, not only the pay screen.
        assertTrue(centre.isFinishing());
    }

    /** Only the server's confirmation (result 0) of WeChat's pay result counts as paid; the pay screen then closes. */
    @Test
    public void weChatPaymentTheServerConfirmsClosesThePayScreen() throws Exception {
        server.put("POST/core/unifyorder/wxpay/create.json", "{\"orderId\":\"o-8\"}");
        server.put("GET/core/unifyorder/pay/query.json", "{\"result\":0,\"productType\":2}");
        PayVipActivity pay = payScreen(vipCentre(server));
        pay.findViewById(R.id.tvBuy).performClick();
        // The callback needs the stored order id o-8, so the test waits for it before delivering
        // WeChat's result.
        ApiServerRule.await(() -> "o-8".equals(AppPreferences.getOrderId()));
        PayResp paid = new PayResp();
        paid.errCode = 0;

        // Delivers errCode 0 through the entry activity, which asks the server to confirm order
        // o-8.
        Robolectric.buildActivity(WXPayEntryActivity.class, SystemJobsTest.fromWeChat(new Intent(app, WXPayEntryActivity.class), paid)).setup();
        ApiServerRule.await(pay::isFinishing);
        assertTrue(server.log(), pay.isFinishing());
        assertTrue(ShadowToast.showedToast("支付成功!"));
        assertTrue(server.log().contains("orderId=o-8"));
    }
}
