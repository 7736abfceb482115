/*
 * Binder interface for delivering a result code and an optional Bundle across processes.
 * ResultReceiverStub is the receiving side. It answers interface queries with DESCRIPTOR, and on
 * the first call transaction it reads the code and bundle and forwards them to the owning
 * ResultReceiverHolder. Proxy only wraps a remote binder and exposes it.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

	/**
	 * The dotted descriptor is built at runtime by replacing each '$' with '.'.
	 */
	String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

	public static abstract class ResultReceiverStub extends Binder implements IResultReceiver {

		public static final int DEFAULT_FLAGS = 0;

		public static class Proxy implements IResultReceiver {

			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
		}

		public ResultReceiverStub() {
			attachInterface(this, DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			String descriptor = DESCRIPTOR;
			// Only call transactions carry the interface token, so it is enforced only in that
			// range.
			if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
				data.enforceInterface(descriptor);
			}
			switch (code) {
				case IBinder.INTERFACE_TRANSACTION:
					reply.writeString(descriptor);
					return true;

				case IBinder.FIRST_CALL_TRANSACTION:
					int resultCode = data.readInt();
					// A leading int says whether a Bundle follows; zero means null.
					Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					// The cast requires this stub to be a ResultReceiverBinder; any other subclass
					// would throw ClassCastException here.
					ResultReceiverHolder.ResultReceiverBinder binder = (ResultReceiverHolder.ResultReceiverBinder) this;
					binder.getHolder().onReceiveResult(resultCode, resultData);
					return true;
				default:
					// Other codes go to Binder's default handling.
					return super.onTransact(code, data, reply, flags);
			}
		}
	}
}
