/*
 * Defines a cross-process playback control contract over Android Binder, together with both ends
 * of its wire format. A caller gets a PlayControl through Stub.asInterface. In the same process
 * that is the Stub object itself; otherwise it is a Proxy that packs each call into a Parcel
 * headed by the interface token, sends it with a transaction code and unpacks the reply. On the
 * receiving side Stub.onTransact checks the token, reads the arguments in the same order, calls
 * the abstract method and writes the no-exception header before any result. Proxy writes and Stub
 * reads must stay in step field for field, including the 1/0 presence flag used for a nullable
 * Song.
 */
package com.calsazo.calsazo.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * When a method is called through a Proxy it can throw RemoteException, because the transaction
 * can fail or the remote process can die.
 */
public interface PlayControl extends IInterface {
    void play(Song song) throws RemoteException;

    int onDataReady() throws RemoteException;

    int getRepeatMode() throws RemoteException;

    Song getCurrentSong() throws RemoteException;

    int getPlaylistSize() throws RemoteException;

    void setPlaylist(List<Song> songList,int playnum) throws RemoteException;

    List<Song> getPlaylist() throws RemoteException;

    /**
     * Only the listener's binder crosses the process boundary, so callbacks the service makes on
     * it travel back into the registering process.
     */
    void registerOnPlayStatusChangedListener(OnPlayStatusChangedListener listener)
            throws RemoteException;

    void unregisterOnPlayStatusChangedListener(OnPlayStatusChangedListener listener)
            throws RemoteException;

    long getCurrentPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    long getBufferPosition() throws RemoteException;

    int seekTo(long position) throws RemoteException;

    /**
     * Service-side base: subclasses implement the PlayControl methods and this class routes
     * incoming transactions to them.
     */
    abstract class Stub extends Binder implements PlayControl {

        /**
         * Every Proxy call writes this token first, and onTransact checks it with
         * enforceInterface, which throws if the two sides disagree on the exact string.
         */
        private static final String DESCRIPTOR = "com.calsazo.calsazo.aidl.IPlayControl";

        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION (seekTo is
         * FIRST_CALL_TRANSACTION + 12). Caller and receiver look them up by constant, so
         * renumbering any of them breaks communication between processes built with different
         * tables.
         */
        static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getPlayState = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getRepeatMode = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getCurrentSong = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getPlaylistSize = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setPlaylist = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getPlaylist = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getCurrentPosition = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getDuration = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getBufferPosition = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_seekTo = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            // Attaching this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface skips the Proxy for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPlayControl interface, generating a
         * proxy if needed.
         */
        public static PlayControl asInterface(IBinder obj) {
            // A null binder gives null rather than a Proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns non-null only for a local Binder attached under the same
            // DESCRIPTOR. Calls then become direct Java calls with no parceling, so arguments and
            // results are the same objects, not copies.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PlayControl))) {
                return ((PlayControl) iin);
            }
            // Any other binder is wrapped, and each method call becomes a transaction on it.
            return new PlayControl.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Codes not listed here go to Binder.onTransact, which handles the platform's own
            // codes and returns false for the rest.
            switch (code) {
                // Answers a query for the interface name without enforceInterface, since the
                // caller is asking which interface this is.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(DESCRIPTOR);
                    Song arg0;
                    // Presence flag: 0 means the caller passed null, and any other value means a
                    // Song follows, matching the 1/0 written by Proxy.play.
                    if ((0 != data.readInt())) {
                        arg0 = Song.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }
                    this.play(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPlayState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.onDataReady();
                    // The no-exception header comes first so that Proxy's readException can check
                    // it before reading the result; reversing the order would misread the stream.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRepeatMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRepeatMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentSong: {
                    data.enforceInterface(DESCRIPTOR);
                    Song _result = this.getCurrentSong();
                    reply.writeNoException();
                    // A null result goes out as a single 0; otherwise 1 is followed by the Song,
                    // flagged as a return value.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPlaylistSize: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPlaylistSize();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPlaylist: {
                    data.enforceInterface(DESCRIPTOR);
                    List<Song> arg0;
                    // Reads the count written by writeTypedList and then each Song; a count of -1,
                    // which a null list produces, makes this null.
                    arg0 = data.createTypedArrayList(Song.CREATOR);
                    // Read after the list, because Proxy.setPlaylist writes the list first;
                    // swapping the reads would misparse both values.
                    int arg1 = data.readInt();
                    this.setPlaylist(arg0,arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPlaylist: {
                    data.enforceInterface(DESCRIPTOR);
                    List<Song> _result = this.getPlaylist();
                    reply.writeNoException();
                    // A null list is written as count -1, which the Proxy turns back into null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_registerListener: {
                    data.enforceInterface(DESCRIPTOR);
                    OnPlayStatusChangedListener arg0;
                    // The listener binder is wrapped for calls back to its owner; a later
                    // unregister sends the same binder again, and that binder is what identifies
                    // the listener.
                    arg0 = OnPlayStatusChangedListener.Stub.asInterface(data.readStrongBinder());
                    this.registerOnPlayStatusChangedListener(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener: {
                    data.enforceInterface(DESCRIPTOR);
                    OnPlayStatusChangedListener arg0;
                    arg0 = OnPlayStatusChangedListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterOnPlayStatusChangedListener(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getCurrentPosition();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getDuration();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getBufferPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getBufferPosition();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_seekTo: {
                    data.enforceInterface(DESCRIPTOR);
                    // The position arrives as a long and the int result goes back after the
                    // header.
                    long arg0 = data.readLong();
                    int _result = this.seekTo(arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side: each method makes a synchronous transaction (flags 0, not one-way) on the
         * remote binder and blocks until the reply arrives.
         */
        private static class Proxy implements PlayControl {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this object on to another process still
                // refers to the same service.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void play(Song song) throws RemoteException {
                // Parcels come from the platform pool and go back in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written before any argument, because onTransact checks it
                    // first.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((song != null)) {
                        data.writeInt(1);
                        song.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact throws RemoteException when the service process is gone, and then
                    // no reply is read.
                    this.remote.transact(Stub.TRANSACTION_play, data, reply, 0);
                    // Rethrows any exception the service side wrote into the reply; otherwise it
                    // consumes the header so the reads that follow start at the result.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int onDataReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getPlayState, data, reply, 0);
                    reply.readException();
                    // The result is read only after readException has consumed the header.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int getRepeatMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getRepeatMode, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public Song getCurrentSong() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Song _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getCurrentSong, data, reply, 0);
                    reply.readException();
                    // 0 means the service returned null; otherwise a Song follows.
                    if ((0 != reply.readInt())) {
                        _result = Song.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int getPlaylistSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getPlaylistSize, data,
                            reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setPlaylist(List<Song> songList,int playnum) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the element count and then each Song, or -1 for a null list.
                    data.writeTypedList(songList);
                    // The start index follows the list, the order onTransact reads them in.
                    data.writeInt(playnum);
                    this.remote.transact(Stub.TRANSACTION_setPlaylist, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<Song> getPlaylist() throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<Song> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getPlaylist, data, reply, 0);
                    reply.readException();
                    // Gives null when the service sent a null list, and an empty list for count 0.
                    _result = reply.createTypedArrayList(Song.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void registerOnPlayStatusChangedListener(
                    OnPlayStatusChangedListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder.
                    data.writeStrongBinder((((listener != null)) ? (listener
                            .asBinder()) : (null)));
                    this.remote.transact(Stub.TRANSACTION_registerListener, data,
                            reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterOnPlayStatusChangedListener(
                    OnPlayStatusChangedListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The listener's binder is sent again, so the service can match it to the
                    // registration.
                    data.writeStrongBinder((((listener != null)) ? (listener
                            .asBinder()) : (null)));
                    this.remote.transact(Stub.TRANSACTION_unregisterListener, data,
                            reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getCurrentPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getCurrentPosition, data,
                            reply, 0);
                    reply.readException();
                    _result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public long getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getDuration, data, reply, 0);
                    reply.readException();
                    _result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public long getBufferPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getBufferPosition, data,
                            reply, 0);
                    reply.readException();
                    _result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int seekTo(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The position is written as a long after the token; seekTo's int result comes
                    // back after the header.
                    data.writeLong(position);
                    this.remote.transact(Stub.TRANSACTION_seekTo, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}
