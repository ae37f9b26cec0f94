// Written from its callers: Kotlin-side facades for decompiled Kotlin hub bodies that emit layout nodes by hand with the
// composer in hand (BoxKt.maybeCachedBoxMeasurePolicy, ColumnKt.columnMeasurePolicy(.., composer, changed), ComposablesKt.invalidApplier,
// Updater.set(composer, value, setter), ComposableLambdaKt.rememberComposableLambda(key, block, composer)); each forwards to the library
// function it names (the explicit-composer ones through app.compose.invokeComposableValue), so the hub lines stay behind an import alias.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalComposeApi::class)

package app.compose.shim

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.compose.invokeComposableValue

/** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
object BoxPolicies {
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed). */
object ColumnPolicies {
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = invokeComposableValue(composer, changed) {
        androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
    }
}

/** ComposablesKt.invalidApplier(): throws, as the runtime does when a node is emitted without an applier. */
object ApplierChecks {
    fun invalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }
}

/** Updater.set(composer, value, setter) as the decompiler writes it: Updater<ComposeUiNode>(composer).set(value, setter). */
object NodeUpdater {
    fun <V> set(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, block)
    }
}

/** ComposableLambdaKt.rememberComposableLambda(key, block, composer): a tracked composable lambda remembered under [key]. */
object ComposableLambdas {
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        invokeComposableValue(composer, 0) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
}
