// Stands in for the Binder stub base of the Google Mobile Ads SDK's internal AIDL interfaces,
// which no registry serves: it checks the interface token and hands the call to b4.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class Y5_2 extends Binder implements IInterface {

    protected Y5_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return b4(code, data, reply);
    }

    /** Decodes one call; false when the code is not one of the interface's. */
    public abstract boolean b4(int code, Parcel data, Parcel reply);
}
