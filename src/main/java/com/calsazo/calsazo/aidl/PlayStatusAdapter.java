/*
 * Base for play-status listeners: subclasses implement the played, paused and completed callbacks,
 * and instances are Binder objects that can be registered remotely.
 */
package com.calsazo.calsazo.aidl;

import android.os.IBinder;

public abstract class PlayStatusAdapter extends OnPlayStatusChangedListener.Stub {

	@Override
	public abstract void onSongPlayed(Song song, int index);

	@Override
	public abstract void onSongPaused(Song song, int index);

	@Override
	public abstract void onSongCompleted(Song song, int index);

	@Override
	public IBinder asBinder() {
		return super.asBinder();
	}

}
