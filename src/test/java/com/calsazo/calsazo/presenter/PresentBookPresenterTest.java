/*
 * Drives the H5 page screen that the points screen opens from its redeem-record entry. Each test
 * calls the page's JavaScript bridge handlers directly on its BridgeWebView and idles the main
 * looper so the handler runs. Results are read back from shadows: the last loaded URL, the last
 * evaluated script, the latest dialog and the latest toast. Where the app checks that a payment or
 * sharing app is installed, that package is first added to the shadow package manager, and
 * server-backed steps wait with await for their closing toast.
 */
package com.calsazo.calsazo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.view.activity.IntegralActivity;
import com.calsazo.calsazo.view.activity.PresentBookActivity;
import com.calsazo.calsazo.widget.LoadingDialog;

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
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The points page's redeem-record entry opens the H5 page screen on its page; a VIP purchase the
 * page asks for takes the server's Alipay order, and Alipay leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentBookPresenterTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void redeemRecordsPageBuysThroughTheServersOrderAndStaysUnpaid() throws Exception {
        String path = "POST/core/order/alipay/create.json";
        // The order reply is read whole from the test resource with the same path. With the \A
        // delimiter, Scanner returns the entire stream as one token.
        server.put(path, new Scanner(getClass().getResourceAsStream("/api/" + path), "UTF-8").useDelimiter("\\A").next());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Adding the Alipay package lets the app's installed check pass, so the payment goes
        // ahead. The test then expects the cancelled-payment toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).setup().get();
        points.findViewById(R.id.ll_integraldetail).performClick();

        // The points screen starts only this screen on the click, so its next started intent is
        // used without a class check.
        PresentBookActivity page = Robolectric.buildActivity(PresentBookActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        assertEquals("https://wap.readingapp.example/pointmall/redeemRecord", shadowOf(page.getWebView()).getLastLoadedUrl());
        // The call passes package 3, quantity 1 and callback id cb_1 through the bridge. The idle
        // runs the handler, which shows the payment-choice dialog.
        page.getWebView().callHandler("vipPay", "{\"packageId\":3,\"packageNum\":1}", "cb_1");
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ALIPAY).performClick();
        ApiServerRule.await(() -> "您取消了支付!".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(server.log().contains("POST /core/order/alipay/create") && server.log().contains("vipPackageId=3"));
        // The order request went out for package 3, and the order id o-7 is now kept in
        // preferences.
        assertEquals("o-7", AppPreferences.getOrderId());
        assertEquals("您取消了支付!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemRecordsPageGetsTheTokenButAPageOfAnotherSiteDoesNot() {
        AppPreferences.setToken("t-42");
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).setup().get();
        points.findViewById(R.id.ll_integraldetail).performClick();
        PresentBookActivity page = Robolectric.buildActivity(PresentBookActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        page.getWebView().callHandler("getToken", "", "cb_1");
        ShadowLooper.idleMainLooper();
        // The token reaches the page as evaluated JavaScript, so the last evaluated script is
        // searched for it.
        assertTrue(String.valueOf(shadowOf(page.getWebView()).getLastEvaluatedJavascript()).contains("t-42"));

        // After a page from another host is loaded, a second getToken gets no answer: no evaluated
        // script mentions its callback id cb_2.
        page.getWebView().loadUrl("https://www.reader.example/linked.html");
        page.getWebView().callHandler("getToken", "", "cb_2");
        ShadowLooper.idleMainLooper();
        assertFalse(String.valueOf(shadowOf(page.getWebView()).getLastEvaluatedJavascript()).contains("cb_2"));
    }

    @Test
    public void wechatPosterShareWhoseImageFailsToLoadClosesTheSpinnerAndSaysSo() throws Exception {
        // The WeChat SDK compares the installed package's signature with its own constant. The
        // fake package is therefore given that constant, read by reflection from the SDK class.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).setup().get();
        points.findViewById(R.id.ll_integraldetail).performClick();
        PresentBookActivity page = Robolectric.buildActivity(PresentBookActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        // The poster's image URL is built from the base URL property. No reply was put for it, and
        // the test expects the image load to fail.
        page.getWebView().callHandler("sharePage", "{\"imageUrl\":\"" + System.getProperty("calsazo.api.baseUrl") + "/poster.png\"}", "cb_1");
        ShadowLooper.idleMainLooper();
        ArrayList<View> wechatButton = new ArrayList<>();
        // The share dialog's WeChat option is found by its visible text, searched in the dialog's
        // decor view.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(wechatButton, "微信", View.FIND_VIEWS_WITH_TEXT);
        wechatButton.get(0).performClick();
        ApiServerRule.await(() -> "分享失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("分享失败,请重试!", ShadowToast.getTextOfLatestToast());
        // After the failure, the latest dialog is the loading spinner, and it is no longer
        // showing.
        assertEquals(LoadingDialog.class, ShadowDialog.getLatestDialog().getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
