/*
 * Builds the points page from the same intent the navigator sends, then reads the last URL the
 * page loaded through Robolectric's WebView shadow. That URL is the mall URL with the token
 * appended, the record page's own URL, or nothing when no network is up. No server runs here; only
 * the loaded URL is checked.
 */
package com.calsazo.calsazo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.view.activity.IntegralActivity;
import com.calsazo.calsazo.view.activity.IntegralDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The points page, opened as the navigator opens it, loads the points mall for the signed-in user;
 * its redeem-record page loads the records.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralPresenterTest {

    @Test
    public void pointsPageLoadsTheMallWithTheUsersToken() {
        // The token set here is what appears as the token query parameter.
        AppPreferences.setToken("t-42");
        IntegralActivity page = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).setup().get();

        assertEquals(IntegralPresenter.URL_INTEGRAL + "?token=t-42",
                shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void redeemRecordPageOpensFromTheNavigatorAndLoadsTheRecords() {
        IntegralActivity page = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).setup().get();
        // The presenter's call starts the record page, and the started intent builds that page as
        // the app would.
        page.getDisplayPresenter().openIntegralDetail();

        Intent next = shadowOf(page).getNextStartedActivity();
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class, next).setup().get();
        // The record page's title bar shows the redeem-record heading.
        assertEquals("兑换记录", detail.getTitleView().getText().toString());
        assertEquals(IntegralDetailPresenter.URL_INTEGRAL_DETAIL, shadowOf(detail.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void offlineThePageLoadsNothingAndSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing every network makes the page see no connection before it is built.
        shadowOf(connectivity).clearAllNetworks();
        IntegralActivity page = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class)).setup().get();

        // Offline, the WebView is never asked to load anything, so the shadow holds no URL.
        assertNull(shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
