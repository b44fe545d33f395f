/*
 * Binds an Activity to the player service and passes the service's status events on to UI
 * callbacks. onServiceConnected wraps the binder as PlayControl, builds a NotificationController
 * on the activity and registers remoteCallback. Each event that remoteCallback receives is posted
 * to the UI thread. It goes first to the constructor's listener and then to the optional callback
 * set by setCallback. disconnect clears the activity so that later events are dropped, then
 * unregisters the remote listener.
 */
package com.calsazo.calsazo.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.PlayStatusAdapter;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.util.LogUtil;

public class PlayServiceConnection implements ServiceConnection {

    private Activity activity;
    private PlayServiceListener connectionListener;
    private PlayStatusCallback callback;
    private PlayStatusCallback listener;
    private PlayControl aidlService;
    private PlayStatusAdapter remoteCallback;
    /**
     * Set on connect and cleared by onServiceDisconnected; disconnect leaves it unchanged.
     */
    public boolean connected = false;
    /**
     * Null until onServiceConnected runs, and replaced on every reconnection.
     */
    protected NotificationController controller = null;

    public PlayServiceConnection(PlayStatusCallback dataCallback, PlayServiceListener connectionListener, Activity activity) {
        this.activity = activity;
        this.listener = dataCallback;
        this.connectionListener = connectionListener;
        remoteCallback = new PlayStatusAdapter() {

            @Override
            public void onSongPaused(final Song song, final int code) {
                // Events that arrive after disconnect find no activity and are dropped instead of
                // being posted.
                if (PlayServiceConnection.this.activity == null) {
                    return;
                }
                PlayServiceConnection.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A pause event is forwarded as startPlay to both listeners.
                        listener.startPlay(song, code);
                        if (callback != null) {
                            callback.startPlay(song, code);
                        }
                    }
                });
            }

            @Override
            public void onSongPlayed(final Song song, final int code) {
                if (PlayServiceConnection.this.activity == null) {
                    return;
                }
                PlayServiceConnection.this.activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Progress is the service position divided by 1000 and truncated, e.g.
                            // 125400 becomes 125, and the song id is parsed as an integer.
                            LogUtil.info("audio ttt--->enter->playStop" + (callback != null) + (int) (aidlService.getCurrentPosition() / 1000));
                            new CourseModel().submitProgress(Integer.parseInt(song.id), 1,
                                    (int) (aidlService.getCurrentPosition() / 1000));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // A played event is forwarded as stopPlay, after the progress is
                        // submitted.
                        listener.stopPlay(song, code);
                        if (callback != null) {
                            callback.stopPlay(song, code);
                        }
                    }
                });
            }

            @Override
            public void onSongCompleted(final Song song, final int code) {
                if (PlayServiceConnection.this.activity == null) {
                    return;
                }
                PlayServiceConnection.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.songCompleted(song, code);
                        if (callback != null) {
                            callback.songCompleted(song, code);
                        }
                    }
                });
            }

            @Override
            public void onPlayPathChanged(final String message, final int code) {
                if (PlayServiceConnection.this.activity == null) {
                    return;
                }
                PlayServiceConnection.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A path change is reported through error with the service's message and
                        // code.
                        listener.error(message, code);
                        if (callback != null) {
                            callback.error(message, code);
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connected = true;
        aidlService = PlayControl.Stub.asInterface(service);
        // The activity serves as the Context for building notifications and for registering the
        // notification's receiver.
        controller = new NotificationController(this.activity, aidlService);
        try {
            // A failed registration is only printed; onConnected is still called, but no status
            // events will arrive.
            aidlService.registerOnPlayStatusChangedListener(remoteCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        connectionListener.onConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connected = false;
        connectionListener.disConnected(name);
    }

    /**
     * activity is cleared before unregistering so that the null checks drop any events delivered
     * in the meantime.
     */
    public void disconnect() {
        activity = null;
        try {
            aidlService.unregisterOnPlayStatusChangedListener(remoteCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Secondary receiver of events, called after the constructor's listener; passing null stops
     * it.
     */
    public void setCallback(PlayStatusCallback callback) {
        this.callback = callback;
    }

    public PlayControl getService() {
        return this.aidlService;
    }

    public NotificationController getController() {
        return this.controller;
    }
}
