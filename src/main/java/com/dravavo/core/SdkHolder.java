/*
 * Exposes one static PlayState instance, created when the class loads, for callers to share as a
 * lock.
 */
package com.dravavo.core;

public abstract class SdkHolder {

    public static final PlayState lock = new PlayState();
}
