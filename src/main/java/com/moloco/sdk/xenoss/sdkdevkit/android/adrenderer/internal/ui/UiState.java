/*
 * Empty abstract base for UI state values such as CountdownState.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public abstract class UiState {
}
