/*
 * Reacts to audio focus changes on the music stream by driving a PlayControl over AIDL. A full
 * loss calls pauseRemote, a transient loss also sets resumeOnGain, ducking halves the stream
 * volume, and regaining focus calls resumeRemote and restores the volume. RemoteExceptions are
 * printed and ignored, and isRemotePlaying then reports false.
 */
package com.calsazo.calsazo.service;

import android.content.Context;
import android.media.AudioManager;
import android.os.RemoteException;

import com.calsazo.calsazo.aidl.PlayControl;

public class PlaybackCallback implements AudioManager.OnAudioFocusChangeListener {
    private final PlayControl remotePlayer;
    private final Context context;
    private final AudioManager audioManager;
    private int savedVolume;
    /**
     * Set only on a transient loss while the remote counts as playing, and cleared on every gain.
     */
    private boolean resumeOnGain;

    public PlaybackCallback(Context context, PlayControl remotePlayer) {
        this.remotePlayer = remotePlayer;
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestFocus() {
        // Uses the stream-based requestAudioFocus form for STREAM_MUSIC with full gain, and
        // returns true only when the request is granted.
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void abandonFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (!isRemotePlaying()&&resumeOnGain) resumeRemote();
                int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The volume is restored only if it still equals half of the saved value, so a
                // change the user made during ducking is kept. For example, a saved 9 was ducked
                // to 4, and a current volume of 4 restores 9.
                if (savedVolume>0&&vol==savedVolume/2) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,savedVolume,AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                resumeOnGain=false;
                savedVolume=0;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (isRemotePlaying()) pauseRemote();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isRemotePlaying()) {
                    pauseRemote();
                    resumeOnGain=true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                int currVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The current volume is saved only when it is above zero, which is why the gain
                // branch checks savedVolume > 0 before restoring.
                if (isRemotePlaying()&&currVol>0){
                    savedVolume=currVol;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,savedVolume/2,AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                break;
            default:break;
        }
    }

    private void resumeRemote() {
        try {
            remotePlayer.getRepeatMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void pauseRemote() {
        try {
            remotePlayer.onDataReady();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private boolean isRemotePlaying() {
        try {
            // The remote counts as playing when getPlaylistSize returns 10.
            return remotePlayer.getPlaylistSize() == 10;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
