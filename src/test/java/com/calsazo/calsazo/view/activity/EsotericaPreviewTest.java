/*
 * Opens the esoterica preview with extras and checks that its web view loaded the given URL. One
 * test drives the email action through its confirm dialog and checks the send request in the
 * server log. The other calls the token bridge handler before and after the page moves to another
 * host.
 */
package com.calsazo.calsazo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The esoterica preview shows its page, and its email action sends the book's file to the saved address. */
@RunWith(RobolectricTestRunner.class)
public class EsotericaPreviewTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void previewShowsThePageAndSendsTheFileByEmail() throws Exception {
        server.put("POST/core/book/esoterica/file/email/send.json", "{\"code\":0,\"msg\":\"ok\"}");
        // The saved address is what the send request carries, as the log check at the end shows.
        AppPreferences.setEmail("reader@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsotericaPreviewActivity.class)
                .putExtra("bookId", 7).putExtra("url", "http://127.0.0.1/esoterica/7.html")
                .putExtra("bookName", "Book").putExtra("canDownlod", true);
        EsotericaPreviewActivity page = Robolectric.buildActivity(EsotericaPreviewActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/esoterica/7.html", shadowOf(page.getWebView()).getLastLoadedUrl());

        // The left action opens a confirm dialog. Confirming sends the request, and the test waits
        // for the success toast.
        page.findViewById(R.id.rlLeft).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_prompt_confirm).performClick();
        ApiServerRule.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log(), server.log().contains("email=reader@example.com"));
    }

    @Test
    public void previewPageGetsTheTokenButAPageOfAnotherSiteDoesNot() throws Exception {
        AppPreferences.setToken("t-42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsotericaPreviewActivity.class)
                .putExtra("bookId", 7).putExtra("url", "http://127.0.0.1/esoterica/7.html");
        BridgeWebView web = Robolectric.buildActivity(EsotericaPreviewActivity.class, intent).setup().get().getWebView();
        web.callHandler("getToken", "", "cb_1");
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("t-42"));

        // This page is on a different host from the one the preview opened, so the call for cb_2
        // is expected to get no answer.
        web.loadUrl("http://localhost/linked.html");
        web.callHandler("getToken", "", "cb_2");
        ShadowLooper.idleMainLooper();
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_2"));
    }
}
