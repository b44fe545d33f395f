/*
 * Makes the home screen's second tab an H5 page through the served tab list, then drives the
 * JavaScript bridge as the page would. A vipPay call opens the pay dialog, choosing Alipay posts
 * the order create request, and the bridge answers the page's callback. Alipay is installed only
 * in the shadow package manager, so no payment completes and the answer reports the order unpaid.
 */
package com.calsazo.calsazo.presenter.main.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.presenter.main.MainPresenter;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.fragment.main.MainFragment;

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
 * A home tab shown as an H5 page asks for a VIP purchase over the bridge; Alipay takes the
 * server's order and the page is told it stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void h5TabVipPayByAlipayCreatesTheOrderAndTellsThePageItIsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayServiceHost.bind();
        String path = "POST/core/order/alipay/create.json";
        // The order answer is read from a classpath resource with the same relative path; Scanner
        // with \A returns it whole.
        server.put(path, new Scanner(getClass().getResourceAsStream("/api/" + path), "UTF-8").useDelimiter("\\A").next());
        // One served tab of pageType 1 with a jump URL; it is selected below at index 1, and its
        // WebView loads that URL.
        server.put("GET/core/app/readpage/tablist/get.json", "{\"tabList\":[{\"tabId\":\"t3\",\"tagName\":\"VIP\","
                + "\"pageType\":1,\"jumpUrl\":\"https://wap.vip-store.example/wap/vippurchase\"}]}");
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // A PackageInfo under Alipay's package name makes the app find Alipay installed.
        shadowOf(app.getPackageManager()).installPackage(alipay);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        MainFragment home = (MainFragment) subject.getSupportFragmentManager().findFragmentById(R.id.subject_content);
        // The tab pages exist once the home list is shown.
        ApiServerRule.await(() -> subject.findViewById(R.id.mainFirstList) != null);
        ((TabLayout) subject.findViewById(R.id.tabIndicators)).getTabAt(1).select();
        CommonWebView page = ((MainPresenter.TabPagerAdapter) home.getViewPager().getAdapter()).getItem(1).getView().findViewById(R.id.wb);
        assertEquals("https://wap.vip-store.example/wap/vippurchase", shadowOf(page).getLastLoadedUrl());

        // Acts as the page calling the vipPay handler with package 3, count 1 and callback id
        // cb_1.
        page.callHandler("vipPay", "{\"packageId\":3,\"packageNum\":1}", "cb_1");
        // Lets the dialog the handler opened show before its Alipay option is clicked.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ALIPAY).performClick();
        // The wait ends when JavaScript naming cb_1 has run in the page.
        ApiServerRule.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("cb_1"));

        // The packageId from the page's call reaches the server as vipPackageId.
        assertTrue(server.log().contains("POST /core/order/alipay/create") && server.log().contains("vipPackageId=3"));
        assertEquals("您取消了支付!", ShadowToast.getTextOfLatestToast());
        // The bridge's reply carries the payRecordId from the served order and code "1", as an
        // escaped JSON string inside _respond.
        assertEquals("WebViewJavascriptBridge._respond(\"cb_1\",\"{\\\"payRecordId\\\":\\\"o-7\\\",\\\"code\\\":\\\"1\\\"}\");",
                shadowOf(page).getLastEvaluatedJavascript());
    }
}
