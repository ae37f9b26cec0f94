/*
 * Empty abstract base type with no fields or behaviour.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public abstract class StreamBase {
}
