/*
 * Cleanup that Compose runs when an effect leaves composition. It cancels each coroutine job in
 * the list, destroys the video player, then calls the function held in the state with false.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import CoroutineScopes.CoroutineJob;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlayerDisposableEffect implements DisposableEffectResult {
    public final List jobs;
    public final VideoPlayer player;
    public final MutableState visibleState;

    public PlayerDisposableEffect(List list, VideoPlayer videoPlayer, MutableState mutableState) {
        this.jobs = list;
        this.player = videoPlayer;
        this.visibleState = mutableState;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        for (Object job : this.jobs) {
            ((CoroutineJob) job).cancel(null);
        }
        this.player.destroy();
        ((Function1) this.visibleState.getValue()).invoke(Boolean.FALSE);
    }
}
