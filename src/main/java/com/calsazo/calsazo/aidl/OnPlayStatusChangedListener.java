/*
 * Binder IPC contract for four playback callbacks, sent as transaction codes 1 to 4 for played,
 * paused, completed and path changed. Each Proxy method writes its fields under its own code.
 * Stub.onTransact switches on that code, reads the same fields in the same order and calls the
 * matching method on the implementation. The three song callbacks share one layout: presence flag,
 * optional Song, int. The path callback sends a string and an int. asInterface returns the
 * implementation itself for binders in the same process and a Proxy otherwise.
 */
package com.calsazo.calsazo.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnPlayStatusChangedListener extends IInterface
{
	void onPlayPathChanged(String path, int type) throws RemoteException;

	void onSongCompleted(Song song, int type) throws RemoteException;

	void onSongPaused(Song song, int type) throws RemoteException;

	void onSongPlayed(Song song, int type) throws RemoteException;

	public static abstract class Stub extends Binder implements OnPlayStatusChangedListener
	{
		private static final String DESCRIPTOR = "com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener";
		/**
		 * These codes must match the case labels in onTransact, and each Proxy method must send
		 * the code of its own event, or a call reaches the wrong callback.
		 */
		static final int TRANSACTION_onPlayPathChanged = 4;
		static final int TRANSACTION_onSongCompleted = 3;
		static final int TRANSACTION_onSongPaused = 2;
		static final int TRANSACTION_onSongPlayed = 1;

		public Stub()
		{
			this.attachInterface(this, "com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
		}

		/**
		 * A null binder gives null; otherwise the local object is returned if it has this type, or
		 * else a new Proxy wraps the binder.
		 */
		public static OnPlayStatusChangedListener asInterface(IBinder obj)
		{
			Object result;
			if (obj == null)
			{
				result = null;
			}
			else
			{
				IInterface localInterface = obj.queryLocalInterface("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
				if (localInterface == null || !(localInterface instanceof OnPlayStatusChangedListener))
				{
					result = new Proxy(obj);
				}
				else
				{
					result = (OnPlayStatusChangedListener)localInterface;
				}
			}

			return (OnPlayStatusChangedListener)result;
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			// Starts null for each incoming transaction and stays null when the sender's presence
			// flag is 0, in which case no Song bytes are read.
			Song song = null;
			switch (code)
			{
				case 1:
				{
					data.enforceInterface("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					if (data.readInt() != 0)
					{
						song = Song.CREATOR.createFromParcel(data);
					}

					// The int after the optional Song becomes the type argument. The Proxy calls
					// it pos, but only its position in the parcel links the two sides.
					this.onSongPlayed(song, data.readInt());
					reply.writeNoException();
					return true;
				}
				case 2:
				{
					data.enforceInterface("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					if (data.readInt() != 0)
					{
						song = Song.CREATOR.createFromParcel(data);
					}

					this.onSongPaused(song, data.readInt());
					reply.writeNoException();
					return true;
				}
				case 3:
				{
					data.enforceInterface("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					if (data.readInt() != 0)
					{
						song = Song.CREATOR.createFromParcel(data);
					}

					this.onSongCompleted(song, data.readInt());
					reply.writeNoException();
					return true;
				}
				case 4:
				{
					data.enforceInterface("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					// There is no presence flag here, because writeString and readString carry a
					// null string themselves; the int follows the string.
					this.onPlayPathChanged(data.readString(), data.readInt());
					reply.writeNoException();
					return true;
				}
				case 1598968902:
				{
					// Replies with only the descriptor string and does not check an interface
					// token.
					reply.writeString("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					return true;
				}
				default:
				{
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		private static class Proxy implements OnPlayStatusChangedListener
		{
			private IBinder remote;

			Proxy(IBinder remote)
			{
				super();
				this.remote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return this.remote;
			}

			public String getInterfaceDescriptor()
			{
				return "com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener";
			}

			/**
			 * The parameter named pos is written into the slot that onTransact passes on as the
			 * type argument.
			 */
			@Override
			public void onPlayPathChanged(String path, int pos) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					data.writeString(path);
					data.writeInt(pos);
					this.remote.transact(Stub.TRANSACTION_onPlayPathChanged, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onSongCompleted(Song song, int pos) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					// Flag 1 followed by the Song, or flag 0 alone, tells the receiver whether to
					// read a Song; for example, a null song with pos 2 writes the token, 0, 2
					// under code 3.
					if (song != null)
					{
						data.writeInt(1);
						song.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					data.writeInt(pos);
					this.remote.transact(Stub.TRANSACTION_onSongCompleted, data, reply, 0);
					// With flags 0 the call blocks until the remote returns, and then any
					// exception written into the reply is rethrown here.
					reply.readException();
				}
				finally
				{
					// Recycled in finally, so a failed transaction still returns both parcels to
					// the pool.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onSongPaused(Song song, int pos) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					// Uses the same flag-then-Song layout as the other song callbacks, so one
					// reader in onTransact serves all three.
					if (song != null)
					{
						data.writeInt(1);
						song.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					data.writeInt(pos);
					this.remote.transact(Stub.TRANSACTION_onSongPaused, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onSongPlayed(Song song, int pos) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken("com.calsazo.calsazo.aidl.IOnPlayStatusChangedListener");
					// Must match the read order in case 1 of onTransact: flag, optional Song, then
					// int.
					if (song != null)
					{
						data.writeInt(1);
						song.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					data.writeInt(pos);
					this.remote.transact(Stub.TRANSACTION_onSongPlayed, data, reply, 0);
					reply.readException();
				}
				finally
				{
					// Returns the pooled parcels whether or not the call succeeded.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
