package com.calsazo.calsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.calsazo.calsazo.network.ApiServerRule;
import com.calsazo.calsazo.service.PlayService;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.widget.MyGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Picture-book jobs (group E): the book detail screen, its comments, web pages, players and plans.
 */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.calsazo.calsazo.permission.ACCESS_PLAY_SERVICE");
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(new Intent(app, PlayService.class)));
    }

    /** Opens a book from the main screen, as its callers do. */
    private BookDetailActivity openBook(int bookId) {
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        subject.getDisplayPresenter().openBook(bookId, false);
        Intent next = shadowOf(subject).getNextStartedActivity();
        return Robolectric.buildActivity(BookDetailActivity.class, next).setup().get();
    }

    @Test
    public void bookDetailLoadsAVideoBookAndPlaysItWhenThePreviewIsTapped() throws Exception {
        String url = "http://127.0.0.1/video/70.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        server.put("GET/core/book/detail/get/v4.json", "{\"bookId\":7,\"name\":\"Bear\",\"canPlay\":true,"
                + "\"audioVideos\":[{\"audioVideoId\":70,\"viewerType\":2}]}");
        server.put("GET/core/book/audiovideo/playurl/get.json", "{\"code\":0,\"data\":{\"playUrl\":\"" + url + "\"}}");
        BookDetailActivity book = openBook(7);
        MyGSYVideoPlayer player = book.getVideoPlayer();
        ApiServerRule.await(() -> player.getRl_perview().getVisibility() == View.VISIBLE);

        player.getRl_perview().performClick();
        ApiServerRule.await(() -> player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentPlayer().getCurrentState());
        assertTrue(server.log().matches("(?s).*GET /core/book/audiovideo/playurl/get query=\\{[^}]*audioVideoId=70.*"));
    }
}
