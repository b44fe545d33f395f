/*
 * Robolectric tests drive the main screen, and the screens its Home, Study and Mine tabs open,
 * against canned JSON replies kept by the server rule. Each test registers its replies with put,
 * keyed by method and path, before building the screen that asks for them. It then triggers a
 * click, a touch sequence or a UrlRouter link, reads the next started intent from the activity's
 * shadow, and builds the target activity from that intent. It waits with ApiServerRule.await until
 * rows or views appear, then checks their text and, through the rule's log, the query parameters
 * the screen sent. Sign-in state written to AppPreferences by signIn, and the study field filled
 * by studyTabMore, are shared across the helpers within one test.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.main.MainFirstGridAdapter;
import com.calsazo.calsazo.audio.AudioRequests;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.main.GuessBookBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.main.MainPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.FavorActivity;
import com.calsazo.calsazo.view.activity.HistoryActivity;
import com.calsazo.calsazo.view.activity.HotListViewpageActivity;
import com.calsazo.calsazo.view.activity.MyBoughtActivity;
import com.calsazo.calsazo.view.activity.PresentBookActivity;
import com.calsazo.calsazo.view.activity.RecognizeActivity;
import com.calsazo.calsazo.view.activity.SearchActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.activity.TopicBookListActivity;
import com.calsazo.calsazo.view.activity.TopicBooksBehaviorActivity;
import com.calsazo.calsazo.view.activity.main.MainCategoryActivity;
import com.calsazo.calsazo.view.activity.main.OperateActivity;
import com.calsazo.calsazo.view.fragment.main.MainFragment;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs of the main screen's Home tab (group C) and of the Study tab and personal library (group D),
 * each started from its real caller with the server data its screen needs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndStudyJobsTest {

    /**
     * Fake server for each test: replies are registered under keys like "GET/path.json", and log()
     * returns the requests made, as text that the assertions search.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        // Runs before every test, so the host is bound before any activity below is built.
        PlayServiceHost.bind();
    }

    /** Opens the main screen and waits for the Home tab's tab list (the home page must exist first). */
    private SubjectActivity openMain(String tabList) throws Exception {
        // The tab list reply must be in place before the activity is built, since the screen is
        // built and set up right after and this helper registers nothing later.
        server.put("GET/core/app/readpage/tablist/get.json", tabList);
        // setup() moves the activity through create, start and resume, so its first requests go
        // out here.
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // The Home page list view exists only once the home page is inflated; callers that look up
        // mainFirstList or tab views rely on this wait.
        ApiServerRule.await(() -> subject.findViewById(R.id.mainFirstList) != null);
        return subject;
    }

    @Test
    public void homeTabShowsTheServerTabsAfterItsOwnHomeTab() throws Exception {
        // Reply for a single server tab's page: one book in column 1, which the Poems tab's list
        // must show.
        server.put("GET/core/app/readpage/tab/get.json", "{\"bookList\":[{\"bookId\":4,\"name\":\"Spring Poems\",\"column\":1}]}");
        SubjectActivity subject = openMain("{\"tabList\":[{\"tabId\":\"t1\",\"tagName\":\"Poems\",\"pageType\":2},"
                + "{\"tabId\":\"t2\",\"tagName\":\"Gone\",\"pageType\":9}]}");
        TabLayout tabs = subject.findViewById(R.id.tabIndicators);

        // Two server tabs plus the fixed first tab would be three; the expected count of 2 means
        // the pageType 9 tab is left out.
        assertEquals(2, tabs.getTabCount());
        // The fixed first tab's label comes before any server tab, read from the tvTab view inside
        // each tab's custom view.
        assertEquals("首页", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertEquals("Poems", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        // Selecting tab 1 makes its page fragment load, which requests the tab reply registered
        // above.
        tabs.getTabAt(1).select();
        MainFragment home = (MainFragment) subject.getSupportFragmentManager().findFragmentById(R.id.subject_content);
        // getItem(1) is the fragment for the Poems tab; its list is read directly instead of
        // through the pager's current child.
        RecyclerView poems = ((MainPresenter.TabPagerAdapter) home.getViewPager().getAdapter()).getItem(1).getView()
                .findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> poems.getChildCount() > 0);
        assertEquals("Spring Poems", ((TextView) poems.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // Confirms the tab page was really requested from the server and not filled from
        // elsewhere.
        assertTrue(server.log().contains("/core/app/readpage/tab/get"));
    }

    @Test
    public void homeTabClosedRightAfterASignInReloadsItDoesNotCrash() throws Exception {
        // An empty tab list is enough here; only the home page matters.
        server.put("GET/core/app/readpage/tablist/get.json", "{}");
        // The controller is kept so the lifecycle can be stepped by hand after the event.
        ActivityController<SubjectActivity> main = Robolectric.buildActivity(SubjectActivity.class).setup();
        ApiServerRule.await(() -> main.get().findViewById(R.id.mainFirstList) != null);
        // A sign-in reloads the home page, which ends its refresh 100 ms later; the screen closes first.
        EventUtil.post("login_success");
        // The screen is destroyed before the main looper moves on, so the pending refresh end runs
        // against a destroyed screen.
        main.pause().stop().destroy();
        // Advancing 200 ms covers the 100 ms delay, so the delayed work runs now; the test passes
        // if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void homeSearchBoxShowsHotWordsAndATappedWordFindsBooks() throws Exception {
        // Hot-word reply wrapped in code/msg/data; the single word "Bear" becomes the first chip.
        server.put("GET/core/book/query/hotwords.json", "{\"code\":0,\"msg\":\"success\",\"data\":{\"hotwords\":[\"Bear\"]}}");
        server.put("GET/core/book/query/byKeywords.json", "{\"count\":1,\"books\":[{\"bookId\":3,\"name\":\"Brown Bear\",\"subhead\":\"Carle\",\"putonTime\":\"2020-01-01\"}]}");
        SubjectActivity subject = openMain("{}");
        // Clears earlier starts so getNextStartedActivity returns the intent the search box click
        // fires.
        shadowOf(subject).clearNextStartedActivities();
        subject.findViewById(R.id.vSearchBg).performClick();
        // The search screen is built from the real intent the main screen started, keeping
        // whatever extras it carried.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(subject).getNextStartedActivity()).setup().get();

        ViewGroup hot = search.findViewById(R.id.fl_hot_search);
        ApiServerRule.await(() -> hot.getChildCount() > 0);
        // Tapping the first chip searches for its word and fills rv_result with the byKeywords
        // reply.
        hot.getChildAt(0).performClick();
        RecyclerView result = search.findViewById(R.id.rv_result);
        ApiServerRule.await(() -> result.getChildCount() > 0);
        assertEquals("Brown Bear", ((TextView) result.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // The request query must carry the tapped word as the keyword.
        assertTrue(server.log().contains("keyword=Bear"));
    }

    @Test
    public void homeVoiceButtonOpensTheSearchListening() throws Exception {
        // Microphone permission is granted before the click, so the search screen can go on to the
        // listening screen without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SubjectActivity subject = openMain("{}");
        shadowOf(subject).clearNextStartedActivities();
        subject.findViewById(R.id.vVoice).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(subject).getNextStartedActivity()).setup().get();

        // The search screen itself starts the listening screen during its setup, so its next
        // started intent is checked, not the main screen's.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(RecognizeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A signed-in member whose active baby is Tom, as the member summary leaves it. */
    private static void signIn() {
        // loginBabyId b2 matches the only baby, so the active baby shown on the Study tab is Tom.
        AppPreferences.setUserInfo(new Gson().fromJson("{\"memberId\":\"m1\",\"name\":\"Lily\",\"loginBabyId\":\"b2\","
                + "\"babies\":[{\"babyId\":\"b2\",\"name\":\"Tom\",\"birthday\":\"2018-01-01\"}]}", UserInfo.class));
        // Marks the member as signed in; both values are kept in preferences, so every screen
        // built afterwards in the test sees them.
        AppPreferences.setUser(true);
    }

    @Test
    public void studyTabShowsTheRecentReadsOfTheSignedInBaby() throws Exception {
        // Sign-in must come before the main screen is built, so the Study tab loads the member's
        // data.
        signIn();
        // One recent book with column 1 and playNum 42; column 1 yields the label checked below
        // and playNum feeds tvNum.
        server.put("GET/core/study/book/module/list.json", "{\"bookHistoryList\":[{\"bookId\":5,\"name\":\"Moon\",\"column\":1,\"playNum\":42}]}");
        // The other three study modules answer with empty objects so that all four loads complete.
        server.put("GET/core/study/guoxue/module/list.json", "{}");
        server.put("GET/core/study/guess/book/list.json", "{}");
        server.put("GET/core/study/variables.json", "{}");
        SubjectActivity subject = openMain("{}");
        // The fParentClass entry switches the main screen to the Study tab, which starts its
        // module requests.
        subject.findViewById(R.id.fParentClass).performClick();
        RecyclerView recent = subject.findViewById(R.id.recentlyRv);

        ApiServerRule.await(() -> recent.getChildCount() > 0);
        // The recent reads group becomes visible only once the history list has at least one book.
        assertEquals(View.VISIBLE, subject.findViewById(R.id.recentGroup).getVisibility());
        assertEquals("绘本", ((TextView) recent.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());
        assertEquals("42", ((TextView) recent.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("Tom", ((TextView) subject.findViewById(R.id.tvUserName)).getText().toString());
        // With all four modules loaded the first-time guide scrolls the header to its top and shows.
        ApiServerRule.await(() -> subject.findViewById(R.id.rlFrame).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, subject.findViewById(R.id.rlFrame).getVisibility());
    }

    /** The recent reads row scrolled to its end, where the load-more footer rests, scrolls back. */
    @Test
    public void studyTabRecentReadsScrollBackFromTheirEnd() throws Exception {
        signIn();
        // Eight books with historyHasMore true: adapter positions 0 to 7 are books and position 8
        // is the load-more footer.
        server.put("GET/core/study/book/module/list.json", "{\"historyHasMore\":true,\"bookHistoryList\":[{\"bookId\":1},"
                + "{\"bookId\":2},{\"bookId\":3},{\"bookId\":4},{\"bookId\":5},{\"bookId\":6},{\"bookId\":7},{\"bookId\":8}]}");
        SubjectActivity subject = openMain("{}");
        subject.findViewById(R.id.fParentClass).performClick();
        RecyclerView recent = subject.findViewById(R.id.recentlyRv);
        ApiServerRule.await(() -> recent.getChildCount() > 0);
        // Position 8 is the footer, so this scrolls the row to its very end.
        recent.scrollToPosition(8);
        // Idling runs the pending layout so the scroll offset below reflects the scroll.
        ShadowLooper.idleMainLooper();
        // The offset at the end, used as the baseline the drag must reduce.
        int end = recent.computeHorizontalScrollOffset();

        for (int x : new int[] {50, 100, 200, 300}) {
            // x=50 gives ACTION_DOWN and 100, 200 and 300 give ACTION_MOVE, so the finger moves
            // right by 250 px, dragging the row back toward its start.
            recent.dispatchTouchEvent(MotionEvent.obtain(0, 0, x > 50 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, x, 50, 0));
        }
        assertTrue(recent.computeHorizontalScrollOffset() < end);
    }

    /** Waits until a shown view of the screen says the word. */
    private static boolean shows(Activity screen, String word) throws Exception {
        // One list is reused across tries; findViewsWithText adds to it, so once a match is found
        // it stays non-empty.
        ArrayList<View> found = new ArrayList<>();
        ApiServerRule.await(() -> {
            // FIND_VIEWS_WITH_TEXT matches views whose displayed text contains the word, searching
            // the whole window from the decor view.
            screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Reports whether a match was found by the time the wait returned.
        return !found.isEmpty();
    }

    /**
     * Main screen opened by studyTabMore, kept so a test can return to the Study tab after
     * following a "more" link.
     */
    private SubjectActivity study;

    /** Signs in, opens the Study tab and taps one of its "more" links; returns the screen it starts. */
    private Intent studyTabMore(int more) throws Exception {
        // Replies the caller needs must be registered before calling, because the Study tab starts
        // loading during these steps.
        signIn();
        study = openMain("{}");
        study.findViewById(R.id.fParentClass).performClick();
        // Cleared after the tab switch so the returned intent is the one started by the "more"
        // click.
        shadowOf(study).clearNextStartedActivities();
        study.findViewById(more).performClick();
        return shadowOf(study).getNextStartedActivity();
    }

    @Test
    public void studyTabRecentMoreListsTheReadingHistory() throws Exception {
        // lastPlayTime is the text the history row shows on its right.
        server.put("GET/core/study/book/history/list.json", "{\"count\":1,\"books\":[{\"bookId\":5,\"name\":\"Moon\",\"lastPlayTime\":\"昨天\"}]}");
        Intent next = studyTabMore(R.id.ivRecentMoreTouchBound);
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.rl_collect_list);

        ApiServerRule.await(() -> list.getChildCount() > 0);
        assertEquals("Moon", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("昨天", ((TextView) list.getChildAt(0).findViewById(R.id.tvRight)).getText().toString());
        // A second history screen, built from the same intent but with an empty reply, has no
        // books and must show its empty-state text.
        server.put("GET/core/study/book/history/list.json", "{}");
        assertTrue(shows(Robolectric.buildActivity(HistoryActivity.class, next).setup().get(), "暂无观看记录"));
    }

    @Test
    public void studyTabRecentMoreClosesTheLoadingDialogWhenTheHistoryFails() throws Exception {
        // No reply is registered for the history list, so this test covers the history request
        // failing.
        Intent next = studyTabMore(R.id.ivRecentMoreTouchBound);
        Robolectric.buildActivity(HistoryActivity.class, next).setup();
        // Right after setup the latest dialog is the history screen's loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();

        ApiServerRule.await(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    @Test
    public void studyTabFavouritesMoreListsTheFavouriteBooks() throws Exception {
        // Favourites page reply; collectTime is the row's right-hand text.
        server.put("GET/core/study/book/favorite/list.json", "{\"books\":[{\"bookId\":5,\"name\":\"Moon\",\"collectTime\":\"昨天\"}]}");
        // favoriteHasMore true with one favourite gives the Study tab's favourites row a book and
        // a footer after it.
        server.put("GET/core/study/book/module/list.json", "{\"favoriteHasMore\":true,\"bookFavoriteList\":[{\"bookId\":5}]}");
        Intent next = studyTabMore(R.id.ivCollectMoreTouchBound);
        assertEquals(FavorActivity.class.getName(), next.getComponent().getClassName());
        FavorActivity favourites = Robolectric.buildActivity(FavorActivity.class, next).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rl_collect_list);

        ApiServerRule.await(() -> list.getChildCount() > 0);
        assertEquals("Moon", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("昨天", ((TextView) list.getChildAt(0).findViewById(R.id.tvRight)).getText().toString());
        // The Study tab's favourites row dragged left past its end opens the same page.
        RecyclerView row = study.findViewById(R.id.collectRv);
        // More than one child means the book and the footer are both laid out.
        ApiServerRule.await(() -> row.getChildCount() > 1);
        for (int x : new int[] {300, 100, 50}) {
            // x=300 gives ACTION_DOWN and 100 and 50 give ACTION_MOVE, so the finger drags the row
            // 250 px left, past its end.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, x > 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        // The intent from the "more" click was already taken by studyTabMore, so the next one
        // comes from the drag.
        assertEquals(FavorActivity.class.getName(), shadowOf(study).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabBoughtEntryListsTheBoughtCourses() throws Exception {
        signIn();
        // The purchased courses come from the guoxue module reply; name and description fill
        // tvName and tvDescribe.
        server.put("GET/core/study/guoxue/module/list.json", "{\"guoxuePurchasedList\":[{\"name\":\"Three Character Classic\",\"description\":\"12 lessons\"}]}");
        SubjectActivity subject = openMain("{}");
        // fPerson switches the main screen to the Mine tab, where the itemMyCollected entry lives.
        subject.findViewById(R.id.fPerson).performClick();
        shadowOf(subject).clearNextStartedActivities();
        subject.findViewById(R.id.itemMyCollected).performClick();
        Intent next = shadowOf(subject).getNextStartedActivity();
        assertEquals(MyBoughtActivity.class.getName(), next.getComponent().getClassName());
        MyBoughtActivity bought = Robolectric.buildActivity(MyBoughtActivity.class, next).setup().get();
        RecyclerView list = bought.findViewById(R.id.recyclerView);

        ApiServerRule.await(() -> list.getChildCount() > 0);
        assertEquals("Three Character Classic", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("12 lessons", ((TextView) list.getChildAt(0).findViewById(R.id.tvDescribe)).getText().toString());
        // With an empty reply, a second bought screen from the same intent must show its
        // empty-state text.
        server.put("GET/core/study/guoxue/module/list.json", "{}");
        assertTrue(shows(Robolectric.buildActivity(MyBoughtActivity.class, next).setup().get(), "暂无已购内容"));
    }

    @Test
    public void homeBannerWithAWebAddressOpensItsH5Page() throws Exception {
        // Home variables reply with one banner whose jumpUrl is a web address.
        server.put("GET/core/app/readpage/variables/v40.json", "{\"bannerList\":[{\"title\":\"Sale\",\"jumpUrl\":\"https://127.0.0.1/sale.html\"}]}");
        SubjectActivity subject = openMain("{}");
        RecyclerView grid = subject.findViewById(R.id.mainFirstList);
        ApiServerRule.await(() -> grid.getChildCount() > 0);
        // The banner view's first child is its pager; its first page is the banner image to tap.
        ViewPager pages = (ViewPager) ((ViewGroup) grid.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        shadowOf(subject).clearNextStartedActivities();
        pages.getChildAt(0).performClick();

        Intent next = shadowOf(subject).getNextStartedActivity();
        assertEquals(PresentBookActivity.class.getName(), next.getComponent().getClassName());
        // The web address is passed unchanged in the presentbook_url_h5 extra.
        assertEquals("https://127.0.0.1/sale.html", next.getStringExtra("presentbook_url_h5"));
    }

    @Test
    public void homeMemberNoticeWithoutAWidthStillShows() throws Exception {
        // The notice has a height but no width; the check is that it still shows.
        server.put("GET/core/app/readpage/variables/v40.json", "{\"memberNotice\":{\"imageUrl\":\"https://127.0.0.1/notice.png\",\"height\":120}}");
        SubjectActivity subject = openMain("{}");
        RecyclerView grid = subject.findViewById(R.id.mainFirstList);
        ApiServerRule.await(() -> grid.getChildCount() > 0);
        // The notice view sits in the grid's first child, the header built from the variables
        // reply.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.ivNotice).getVisibility());
    }

    @Test
    public void weekRankLinkShowsTheRankedBooksOfTheColumn() throws Exception {
        // updateTime appears in the header with a fixed prefix, as the assertion on tvTime shows.
        server.put("GET/core/book/week/sort.json", "{\"updateTime\":\"05-01\",\"books\":[{\"bookId\":8,\"name\":\"Owl\",\"subhead\":\"Night\"}]}");
        SubjectActivity subject = openMain("{}");
        shadowOf(subject).clearNextStartedActivities();
        // The link goes through UrlRouter, as an in-app link would, not through a click.
        UrlRouter.openUrl(subject, "calsazo://bookWeekRank?column=1");
        Intent next = shadowOf(subject).getNextStartedActivity();
        assertEquals(HotListViewpageActivity.class.getName(), next.getComponent().getClassName());
        HotListViewpageActivity rank = Robolectric.buildActivity(HotListViewpageActivity.class, next).setup().get();
        // The rank list lives in the screen's first fragment, not in the activity layout.
        RecyclerView list = rank.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);

        ApiServerRule.await(() -> list.getChildCount() > 0);
        assertEquals("Owl", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("更新于05-01", ((TextView) rank.findViewById(R.id.tvTime)).getText().toString());
        // The column=1 from the link must reach the week sort request.
        assertTrue(server.log().contains("column=1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // tab titles measured as drawn, so the five tabs overflow the strip
    public void allBooksLinkShowsTheNewestBooksFirst() throws Exception {
        // putonTime is the text each row shows on its right.
        server.put("GET/core/book/list.json", "{\"books\":[{\"bookId\":9,\"name\":\"Fox\",\"putonTime\":\"05-02\"}]}");
        SubjectActivity subject = openMain("{}");
        shadowOf(subject).clearNextStartedActivities();
        UrlRouter.openUrl(subject, "calsazo://allBookPage?pageId=0");
        Intent next = shadowOf(subject).getNextStartedActivity();
        assertEquals(MainCategoryActivity.class.getName(), next.getComponent().getClassName());
        MainCategoryActivity category = Robolectric.buildActivity(MainCategoryActivity.class, next).setup().get();
        RecyclerView list = category.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);

        ApiServerRule.await(() -> list.getChildCount() > 0);
        assertEquals("Fox", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // The putonTime of the only book appears in tvRight.
        assertEquals("05-02", ((TextView) list.getChildAt(0).findViewById(R.id.tvRight)).getText().toString());
        // A later page opened by link loads its own rows and scrolls its tab into view.
        UrlRouter.openUrl(subject, "calsazo://allBookPage?pageId=4");
        // A second page is built from its own intent while the first stays open.
        MainCategoryActivity last = Robolectric.buildActivity(MainCategoryActivity.class, shadowOf(subject).getNextStartedActivity()).setup().get();
        RecyclerView rows = last.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> rows.getChildCount() > 0);
        // The link's pageId=4 becomes column=4 in the book list request.
        assertTrue(server.log().contains("column=4"));
        // Tab 4 is the fifth tab; the strip is the view two levels up, whose scroll offset is
        // compared with the tab's bounds.
        View tab = ((ViewGroup) last.findViewById(R.id.mainTab)).getChildAt(4), strip = (View) tab.getParent().getParent();
        // The tab must be selected and lie wholly within scrollX to scrollX plus width, that is,
        // fully visible in the strip.
        assertTrue(tab.isSelected() && tab.getLeft() >= strip.getScrollX() && tab.getRight() <= strip.getScrollX() + strip.getWidth());
    }

    @Test
    public void allBooksPagePulledToAReplyWithoutBooksClearsItsRows() throws Exception {
        server.put("GET/core/book/list.json", "{\"books\":[{\"bookId\":9,\"name\":\"Fox\"}]}");
        SubjectActivity subject = openMain("{}");
        // The page at pageId=4 is used here; its first load gets the one-book reply.
        UrlRouter.openUrl(subject, "calsazo://allBookPage?pageId=4");
        MainCategoryActivity page = Robolectric.buildActivity(MainCategoryActivity.class, shadowOf(subject).getNextStartedActivity()).setup().get();
        View shown = page.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = shown.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> rows.getChildCount() > 0);

        // The refresh that follows the pull gets an empty reply with no books field.
        server.put("GET/core/book/list.json", "{}");
        View layout = shown.findViewById(R.id.bgLayout);
        // At x=10, a DOWN at y=0, MOVEs to 200 and 900 and an UP at 900 pull the layout 900 px
        // down to start a refresh.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 10, touch[1], 0));
        }
        // The rows must empty out, not keep the earlier Fox row.
        ApiServerRule.await(() -> rows.getChildCount() == 0);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void topicListLinkShowsTheTopicsAndATappedTopicOpensItsBooks() throws Exception {
        // One topic with id t9; its id must travel in the intent that opens its books.
        server.put("GET/core/parentpage/topliclist/list.json", "{\"topicLists\":[{\"topicId\":\"t9\",\"title\":\"Seasons\",\"subhead\":\"Four books\",\"bookNum\":4}]}");
        SubjectActivity subject = openMain("{}");
        shadowOf(subject).clearNextStartedActivities();
        UrlRouter.openUrl(subject, "calsazo://topicList");
        Intent next = shadowOf(subject).getNextStartedActivity();
        assertEquals(TopicBookListActivity.class.getName(), next.getComponent().getClassName());
        TopicBookListActivity topics = Robolectric.buildActivity(TopicBookListActivity.class, next).setup().get();
        RecyclerView list = topics.findViewById(R.id.mRecyclerView);

        ApiServerRule.await(() -> list.getChildCount() > 0);
        assertEquals("Seasons", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // The tap goes to the row's parent view, which opens the topic's books.
        list.getChildAt(0).findViewById(R.id.parent).performClick();
        Intent books = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicBooksBehaviorActivity.class.getName(), books.getComponent().getClassName());
        // The data extra is a string that must contain the topic id t9.
        assertTrue(books.getStringExtra("data").contains("t9"));
        // Collect reply registered before the topic screen is built, so the tap below gets
        // collected true.
        server.put("POST/core/booklist/collect.json", "{\"code\":0,\"data\":{\"collected\":true}}");
        TopicBooksBehaviorActivity topic = Robolectric.buildActivity(TopicBooksBehaviorActivity.class, books).setup().get();
        topic.findViewById(R.id.llCollect).performClick();
        TextView label = topic.findViewById(R.id.llCollect).findViewById(R.id.tvRight);
        // The label changes only after the collect reply arrives, hence the wait.
        ApiServerRule.await(() -> "已收藏".equals(label.getText().toString()));
        assertEquals("已收藏", label.getText().toString());
    }

    @Test
    public void homeOperationsGroupMoreListsTheGroupsBooks() throws Exception {
        // Empty variables reply, so the operations group list fills the grid after the header.
        server.put("GET/core/app/readpage/variables/v40.json", "{}");
        // One group of type 1 titled Picks, whose id g1 must reach the book list request.
        server.put("GET/core/app/readpage/operate/group/list.json", "{\"operateGroupList\":[{\"operateGroupId\":\"g1\","
                + "\"title\":\"Picks\",\"type\":1,\"operateList\":[{\"operateId\":\"o1\",\"name\":\"Cat\"}]}]}");
        server.put("GET/core/app/readpage/operate/book/list.json", "{\"books\":[{\"bookId\":6,\"name\":\"Cat Tales\"}]}");
        SubjectActivity subject = openMain("{}");
        RecyclerView grid = subject.findViewById(R.id.mainFirstList);
        // Waits until position 1 holds the operations group, so position 0 is some other item.
        ApiServerRule.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1
                && grid.getAdapter().getItemViewType(1) == MainFirstGridAdapter.TYPE_OPERATE);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the grid is scrolled to it first.
        grid.scrollToPosition(1);
        shadowOf(subject).clearNextStartedActivities();
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vMore).performClick();
        Intent next = shadowOf(subject).getNextStartedActivity();
        assertEquals(OperateActivity.class.getName(), next.getComponent().getClassName());
        // The group's title is passed to the operations screen in the title extra.
        assertEquals("Picks", next.getStringExtra("title"));
        OperateActivity operate = Robolectric.buildActivity(OperateActivity.class, next).setup().get();
        RecyclerView list = operate.findViewById(R.id.mainFirstList);

        ApiServerRule.await(() -> list.getChildCount() > 0);
        assertEquals("Cat Tales", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // The group id g1 appears in the operations screen's book list request.
        assertTrue(server.log().contains("operateGroupId=g1"));
    }

    @Test
    public void mainScreenPopUpOpensItsLinkFromItsCoverAndReportsTheTap() throws Exception {
        // Pop-up reply with id b1 whose link is the topic list link.
        server.put("GET/core/app/bomb/screen/get.json", "{\"bombId\":\"b1\",\"jumpUrl\":\"calsazo://topicList\"}");
        // Empty reply for the tap report, so the POST has an answer.
        server.put("POST/core/app/bomb/screen/action.json", "{}");
        SubjectActivity subject = openMain("{}");
        // A first start shows the Home tab's guide; the pop-up waits until it is dismissed.
        ApiServerRule.await(() -> subject.findViewById(R.id.rlFrame).getVisibility() == View.VISIBLE);
        // rtvOK dismisses the guide, which lets the pop-up dialog appear.
        subject.findViewById(R.id.rtvOK).performClick();
        // Waits until the latest dialog is the pop-up, not some other dialog.
        ApiServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(subject).clearNextStartedActivities();
        // Tapping the cover opens the pop-up's link.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cover).performClick();

        assertEquals(TopicBookListActivity.class.getName(), shadowOf(subject).getNextStartedActivity().getComponent().getClassName());
        ApiServerRule.await(() -> server.log().contains("POST /core/app/bomb/screen/action"));
        // (?s) lets .* span lines; the log must show the action POST followed by bombId=b1 and
        // then action=1.
        assertTrue(server.log().matches("(?s).*POST /core/app/bomb/screen/action .*bombId=b1.*action=1.*"));
    }

    @Test
    public void guessedBooksLoadTheGuessedBookList() throws Exception {
        // Guessed books are loaded by calling the request class directly, with no screen involved.
        server.put("GET/core/study/guess/book/list.json", "{\"guessBookList\":[{\"bookId\":5,\"name\":\"Moon\"}]}");
        // One-slot array so the anonymous callback can hand its result back to the test method.
        GuessBookBean[] loaded = new GuessBookBean[1];
        // Requests with 10 and 0 as its first two arguments; the failure callbacks do nothing, so
        // a failure leaves the slot null.
        new AudioRequests().loadGuessBook(10, 0, new BaseModel.ResultCallback<GuessBookBean>() {
            @Override
            public void onSuccess(GuessBookBean result) {
                loaded[0] = result;
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            }
        });

        // Waits until onSuccess has stored the parsed reply.
        ApiServerRule.await(() -> loaded[0] != null);
        assertEquals("Moon", loaded[0].getGuessBookList().get(0).getName());
    }
}
