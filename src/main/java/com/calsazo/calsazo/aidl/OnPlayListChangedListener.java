/*
 * Binder IPC contract for a callback that carries an optional Song and an int position. The Proxy
 * writes a presence flag, then the Song when present, then the int. Stub.onTransact reads these
 * back in the same order before calling onPlayListChanged on the implementation. asInterface
 * returns the local object for a binder in the same process and a Proxy otherwise.
 */
package com.calsazo.calsazo.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnPlayListChangedListener extends IInterface
{
	void onPlayListChanged(Song song, int pos) throws RemoteException;

	public static abstract class Stub extends Binder implements OnPlayListChangedListener
	{
		private static final String DESCRIPTOR = "com.calsazo.calsazo.aidl.IOnPlayListChangedListener";
		static final int TRANSACTION_onPlayListChanged = 1;

		public Stub()
		{
			this.attachInterface(this, "com.calsazo.calsazo.aidl.IOnPlayListChangedListener");
		}

		public static OnPlayListChangedListener asInterface(IBinder iBinder)
		{
			Object result;
			if (iBinder == null)
			{
				result = null;
			}
			else
			{
				IInterface localInterface = iBinder.queryLocalInterface("com.calsazo.calsazo.aidl.IOnPlayListChangedListener");
				if (localInterface == null || !(localInterface instanceof OnPlayListChangedListener))
				{
					result = new Proxy(iBinder);
				}
				else
				{
					result = (OnPlayListChangedListener)localInterface;
				}
			}

			return (OnPlayListChangedListener)result;
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			Song _arg0;
			switch (code)
			{
				case 1:
				{
					data.enforceInterface("com.calsazo.calsazo.aidl.IOnPlayListChangedListener");
					_arg0 = null;
					// A zero flag means the sender passed a null song, so _arg0 stays null and no
					// Song bytes are read; the position int follows either way.
					if (data.readInt() != 0)
					{
						_arg0 = Song.CREATOR.createFromParcel(data);
					}

					// The position is read after the optional Song, which matches the Proxy's
					// write order; reordering either side would misread the parcel.
					this.onPlayListChanged(_arg0, data.readInt());
					reply.writeNoException();
					return true;
				}
				case 1598968902:
				{
					reply.writeString("com.calsazo.calsazo.aidl.IOnPlayListChangedListener");
					return true;
				}
				default:
				{
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		private static class Proxy implements OnPlayListChangedListener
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
				return "com.calsazo.calsazo.aidl.IOnPlayListChangedListener";
			}

			@Override
			public void onPlayListChanged(Song song, int pos) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken("com.calsazo.calsazo.aidl.IOnPlayListChangedListener");
					// Writes flag 1 followed by the Song's own parcel form, or flag 0 alone for
					// null; for example, a null song with pos 3 writes the token, 0, 3.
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
					this.remote.transact(Stub.TRANSACTION_onPlayListChanged, data, reply, 0);
					reply.readException();
				}
				finally
				{
					// Both pooled parcels are recycled even if the remote call throws.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
