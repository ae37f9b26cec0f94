package app.loading

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/**
 * A result page: shows what [resultState] holds. Loading shows a progress indicator, Error a
 * retry text that calls [onReload], Empty [emptyState] and Success [content]. [contentPadding]
 * keeps the loading, error and empty views clear of bars drawn over the page; the content handles
 * its own padding.
 */
@Composable
fun StatePage(
    modifier: Modifier = Modifier,
    resultState: ResultStateHolder,
    onReload: () -> Any?,
    contentPadding: PaddingValues = PaddingValues(),
    loadingContent: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    },
    errorContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(R.string.error_retry),
            modifier = Modifier.align(Alignment.Center).clickable { onReload() }
        )
    },
    emptyState: @Composable BoxScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        when (resultState.state.value) {
            LoadState.Success -> content()
            LoadState.Loading -> Box(Modifier.fillMaxSize().padding(contentPadding)) { loadingContent() }
            LoadState.Error -> Box(Modifier.fillMaxSize().padding(contentPadding)) { errorContent() }
            LoadState.Empty -> Box(Modifier.fillMaxSize().padding(contentPadding)) { emptyState() }
        }
    }
}
