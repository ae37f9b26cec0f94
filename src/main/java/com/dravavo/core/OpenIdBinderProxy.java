/*
 * Asks a remote open-ID service for an identifier through a raw IBinder transaction and returns
 * the string it replies with, or null on any failure.
 */
package com.dravavo.core;

import android.os.IBinder;
import android.os.Parcel;

public final class OpenIdBinderProxy implements IOpenIdV2 {

    public IBinder service;

    public final String requestOpenId(String packageName, String appId) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The write order is the call's format: interface token, packageName, appId, then the
            // fixed type string.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(appId);
            data.writeString("OUID");
            service.transact(1, data, reply, 0);
            // readException rethrows a remote error, which the catch turns into null; finally
            // recycles both parcels on every path.
            reply.readException();
            return reply.readString();
        } catch (Exception e) {
            return null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return service;
    }
}
