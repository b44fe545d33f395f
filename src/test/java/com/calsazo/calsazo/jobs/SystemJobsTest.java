/*
 * Exercises the entry points that the system and outside apps call: JPush broadcasts and a
 * vendor-channel open activity, WeChat's pay callback activity, and the connectivity broadcast
 * while a book video plays. setUp binds the play service host and answers the reading-page tab
 * list before each test, and tearDown runs the main looper afterwards. The notification tests
 * follow the started intent into SubjectActivity and use openedByMainScreen to find the
 * QrCodeListActivity that the main screen opens from the link. fromWeChat builds the intent WeChat
 * delivers and is shared with VipJobsTest, whose VIP centre and pay screen helpers this class uses
 * in turn.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import com.calsazo.calsazo.view.activity.OpenClickActivity;
import com.calsazo.calsazo.view.activity.QrCodeListActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.widget.MyGSYVideoPlayer;
import com.calsazo.calsazo.wxapi.WXPayEntryActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/**
 * Entry points the system calls: a tapped push notification, WeChat's pay callback and the
 * connectivity broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /**
     * Broadcasts sent through the Application reach the manifest's receivers, and its shadow
     * records activities started from outside any activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any screen being built.
        PlayServiceHost.bind();
        // An empty JSON object answers the tab list request for every test in this class.
        server.put("GET/core/app/readpage/tablist/get.json", "{}");
    }

    /** Lets ButterKnife's click debouncer enable clicks again before the next test's screen. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Builds the main screen from the intent the push path started and gives what it opened next. */
    private static Intent openedByMainScreen(Intent main) {
        // The push path has to land on the main screen first; any other target fails here.
        assertEquals(SubjectActivity.class.getName(), main.getComponent().getClassName());
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, main).setup().get();
        Intent next;
        // Drains the main screen's started intents in order, skipping those it starts before the
        // link's target. It stops at the first QrCodeListActivity, or returns null once the queue
        // is empty, and the callers' getComponent then fails.
        while ((next = shadowOf(subject).getNextStartedActivity()) != null
                && !QrCodeListActivity.class.getName().equals(next.getComponent().getClassName())) {
            continue;
        }
        return next;
    }

    @Test
    public void tappedNotificationWithTheAppInTheBackgroundOpensItsLinkFromTheMainScreen() {
        // setPackage limits delivery to this app's receivers; the EXTRA JSON carries the link that
        // the main screen must later open.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"url\":\"calsazo://memberSpread\"}"));
        // Delivers the queued broadcast to the receiver.
        ShadowLooper.idleMainLooper();

        // The intent is recorded on the Application's shadow, not on an activity's, and carries
        // the link as its url extra.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("calsazo://memberSpread", main.getStringExtra("url"));
        assertEquals(QrCodeListActivity.class.getName(), openedByMainScreen(main).getComponent().getClassName());
    }

    @Test
    public void replyMessagePushedWithTheManifestsActionReachesTheOpenMainScreen() {
        // The main screen is built first so the reply message has an open screen to reach.
        Robolectric.buildActivity(SubjectActivity.class).setup();
        // The action comes from the manifest, while message_type names the received-message
        // action; the content type reply is what sets the reply flag checked below.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("message_type", "cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "{\"title\":\"新回复\"}").putExtra("cn.jpush.android.CONTENT_TYPE", "reply"));
        ShadowLooper.idleMainLooper();

        assertTrue(AppPreferences.isReplyState());
    }

    @Test
    public void vendorChannelNotificationOpensTheMainScreenWithItsLink() {
        // n_extras is a string holding escaped JSON, so the link sits two levels deep inside the
        // JMessageExtra extra.
        Intent tap = new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"1\",\"rom_type\":1,\"n_extras\":\"{\\\"url\\\":\\\"calsazo://memberSpread\\\"}\"}");
        OpenClickActivity open = Robolectric.buildActivity(OpenClickActivity.class, tap).setup().get();

        // The open activity finishes itself after forwarding to the main screen.
        assertTrue(open.isFinishing());
        assertEquals(QrCodeListActivity.class.getName(),
                openedByMainScreen(shadowOf(open).getNextStartedActivity()).getComponent().getClassName());
    }

    /** The pay result as WeChat hands it to the app's entry activity. */
    static Intent fromWeChat(Intent intent, PayResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the PayResp fields into the extras that WeChatPayEntryActivity reads
        // back.
        resp.toBundle(extras);
        // The same content, SDK version and package are passed both as extras and as the arguments
        // of the call that produces the checksum extra.
        String content = "weixin://sendresp?appid=wx";
        return intent.putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }

    @Test
    public void paidInWeChatButUnconfirmedByTheServerShowsThePayProblem() throws Exception {
        // An order query answering result 2 counts as unconfirmed here, so the pay problem dialog
        // is expected instead of a close.
        server.put("GET/core/unifyorder/pay/query.json", "{\"result\":2,\"productType\":2}");
        server.put("POST/core/unifyorder/wxpay/create.json", "{\"orderId\":\"o-7\"}");
        // With no pay type tapped, buying posts to WeChat's create endpoint, whose answer supplies
        // order o-7.
        VipJobsTest.payScreen(VipJobsTest.vipCentre(server)).findViewById(R.id.tvBuy).performClick();
        // The callback queries the stored order id, so the test waits until o-7 has been saved.
        ApiServerRule.await(() -> "o-7".equals(AppPreferences.getOrderId()));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(new Intent(app, WXPayEntryActivity.class), paid)).setup().get();
        // Waits for the dialog that has a tv_ok button, not just any dialog, since that button
        // marks the pay problem dialog.
        ApiServerRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);

        // WeChat launches this activity from its own app, so it must be exported in the manifest.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported);
        assertTrue(server.log().contains("orderId=o-7"));
        Dialog problem = ShadowDialog.getLatestDialog();
        assertTrue(problem.isShowing());
        // The pay callback screen stays open until the user acknowledges the problem, and closes
        // only on the tv_ok click.
        assertFalse(pay.isFinishing());
        problem.findViewById(R.id.tv_ok).performClick();
        assertTrue(pay.isFinishing());
    }

    /** The tapped video turns the screen and plays full screen; mobile data stops it at the prompt, 继续播放 plays on. */
    @Test
    public void leavingWifiForMobileDataStopsTheBooksVideoAtThePrompt() throws Exception {
        // Gives the URL a 4000 ms duration and a 500 ms preparation delay, so the shadow media
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/v.mp4"), new ShadowMediaPlayer.MediaInfo(4000, 500));
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"B\",\"canPlay\":true,"
                + "\"audioVideos\":[{\"audioVideoId\":3,\"viewerType\":2}]}");
        server.put("GET/core/book/audiovideo/playurl/get.json", "{\"code\":0,\"data\":{\"playUrl\":\"http://127.0.0.1/v.mp4\"}}");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // mobile is the network that was active at first; it is kept to switch back to after wifi
        // drops.
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI), mobile = connectivity.getActiveNetworkInfo();
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // Wi-Fi is made the active network before any screen is built, so playback starts without
        // the mobile-data prompt.
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // Clears earlier intents, so the next started activity is the book page that openBook
        // starts.
        shadowOf(subject).clearNextStartedActivities();
        subject.getDisplayPresenter().openBook(7, false);
        ActivityController<BookDetailActivity> book = Robolectric.buildActivity(BookDetailActivity.class,
                shadowOf(subject).getNextStartedActivity()).setup();
        // The comment list request serves as the sign that the book page has finished loading.
        ApiServerRule.await(() -> server.log().contains("comment/list"));
        book.get().getVideoPlayer().getRl_perview().performClick();
        // The landscape qualifier plus configurationChange simulate turning the screen, after
        // which getCurrentPlayer returns the full-screen player instead of the inline one.
        RuntimeEnvironment.setQualifiers("+land");
        book.configurationChange();
        MyGSYVideoPlayer full = (MyGSYVideoPlayer) book.get().getVideoPlayer().getCurrentPlayer();
        ApiServerRule.await(() -> full.getCurrentState() == GSYVideoView.CURRENT_STATE_PREPAREING);
        // Advancing 500 ms matches the preparation delay set above, so the media finishes
        // preparing; on Wi-Fi the net-change prompt stays hidden.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(full != book.get().getVideoPlayer() && full.getNetChangeContainer().getVisibility() == View.GONE);

        // Wi-Fi drops and mobile becomes active before the connectivity broadcast, so the player's
        // receiver sees the new state.
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, full.getCurrentState());
        assertEquals(View.VISIBLE, full.getNetChangeContainer().getVisibility());
        // The 继续播放 button resumes playback despite mobile data.
        full.findViewById(R.id.rtvNetResume).performClick();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, full.getCurrentState());
    }
}
