/*
 * Binder IPC contract for one callback that reports a Song, which may be null, and a boolean. The
 * Proxy writes a presence flag, then the Song when present, then the boolean as int 1 or 0.
 * Stub.onTransact reads these back in the same order and calls onSongChanged on the
 * implementation. asInterface returns the local object for binders in the same process and a Proxy
 * otherwise.
 */
package com.calsazo.calsazo.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnSongChangedListener extends IInterface
{
	void onSongChanged(Song song, boolean changePlayState) throws RemoteException;

	public static abstract class Stub extends Binder implements OnSongChangedListener
	{
		private static final String DESCRIPTOR = "com.calsazo.calsazo.aidl.IOnSongChangedListener";
		static final int TRANSACTION_onSongChanged = 1;

		public Stub()
		{
			this.attachInterface(this, "com.calsazo.calsazo.aidl.IOnSongChangedListener");
		}

		public static OnSongChangedListener asInterface(IBinder iBinder)
		{
			Object result;
			if (iBinder == null)
			{
				result = null;
			}
			else
			{
				IInterface localInterface = iBinder.queryLocalInterface("com.calsazo.calsazo.aidl.IOnSongChangedListener");
				if (localInterface == null || !(localInterface instanceof OnSongChangedListener))
				{
					result = new Proxy(iBinder);
				}
				else
				{
					result = (OnSongChangedListener)localInterface;
				}
			}

			return (OnSongChangedListener)result;
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			// Holds the decoded boolean argument. It starts false for each transaction and becomes
			// true for any nonzero int, so 1 and any other nonzero value both decode as true.
			boolean success = false;
			switch (code)
			{
				case 1:
				{
					data.enforceInterface("com.calsazo.calsazo.aidl.IOnSongChangedListener");
					Song _arg0 = null;
					// A zero flag means the song is null, and no Song bytes follow before the
					// boolean's int.
					if (data.readInt() != 0)
					{
						_arg0 = Song.CREATOR.createFromParcel(data);
					}

					if (data.readInt() != 0)
					{
						success = true;
					}

					this.onSongChanged(_arg0, success);
					reply.writeNoException();
					return true;
				}
				case 1598968902:
				{
					reply.writeString("com.calsazo.calsazo.aidl.IOnSongChangedListener");
					return true;
				}
				default:
				{
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		private static class Proxy implements OnSongChangedListener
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
				return "com.calsazo.calsazo.aidl.IOnSongChangedListener";
			}

			@Override
			public void onSongChanged(Song song, boolean changePlayState) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken("com.calsazo.calsazo.aidl.IOnSongChangedListener");
					if (song != null)
					{
						data.writeInt(1);
						song.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					// The boolean is sent as an int after the optional Song; for example, a null
					// song with changePlayState true writes the token, 0, 1.
					data.writeInt(changePlayState ? 1 : 0);
					this.remote.transact(Stub.TRANSACTION_onSongChanged, data, reply, 0);
					// Rethrows here any exception the remote wrote into the reply after
					// onSongChanged ran.
					reply.readException();
				}
				finally
				{
					// Both pooled parcels are recycled even when transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
