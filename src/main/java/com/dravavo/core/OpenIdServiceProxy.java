/*
 * Binder client proxy that queries a remote OpenID service through a raw Parcel transaction;
 * assign remote before calling.
 */
package com.dravavo.core;

import android.os.IBinder;
import android.os.Parcel;

public final class OpenIdServiceProxy implements IOpenIdV1 {
    public IBinder remote;

    // Asks the remote OpenID service for the OUID; returns null on any failure.
    public final String queryOuid(String packageName, String appId) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(appId);
            data.writeString("OUID");
            // Synchronous call with code 1; the argument order must match what the service reads.
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the service reported, sending it to the catch below.
            reply.readException();
            return reply.readString();
        } catch (Exception ex) {
            return null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
