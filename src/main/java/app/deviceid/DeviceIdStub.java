/*
 * Abstract Binder base for the service side, holding only a constant transaction index of zero.
 */
package app.deviceid;

import android.os.Binder;

public abstract class DeviceIdStub extends Binder implements com.alipay.sdk.m.v0.a {
    public static final int IFACE_TRANSACTION_INDEX = 0;
}
