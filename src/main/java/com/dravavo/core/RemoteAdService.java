package com.dravavo.core;

import android.os.IInterface;

/**
 * Binder interface.
 */
public interface RemoteAdService extends IInterface {

}
