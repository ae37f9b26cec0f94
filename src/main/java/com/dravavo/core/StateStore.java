/*
 * Holds shared lookup state as public maps and sets, with no access logic or synchronization;
 * callers use the fields directly.
 */
package com.dravavo.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class StateStore {
    public final HashMap keyValues = new HashMap();
    public final HashMap valueMap = new HashMap();
    public final HashMap indexMap = new HashMap();
    public final HashSet keySet = new HashSet();
    public final HashSet pendingSet = new HashSet();
    public final HashSet blockedSet = new HashSet();
    public final HashMap listenerMap = new HashMap();
    /**
     * Entries disappear once their keys become unreachable.
     */
    public final WeakHashMap weakRefs = new WeakHashMap();
    public boolean enabled;
}
