/*
 * Tests the classics-course screens end to end under Robolectric, each started from a deep link or
 * a button in the app. A test registers canned API answers, opens the link from a plain host
 * screen, builds whatever activity the link starts from its intent, and then checks texts, lists,
 * dialogs, the next started intent, the request log or the audio statistics. rowText and the
 * inline waits read a list row only after it has been laid out. The last test drives the player
 * singleton AudioPlayerManager directly and reads the statistics that AudioStatistics holds in
 * static fields.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.audio.type.PlayMode;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.AboutUsActivity;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.activity.Audio.AudioCommonActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.view.activity.poem.GXQuestionSelectActivity;
import com.calsazo.calsazo.view.fragment.poem.GXCourseCatalogItemFragment;
import com.calsazo.calsazo.view.fragment.poem.GXCourseDesItemFragment;
import com.cn.network.BaseNetworkMgr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Chinese-classics course jobs (group H), started by the app's own deep links and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * The rule's server answers each registered method-and-path key, and its log records the
     * requests sent.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    /** Opens a deep link from a plain screen, waits for the screen it starts and builds it. */
    private Activity open(String url) throws Exception {
        // AboutUsActivity serves only as the host that starts the link's screen.
        Activity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        UrlRouter.openUrl(host, url);
        // peekNextStartedActivity does not remove the intent, so the wait leaves it queued for
        // getNextStartedActivity on the next line.
        ApiServerRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return build(shadowOf(host).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) throws Exception {
        // The intent must name its component explicitly; an implicit intent has a null
        // getComponent and this line would throw.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void courseDetailLinkShowsTheCourseWithItsPriceAndTabs() throws Exception {
        // The price fields feed the labels checked below: the update label carries deployUnits 5
        // and totalUnits 12, the normal price label 30 and the member price label 20.
        server.put("GET/core/guoxue/end/last/course/detail.json", "{\"courseId\":3,\"name\":\"Analects\",\"priceType\":2,\"price\":{\"price\":30},"
                + "\"vipPrice\":{\"price\":20},\"deployUnits\":5,\"totalUnits\":12,\"hasHeadImg\":false}");
        server.put("GET/core/guoxue/end/last/unit/list.json", "{\"units\":[{\"unitId\":31,\"title\":\"Learning\"}]}");
        Activity detail = open("calsazo://courseDetail?courseId=3");

        assertEquals("Analects", text(detail, R.id.tvTopTitle));
        assertEquals("更新至5节/共12节", text(detail, R.id.tvUpdateProgress));
        assertEquals("原价¥30", text(detail, R.id.tvNormalBuy));
        assertEquals("会员价¥20", text(detail, R.id.tvBuy));
        assertEquals(View.GONE, detail.findViewById(R.id.tvFreeUse).getVisibility());
        assertEquals("目录", ((ViewPager) detail.findViewById(R.id.tabContent)).getAdapter().getPageTitle(1));
        assertTrue(server.log().contains("courseId=3"));

        ((ViewPager) detail.findViewById(R.id.tabContent)).setCurrentItem(1);
        RecyclerView[] units = new RecyclerView[1];
        ApiServerRule.await(() -> {
            for (Fragment page : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                // The loop keeps the last catalog fragment found, and the wait goes on until that
                // fragment's list has items.
                units[0] = page instanceof GXCourseCatalogItemFragment ? page.getView().findViewById(R.id.mRecyclerView) : units[0];
            }
            return units[0] != null && units[0].getAdapter().getItemCount() > 0;
        });
        assertEquals("Learning", rowText(units[0], 0, R.id.tvName));
        // A positive height on the pager's parent shows that the tab area was laid out with room
        // for its pages.
        assertTrue(((View) detail.findViewById(R.id.tabContent).getParent()).getHeight() > 0);
    }

    @Test
    public void courseIntroLoadedToTheEndClosesItsLoadingDialogAndShowsThePage() throws Exception {
        server.put("GET/core/guoxue/end/last/course/detail.json", "{\"courseId\":3,\"name\":\"Analects\",\"introHtml\":\"<p>Hi</p>\"}");
        server.put("GET/core/guoxue/end/last/unit/list.json", "{\"units\":[]}");
        Activity detail = open("calsazo://courseDetail?courseId=3");

        RecyclerView[] intro = new RecyclerView[1];
        ApiServerRule.await(() -> {
            for (Fragment page : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                // Only the intro fragment's list is kept, and the wait lasts until its first row
                // exists.
                intro[0] = page instanceof GXCourseDesItemFragment ? page.getView().findViewById(R.id.mRecyclerView) : intro[0];
            }
            return intro[0] != null && intro[0].findViewHolderForAdapterPosition(0) != null;
        });
        WebView web = intro[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.webView);
        // The chrome client's progress callbacks are called by hand: at 50 the loading dialog must
        // still show.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Progress 100 counts as loaded to the end, which must close the dialog and leave the
        // WebView visible.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /** Waits for the row the shown list lays out at a position and gives the text of a view in it. */
    private static String rowText(RecyclerView list, int position, int id) throws Exception {
        // Rows below the laid-out part of the list have no holder, so the wait comes before the
        // lookup.
        ApiServerRule.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void courseUnitLinkListsTheUnitsTrainings() throws Exception {
        server.put("GET/core/guoxue/end/unit/get.json", "{\"unit\":{\"title\":\"Learning\",\"subTitle\":\"Chapter 1\"},"
                + "\"contentList\":[{\"category\":2,\"name\":\"Word cards\"},{\"category\":4,\"name\":\"Quiz\"}]}");
        Activity training = open("calsazo://courseUnitDetail?unitId=8&courseId=3");
        RecyclerView list = training.findViewById(R.id.mRecyclerView);

        // Two content entries give four adapter items: row 0 holds the unit's title and subtitle,
        // and rows 1 and 2 hold the entries in order.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Learning", rowText(list, 0, R.id.tvTitle));
        assertEquals("Chapter 1", rowText(list, 0, R.id.tvSubTitle));
        assertEquals("Word cards", rowText(list, 1, R.id.tvTitle));
        assertEquals("Quiz", rowText(list, 2, R.id.tvTitle));
    }

    @Test
    public void readAudioLinkOpensTheReadingPageForTheUnit() throws Exception {
        // This path serves an SVG image that the unit's coverImage below points to through the
        // base URL.
        server.put("GET/text.json", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"99\" height=\"30\"><text y=\"20\">Xue Er</text></svg>");
        server.put("GET/core/guoxue/end/unit/songdu/get.json", "{\"content\":\"Is it not a pleasure\",\"rowWordsList\":[5],"
                + "\"wordDuration\":300,\"unit\":{\"unitId\":8,\"title\":\"Xue Er\",\"coverImage\":\"" + System.getProperty(BaseNetworkMgr.BASE_URL_PROPERTY) + "/text\"}}");
        Activity read = open("calsazo://guoxueReadAudio?unitId=8&title=Learning&courseId=3&courseName=Analects");

        // The unitId from the link reaches the reading page as the string extra "8".
        assertEquals("8", read.getIntent().getStringExtra("unitId"));
        // The title shown is the unit's title from the answer, not the title given in the link.
        assertEquals("Xue Er", text(read, R.id.tvTitle));
        View placeholder = read.findViewById(R.id.view_placeholder);
        // The check passes only once the placeholder has been hidden.
        ApiServerRule.await(() -> placeholder.getVisibility() == View.GONE);
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void wordCardLinkShowsTheUnitsCards() throws Exception {
        server.put("GET/core/guoxue/end/unit/word/list.json", "{\"wordList\":[{\"wordId\":1},{\"wordId\":2}]}");
        Activity cards = open("calsazo://guoxueWordCard?unitId=8&title=Learning&courseId=3&courseName=Analects");
        // Idling the main looper lets the card pages and the page counter settle before the texts
        // are read.
        ShadowLooper.idleMainLooper();

        assertEquals("识字卡片", text(cards, R.id.tvTitle));
        // Two words in the answer give two cards, so the counter reads 1/2 on the first card.
        assertEquals("1/2", text(cards, R.id.tv_page_num));
    }

    @Test
    public void questionLinkStartsTheQuizAtItsFirstQuestion() throws Exception {
        server.put("GET/core/guoxue/end/unit/question/list.json", "{\"questionList\":[{\"category\":1,\"text\":\"Who said it?\","
                + "\"selectList\":[{\"optionNo\":1,\"right\":1,\"text\":\"Confucius\"}]},{\"category\":2,\"text\":\"Fill\"}]}");
        Activity quiz = open("calsazo://guoxueQuestion?unitId=8&title=Learning&courseId=3&courseName=Analects");

        // The first question has category 1 and selectable options, and the link is expected to
        // start the select-style quiz screen.
        assertEquals(GXQuestionSelectActivity.class, quiz.getClass());
        assertEquals("1/2", text(quiz, R.id.tvTitle));
        assertEquals("Who said it?", text(quiz, R.id.tv_question));
    }

    /** Job 31: course audio played from a catalog row leaves the play bar on the course page, which reopens the player. */
    @Test
    public void courseAudioFromTheCatalogShowsThePlayBarBackOnTheCoursePage() throws Exception {
        String url = "http://127.0.0.1/audio/8.mp3";
        // A 60-second length keeps the unit playing throughout the test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        server.put("GET/core/guoxue/end/last/course/detail.json", "{\"courseId\":3,\"name\":\"Analects\",\"category\":2,\"hasHeadImg\":true}");
        server.put("GET/core/guoxue/end/last/unit/list.json", "{\"units\":[{\"unitId\":8,\"title\":\"Xue Er\"}]}");
        server.put("GET/core/guoxue/end/last/unit/auth/check.json", "{\"code\":0}");
        server.put("GET/core/guoxue/end/last/audio/playlist.json", "{\"units\":[{\"unitId\":8,\"title\":\"Xue Er\"}]}");
        server.put("GET/core/guoxue/end/last/unit/audio.json", "{\"unitId\":8,\"audioUrl\":\"" + url + "\",\"coverImage\":\"http://127.0.0.1/8.png\"}");
        // The play service host is bound in this test only, before the course screen is built.
        PlayServiceHost.bind();
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        shadowOf(subject).clearNextStartedActivities();
        UrlRouter.openUrl(subject, "calsazo://courseDetail?courseId=3");
        ApiServerRule.await(() -> shadowOf(subject).peekNextStartedActivity() != null);
        ActivityController<GXCourseDetailActivity> course = Robolectric.buildActivity(GXCourseDetailActivity.class,
                shadowOf(subject).getNextStartedActivity()).setup();
        RecyclerView[] catalog = new RecyclerView[1];
        ApiServerRule.await(() -> (catalog[0] = course.get().findViewById(R.id.mRecyclerView)) != null
                && catalog[0].findViewHolderForAdapterPosition(0) != null);
        // Clicking the first catalog row checks access and starts the audio player.
        catalog[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] next = new Intent[1];
        ApiServerRule.await(() -> (next[0] = shadowOf(course.get()).getNextStartedActivity()) != null);
        // The course is paused and stopped before the player is built, as when the player screen
        // covers it.
        course.pause().stop();
        // The player goes through its whole lifecycle and is destroyed, so the course page is what
        // remains afterwards.
        Robolectric.buildActivity(AudioCommonActivity.class, next[0]).setup().pause().stop().destroy();
        // Bringing the course back to the front runs its restart path, which is where the play bar
        // is expected to show.
        course.restart().start().resume();
        // Idling the main looper runs work posted during resume before the bar is checked.
        shadowOf(Looper.getMainLooper()).idle();

        View bar = course.get().findViewById(R.id.bottomBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Xue Er", ((TextView) course.get().findViewById(R.id.tvBookName)).getText().toString());
        // The stored cover URL is the coverImage from the unit's audio answer.
        assertEquals("http://127.0.0.1/8.png", new AppPreference(course.get()).getLastBookFaceThumbUrl());
        bar.performClick();
        ApiServerRule.await(() -> (next[0] = shadowOf(course.get()).getNextStartedActivity()) != null);
        assertEquals(AudioCommonActivity.class.getName(), next[0].getComponent().getClassName());
        // The intent started from the bar carries the playing unit, whose title appears in its
        // data extra.
        assertTrue(next[0].getStringExtra("data").contains("Xue Er"));
    }

    @Test
    public void buyingACourseWithAlipayEndsUnpaid() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // A package is registered under that name so the app finds the payment app installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        server.put("GET/core/guoxue/end/last/course/detail.json", "{\"courseId\":3,\"name\":\"Analects\",\"priceType\":1,\"price\":{\"price\":30}}");
        // The purchase confirmation gives a pay price of 30, which the preview shows as its money
        // text.
        server.put("GET/core/guoxue/end/last/course/purchase/confirm.json", "{\"canBuy\":true,\"courseName\":\"Analects\",\"payPrice\":{\"price\":30}}");
        server.put("POST/core/unifyorder/alipay/create.json", "{\"code\":0,\"data\":{\"alipay\":\"order=1\",\"orderId\":\"o-1\"}}");
        Activity detail = open("calsazo://courseDetail?courseId=3");
        detail.findViewById(R.id.tvNormalBuy).performClick();
        ApiServerRule.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity preview = build(shadowOf(detail).getNextStartedActivity());
        assertEquals("30元", text(preview, R.id.tvMoney));

        preview.findViewById(R.id.rlBuyTypeZhifubao).performClick();
        // Idling lets the chosen payment type take effect before the buy button is clicked.
        ShadowLooper.idleMainLooper();
        preview.findViewById(R.id.tvBuy).performClick();
        // The order is created on the server, and the flow is expected to end in the cancellation
        // toast.
        ApiServerRule.await(() -> "您取消了支付!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您取消了支付!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().contains("POST /core/unifyorder/alipay/create"));
        // The preview screen stays open after the unpaid ending.
        assertFalse(preview.isFinishing());
    }

    /** A course audio list on loop, its track ended: the next unit's statistics carry its title and its free label. */
    @Test
    public void courseAudioListLoopRecordsTheNextUnitsTitleAndPriceLabel() throws Exception {
        // Unit 9's answer carries its title and a free flag; the statistics checked below are
        // filled from it.
        server.put("GET/core/guoxue/end/last/unit/audio.json", "{\"unitId\":9,\"title\":\"Wei Zheng\",\"free\":true,"
                + "\"audioUrl\":\"http://127.0.0.1/audio/9.mp3\"}");
        List<CommonAudioBean> list = new ArrayList<>();
        // Two beans of course 3, units 8 and 9, make up the list; playback starts at index 0 in
        // list-loop mode.
        for (String mediaId : new String[]{"8", "9"}) {
            CommonAudioBean bean = new CommonAudioBean();
            bean.setMainId("3");
            bean.setMediaId(mediaId);
            list.add(bean);
        }
        AudioPlayerManager manager = AudioPlayerManager.getInstance();
        manager.setAudioType(AudioTypeEnum.GUOXUE_DEFAULT);
        manager.setPlayMode(PlayMode.LIST_LOOP);
        manager.setAudioList(list, 0);
        BaseActivity activity = (BaseActivity) Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        // play(activity, false) starts unit 8, and the test then waits for the manager to move on
        // to index 1.
        manager.play(activity, false);
        ApiServerRule.await(() -> manager.getPlayingIndex() == 1);

        // After the move to unit 9, the statistics hold the unit id as the audio code, its title
        // as the source id and the free label as the source name.
        assertEquals("9", AudioStatistics.currentAudioCode);
        assertEquals("Wei Zheng", AudioStatistics.currentSourceId);
        assertEquals("试听", AudioStatistics.currentSourceName);
    }
}
