/*
 * Drives the read-aloud course screens end to end under Robolectric, with each test first
 * registering canned JSON answers on the ApiServerRule and then building screens. Deep links go
 * through open(), which routes a URL from a host screen and builds whichever activity the router
 * started; unitList() adds a course's plan detail on top, so the unit-row tests share one setup.
 * Answers arrive asynchronously, so each test polls with ApiServerRule.await until the views it
 * reads are filled. It then taps a view and builds the next started activity by hand, because
 * Robolectric only records started intents and does not launch them.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.AboutUsActivity;
import com.calsazo.calsazo.view.activity.QuestionSelectTextTextActivity;
import com.calsazo.calsazo.view.activity.ReadCourseUnitListActivity;
import com.calsazo.calsazo.view.activity.ReadHelpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Read-aloud course jobs (group G), started by the app's own deep links and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadCourseJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    /** Opens a deep link from a plain screen and builds the screen it starts. */
    private Activity open(String url) {
        // The AboutUsActivity is used only as the context the router starts from; its next started
        // activity is then read as the link's target.
        Activity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        UrlRouter.openUrl(host, url);
        // getNextStartedActivity removes the intent from the queue and gives null if the router
        // started nothing, so the next line would then fail with a NullPointerException.
        Intent next = shadowOf(host).getNextStartedActivity();
        // Building with the captured intent hands the link's extras to the new screen; setup runs
        // it through create, start and resume.
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The router picks the target, so its class is resolved from the intent's component
            // name; this unchecked cast is why the method suppresses warnings.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure instead of a checked exception every
            // caller would have to declare.
            throw new AssertionError(e);
        }
    }

    @Test
    public void songduLinkListsTheCoursesAndItsBannerOpensTheHelpPage() throws Exception {
        // The token is set before the link opens, and the help page URL built on the banner click
        // is expected to end with token=t-1.
        AppPreferences.setToken("t-1");
        server.put("GET/songdu/end/baby/info.json", "{\"name\":\"Mia\",\"stars\":4}");
        server.put("GET/songdu/end/course/list.json", "{\"courses\":[{\"courseId\":\"c1\",\"courseName\":\"Three Character Classic\"}]}");
        Activity list = open("calsazo://songdu");
        RecyclerView courses = list.findViewById(R.id.mRecyclerView);
        // Two children are expected: a header row at position 0 with the baby's name and one row
        // for the single course. Waiting for the name text as well keeps the assertions from
        // reading the header before it is bound.
        ApiServerRule.await(() -> courses.getChildCount() == 2
                && ((TextView) courses.getChildAt(0).findViewById(R.id.tvUserName)).length() > 0);

        assertEquals("Mia", ((TextView) courses.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("Three Character Classic", ((TextView) courses.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        // Clicking rl_read_detail starts ReadHelpActivity, and the URL its web view last loaded is
        // what gets checked.
        list.findViewById(R.id.rl_read_detail).performClick();
        ReadHelpActivity help = Robolectric.buildActivity(ReadHelpActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf(help.getWebView()).getLastLoadedUrl().endsWith("songdu-detail?token=t-1"));
    }

    @Test
    public void songduCourseListedWithoutAnIdOpensAUnitListWhoseTrialButtonAsksToConfirm() throws Exception {
        // The course entry has no courseId and no token is set, yet it still appears at position
        // 1, after the header.
        server.put("GET/songdu/end/course/list.json", "{\"courses\":[{\"courseName\":\"Three Character Classic\"}]}");
        Activity list = open("calsazo://songdu");
        RecyclerView courses = list.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> courses.getChildCount() == 2);
        // Taps the course row at position 1, not the header.
        courses.getChildAt(1).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadCourseUnitListActivity.class.getName(), next.getComponent().getClassName());
        Activity units = Robolectric.buildActivity(ReadCourseUnitListActivity.class, next).setup().get();
        units.findViewById(R.id.tv_free).performClick();
        // Running the main looper's pending work lets the dialog appear before it is read.
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("确定开启试用？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
    }

    /** The course's unit list, from its deep link, with one unlocked plan unit u7. */
    private RecyclerView unitList() throws Exception {
        // One unit plus the list's header gives an adapter item count of 2, which is what the
        // await below waits for.
        server.put("GET/songdu/end/plan/detail.json", "{\"courseName\":\"Classic\",\"units\":[{\"unitId\":\"u7\","
                + "\"number\":1,\"title1\":\"Men at birth\",\"planUnit\":{\"planUnitId\":\"p7\",\"status\":2,\"days\":7,\"currentProgress\":700}}]}");
        // The courseId=c1 from this link is what the free-trial test later expects in the plan
        // create request.
        Activity course = open("calsazo://songdu?courseId=c1");
        RecyclerView units = course.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> units.getAdapter().getItemCount() == 2);
        return units;
    }

    @Test
    public void unitExplainOpensTheListenAlongPageWithTheUnitsSections() throws Exception {
        // leadAudioSeconds arrives as the string "65", which the play screen shows as 01:05 (1
        // minute, 5 seconds); the first section's name is shown as "Lead·导读".
        server.put("GET/songdu/end/unit/detail.json", "{\"sections\":[{\"name\":\"Lead\",\"leadAudioSeconds\":\"65\"},{\"name\":\"Ex\"}]}");
        RecyclerView units = unitList();
        assertEquals("Men at birth", ((TextView) units.getChildAt(1).findViewById(R.id.tv_title1)).getText().toString());
        // Taps the explain button on unit u7's row, which sits at position 1 after the header.
        units.getChildAt(1).findViewById(R.id.tv_jiangjie).performClick();

        // The row's context is the course activity, so that activity's shadow holds the intent,
        // which carries unitId u7 from the plan detail.
        Intent next = shadowOf((Activity) units.getContext()).getNextStartedActivity();
        assertEquals("u7", next.getStringExtra("unitId"));
        Activity play = Robolectric.buildActivity(activityClass(next), next).setup().get();
        TextView leadTitle = play.findViewById(R.id.tvTitle1);
        ApiServerRule.await(() -> leadTitle.length() > 0);
        assertEquals("Lead·导读", leadTitle.getText().toString());
        assertEquals("01:05", ((TextView) play.findViewById(R.id.tvDuration11)).getText().toString());
    }

    @Test
    public void finishedUnitsBearOpensItsTextQuestion() throws Exception {
        server.put("GET/songdu/end/question/list.json", "{\"questions\":[{\"type\":1,\"optionType\":1,\"text\":\"Who taught?\","
                + "\"selectOptions\":[{\"optionNo\":1,\"text\":\"Mencius' mother\",\"right\":true}]}]}");
        RecyclerView units = unitList();
        units.getChildAt(1).findViewById(R.id.rl_xiong).performClick();

        Activity host = (Activity) units.getContext();
        // The question screen starts only after the question list answer arrives, so this polls
        // with peekNextStartedActivity, which leaves the intent queued for the next line.
        ApiServerRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(QuestionSelectTextTextActivity.class.getName(), next.getComponent().getClassName());
        Activity question = Robolectric.buildActivity(QuestionSelectTextTextActivity.class, next).setup().get();
        assertEquals("Who taught?", ((TextView) question.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("3/3", ((TextView) question.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void freeTrialButtonConfirmedInItsDialogCreatesThePlan() throws Exception {
        Activity course = (Activity) unitList().getContext();
        course.findViewById(R.id.tv_free).performClick();
        // The click only schedules the dialog, so the test polls until the latest dialog is a
        // MaterialDialog.
        ApiServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();

        // Tapping tv_open sends the plan creation request asynchronously, so the log is polled
        // rather than read at once.
        ApiServerRule.await(() -> server.log().contains("POST /songdu/end/plan/create"));
        // (?s) lets .* cross line breaks, so courseId=c1 may appear anywhere after the create
        // request's line.
        assertTrue(server.log().matches("(?s).*POST /songdu/end/plan/create .*courseId=c1.*"));
    }
}
