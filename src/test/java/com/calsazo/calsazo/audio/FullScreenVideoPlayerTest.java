/*
 * Registers a fake media file with ShadowMediaPlayer, plays it in a player built on a bare
 * Activity, and reads the small start button's drawable resource twice: once right after playback
 * starts and once after the file has ended.
 */
package com.calsazo.calsazo.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.calsazo.calsazo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The full-screen video player shows pause while it plays a video and play once it has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoPlayerTest {
    private static final String URL = "http://127.0.0.1/video/1.mp4";

    @Test
    public void playsToTheEndAndShowsTheButtonForEachState() {
        // MediaInfo(4000, 0) means a duration of 4000 ms and a preparation delay of zero, so
        // preparing completes on the next idle and playback ends 4 s later.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(4000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenVideoPlayer player = new FullScreenVideoPlayer(activity);
        player.setUp(URL, false, "story");
        ImageView button = player.getMinStartSmallButton();

        player.startPlayLogic();
        // idle() runs only the tasks already due, so preparation and start finish without the
        // clock moving on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.pause_video, shadowOf(button.getDrawable()).getCreatedFromResId());

        // Five seconds passes the 4000 ms duration by one second, which lets the completion
        // callback fire and the button switch back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.drawable.play_video, shadowOf(button.getDrawable()).getCreatedFromResId());
    }
}
