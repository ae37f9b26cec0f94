/*
 * Holds one mutable enabled flag, which stays false until a caller sets it.
 */
package com.dravavo.core;

public final class AdStateHolder {
    public boolean enabled = false;

    public AdStateHolder() {
    }

}
