/*
 * Draws the grid's trailing row from a LoadState. Idle and NoMoreContent show nothing, Loading
 * shows a dots indicator, and Error shows a retry text whose tap calls onRetryListener. The outer
 * Box always takes the full width and a height from a dimension resource, so the row keeps its
 * size across states.
 */
package app.loadmore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.dimen.DimenIds
import app.dimen.StringRes
import app.res.dimens.DimenRes
import app.theme2.AppTheme
import app.ui.loading.DotsIndicator
import app.util.toSp
import app.compose.modifier.clickableWithDefaultIndication as clickableRippleWithSingleCallAfterActionFinished

@Composable
fun LoadMoreFooter(
    modifier: Modifier,
    state: LoadState,
    onRetryListener: () -> Unit,
) {
	// Because the height does not depend on state, switching between empty, indicator and retry
	// text does not shift the items above.
	Box(
		contentAlignment = Alignment.Center,
		modifier = modifier
			.fillMaxWidth()
			.height(dimensionResource(DimenIds.no_more_content_height)),
	) {
		// The indicator is a square with each side taken from DimenRes.dp_35.
		val indicatorSize = dimensionResource(DimenRes.dp_35)
		val indicatorSizeDp = DpSize(indicatorSize, indicatorSize)
		when (state) {
			// Nothing is drawn here, but the outer Box still keeps its full width and fixed
			// height, leaving an empty band at the end of the grid.
			LoadState.Idle, LoadState.NoMoreContent -> {

			}

			LoadState.Loading -> {
				DotsIndicator(
					modifier = Modifier.align(
						Alignment.Center,
					),
					color = AppTheme.AppColors.secondary,
					size = indicatorSizeDp,
				)
			}

			LoadState.Error -> {
				// This inner Box fills the whole footer, so a tap anywhere in the row calls
				// onRetryListener, not only a tap on the text.
				Box(
					contentAlignment = Alignment.Center,
					modifier = Modifier
						.align(Alignment.Center)
						.fillMaxSize()
						.clickableRippleWithSingleCallAfterActionFinished(
							onClick = onRetryListener,
						),
				) {
					Text(
						text = stringResource(StringRes.error_retry),
						textAlign = TextAlign.Center,
						color = AppTheme.AppColors.error,
						fontSize = dimensionResource(DimenRes.dp_18).toSp(),
						modifier = Modifier
							.fillMaxSize()
							.padding(2.dp),
					)
				}
			}
		}

	}
}
