// Written from its callers: Kotlin-side facades for decompiled hub bodies (app.background.BannerWrapper) that call
// RecomposeScopeImplKt.updateChangedFlags(n) and BackHandlerKt.BackHandler(enabled, onBack, composer, changed, default)
// in their JVM form; each forwards to the library function it names, so the hub lines stay behind an import alias.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.shim

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** RecomposeScopeImplKt.updateChangedFlags(flags) (the runtime's restart-flag update). */
object ChangedFlags {
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** BackHandlerKt.BackHandler(enabled, onBack, composer, changed, default): bit 0 of [default] leaves enabled at its default true. */
object BackHandlers {
    fun BackHandler(enabled: Boolean, onBack: kotlin.jvm.functions.Function0<Unit>, composer: Composer, changed: Int, default: Int) {
        val on = if (default and 1 != 0) true else enabled
        invokeComposable(composer, changed) { BackHandler(on) { onBack.invoke() } }
    }
}
