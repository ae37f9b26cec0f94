/*
 * An IInterface subtype that declares no methods of its own.
 */
package com.dravavo.core;

import android.os.IInterface;

public interface RemoteService extends IInterface {

}
