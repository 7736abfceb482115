/*
 * Parcelable carrier for a result callback. Writing it lazily creates a local ResultReceiverBinder
 * and writes that binder. Reading it back gives the local interface when the binder is in this
 * process, or a Proxy around the remote binder otherwise. Results arriving through the binder
 * reach onReceiveResult, which has an empty body here.
 */
package app.resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ResultReceiverHolder implements Parcelable {

	public static final Creator<ResultReceiverHolder> CREATOR = new Creator<ResultReceiverHolder>() {

		@Override
		public ResultReceiverHolder createFromParcel(Parcel in) {
			return new ResultReceiverHolder(in);
		}

		@Override
		public ResultReceiverHolder[] newArray(int size) {
			return new ResultReceiverHolder[size];
		}
	};

	public IResultReceiver receiver;

	public ResultReceiverHolder(Parcel in) {

		IBinder binder = in.readStrongBinder();
		int flags = IResultReceiver.ResultReceiverStub.DEFAULT_FLAGS;
		IResultReceiver receiver;
        // A null binder in the parcel leaves receiver null.
        if (binder == null) {
            receiver = null;
        } else {
            IInterface i = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            // queryLocalInterface returns the local object only when the binder lives in this
            // process.
            if (i != null && i instanceof IResultReceiver) {
                receiver = (IResultReceiver) i;
            } else {
                receiver = new IResultReceiver.ResultReceiverStub.Proxy(binder);
            }
        }
		this.receiver = receiver;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		// Synchronized so that concurrent writes create at most one binder.
		synchronized (this) {
			if (receiver == null) {
				// Created only on the first write, so every later parcel carries the same binder.
				receiver = new ResultReceiverBinder();
			}
			out.writeStrongBinder(receiver.asBinder());
		}
	}

	public void onReceiveResult(int resultCode, Bundle resultData) {
	}

	public class ResultReceiverBinder extends IResultReceiver.ResultReceiverStub {

		ResultReceiverHolder getHolder() {
			return ResultReceiverHolder.this;
		}
	}
}
