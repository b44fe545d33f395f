/*
 * Serves playback control calls by forwarding them to a PlaybackController, and fans player events
 * out to the remote listeners that have registered. The constructor creates the listener list and
 * a PlaybackCallback, then obtains the controller with that callback and an inner
 * PlaybackListener. Each controller event runs one broadcast over the registered listeners, and
 * release shuts the controller down.
 */
package com.calsazo.calsazo.aidl;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.calsazo.calsazo.service.PlaybackCallback;
import com.calsazo.calsazo.service.PlaybackController;

import java.util.List;

public abstract class PlayControlService extends PlayControl.Stub {

	// 播放器
	private final PlaybackController player;
	// 播放状态监听器
	private final PlaybackCallback statusMonitor;
	private final Context context;
	// 监听器集合
	protected final RemoteCallbackList<OnPlayStatusChangedListener> listeners;

	public PlayControlService(Context context) {
		this.context = context;
		// Assigned before the controller is obtained, so the PlaybackListener never sees a null
		// list even if the controller reports an event at once.
		this.listeners = new RemoteCallbackList<OnPlayStatusChangedListener>();
		this.statusMonitor = new PlaybackCallback(context,
				PlayControlService.this);
		// The controller reports state changes and errors back through the inner listener, which
		// broadcasts them.
		player = PlaybackController.getInstance(context, statusMonitor,
				new PlaybackListener());
	}

	private class PlaybackListener implements PlaybackController.PlaybackListener {

		@Override
		public void onStateChanged(Song song, int status) {
			// beginBroadcast takes a snapshot of the registered listeners and must be paired with
			// finishBroadcast before the next broadcast starts. A RemoteException from one
			// listener is printed and the loop moves on to the next listener.
			int count = listeners.beginBroadcast();
			for (int i = 0; i < count; i++) {
				OnPlayStatusChangedListener l = listeners.getBroadcastItem(i);
				if (null != l)
					try {
						// status codes: 11 completed, 14 playing, 12 paused
						switch (status) {
						case 11:
							l.onSongCompleted(song, status);
							break;
						case 14:
							l.onSongPlayed(song, status);
							break;
						case 12:
							l.onSongPaused(song, status);
							break;
						// Any other status is not forwarded.
						default:
							break;
						}
					} catch (RemoteException e) {
						e.printStackTrace();
					}
			}
			listeners.finishBroadcast();
		}

		@Override
		public void onError(String path, int what) {
			int count = listeners.beginBroadcast();
			for (int i = 0; i < count; i++) {
				OnPlayStatusChangedListener l = listeners.getBroadcastItem(i);
				if (null != l)
					try {
                        // Forwards the failing path and the error code to each listener.
                        l.onPlayPathChanged(path, what);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
			}
			listeners.finishBroadcast();
		}
	}

	/**
	 * play, onDataReady, getRepeatMode and seekTo are synchronized on this object, so Binder calls
	 * arriving on different threads run them one at a time; the getters are not locked.
	 */
	@Override
	public synchronized void play(Song song) {
		player.play(song);
	}

    @Override
    public synchronized int onDataReady() {
        return player.pause();
    }

    @Override
    public synchronized int getRepeatMode() {
        return player.resume();
    }

	@Override
	public Song getCurrentSong() {
		return player.getCurrentSong();
	}

	@Override
	public int getPlaylistSize() {
		return player.getState();
	}

	@Override
	public void setPlaylist(List<Song> songList,int playnum) {
		// An empty list is ignored, and the controller keeps its current playlist.
		if(songList.size() > 0) {
            player.setPlaylist(songList, playnum);
		}
	}

	@Override
	public List<Song> getPlaylist() {
		return player.getPlaylist();
	}

	@Override
	public long getCurrentPosition() {
		return player.getPosition();
	}

	@Override
	public long getDuration() {
		return player.getDuration();
	}

	@Override
	public long getBufferPosition() {
		return player.getBufferedPosition();
	}

	@Override
	public synchronized int seekTo(long position) {
		return player.seekTo(position);
	}

	@Override
	public void registerOnPlayStatusChangedListener(
			OnPlayStatusChangedListener listener) {
		// Entries are keyed by the listener's binder, so registering the same listener twice keeps
		// one entry, and listeners whose process dies are dropped.
		listeners.register(listener);
	}

	@Override
	public void unregisterOnPlayStatusChangedListener(
			OnPlayStatusChangedListener listener) {
		listeners.unregister(listener);
	}

	/**
	 * Releases the player first, then gives up the audio focus through the status monitor.
	 */
	public void release() {
		player.release();
		// Guarded so release can still finish the player shutdown without a status monitor.
		if (null != statusMonitor) {
			statusMonitor.abandonFocus();
		}
	}
}
