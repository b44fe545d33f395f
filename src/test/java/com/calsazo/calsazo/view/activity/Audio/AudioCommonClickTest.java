package com.calsazo.calsazo.view.activity.Audio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.RemoteException;

import com.calsazo.calsazo.PlayServiceHost;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.service.PlayService;
import com.calsazo.calsazo.service.PlaybackController;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;


/**
 * A tap on the audio player's play control runs through the play bar's woven click closure, which
 * BaseActivity puts on the screen's vPlay after binding, into togglePlayback: it pauses the playing
 * track through the play service, and a second tap resumes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCommonClickTest {

    /** The main screen binds PlayService; Robolectric hands the binder over only when told. */
    @Before
    public void setUp() {
        PlayServiceHost.bind();
    }

    @Test
    public void playControlPausesAndResumesThePlayingTrack() throws RemoteException {
        // The main screen is set up first so the play service is bound before the player starts.
        Robolectric.buildActivity(SubjectActivity.class).setup();
        ShadowLooper.idleMainLooper();

        String url = "http://127.0.0.1/audio/21.mp3";
        // ShadowMediaPlayer only plays URLs it has been given info for: here a 60000 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        CommonAudioBean audio = new CommonAudioBean();
        audio.setMediaId("21");
        audio.setAudioName("静夜思");
        audio.setAudioUrl(url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioCommonActivity.class);
        // The track reaches the player as the bean's toString text under "data".
        intent.putExtra("data", audio.toString());
        AudioCommonActivity player = Robolectric.buildActivity(AudioCommonActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PlayControl control = SubjectPresenter.getControl();
        assertEquals(PlaybackController.STATE_PLAYING, control.getPlaylistSize());

        // This goes through the click listener BaseActivity set on vPlay, not through a direct
        // call to togglePlayback.
        player.findViewById(R.id.vPlay).performClick();
        assertEquals(PlaybackController.STATE_USER_PAUSED, control.getPlaylistSize());

        // Advancing the main looper clock by a second runs the tasks the first tap posted before
        // the second tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        player.findViewById(R.id.vPlay).performClick();
        assertEquals(PlaybackController.STATE_PLAYING, control.getPlaylistSize());
    }
}
