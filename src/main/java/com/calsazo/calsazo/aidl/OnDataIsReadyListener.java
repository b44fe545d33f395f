/*
 * Binder IPC contract for one callback that takes no arguments. Stub.asInterface gives a caller
 * either the same-process implementation or a Proxy. The Proxy turns each call into transaction
 * code 1, and Stub.onTransact decodes it and calls onDataReady on the implementing object. Both
 * sides must use the same descriptor string and the same code.
 */
package com.calsazo.calsazo.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnDataIsReadyListener extends IInterface
{
	void onDataReady() throws RemoteException;

	public static abstract class Stub extends Binder implements OnDataIsReadyListener
	{
		private static final String DESCRIPTOR = "com.calsazo.calsazo.aidl.IOnDataIsReadyListener";
		static final int TRANSACTION_onDataReady = 1;

		public Stub()
		{
			this.attachInterface(this, "com.calsazo.calsazo.aidl.IOnDataIsReadyListener");
		}

		/**
		 * A null binder gives null. If queryLocalInterface finds an object of this type in the
		 * same process, that object is returned directly and calls skip Parcel marshalling;
		 * otherwise the binder is wrapped in a new Proxy.
		 */
		public static OnDataIsReadyListener asInterface(IBinder obj)
		{
			Object result;
			if (obj == null)
			{
				result = null;
			}
			else
			{
				IInterface localInterface = obj.queryLocalInterface("com.calsazo.calsazo.aidl.IOnDataIsReadyListener");
				if (localInterface == null || !(localInterface instanceof OnDataIsReadyListener))
				{
					result = new Proxy(obj);
				}
				else
				{
					result = (OnDataIsReadyListener)localInterface;
				}
			}

			return (OnDataIsReadyListener)result;
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			switch (code)
			{
				case 1:
				{
					// Checks the interface token the Proxy wrote first; a token for another
					// descriptor makes enforceInterface throw before the callback runs.
					data.enforceInterface("com.calsazo.calsazo.aidl.IOnDataIsReadyListener");
					this.onDataReady();
					reply.writeNoException();
					return true;
				}
				case 1598968902:
				{
					// This code is answered only by writing the descriptor string, with no token
					// check and no callback.
					reply.writeString("com.calsazo.calsazo.aidl.IOnDataIsReadyListener");
					return true;
				}
				default:
				{
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		private static class Proxy implements OnDataIsReadyListener
		{
			private IBinder remote;

			Proxy(IBinder obj)
			{
				super();
				this.remote = obj;
			}

			@Override
			public IBinder asBinder()
			{
				return this.remote;
			}

			public String getInterfaceDescriptor()
			{
				return "com.calsazo.calsazo.aidl.IOnDataIsReadyListener";
			}

			@Override
			public void onDataReady() throws RemoteException
			{
				// Parcels come from a pool; the finally block returns both even when transact or
				// readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken("com.calsazo.calsazo.aidl.IOnDataIsReadyListener");
					this.remote.transact(Stub.TRANSACTION_onDataReady, data, reply, 0);
					// Rethrows on the caller's side any exception the remote recorded in the
					// reply; a normal reply holds only the no-exception marker written by
					// onTransact.
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
