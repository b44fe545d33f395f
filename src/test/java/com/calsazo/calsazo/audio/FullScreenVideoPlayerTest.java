package com.calsazo.calsazo.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.calsazo.calsazo.R;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen video player plays a video to its end, showing pause while it plays and play
 * once it has ended, and tells its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoPlayerTest {
    private static final String URL = "http://127.0.0.1/video/1.mp4";

    @Test
    public void playsToTheEndAndShowsTheButtonForEachState() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(4000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenVideoPlayer player = new FullScreenVideoPlayer(activity);
        final List<String> events = new ArrayList<>();
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                events.add("prepared " + url);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                events.add("complete " + url);
            }
        });
        player.setUp(URL, false, "story");
        ImageView button = player.getMinStartSmallButton();

        player.startPlayLogic();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(R.drawable.pause_video, shadowOf(button.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
        assertEquals(R.drawable.play_video, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("[prepared " + URL + ", complete " + URL + "]", events.toString());
    }
}
