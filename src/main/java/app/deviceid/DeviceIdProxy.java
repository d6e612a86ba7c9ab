/*
 * Client-side Binder proxy that forwards each call to a remote service through the held IBinder.
 * Each call obtains a request and a reply Parcel, writes the interface token, and calls transact
 * with flag 0, which waits for the reply. It then rethrows any remote exception and reads the
 * result, recycling both parcels in finally.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceIdProxy implements com.alipay.sdk.m.q0.a_2 {
    public final IBinder remote;

    public DeviceIdProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override 
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override 
    public final String a() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            // Transaction code 1 and no arguments; the reply carries a single string.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override 
    public final boolean c() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            // Transaction code 3; the reply's int is read as a boolean, so any non-zero value
            // gives true and 0 gives false.
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            return result != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
