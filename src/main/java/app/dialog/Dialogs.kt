@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalComposeApi::class)
@file:JvmName("Dialogs")

package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog as WindowDialog
import androidx.compose.ui.window.DialogProperties
import app.home.ui.ComposeLambda
import ALBEVIA.NotificationActionLambda
import app.subscription.PuzzleComposeLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import kotlinx.coroutines.CoroutineScope

fun AnimatedDialog(
    isDismissing: Boolean,
    onDismiss: () -> Unit,
    config: DialogConfig,
    content: ComposableLambdaImpl,
    parent: Composer,
    flags: Int,
) {
    val composer = parent.startRestartGroup(-1861603250)
    // Each parameter has its own bits in flags: isDismissing 0x6, onDismiss 0x30, config 0x180. When
    // those bits are clear, the composer is asked and the answer is recorded.
    val restartGroup = if ((flags and 0x6) == 0) {
        (if (composer.changed(isDismissing)) 0x4 else 0x2) or flags
    } else {
        flags
    }
    val changed = if ((flags and 0x30) == 0) {
        restartGroup or (if (composer.changedInstance(onDismiss)) 0x20 else 0x10)
    } else {
        restartGroup
    }
    val richMediaInteractionScope = if ((flags and 0x180) == 0) {
        changed or (if (composer.changed(config)) 0x100 else 0x80)
    } else {
        changed
    }
    // The body is skipped only when the 0x493 bits equal 1170 (0x492). Then ilLLiIilIIl is called
    // instead.
    if (composer.shouldExecute((richMediaInteractionScope and 0x493) != 1170, richMediaInteractionScope and 0x1)) {
        val em = Composer.Companion.Empty
        var progress = composer.rememberedValue()
        // A slot equal to em gets a new state set to false, which is stored so later passes reuse
        // it.
        if (progress == em) {
            progress = mutableStateOf(false)
            composer.updateRememberedValue(progress)
        }
        val mutableState = progress as MutableState<Boolean>
        var restartGroup2 = composer.rememberedValue()
        if (restartGroup2 == em) {
            restartGroup2 = mutableStateOf(false)
            composer.updateRememberedValue(restartGroup2)
        }
        val mutableState2 = restartGroup2 as MutableState<Boolean>
        // bl is 1 when isDismissing's bits read 0x4. The effect object is then rebuilt even if one is
        // stored, so it captures the current isDismissing.
        val bl = if ((richMediaInteractionScope and 0xe) == 0x4) 1 else 0
        val progress2 = composer.rememberedValue()
        val objArray = if (bl == 0 && progress2 != em) progress2 else {
            DialogVisibilityEffect(isDismissing, mutableState2, mutableState)
                .also { composer.updateRememberedValue(it) }
        }
        invokeComposable(composer, 0) { LaunchedEffect(isDismissing, objArray as suspend CoroutineScope.() -> Unit) }
        var progress3 = composer.rememberedValue()
        if (progress3 == em) {
            progress3 = NotificationActionLambda(mutableState2, mutableState, 5)
            composer.updateRememberedValue(progress3)
        }
        val clickHandler = progress3 as Function0<Unit>
        val composeLambdaImpl = config
        // Only securePolicy comes from config, and the other four arguments are fixed. The mask
        // shifts onDismiss's bits 0x30 down to 0x6.
        invokeComposable(composer, ((richMediaInteractionScope shr 3) and 0xe) or 0x180) { WindowDialog(
            onDismiss,
            DialogProperties(false, false, composeLambdaImpl.securePolicy, true, false),
            rememberComposableLambda(
                2026092773, true,
                DialogBody(composeLambdaImpl, onDismiss, clickHandler, mutableState, mutableState2, content),
            ) as @Composable () -> Unit,
        ) }
    } else {
        composer.skipToGroupEnd()
    }
    // The restart scope keeps the original arguments and flags so that this call can run again.
    val percentageLabel = composer.endRestartGroup()
    if (percentageLabel != null) {
        percentageLabel.updateScope { c, _ -> AnimatedDialog(isDismissing, onDismiss, config, content, c, updateChangedFlags(flags or 0x1)) }
    }
}

fun Dialog(
    modifier: Modifier?,
    isDismissing: Boolean,
    config: DialogConfig,
    onDismiss: () -> Unit,
    content: ComposableLambdaImpl,
    parent: Composer,
    flags: Int,
    defaults: Int,
) {
    val composer = parent.startRestartGroup(-1122746409)
    // Bit 0x1 of defaults means modifier was not given: its bits are forced to 0x6 and the
    // companion default is used.
    val bl = defaults and 0x1
    val restartGroup = if (bl != 0) {
        flags or 0x6
    } else if ((flags and 0x6) == 0) {
        (if (composer.changed(modifier)) 0x4 else 0x2) or flags
    } else {
        flags
    }
    // The isDismissing and onDismiss checks always run, whatever the caller's bits 0x30 and 0xc00 hold.
    val lineHeight = restartGroup or (if (composer.changed(isDismissing)) 0x20 else 0x10)
    val changed = (if ((flags and 0x180) == 0) {
        lineHeight or (if (composer.changed(config)) 0x100 else 0x80)
    } else {
        lineHeight
    }) or (if (composer.changedInstance(onDismiss)) 0x800 else 0x400)
    val selector: Modifier?
    if (composer.shouldExecute((changed and 0x2493) != 9362, changed and 0x1)) {
        selector = if (bl != 0) Modifier else modifier
        // The mask is remapped for AnimatedDialog: isDismissing 0x30 moves to 0x6 and onDismiss 0xc00
        // to 0x30, config's 0x380 stays, and 0xc00 is added.
        AnimatedDialog(
            isDismissing,
            onDismiss,
            config,
            invokeComposableValue(composer, 0) { rememberComposableLambda(
                1415812708, true,
                ComposeLambda(config, selector, content, 8),
            ) } as ComposableLambdaImpl,
            composer,
            (changed and 0x380) or (((changed shr 3) and 0xe) or 0xc00 or ((changed shr 6) and 0x70)),
        )
    } else {
        composer.skipToGroupEnd()
        selector = modifier
    }
    val currentLabel = composer.endRestartGroup()
    if (currentLabel != null) {
        currentLabel.updateScope(
            PuzzleComposeLambda(selector, isDismissing, config, onDismiss, content, flags, defaults) as (Composer, Int) -> Unit)
    }
}

/**
 * The form of [Dialog] for Kotlin composables: the same dialog, with [content] as a plain
 * composable lambda. [isDismissing] is, as in [Dialog], the caller's close request: false shows the
 * content, true animates it out, after which [onDismiss] runs.
 */
@Composable
fun Dialog(
    modifier: Modifier = Modifier,
    isDismissing: Boolean,
    config: DialogConfig,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val body = rememberComposableLambda(-1122746408, true, content) as ComposableLambdaImpl
    Dialog(modifier, isDismissing, config, onDismiss, body, currentComposer, 0, 0)
}
