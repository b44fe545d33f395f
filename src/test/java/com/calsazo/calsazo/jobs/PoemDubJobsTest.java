/*
 * Robolectric tests that drive the poem, dub, article and parent-lesson screens from their deep
 * links to what they show and send. Each test stubs responses on the ApiServerRule first, then
 * opens a screen through open(), which routes the link and builds the activity it started. Loading
 * is asynchronous, so the test polls with ApiServerRule.await before reading views, then checks
 * texts, dialogs, later screens or the server's request log. Rows of lists are read through
 * rowText, which scrolls to the row and idles the main looper so its view holder exists.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.ArticleCommentListActivity;
import com.calsazo.calsazo.view.activity.ArticleDetailActivity;
import com.calsazo.calsazo.view.activity.TeacherActivity;
import com.calsazo.calsazo.view.activity.dub.DubHomeViewpageActivity;
import com.calsazo.calsazo.view.activity.dub.DubPlayerActivity;
import com.calsazo.calsazo.view.activity.dub.DubRecordEditorActivity;
import com.calsazo.calsazo.view.activity.dub.MyDubActivity;
import com.calsazo.calsazo.view.activity.main.PoemExerciseActivity;
import com.cn.network.BaseNetworkMgr;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Group I jobs (poems, dubbing, parent content), each started by its deep link through UrlRouter.
 */
@RunWith(RobolectricTestRunner.class)
public class PoemDubJobsTest {

    /**
     * JUnit 4 builds a new test instance, and so a new rule, for each test method, so stubs put by
     * one test are not seen by the next.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    /** Routes the deep link and starts the screen it asked for. */
    private <T extends Activity> T open(String url, Class<T> screen) {
        // Robolectric's application shadow records started activities instead of launching them,
        // so the test must take back the intent the router fired and build the screen itself.
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrl(app, url);
        // getNextStartedActivity removes the intent from the queue; if the router started nothing
        // it returns null and the next line fails with NullPointerException instead of an
        // assertion message.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the layout exists and
        // the first requests have gone out when the caller gets the activity.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void poetryExerciseLinkShowsTheColumnsArticles() throws Exception {
        // A stub key joins the HTTP method with the request path plus ".json"; the value is the
        // response body.
        server.put("GET/core/article/list.json", "{\"articles\":[{\"articleId\":\"3\",\"title\":\"静夜思\"}]}");
        // The name parameter becomes the page title, and the column parameter is sent to the
        // server as columnId, as the log check below shows.
        PoemExerciseActivity page = open("calsazo://poetryexercise?column=9&name=诗词练习", PoemExerciseActivity.class);
        assertEquals("诗词练习", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = page.findViewById(R.id.mainFirstList);
        // The adapter is empty until the article list response arrives, so reading row 0 earlier
        // would find no holder.
        ApiServerRule.await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals("静夜思", rowText(list, 0, R.id.tvTitle));
        // Passing the whole log as the failure message shows every request made if columnId=9 is
        // missing.
        assertTrue(server.log(), server.log().contains("columnId=9"));
    }

    /** Scrolls the list to a row and gives the text of a view in that row. */
    private static String rowText(RecyclerView list, int row, int id) {
        // RecyclerView only binds holders for rows laid out on screen; scrolling asks for a layout
        // and idling the main looper runs it.
        list.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        // If the row still is not laid out the holder lookup returns null and this throws, so
        // callers wait for the item count first.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void dubMainLinkShowsTheCategoriesAndTheirDubs() throws Exception {
        // One category from the server gives two pages: the assertions below expect a count of 2
        // with the category's name as the title of page 1.
        server.put("GET/core/dub/category/list.json", "{\"categoryList\":[{\"categoryId\":4,\"name\":\"儿歌\"}]}");
        server.put("GET/core/dub/index.json", "{\"dubList\":[{\"dubId\":8,\"name\":\"小星星\"}]}");
        DubHomeViewpageActivity page = open("calsazo://dubMain", DubHomeViewpageActivity.class);
        ViewPager pager = page.findViewById(R.id.vpTab);
        ApiServerRule.await(() -> pager.getAdapter() != null);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("儿歌", pager.getAdapter().getPageTitle(1));
        // findViewById returns the first mRecyclerView among the pager's laid-out pages; its rows
        // come from the index.json dub list.
        RecyclerView list = pager.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("小星星", rowText(list, 0, R.id.tvTitle));
    }

    @Test
    public void dubDetailLinkShowsTheDubAndOffersToRecordIt() throws Exception {
        // The recommendation list is empty, so row 0 of the page's list, checked below, shows the
        // dub's own name from the detail response.
        server.put("GET/core/dub/detail.json", "{\"dubId\":\"8\",\"name\":\"小星星\",\"videoUrl\":\"http://127.0.0.1/8.mp4\"}");
        server.put("GET/core/dub/recommend.json", "{\"recommendList\":[]}");
        DubPlayerActivity page = open("calsazo://dubDetail?dubId=8", DubPlayerActivity.class);
        TextView record = page.findViewById(R.id.tvFloat);
        // The float button is empty until the detail has loaded, so non-empty text marks the end
        // of loading.
        ApiServerRule.await(() -> record.getText().length() > 0);

        assertEquals("立即配音", record.getText().toString());
        assertEquals("小星星", rowText(page.findViewById(R.id.mRecyclerView), 0, R.id.tvTitle));
        assertTrue(server.log(), server.log().contains("dubId=8"));
    }

    @Test
    public void recordButtonOnTheDubDetailOpensTheRecorderWithTheDubsLines() throws Exception {
        server.put("GET/core/dub/detail.json", "{\"dubId\":\"8\",\"name\":\"小星星\"}");
        server.put("GET/core/dub/recommend.json", "{\"recommendList\":[]}");
        // The lines list from pre.json is what the recorder screen lists; the record click starts
        // the recorder only after a response arrives.
        server.put("GET/core/dub/pre.json", "{\"dub\":{\"id\":\"8\",\"name\":\"小星星\"},"
                + "\"linesList\":[{\"linesId\":1,\"role\":\"妈妈\",\"lines\":\"一闪一闪亮晶晶\"}]}");
        DubPlayerActivity player = open("calsazo://dubDetail?dubId=8", DubPlayerActivity.class);
        TextView record = player.findViewById(R.id.tvFloat);
        ApiServerRule.await(() -> record.getText().length() > 0);
        record.performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it with getNextStartedActivity.
        ApiServerRule.await(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent next = shadowOf(player).getNextStartedActivity();
        DubRecordEditorActivity editor = Robolectric.buildActivity(DubRecordEditorActivity.class, next).setup().get();

        assertEquals("小星星", ((TextView) editor.findViewById(R.id.tvVideoName)).getText().toString());
        assertEquals("一闪一闪亮晶晶", rowText(editor.findViewById(R.id.recyclerView), 0, R.id.tvContent));
    }

    @Test
    public void recorderWithBackgroundMusicClosesItsProcessingDialogAfterTheDownload() throws Exception {
        // Media URLs in pre.json are built from the stub server's base URL, so the editor's
        // downloads of the video, the background music and the line audio are answered by the
        // stubs above.
        String base = System.getProperty(BaseNetworkMgr.BASE_URL_PROPERTY);
        server.put("GET/v.json", "video");
        server.put("GET/bgm.json", "bgm");
        server.put("GET/l1.json", "line");
        server.put("GET/core/dub/detail.json", "{\"dubId\":\"8\",\"name\":\"小星星\"}");
        server.put("GET/core/dub/recommend.json", "{\"recommendList\":[]}");
        server.put("GET/core/dub/pre.json", "{\"dub\":{\"id\":\"8\",\"name\":\"小星星\",\"pureVideoUrl\":\"" + base + "/v\",\"bgAudioUrl\":\"" + base + "/bgm\"},"
                + "\"linesList\":[{\"linesId\":1,\"role\":\"妈妈\",\"lines\":\"一闪一闪亮晶晶\",\"audioUrl\":\"" + base + "/l1\"}]}");
        // Granted before any screen opens, so the editor built later already holds the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DubPlayerActivity player = open("calsazo://dubDetail?dubId=8", DubPlayerActivity.class);
        TextView record = player.findViewById(R.id.tvFloat);
        ApiServerRule.await(() -> record.getText().length() > 0);
        record.performClick();
        ApiServerRule.await(() -> shadowOf(player).peekNextStartedActivity() != null);
        // The editor is built only to start its downloads; the test never needs the instance.
        Robolectric.buildActivity(DubRecordEditorActivity.class, shadowOf(player).getNextStartedActivity()).setup();
        // The dialog must exist and the last line's audio must have been requested before the
        // check; idling afterwards runs the main-thread work queued after the download.
        ApiServerRule.await(() -> server.log().contains("/l1") && ShadowDialog.getLatestDialog() instanceof CustomDialog);
        ShadowLooper.idleMainLooper();

        CustomDialog processing = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在处理视频,请稍候", ((TextView) processing.getViewById(R.id.rtvContent)).getText().toString());
        assertFalse(processing.isShowing());
    }

    @Test
    public void myDubEntryOnTheDubHomeListsTheUsersDubs() throws Exception {
        // Only the user's own dub list is stubbed; the home screen serves just for its entry
        // button.
        server.put("GET/core/dub/member/mine/list.json", "{\"dubMemberMineList\":[{\"dubMemberId\":5,\"dubName\":\"小星星\",\"babyName\":\"豆豆\"}]}");
        DubHomeViewpageActivity home = open("calsazo://dubMain", DubHomeViewpageActivity.class);
        home.findViewById(R.id.tvMyDub).performClick();
        // The entry starts its screen directly on click, so no wait is needed before taking the
        // intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        MyDubActivity page = Robolectric.buildActivity(MyDubActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals("豆豆", rowText(list, 0, R.id.tvBabyName));
    }

    @Test
    public void articleLinkShowsTheArticleAndItsCommentsButtonShowsTheComments() throws Exception {
        server.put("GET/core/article/comment/list.json", "{\"comments\":[{\"commentId\":\"1\",\"content\":\"读得真好\"}]}");
        // The detail's commentNum of 2 is expected verbatim in the comment counter, and the
        // comment list stub feeds the screen opened from the comments button.
        server.put("GET/core/article/detail/get.json", "{\"articleId\":\"3\",\"title\":\"亲子共读\",\"detailStyle\":1,\"commentNum\":2,\"htmlContent\":\"<p>x</p>\"}");
        ArticleDetailActivity page = open("calsazo://articleDetail?articleId=3", ArticleDetailActivity.class);
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The pager's adapter and its page views appear only after the detail arrives, so both are
        // waited for.
        ApiServerRule.await(() -> pager.getAdapter() != null && pager.findViewById(R.id.tv_title) != null);

        assertEquals("亲子共读", ((TextView) pager.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", ((TextView) pager.findViewById(R.id.tv_comm_num)).getText().toString());
        pager.findViewById(R.id.rl_comm).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ArticleCommentListActivity.class.getName(), next.getComponent().getClassName());
        ArticleCommentListActivity comments = Robolectric.buildActivity(ArticleCommentListActivity.class, next).setup().get();
        RecyclerView list = comments.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("读得真好", rowText(list, 0, R.id.tv_comments_content));
    }

    @Test
    public void commentWrittenInTheDialogAfterTheCommentsPageIsRecreatedIsPostedForTheArticle() throws Exception {
        server.put("GET/core/article/detail/get.json", "{\"articleId\":\"3\",\"title\":\"亲子共读\",\"detailStyle\":1,\"htmlContent\":\"<p>x</p>\"}");
        ArticleDetailActivity page = open("calsazo://articleDetail?articleId=3", ArticleDetailActivity.class);
        ViewPager pager = page.findViewById(R.id.viewPager);
        ApiServerRule.await(() -> pager.getAdapter() != null && pager.findViewById(R.id.rl_comm) != null);
        pager.findViewById(R.id.rl_comm).performClick();
        // The controller is kept so the screen can be recreated later in the test.
        ActivityController<ArticleCommentListActivity> comments = Robolectric.buildActivity(ArticleCommentListActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        // Tapping the input bar shows the comment dialog; idling lets its fragment transaction
        // commit before the recreate.
        comments.get().findViewById(R.id.ll_input).performClick();
        ShadowLooper.idleMainLooper();
        // Recreation destroys and rebuilds the activity; the fragment manager restores the dialog
        // fragment under its tag "articlecomment", and that restored dialog is what the test types
        // into.
        comments.recreate();
        View dialog = comments.get().getSupportFragmentManager().findFragmentByTag("articlecomment").getView();
        ((TextView) dialog.findViewById(R.id.input_text)).setText("读得真好");
        dialog.findViewById(R.id.ll_send).performClick();
        ApiServerRule.await(() -> server.log().contains("/core/article/comment/create"));

        // "(?s)" lets "." cross newlines so the pattern can find, anywhere in the multi-line log,
        // a POST line to the create path that carries articleId=3 before that line ends.
        assertTrue(server.log(), server.log().matches("(?s).*POST /core/article/comment/create [^\n]*articleId=3.*"));
    }

    @Test
    public void articlePageGetsTheTokenButAPageOpenedFromItsLinkDoesNot() throws Exception {
        server.put("GET/core/article/detail/get.json", "{\"articleId\":\"3\",\"title\":\"亲子共读\",\"detailStyle\":1,\"htmlContent\":\"<p>x</p>\"}");
        // The token is stored before the page opens, so the web page's bridge can read it.
        AppPreferences.setToken("t-42");
        ArticleDetailActivity page = open("calsazo://articleDetail?articleId=3", ArticleDetailActivity.class);
        ViewPager pager = page.findViewById(R.id.viewPager);
        ApiServerRule.await(() -> pager.getAdapter() != null && pager.findViewById(R.id.wb) != null);
        BridgeWebView web = pager.findViewById(R.id.wb);
        // callHandler with callback id "cb_1" plays a call from the page; the reply runs as
        // JavaScript in the web view, and the last evaluated script should carry the token.
        web.callHandler("getToken", "", "cb_1");
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("t-42"));

        // After the view loads another URL, a second call with id "cb_2" gets no reply: the last
        // evaluated script does not mention that id.
        web.loadUrl("http://127.0.0.1/linked.html");
        web.callHandler("getToken", "", "cb_2");
        ShadowLooper.idleMainLooper();
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_2"));
    }

    @Test
    public void articleShareTappedWhenTheArticleFailedToLoadSendsNothing() throws Exception {
        // No article detail on the server: the page stays blank and its share button does nothing.
        ArticleDetailActivity page = open("calsazo://articleDetail?articleId=3", ArticleDetailActivity.class);
        // With no stub the detail request fails; waiting for it in the log and idling lets the
        // failure reach the page before the share tap.
        ApiServerRule.await(() -> server.log().contains("/core/article/detail/get"));
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.rlShare).performClick();
        ShadowLooper.idleMainLooper();

        // The share request path must be absent from the log.
        assertFalse(server.log(), server.log().contains("/core/article/share"));
    }

    @Test
    public void parentLessonLinkShowsTheSpeakersBooks() throws Exception {
        // Row 0 of the list is taken by the lesson's header, so the first book sits at row 1 and
        // the wait needs more than one item.
        server.put("GET/core/parentpage/parentlesson/get.json", "{\"picUrl\":\"http://127.0.0.1/t.png\"}");
        server.put("GET/core/parentpage/parentlesson/book/list.json", "{\"books\":[{\"bookId\":\"7\",\"name\":\"好好吃饭\"}]}");
        TeacherActivity page = open("calsazo://parentLesson?speakerId=5", TeacherActivity.class);
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> list.getAdapter().getItemCount() > 1);

        assertEquals("父母课堂", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("好好吃饭", rowText(list, 1, R.id.tvTitle));
        assertTrue(server.log(), server.log().contains("speakerId=5"));
    }

    @Test
    public void parentLessonWithoutAPictureClosesTheLoadingMessage() throws Exception {
        // An empty object carries no picture URL; the loading dialog must still be dismissed once
        // the response is handled.
        server.put("GET/core/parentpage/parentlesson/get.json", "{}");
        open("calsazo://parentLesson?speakerId=5", TeacherActivity.class);
        // The condition needs the request logged and the latest dialog no longer showing;
        // getLatestDialog is null until some dialog has been shown.
        ApiServerRule.await(() -> server.log().contains("parentlesson/get") && !ShadowDialog.getLatestDialog().isShowing());

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
