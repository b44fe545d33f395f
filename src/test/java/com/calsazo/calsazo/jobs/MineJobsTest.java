/*
 * Exercises the Mine tab of the main screen against a local fake API server. setUp registers
 * canned JSON for the paths the screens load and stores a logged-in VIP user. openMineTab starts
 * the main screen and switches to the tab, and each test then taps one entry, builds the screen it
 * started from the recorded intent and checks what that screen shows. Server replies arrive off
 * the main thread, so tests poll with ApiServerRule.await instead of asserting at once. Clearing
 * the started intents after the tab opens keeps the tab's own launches from being read as the
 * entry's.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.PhotoItem;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.HelpActivity;
import com.calsazo.calsazo.view.activity.MyPhotoActivity;
import com.calsazo.calsazo.view.activity.QrCodeListActivity;
import com.calsazo.calsazo.view.activity.SettingsActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.activity.TakePhotoActivity;
import com.calsazo.calsazo.view.activity.TimeControlActivity;
import com.calsazo.calsazo.view.activity.calendar.DailyPosterActivity;
import com.google.zxing.activity.CaptureActivity;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Mine tab jobs: the hub card and the pages its entries open, each started from the tab as the user taps it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Each key joins the HTTP method and the path with no separator, and a test can put more paths
     * before it opens a screen.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() throws Exception {
        PlayServiceHost.bind();
        server.put("GET/core/app/readpage/tablist/get.json", "{}");
        // The hub test expects the control entry and the coupon red dot to be visible; these two
        // values are what turn them on.
        server.put("GET/core/app/mypage/variables.json", "{\"promoterIndexUrl\":\"https://127.0.0.1/p\","
                + "\"hasBranchManage\":true,\"unreadCouponCount\":2}");
        // Stored before any screen starts, so the Mine tab finds a named VIP user when it first
        // binds.
        AppPreferences.setUserInfo(JsonUtil.fromJson("{\"memberId\":\"42\",\"name\":\"Ann\",\"phone\":\"13800001234\","
                + "\"vip\":true,\"vipExpireDate\":\"2027-01-01\"}", UserInfo.class));
    }

    /** Lets ButterKnife's click debouncer enable clicks again before the next test's screen. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Opens the main screen, waits for the home tab, then taps the Mine tab. */
    private SubjectActivity openMineTab() throws Exception {
        // The home tab's list appears only after the server has replied, hence the wait before
        // switching tabs.
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        ApiServerRule.await(() -> subject.findViewById(R.id.mainFirstList) != null);
        // Tapping the tab view switches fragments, and idling lets that transaction commit.
        subject.findViewById(R.id.fPerson).performClick();
        ShadowLooper.idleMainLooper();
        // Anything started while the tab loaded is dropped, so next() sees only what the test's
        // own tap starts.
        shadowOf(subject).clearNextStartedActivities();
        return subject;
    }

    /** Opens the screen the main screen started last, as Android would. */
    private static <T extends android.app.Activity> T next(SubjectActivity subject, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each launch can be read once;
        // the class check fails early when an entry opened a different screen.
        Intent intent = shadowOf(subject).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, as a real launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Gives a shown list's first row once the main looper has laid it out. */
    private static View firstRow(RecyclerView list) {
        // A RecyclerView creates child rows only during layout, which runs on the main looper;
        // without idling, getChildAt(0) can be null.
        ShadowLooper.idleMainLooper();
        return list.getChildAt(0);
    }

    @Test
    public void hubShowsTheVipCardAndTheEntriesTheServerTurnsOn() throws Exception {
        SubjectActivity subject = openMineTab();
        // Waiting until itemReader is visible stands for the variables reply having been applied
        // before the other entries are read.
        ApiServerRule.await(() -> subject.findViewById(R.id.itemReader).getVisibility() == View.VISIBLE);

        assertEquals("Ann", ((TextView) subject.findViewById(R.id.tvUserName)).getText().toString());
        // The renewal label and the expiry line both come from the vip flag and expiry date of the
        // user stored in setUp.
        assertEquals("立即续费", ((TextView) subject.findViewById(R.id.tvVipStatus)).getText().toString());
        assertEquals("会员有效期至2027-01-01", ((TextView) subject.findViewById(R.id.tvVipDate)).getText().toString());
        assertEquals(View.VISIBLE, subject.findViewById(R.id.ivVip).getVisibility());
        assertEquals(View.VISIBLE, subject.findViewById(R.id.itemControl).getVisibility());
        assertEquals(View.VISIBLE, subject.findViewById(R.id.itemCouponRedPoint).getVisibility());
        // No canned reply turns the study plan entry on, and the test expects it to stay hidden.
        assertEquals(View.GONE, subject.findViewById(R.id.itemMyStudyPlan).getVisibility());
    }

    @Test
    public void pocketPhotoLinkListsTheTemplateGroupsAndATemplateOpensThePosterPage() throws Exception {
        // One group holding two templates, t1 and t2; the test later taps the second one.
        server.put("GET/core/photo/template/set/list.json", "{\"templateSets\":[{\"name\":\"Spring\",\"templates\":"
                + "[{\"templateId\":\"t1\",\"name\":\"Tree\"},{\"templateId\":\"t2\",\"name\":\"Kite\"}]}]}");
        SubjectActivity subject = openMineTab();
        // Opens the photo page through the URL router rather than by tapping an entry in the hub.
        UrlRouter.openUrl(subject, "calsazo://pocketPhoto");
        MyPhotoActivity photos = next(subject, MyPhotoActivity.class);
        RecyclerView groups = photos.findViewById(R.id.mRecyclerView);
        // The group list fills only after the template reply arrives, so the test waits for a
        // non-zero item count.
        ApiServerRule.await(() -> groups.getAdapter().getItemCount() > 0);

        View row = firstRow(groups);
        assertEquals("Spring", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // Each group row holds its own nested list under the same id, mRecyclerView; calling
        // findViewById on the row reaches the inner list, not the outer one.
        RecyclerView templates = row.findViewById(R.id.mRecyclerView);
        assertEquals(2, templates.getAdapter().getItemCount());
        // Child 1 is the second template, so the poster intent must carry t2, serialised as JSON
        // in the data extra.
        templates.getChildAt(1).findViewById(R.id.rlItem).performClick();
        Intent poster = shadowOf(photos).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("t2", JsonUtil.fromJson(poster.getStringExtra("data"), PhotoItem.class).getTemplateId());
    }

    @Test
    public void inviteEntryShowsThePostersAndTheInvitedCount() throws Exception {
        // A followerNum of 3 and two images are expected to produce the invited-count label and a
        // two-page banner.
        server.put("GET/core/member/invitation/page/get.json", "{\"followerNum\":3,\"images\":"
                + "[{\"imgUrl\":\"http://127.0.0.1/a.png\"},{\"imgUrl\":\"http://127.0.0.1/b.png\"}]}");
        SubjectActivity subject = openMineTab();
        subject.findViewById(R.id.itemInvite).performClick();
        // The invite page starts only after the reply, so the test polls for a started intent
        // before reading it.
        ApiServerRule.await(() -> shadowOf(subject).peekNextStartedActivity() != null);
        QrCodeListActivity invite = next(subject, QrCodeListActivity.class);

        assertEquals("已邀请3人", ((TextView) invite.findViewById(R.id.tvInvitedNum)).getText().toString());
        assertEquals(2, ((ViewPager) invite.findViewById(R.id.mzbanner_vp)).getAdapter().getCount());
    }

    @Test
    public void aVolumeKeyLeavesTheInvitePageOpen() throws Exception {
        SubjectActivity subject = openMineTab();
        // Opening by route skips the tap path; the page is still built and must stay open when the
        // key arrives.
        UrlRouter.openUrl(subject, "calsazo://memberSpread");
        QrCodeListActivity invite = next(subject, QrCodeListActivity.class);

        // A volume-up press has to pass through without closing the page.
        invite.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_VOLUME_UP));
        org.junit.Assert.assertFalse(invite.isFinishing());
    }

    @Test
    public void scannedCodeIsOpenedThroughTheRouter() throws Exception {
        // Granted first, so the tap is expected to go straight to the capture screen with no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        SubjectActivity subject = openMineTab();
        subject.findViewById(R.id.itemScan).performClick();
        // The capture screen is started for a result, so its intent is read from the for-result
        // queue, not the plain one.
        ShadowActivity.IntentForResult scan = shadowOf(subject).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // Returning RESULT_OK with the qr_scan_result extra hands a route URL back; the main
        // screen is expected to pass it to the router, which starts the invite page.
        shadowOf(subject).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("qr_scan_result", "calsazo://memberSpread"));
        Intent opened = shadowOf(subject).getNextStartedActivity();
        assertEquals(QrCodeListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void calendarEntryShowsEachPosterWithItsDate() throws Exception {
        // One poster; its row is expected to show the date's day without a leading zero and the
        // year on its own.
        server.put("GET/core/app/daily/poster/list.json", "{\"dailyPosterList\":[{\"dailyPosterId\":\"d1\","
                + "\"date\":\"2026-03-08\"}]}");
        SubjectActivity subject = openMineTab();
        subject.findViewById(R.id.tvCalendar).performClick();
        DailyPosterActivity calendar = next(subject, DailyPosterActivity.class);
        RecyclerView posters = calendar.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> posters.getAdapter().getItemCount() > 0);

        View row = firstRow(posters);
        assertEquals("8", ((TextView) row.findViewById(R.id.tvDay)).getText().toString());
        assertEquals("2026", ((TextView) row.findViewById(R.id.tvYear)).getText().toString());
    }

    @Test
    public void helpEntryLoadsTheFaqWithTheUsersToken() throws Exception {
        // Stored before the tab opens; the help page is expected to append it as the token query
        // parameter of the page it loads.
        AppPreferences.setToken("t-42");
        SubjectActivity subject = openMineTab();
        subject.findViewById(R.id.itemHelp).performClick();
        HelpActivity help = next(subject, HelpActivity.class);

        assertEquals("常见问题", ((TextView) help.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://wap.reader.example/wap/faq?token=t-42",
                shadowOf((android.webkit.WebView) help.findViewById(R.id.wb_to_question)).getLastLoadedUrl());
    }

    @Test
    public void helpPageKeepsItsBridgeAndAVolumeKeyLeavesItOpen() throws Exception {
        SubjectActivity subject = openMineTab();
        subject.findViewById(R.id.itemHelp).performClick();
        HelpActivity help = next(subject, HelpActivity.class);

        android.webkit.WebView page = help.findViewById(R.id.wb_to_question);
        // Robolectric never finishes loading a page, so onPageFinished is called by hand; the
        // bridge script is expected to be evaluated at that point.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        // The last evaluated script can be null; String.valueOf turns that into "null", so the
        // contains check fails instead of throwing.
        assertEquals(true, String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("WebViewJavascriptBridge"));
        help.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        org.junit.Assert.assertFalse(help.isFinishing());
    }

    @Test
    public void settingsSwitchesAreSavedAndTimeControlOpens() throws Exception {
        SubjectActivity subject = openMineTab();
        subject.findViewById(R.id.itemSettings).performClick();
        SettingsActivity settings = next(subject, SettingsActivity.class);
        // Clears the main screen's queue; the time-control intent is read from the settings
        // screen's own shadow instead.
        shadowOf(subject).clearNextStartedActivities();
        // Reading the saved value first lets the test pass whichever default the preferences start
        // with.
        boolean before = AppPreferences.isMobileNetVideo();

        ((SwitchButton) settings.findViewById(R.id.sbVideo)).toggle();
        // One second lets any posted or delayed save run before the preference is read back.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(!before, AppPreferences.isMobileNetVideo());
        settings.findViewById(R.id.rl_timeControl).performClick();
        assertEquals(TimeControlActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
