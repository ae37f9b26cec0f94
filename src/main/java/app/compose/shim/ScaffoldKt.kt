// Written from its callers: a Java facade of material3's Scaffold. Java can't call it (its JVM name
// carries a value-class hash); app/startup3/NavHostContent.java imports this class in its place. The
// call keeps its Java form, (arguments, composer, changed, default mask): a set mask bit i gives
// parameter i its default, as the composable's own $default handling does; colours are packed longs.
package app.compose.shim

import app.compose.composableLambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable
import androidx.compose.material3.Scaffold as M3Scaffold

object ScaffoldKt {
    /** The content comes as the composable lambda the Java call builds. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Scaffold(
        modifier: Modifier?,
        topBar: (@Composable () -> Unit)?,
        bottomBar: (@Composable () -> Unit)?,
        snackbarHost: (@Composable () -> Unit)?,
        floatingActionButton: (@Composable () -> Unit)?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        invokeComposable(composer, changed) {
            val container = if (given(6)) Color(containerColor.toULong()) else MaterialTheme.colorScheme.background
            M3Scaffold(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                topBar = if (given(1) && topBar != null) topBar else ({}),
                bottomBar = if (given(2) && bottomBar != null) bottomBar else ({}),
                snackbarHost = if (given(3) && snackbarHost != null) snackbarHost else ({}),
                floatingActionButton = if (given(4) && floatingActionButton != null) floatingActionButton else ({}),
                floatingActionButtonPosition = if (given(5)) listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)[floatingActionButtonPosition] else FabPosition.End,
                containerColor = container,
                contentColor = if (given(7)) Color(contentColor.toULong()) else contentColorFor(container),
                contentWindowInsets = if (given(8) && contentWindowInsets != null) contentWindowInsets else ScaffoldDefaults.contentWindowInsets,
                content = composableLambda<@Composable (PaddingValues) -> Unit>(content),
            )
        }
    }
}
