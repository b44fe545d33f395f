/*
 * Drives the app's startup and onboarding screens under Robolectric. Each test builds one
 * activity, triggers a view or a callback, and then builds the next screen from the intent the
 * first activity's shadow recorded. Steps that use the network first write a canned JSON reply
 * into the rule's server with put, before the screen asks for it. They then poll the main looper
 * with await until Volley's callback has run, and read the server log to check what the app sent.
 * The only order the tests need is to put a reply before the request that uses it, and to wait for
 * a started screen before building it.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.AdvertisemnentBean;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.view.activity.AdvertisementActivity;
import com.calsazo.calsazo.view.activity.BabyInfoAddActivity;
import com.calsazo.calsazo.view.activity.GuideActivity;
import com.calsazo.calsazo.view.activity.GuideRecommendActivity;
import com.calsazo.calsazo.view.activity.GuideTagListActivity;
import com.calsazo.calsazo.view.activity.LoginSelectActivity;
import com.calsazo.calsazo.view.activity.SettingsActivity;
import com.calsazo.calsazo.view.activity.SplashActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.activity.SystemWebViewActivity;
import com.calsazo.calsazo.view.activity.VersionActivity;
import com.calsazo.calsazo.view.activity.VersionUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/**
 * Group A jobs (startup and onboarding) past the cold start: the consent dialog's agreement link,
 * the open-screen advert, the version check, the first-login form for the default baby, and the questionnaire and
 * intro pages (both latent: nothing in the app starts them, so they are started directly).
 */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    /**
     * A new server and data folder are made for every test, so replies put by one test never
     * answer another test's requests.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    /**
     * This is the Robolectric application, used as the context for the explicit intents the tests
     * build themselves.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        PlayServiceHost.bind();
    }

    /** ButterKnife's click listener re-arms all clicks through a post: let it run before the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the activity started of the given class, skipping any others. */
    private static Intent started(Activity from, Class<?> screen) {
        // Each getNextStartedActivity call removes an intent from the shadow's queue, so intents
        // skipped here are gone for later calls. The match compares the intent's component class
        // name with the screen's fully qualified name, and the method returns null once the queue
        // runs out without a match.
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void consentDialogsAgreementLinkOpensTheAgreementPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash shows the consent dialog during setup, so it is already the latest dialog
        // when setup returns.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        assertEquals("用户协议和隐私政策", title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        // Cancelling does not close the dialog: the same title view now shows the second prompt,
        // which is why the reference taken earlier is read again.
        assertEquals("隐私保护提示", title.getText().toString());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        // The first clickable span in the content is the agreement link. Calling onClick with the
        // content view starts the web page screen from the splash.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);

        SystemWebViewActivity page = Robolectric.buildActivity(SystemWebViewActivity.class,
                started(splash, SystemWebViewActivity.class)).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The started intent carries both the title and the address that the web page screen shows
        // and loads.
        assertEquals("https://www.reader.example/protocol/userProtocol.html",
                shadowOf((WebView) page.findViewById(R.id.wb)).getLastLoadedUrl());
    }

    @Test
    public void advertFromTheSplashCountsDownAndSkipClosesIt() {
        // An advert is stored first so that the subject screen, opened with the advert flag set
        // and not from the animation page, has one to show.
        AppPreferences.setAdvertisement(JsonUtil.fromJson(
                "{\"loadUrl\":\"http://127.0.0.1/ad.png\",\"jumpUrl\":\"\"}", AdvertisemnentBean.class));
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, new Intent(app, SubjectActivity.class)
                .putExtra("isAdvertisement", true).putExtra("isFromAnimationPage", false)).setup().get();

        AdvertisementActivity advert = Robolectric.buildActivity(AdvertisementActivity.class,
                started(subject, AdvertisementActivity.class)).setup().get();
        TextView skip = advert.findViewById(R.id.tv_timer_count);
        // No looper time has passed since setup, so the countdown label still shows its starting
        // value of four seconds.
        assertEquals("4s跳过", skip.getText().toString());
        skip.performClick();
        assertTrue(advert.isFinishing());
        // Skipping finishes the advert with RESULT_OK, which is the result the subject screen gets
        // back.
        assertEquals(Activity.RESULT_OK, shadowOf(advert).getResultCode());
    }

    @Test
    public void versionRowChecksAndPromptsTheNewerVersion() throws Exception {
        // The reply names a newer version with upgrade 1. The forced-update test below uses
        // upgrade 2 and expects a different dialog.
        server.put("GET/core/app/android/version/check.json", "{\"version\":\"9.9.9\",\"upgrade\":1,"
                + "\"content\":\"修复了播放问题\",\"packUrl\":\"http://127.0.0.1/app.apk\",\"md5\":\"0\"}");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_version).performClick();
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class,
                started(settings, VersionActivity.class)).setup().get();
        assertEquals("版本：1.0", ((TextView) version.findViewById(R.id.tv_version)).getText().toString());

        version.findViewById(R.id.tv_updateVersion).performClick();
        Intent[] prompt = new Intent[1];
        // The prompt screen is started only after the check's network callback has run. await
        // idles the main looper until started finds it, and the result goes into a one-element
        // array because a lambda can only capture effectively final locals.
        ApiServerRule.await(() -> (prompt[0] = started(version, VersionUpdateActivity.class)) != null);
        VersionUpdateActivity update = Robolectric.buildActivity(VersionUpdateActivity.class, prompt[0]).setup().get();
        assertFalse(update.isFinishing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_prompt_content);
        assertEquals("修复了播放问题", content.getText().toString());
        // The request carries the installed version, 1.0, as its version parameter. The whole log
        // is used as the failure message.
        assertTrue(server.log(), server.log().contains("version=1.0"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_prompt_cancel).performClick();
        assertTrue(update.isFinishing());
        assertEquals("1.0", AppPreferences.getUpdateIgnoreVersion());
    }

    @Test
    public void versionCheckSignsEachFieldUnderItsName() throws Exception {
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        version.findViewById(R.id.tv_updateVersion).performClick();
        ApiServerRule.await(() -> server.log().contains("Sign="));

        String line = server.log();
        // The expected sign is recomputed over the same four fields under the names the app signs
        // them with. A field under any other name would give a different sign, and the test would
        // fail.
        Map<String, Object> fields = new HashMap<>();
        fields.put("os", "android");
        fields.put("version", "1.0");
        // The timestamp the app actually sent is read back out of the log. With (?s) the regex
        // spans newlines and keeps only the digits inside Timestamp=[...], so the sign is
        // recomputed over that exact value.
        fields.put("timeStamp", line.replaceAll("(?s).*Timestamp=\\[(\\d+)].*", "$1"));
        fields.put("token", AppPreferences.getToken());
        assertTrue(line, line.contains("Sign=[" + CryptoUtil.signParams(fields) + "]"));
    }

    @Test
    public void forcedUpdateOfASignedInMemberShowsItsDialog() throws Exception {
        server.put("GET/core/app/android/version/check.json", "{\"version\":\"9.9.9\",\"upgrade\":2,"
                + "\"content\":\"必须更新后使用\",\"packUrl\":\"http://127.0.0.1/app.apk\",\"md5\":\"0\"}");
        // The member is marked as signed in before the subject screen is built. The screen then
        // runs the version check on its own, with no click.
        AppPreferences.setUser(true);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        Intent[] force = new Intent[1];
        ApiServerRule.await(() -> (force[0] = started(subject, VersionUpdateActivity.class)) != null);
        Robolectric.buildActivity(VersionUpdateActivity.class, force[0]).setup();

        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_force_content);
        assertEquals("必须更新后使用", content.getText().toString());
    }

    @Test
    public void firstPhoneLoginOpensTheDefaultBabysForm() throws Exception {
        server.put("POST/core/member/app/login.json",
                "{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t-1\",\"babyId\":\"b1\",\"firstLogin\":true}}");
        server.put("GET/core/member/summery/get.json", "{\"memberId\":\"m1\",\"loginBabyId\":\"b1\"}");
        // The protocol flag is set before the login screen is built, so the screen starts with it
        // already agreed.
        AppPreferences.setAgreeProtocolFirst(true);
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        login.findViewById(R.id.rlCheck).performClick();
        ((TextView) login.findViewById(R.id.etPhone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.etCode)).setText("1234");

        // No button is pressed after the code is entered. The test relies on the screen acting on
        // the filled fields, and waits for the baby form that the first-login reply leads to.
        Intent[] guide = new Intent[1];
        ApiServerRule.await(() -> (guide[0] = started(login, BabyInfoAddActivity.class)) != null);
        server.put("POST/core/member/baby/update.json", "{\"code\":0}");
        BabyInfoAddActivity page = Robolectric.buildActivity(BabyInfoAddActivity.class, guide[0]).setup().get();
        // The form opened on a first login keeps its back row hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rlBack).getVisibility());
        page.findViewById(R.id.rlBoy).performClick();
        // Idling runs the posts queued by the gender tap, so the add tap that follows is taken.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tvAdd).performClick();
        ApiServerRule.await(() -> server.log().contains("/core/member/baby/update"));
        // The update is sent for baby b1, the id the login reply named.
        assertTrue(server.log(), server.log().contains("babyId=b1"));
    }

    @Test
    public void guideQuestionsLeadToTheirRecommendedBooks() throws Exception {
        // The reply has two questions, and only the first one has a book.
        server.put("GET/core/book/question/guide.json", "{\"words\":\"为宝贝挑书\",\"guides\":["
                + "{\"question\":\"爱听睡前故事\",\"book\":{\"bookId\":\"3\",\"name\":\"晚安月亮\"}},{\"question\":\"爱恐龙\"}]}");
        GuideTagListActivity tags = Robolectric.buildActivity(GuideTagListActivity.class).setup().get();
        RecyclerView list = tags.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> list.getAdapter().getItemCount() == 2);
        // The adapter holds the items as soon as the reply is in, but its rows are laid out only
        // after the looper runs. Without this idle, getChildAt would return nothing.
        ShadowLooper.idleMainLooper();
        assertEquals("爱听睡前故事", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        ShadowLooper.idleMainLooper();
        tags.findViewById(R.id.tv_bottom).performClick();

        GuideRecommendActivity books = Robolectric.buildActivity(GuideRecommendActivity.class,
                started(tags, GuideRecommendActivity.class)).setup().get();
        assertEquals("为宝贝挑书", ((TextView) books.findViewById(R.id.tv_words)).getText().toString());
        // Only the first question was selected, and it is the only one with a book, so the
        // recommend list holds one item.
        assertEquals(1, ((RecyclerView) books.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void introPagesCloseFromTheLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guideVp);
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false jumps straight to the last page, the third, without a smooth scroll. The
        // idle then lays that page out.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();

        // The pager keeps neighbouring pages as children in no fixed order. Each child is
        // therefore checked, and only those with a click listener are clicked, so that the last
        // page's listener can close the screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        assertTrue(guide.isFinishing());
    }
}
