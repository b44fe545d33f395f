/*
 * Opens the audio player on a track whose detail image URL points to a document, taps the document
 * button and checks the web page screen it starts. That screen, built from the captured intent, is
 * expected to load the URL in its WebView and show the track's name as its title.
 */
package com.calsazo.calsazo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.view.activity.Audio.AudioCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The audio player's document button opens the web page screen, which loads the track's document
 * in its web view under the track's title.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemWebViewActivityTest {

    @Test
    public void documentButtonLoadsTheTracksDocument() {
        Application app = RuntimeEnvironment.getApplication();
        // The play service binder is made available and the main screen set up first, so the
        // player has a bound play service when it opens.
        PlayServiceHost.bind();
        Robolectric.buildActivity(SubjectActivity.class).setup();
        ShadowLooper.idleMainLooper();

        String url = "http://127.0.0.1/audio/21.mp3";
        // Registers the track's URL with the shadow media player as 60000 ms long with no
        // preparation delay; without it the shadow player does not know this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        CommonAudioBean audio = new CommonAudioBean();
        audio.setMediaId("21");
        audio.setAudioName("静夜思");
        audio.setAudioUrl(url);
        // This URL is what the document button is expected to open.
        audio.setDetailImageUrl("http://127.0.0.1/doc/21.html");
        AudioCommonActivity player = Robolectric.buildActivity(AudioCommonActivity.class,
                new Intent(app, AudioCommonActivity.class).putExtra("data", audio.toString())).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops activities started during setup, so the next started activity read below is the
        // one from the click.
        shadowOf(player).clearNextStartedActivities();

        player.findViewById(R.id.ivDoc).performClick();
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(SystemWebViewActivity.class.getName(), next.getComponent().getClassName());

        // Building the screen from the captured intent gives it the same extras the player sent.
        SystemWebViewActivity page = Robolectric.buildActivity(SystemWebViewActivity.class, next).setup().get();
        assertEquals("http://127.0.0.1/doc/21.html", shadowOf((WebView) page.findViewById(R.id.wb)).getLastLoadedUrl());
        assertEquals("静夜思", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }
}
