/*
 * Base for OnSongChangedListener receivers; subclasses supply onSongChanged, and instances are
 * Binder objects.
 */
package com.calsazo.calsazo.aidl;

import android.os.IBinder;

public abstract class SongToggleAdapter extends OnSongChangedListener.Stub {

    @Override
    public abstract void onSongChanged(Song song, boolean isNext);

    @Override
    public IBinder asBinder() {
        return super.asBinder();
    }

}
