/*
 * Drives the picture-book screens end to end under Robolectric. Each test registers canned API
 * answers on the rule's server, opens a screen through the main screen's presenter, a deep link or
 * a direct build, clicks its views, then checks the resulting view state, the next started intent
 * or the server's request log. The helpers openBook, openLink and tapRow take the intent that a
 * click really starts and build the next activity from it, so each screen receives the extras the
 * app itself put there. The bookScreen field keeps the controller of the last opened book screen
 * so that tests can turn the screen and read the activity again afterwards.
 */
package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.network.DownLoadMgr;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.util.dialog.TimeControlDialog;
import com.calsazo.calsazo.view.activity.Audio.AudioCommonActivity;
import com.calsazo.calsazo.view.activity.Audio.FullScreenVideoActivity;
import com.calsazo.calsazo.view.activity.Audio.ModifyAudioListActivity;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import com.calsazo.calsazo.view.activity.CommentListActivity;
import com.calsazo.calsazo.view.activity.DetailWebViewActivity;
import com.calsazo.calsazo.view.activity.DownLoadActivity;
import com.calsazo.calsazo.view.activity.LocalPlayerActivity;
import com.calsazo.calsazo.view.activity.StorySpeakActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.activity.dub.MyDubActivity;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.widget.MyGSYVideoPlayer;
import com.cn.network.BaseNetworkMgr;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import cn.woblog.android.downloader.domain.DownloadInfo;

/**
 * Picture-book jobs (group E): the book detail screen and its comments, the shared-reading page, story-telling,
 * the downloaded-video player and the full-screen video player.
 */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    /**
     * Every test talks to this rule's server: put registers an answer under a key that pairs the
     * HTTP method with the path, and log() is matched against the requests that were sent.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();
    /**
     * Set by openBook. Tests read the activity through bookScreen.get() after a configuration
     * change rather than keeping the old reference, because the change may replace the activity.
     */
    private ActivityController<BookDetailActivity> bookScreen;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts with the play service host bound.
        PlayServiceHost.bind();
    }

    /** Opens a book from the main screen, as its callers do. */
    private BookDetailActivity openBook(int bookId) {
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // The presenter starts the book screen itself, so the intent read next carries the extras
        // the app chose for book bookId.
        subject.getDisplayPresenter().openBook(bookId, false);
        // getNextStartedActivity removes and returns the oldest pending intent, which here is the
        // one the presenter just started.
        Intent next = shadowOf(subject).getNextStartedActivity();
        // The assignment stores the controller for later configuration changes before
        // setup().get() returns the built activity.
        return (bookScreen = Robolectric.buildActivity(BookDetailActivity.class, next)).setup().get();
    }

    /** Opens a video book on WiFi, taps its preview and turns the screen as the tap asks. */
    private MyGSYVideoPlayer tapTheVideoOfABookOnWifi() throws Exception {
        String url = "http://127.0.0.1/video/70.mp4";
        // MediaInfo(4000, 500) makes this URL last 4000 ms and finish preparing 500 ms after
        // prepare starts; the tests below idle the clock by exactly these amounts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 500));
        // The detail answer lists one item, id 70, and the play-url request is later checked to
        // carry audioVideoId=70.
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\",\"canPlay\":true,"
                + "\"audioVideos\":[{\"audioVideoId\":70,\"viewerType\":2}]}");
        server.put("GET/core/book/audiovideo/playurl/get.json", "{\"code\":0,\"data\":{\"playUrl\":\"" + url + "\"}}");
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = net.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Both the WiFi entry and the active network are set, so any lookup of the current
        // connection sees WiFi connected.
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.CONNECTED);
        shadowOf(net).setActiveNetworkInfo(wifi);
        MyGSYVideoPlayer player = openBook(7).getVideoPlayer();
        // The preview shows only once the detail answer has been handled, so clicking earlier
        // would hit a view that is not yet visible.
        ApiServerRule.await(() -> player.getRl_perview().getVisibility() == View.VISIBLE);
        player.getRl_perview().performClick();
        // The qualifier is set first so that the configuration delivered by configurationChange
        // already carries landscape.
        RuntimeEnvironment.setQualifiers("+land");
        bookScreen.configurationChange();
        return player;
    }

    /** On WiFi the tapped video plays on in the turned screen. */
    @Test
    public void bookDetailLoadsAVideoBookAndPlaysItWhenThePreviewIsTapped() throws Exception {
        MyGSYVideoPlayer player = tapTheVideoOfABookOnWifi();
        // Waiting for the preparing state makes sure the play request has been answered and
        // prepare has begun before the clock is moved.
        ApiServerRule.await(() -> player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PREPAREING);
        // Idling 500 ms matches the 500 ms preparation delay registered in the helper, so
        // preparation completes and the player moves on to playing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Read through bookScreen.get() because the turn may have rebuilt the activity and its
        // player.
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, bookScreen.get().getVideoPlayer().getCurrentPlayer().getCurrentState());
        // (?s) lets .* run across the log's lines, and [^}]* keeps the audioVideoId match inside
        // the query of this one request.
        assertTrue(server.log().matches("(?s).*GET /core/book/audiovideo/playurl/get query=\\{[^}]*audioVideoId=70.*"));
    }

    /** Dragging the seek bar of a video that has played to its end plays it again from there. */
    @Test
    public void aBookVideoPlayedToTheEndPlaysAgainFromWhereTheSeekBarIsDragged() throws Exception {
        tapTheVideoOfABookOnWifi();
        // getCurrentPlayer gives the player now in charge after the turn; its state and seek bar
        // are the ones checked below.
        MyGSYVideoPlayer full = (MyGSYVideoPlayer) bookScreen.get().getVideoPlayer().getCurrentPlayer();
        ApiServerRule.await(() -> full.getCurrentState() == GSYVideoView.CURRENT_STATE_PREPAREING);
        // Five seconds cover the 500 ms preparation plus the 4000 ms length, 4.5 s in all, so
        // playback reaches auto-complete before the check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, full.getCurrentState());

        SeekBar seekBar = full.findViewById(R.id.progress);
        // setProgress alone does not end a drag, so onStopTrackingTouch is called by hand to act
        // out releasing the thumb at progress 50.
        seekBar.setProgress(50);
        full.onStopTrackingTouch(seekBar);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, full.getCurrentState());
    }

    @Test
    public void lockedBooksPreviewOffersTheUnlockDialogWhoseShareButtonStartsTheShare() throws Exception {
        // Reuses the VIP tests' setup of installed pay apps before the book is opened.
        VipJobsTest.installPayApps();
        // Unlike the playable setups, this answer has no canPlay flag, and the tap is expected to
        // raise a dialog instead of playing.
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\",\"logined\":true,\"unlocks\":2,"
                + "\"audioVideos\":[{\"audioVideoId\":70,\"viewerType\":2}]}");
        MyGSYVideoPlayer player = openBook(7).getVideoPlayer();
        ApiServerRule.await(() -> player.getRl_perview().getVisibility() == View.VISIBLE);
        player.getRl_perview().performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        // The unlock button of the shown dialog is clicked; the checks that follow look only at
        // the share-image request it leads to.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unlock).performClick();

        // Waiting for the request first keeps the regex check below from running before the
        // request has been logged.
        ApiServerRule.await(() -> server.log().contains("GET /core/book/share/image/get"));
        assertTrue(server.log().matches("(?s).*GET /core/book/share/image/get query=\\{[^}]*bookId=7.*"));
    }

    @Test
    public void aBookPlayedPastTheDailyLimitAsksTheTimeQuestion() throws Exception {
        // Setting today's day of year together with a played time equal to the limit makes today's
        // allowance count as already used up.
        AppPreferences.setTimeControlDayInYear(TimeControlDialog.getDayOfYear());
        AppPreferences.setTimeControlPlayedTime(AppPreferences.getTimeControlLimitTime());
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\",\"canPlay\":true,"
                + "\"audioVideos\":[{\"audioVideoId\":70,\"viewerType\":2}]}");
        BookDetailActivity book = openBook(7);
        MyGSYVideoPlayer player = book.getVideoPlayer();
        ApiServerRule.await(() -> player.getRl_perview().getVisibility() == View.VISIBLE);

        player.getRl_perview().performClick();
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.rtvQuestion);
        // The pattern requires two non-space tokens around " x " followed by "= ", so the
        // question's shape is checked but its numbers are not.
        assertTrue(question.getText().toString().matches("\\S+ x \\S+ = "));
    }

    @Test
    public void commentsEntryOfALoadedBookOpensItsCommentList() throws Exception {
        AppPreferences.setToken("t1");
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\","
                + "\"audioVideos\":[{\"audioVideoId\":70,\"viewerType\":2}]}");
        server.put("GET/core/book/comment/list.json", "{\"comments\":[{\"commentId\":1,\"content\":\"Lovely\","
                + "\"member\":{\"name\":\"Amy\"}}]}");
        // An empty object answers the recommended-books request, so only the detail and the
        // comments fill the list.
        server.put("GET/core/book/pushBook/list.json", "{}");
        BookDetailActivity book = openBook(7);
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        // Adapter position 2 is the row that holds the comments entry; the wait lasts until that
        // row has been laid out.
        ApiServerRule.await(() -> rows.findViewHolderForAdapterPosition(2) != null);
        // Clearing the intents the book screen started earlier makes the next read return only the
        // intent from this click.
        shadowOf(book).clearNextStartedActivities();
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_to_comments).performClick();

        Intent next = shadowOf(book).getNextStartedActivity();
        // The comment list is built from the intent the click started, so it loads the comments of
        // the book the detail screen passed on.
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, next).setup().get();
        RecyclerView list = comments.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> list.getChildCount() > 0);
        TextView content = list.getChildAt(0).findViewById(R.id.tv_comments_content);
        assertEquals("Lovely", content.getText().toString());
    }

    @Test
    public void commentWrittenAfterTheCommentsPageIsRecreatedIsPostedForTheBook() throws Exception {
        AppPreferences.setToken("t1");
        server.put("GET/core/book/comment/list.json", "{\"comments\":[]}");
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        subject.getDisplayPresenter().openComments("{\"bookId\":7,\"name\":\"Bear\"}", false);
        // Built from the intent that openComments started, so the comments screen receives the
        // book JSON given above.
        ActivityController<CommentListActivity> comments = Robolectric.buildActivity(CommentListActivity.class, shadowOf(subject).getNextStartedActivity()).setup();
        comments.get().findViewById(R.id.ll_input).performClick();
        // Idling the main looper lets the input fragment's transaction commit before the activity
        // is recreated.
        ShadowLooper.idleMainLooper();
        // recreate destroys the activity and builds a new one from saved state; the fragment found
        // next belongs to the new activity's manager.
        comments.recreate();
        View dialog = comments.get().getSupportFragmentManager().findFragmentByTag("comment").getView();
        ((TextView) dialog.findViewById(R.id.input_text)).setText("Lovely");
        dialog.findViewById(R.id.ll_send).performClick();
        ApiServerRule.await(() -> server.log().contains("/core/book/comment/create"));

        // The log is passed as the failure message, and [^\n]* keeps the bookId=7 match on the
        // create request's own line.
        assertTrue(server.log(), server.log().matches("(?s).*POST /core/book/comment/create [^\n]*bookId=7.*"));
    }

    /** A book whose comments and recommended books both fail to load still closes its loading screen. */
    @Test
    public void aBookWhoseCommentsAndRecommendationsFailClosesItsLoadingScreen() throws Exception {
        // Only the detail request gets an answer here; the comment list and recommendation
        // requests have none registered.
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\","
                + "\"audioVideos\":[{\"audioVideoId\":70,\"viewerType\":2}]}");
        openBook(7);
        // Taken right after the book opens, the latest dialog is the loading dialog that the book
        // screen shows.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Both parts must hold together, so the test waits until the comments were requested and
        // the loading dialog has closed afterwards.
        ApiServerRule.await(() -> server.log().contains("GET /core/book/comment/list") && !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    @Test
    public void readTogetherLinkShowsTheBooksSharedReadingPage() throws Exception {
        // The page shows the htmlBlock of this answer; the check below compares it with the data
        // passed to the WebView.
        server.put("GET/core/book/esoterica/get.json", "{\"code\":0,\"data\":{\"htmlBlock\":\"<p>Tips</p>\",\"hasFile\":false}}");
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\"}");
        Intent next = openLink("calsazo://readTogether?bookId=7&bookName=Bear");

        DetailWebViewActivity page = Robolectric.buildActivity(DetailWebViewActivity.class, next).setup().get();
        // The WebView shadow records the last loadDataWithBaseURL call, so its data field is
        // exactly the HTML the page handed over.
        assertEquals("<p>Tips</p>", shadowOf((WebView) page.getWebView()).getLastLoadDataWithBaseURL().data);
    }

    /** A book link that names no book opens nothing, and the next book link still opens its book. */
    @Test
    public void bookDetailLinkWithoutAnIdOpensNothing() throws Exception {
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // Clearing first leaves only intents the two links start in the queue.
        shadowOf(subject).clearNextStartedActivities();
        UrlRouter.openUrl(subject, "calsazo://bookDetail");
        UrlRouter.openUrl(subject, "calsazo://bookDetail?id=7");
        // getNextStartedActivity returns the oldest queued intent, so if the link without an id
        // had started anything, this read would get that intent and its default bookId 0.
        assertEquals(7, shadowOf(subject).getNextStartedActivity().getIntExtra("bookId", 0));
    }

    /** A recording made on the page leaves 重录/播放/提交 showing, and 播放 reads 正在播放 while it plays (job 36). */
    @Test
    public void storyTellLinkShowsTheRetellingTaskOfTheBook() throws Exception {
        // Both permissions are granted up front, so recording can start without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        // The answer gives the storytell id "3", a title and four illustration URLs.
        server.put("GET/core/book/storytell/get.json", "{\"bookStorytellId\":\"3\",\"title\":\"Tell it again\","
                + "\"illustrationUrlList\":[\"http://127.0.0.1/1.png\",\"http://127.0.0.1/2.png\","
                + "\"http://127.0.0.1/3.png\",\"http://127.0.0.1/4.png\"]}");
        Intent next = openLink("calsazo://bookStoryTell?bookId=7");

        StorySpeakActivity story = Robolectric.buildActivity(StorySpeakActivity.class, next).setup().get();
        assertEquals("3", next.getStringExtra("bookId"));
        assertEquals("Tell it again", ((TextView) story.findViewById(R.id.tvTitle)).getText().toString());
        View record = story.findViewById(R.id.rlGotoPageAudio);
        // A tap within a second of the last is dropped: tap on until the recording starts and stops.
        ApiServerRule.await(() -> record.performClick() && story.findViewById(R.id.rlRecordSubmit).isShown());
        // One more second of idle time lets the stopped recording settle before the buttons and
        // the label are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView play = story.findViewById(R.id.tvReCordPlay);
        assertTrue(story.findViewById(R.id.rlRecordAgin).isShown() && play.isShown() && story.findViewById(R.id.rlRecordSubmit).isShown());
        assertEquals("播放", play.getText().toString());
        // Frames come only as time passes, so the playing animation doesn't run the clock to the recording's end.
        ShadowChoreographer.setPaused(true);
        // The provider answers for any source with 2000 ms and no preparation delay, since the
        // recorded file's path is not known beforehand.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The play tap follows the last record tap within a second, so the remembered tap is
        // cleared before it.
        ApiServerRule.forgetLastTap();
        story.findViewById(R.id.rlRecordPlay).performClick();
        ApiServerRule.await(() -> "正在播放".equals(play.getText().toString()));
        assertEquals("正在播放", play.getText().toString());
        // Two seconds equal the 2000 ms length given by the provider, so playback ends and the
        // label goes back to its idle text.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("播放", play.getText().toString());
    }

    @Test
    public void aDubTappedInMyDubsPlaysFullScreen() throws Exception {
        String url = "http://127.0.0.1/dub/5.mp4";
        // A preparation delay of 0 lets the dub become ready without moving the clock, so the wait
        // below can see it playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        AppPreferences.setToken("t1");
        server.put("GET/core/dub/member/mine/list.json", "{\"dubMemberMineList\":[{\"dubMemberId\":5,"
                + "\"dubName\":\"Bear song\",\"canPlay\":true,\"mediaUrl\":\"" + url + "\"}]}");
        MyDubActivity dubs = Robolectric.buildActivity(MyDubActivity.class).setup().get();
        RecyclerView rows = dubs.findViewById(R.id.mRecyclerView);
        ApiServerRule.await(() -> rows.getChildCount() > 0);
        // The tap on the first row should start the full-screen player with the dub's media URL.
        rows.getChildAt(0).performClick();

        Intent next = shadowOf(dubs).getNextStartedActivity();
        FullScreenVideoActivity video = Robolectric.buildActivity(FullScreenVideoActivity.class, next).setup().get();
        ApiServerRule.await(() -> video.getVideoPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, video.getVideoPlayer().getCurrentState());
        // The started intent passes the dub's mediaUrl under the videoUrl extra.
        assertEquals(url, next.getStringExtra("videoUrl"));
    }

    /** Job 34: the finished video row opens the local player on the downloaded file. */
    @Test
    public void finishedVideoRowOfTheDownloadsOpensItsPlayer() throws Exception {
        server.put("GET/core/book/audiovideo/downloadurl/get.json", "{\"code\":0}");
        // Type "0" records the download as a video, so its row is expected to open the local video
        // player.
        DownloadInfo video = download("12.mp4", "0");
        // videoAt is then used as the adapter position of the row that is tapped.
        int videoAt = DownLoadMgr.getDownloadManager().c().indexOf(video);
        DownLoadActivity downloads = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        // The second fragment of the downloads screen holds the list that is tapped here.
        RecyclerView rows = downloads.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mRecyclerView);

        Intent started = tapRow(downloads, rows, videoAt);
        assertEquals(LocalPlayerActivity.class.getName(), started.getComponent().getClassName());
        LocalPlayerActivity local = Robolectric.buildActivity(LocalPlayerActivity.class, started).setup().get();
        // The local player puts its VideoView as the first child of the content view.
        VideoView videoView = (VideoView) ((ViewGroup) local.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file://" + video.getPath(), shadowOf(videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
    }

    /** Downloads a file of book 12 from the API server, recorded with its type (1 audio, 0 video). */
    private DownloadInfo download(String name, String type) throws Exception {
        // The body "tune" is registered for the file's own path, and the download URL below is
        // built from the base URL property plus "/" and the name.
        server.put("GET/" + name + ".json", "tune");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        DownloadInfo info = new DownloadInfo.Builder().setUrl(System.getProperty(BaseNetworkMgr.BASE_URL_PROPERTY) + "/" + name)
                .setPath(file.getPath()).build();
        // The business record is keyed by the hash of the download's URI and stores the type, the
        // book JSON and the file path.
        DownLoadMgr.getDbController().saveBusinessInfo(new MyBusinessInfLocal(info.getUri().hashCode(),
                "12", "4", "Story", type, "", "{\"bookId\":12,\"name\":\"Story\"}", info.getUri(), file.getPath(), "1"));
        DownLoadMgr.getDownloadManager().download(info);
        // The download must have completed before the downloads screen is built, so the row exists
        // when it is tapped.
        ApiServerRule.await(() -> info.getStatus() == DownloadInfo.STATUS_COMPLETED);
        return info;
    }

    /** Taps the downloads list's own row at the position and returns the screen the tap starts. */
    private static Intent tapRow(DownLoadActivity downloads, RecyclerView rows, int at) throws Exception {
        // The click goes to the rl_item_ed view inside the row rather than to the row itself.
        rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.rl_item_ed).performClick();
        // A one-element array lets the lambda write its result, since a lambda can only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, because
        // getNextStartedActivity removes it from the queue.
        ApiServerRule.await(() -> (started[0] = shadowOf(downloads).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Job 30: a unit unchecked in the ear list's editor leaves the player's list; the playing unit stays marked. */
    @Test
    public void unitUncheckedInTheEarListEditorLeavesThePlayersList() throws Exception {
        // %s fills unit 1's enabled flag; unit 2 is already disabled, and unit 3 carries the audio
        // URL and is the current unit.
        String list = "{\"audioSetting\":{\"currentUnitId\":3},\"audioList\":[{\"unitId\":\"1\",\"title\":\"A\",\"enabled\":%s},"
                + "{\"unitId\":\"2\",\"title\":\"B\",\"enabled\":false},{\"unitId\":\"3\",\"title\":\"C\",\"audioUrl\":\"http://127.0.0.1/3.mp3\"}]}";
        // A 60-second length keeps unit 3 playing for the whole test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/3.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        server.put("GET/core/guoxue/end/last/course/detail.json", "{\"courseId\":3,\"name\":\"Analects\",\"category\":1}");
        // The first answer still has unit 1 enabled, which is the state the editor starts from.
        server.put("GET/core/guoxue/end/course/leadaudio/list.json", String.format(list, true));
        server.put("POST/core/guoxue/end/course/leadaudio/listSave.json", "{\"code\":0}");
        GXCourseDetailActivity course = Robolectric.buildActivity(GXCourseDetailActivity.class,
                openLink("calsazo://courseDetail?courseId=3")).setup().get();
        course.findViewById(R.id.ivFloatAudioGx).performClick();
        Intent[] next = new Intent[1];
        ApiServerRule.await(() -> (next[0] = shadowOf(course).getNextStartedActivity()) != null);
        AudioCommonActivity player = Robolectric.buildActivity(AudioCommonActivity.class, next[0]).setup().get();
        player.findViewById(R.id.vPlayList).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEdit).performClick();
        ApiServerRule.await(() -> (next[0] = shadowOf(player).getNextStartedActivity()) != null);
        ModifyAudioListActivity editor = Robolectric.buildActivity(ModifyAudioListActivity.class, next[0]).setup().get();
        RecyclerView rows = editor.findViewById(R.id.rv_audio_list);
        ApiServerRule.await(() -> rows.findViewHolderForAdapterPosition(0) != null);

        // Clicking the first row unchecks unit 1.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list answer is swapped before saving, so the list fetched after the save shows unit
        // 1 disabled.
        server.put("GET/core/guoxue/end/course/leadaudio/list.json", String.format(list, false));
        editor.findViewById(R.id.rtv_ok).performClick();
        // Waiting for the editor to finish means the save has run before the log is checked.
        ApiServerRule.await(editor::isFinishing);
        assertTrue(server.log(), server.log().contains("{\"unitId\":1,\"disabled\":true}"));
        // With unit 1 now disabled and unit 2 disabled from the start, only unit 3 is left, so the
        // count is 1.
        assertEquals(1, AudioPlayerManager.getInstance().getAudioCount());
        // The playing unit stays unit 3, the currentUnitId of the answer.
        assertEquals("3", AudioPlayerManager.getInstance().getPlayingAudio().getMediaId());
    }

    /** Follows a deep link from the main screen and returns the screen it starts. */
    private Intent openLink(String url) throws Exception {
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // Clearing the main screen's started intents leaves only the one the link starts.
        shadowOf(subject).clearNextStartedActivities();
        UrlRouter.openUrl(subject, url);
        Intent[] next = new Intent[1];
        // The link may start its screen only after a request, hence the wait and the one-element
        // array holding the intent found.
        ApiServerRule.await(() -> (next[0] = shadowOf(subject).getNextStartedActivity()) != null);
        return next[0];
    }

}
