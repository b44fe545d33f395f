/*
 * Drives the play service's binder through its AIDL interface with two songs whose playback
 * Robolectric's MediaPlayer shadow fakes. The registered listener records each callback as a word.
 * On completion it asks the binder for its playlist and plays the next song, so the second song
 * starts only through that callback. Idling the looper moves playback on, first to the start and
 * then past the first song's 3000 ms end.
 */
package com.calsazo.calsazo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.RemoteException;

import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.PlayStatusAdapter;
import com.calsazo.calsazo.aidl.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The play service's binder plays a book's audio list: the first song, then on its completion
 * the next one, as the screens ask, telling the registered listener of each start, end and pause.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {

    /**
     * Registers the song's URL with the MediaPlayer shadow as 3000 ms long with no preparation
     * delay; without this the shadow has no media for that source.
     */
    private static Song song(String id, String name) {
        String url = "http://127.0.0.1/audio/" + id + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        return new Song(id, "1", url, name, "");
    }

    @Test
    public void playsTheListInOrderAndReportsEachChange() throws RemoteException {
        List<Song> songs = Arrays.asList(song("11", "first"), song("12", "second"));
        final PlayControl control = PlayControl.Stub.asInterface(new PlayerBinder(RuntimeEnvironment.getApplication()));
        final List<String> events = new ArrayList<>();
        // onSongPaused entries are recorded as start and onSongPlayed entries as pause; the events
        // expected at the end use these words.
        control.registerOnPlayStatusChangedListener(new PlayStatusAdapter() {
            @Override
            public void onSongPaused(Song song, int code) {
                events.add("start " + song.name);
            }

            @Override
            public void onSongPlayed(Song song, int code) {
                events.add("pause " + song.name);
            }

            @Override
            public void onPlayPathChanged(String path, int code) {
                events.add("error " + path);
            }

            @Override
            public void onSongCompleted(Song song, int code) {
                events.add("end " + song.name);
                try {
                    List<Song> playlist = control.getPlaylist();
                    // Finds the finished song by equality in the binder's playlist; after the last
                    // song nothing follows and nothing plays.
                    int next = playlist.indexOf(song) + 1;
                    if (next < playlist.size()) {
                        control.play(playlist.get(next));
                    }
                } catch (RemoteException e) {
                    // The callback cannot throw the checked exception, so it fails the test
                    // instead.
                    throw new AssertionError(e);
                }
            }
        });

        control.setPlaylist(songs, 0);
        control.play(songs.get(0));
        // Runs the posted prepare and start work, so the first song is playing.
        shadowOf(Looper.getMainLooper()).idle();
        // The value getPlaylistSize returns is checked against PlaybackController's state
        // constants.
        assertEquals(PlaybackController.STATE_PLAYING, control.getPlaylistSize());
        assertEquals("first", control.getCurrentSong().name);
        assertEquals(3000, control.getDuration());

        // 3100 ms is past the first song's 3000 ms, so its completion runs and the listener plays
        // the second song.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("second", control.getCurrentSong().name);
        // After onDataReady the same value reads as the user-paused state, and a pause event is
        // recorded.
        control.onDataReady();
        assertEquals(PlaybackController.STATE_USER_PAUSED, control.getPlaylistSize());

        assertEquals(Arrays.asList("start first", "end first", "start second", "pause second"), events);
    }
}
