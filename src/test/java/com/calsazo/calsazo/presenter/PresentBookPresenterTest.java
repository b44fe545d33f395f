package com.calsazo.calsazo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.view.activity.IntegralActivity;
import com.calsazo.calsazo.view.activity.PresentBookActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
        server.put(path, new Scanner(getClass().getResourceAsStream("/api/" + path), "UTF-8").useDelimiter("\\A").next());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).setup().get();
        points.findViewById(R.id.ll_integraldetail).performClick();

        PresentBookActivity page = Robolectric.buildActivity(PresentBookActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        assertEquals("https://wap.readingapp.example/pointmall/redeemRecord", shadowOf(page.getWebView()).getLastLoadedUrl());
        page.getWebView().callHandler("vipPay", "{\"packageId\":3,\"packageNum\":1}", "cb_1");
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ALIPAY).performClick();
        ApiServerRule.await(() -> "您取消了支付!".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(server.log().contains("POST /core/order/alipay/create") && server.log().contains("vipPackageId=3"));
        assertEquals("o-7", AppPreferences.getOrderId());
        assertEquals("您取消了支付!", ShadowToast.getTextOfLatestToast());
    }
}
