/*
 * Base for OnPlayListChangedListener receivers; subclasses supply onPlayListChanged, and instances
 * are Binder objects.
 */
package com.calsazo.calsazo.aidl;

import android.os.IBinder;

public abstract class SongEventAdapter extends OnPlayListChangedListener.Stub {

    @Override
    public abstract void onPlayListChanged(Song song, int index);

    @Override
    public IBinder asBinder() {
        return super.asBinder();
    }

}
