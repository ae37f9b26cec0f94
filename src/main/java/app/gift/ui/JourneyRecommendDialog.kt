/*
 * Shows a centered, fading dialog that recommends a journey: a close icon sits above a dark
 * rounded card with the journey banner, its name, a fixed tip line and a start button.
 * RecommendDialogContent only lays this out and forwards clicks. RecommendDialogHost controls
 * visibility through the caller's showDialog flag plus two remembered flags. Start and close both
 * set isActive, which the dialog receives as isDismissing. Only start also sets startLoading and
 * passes the journey to onShare. While startLoading is true, onDismiss leaves showDialog
 * unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ads.render.ImageLoadView
import coil3.compose.AsyncImage
import app.background.BannerEffect
import app.compose.modifier.baseModifier
import app.compose.modifier.clickable
import app.dialog.Dialog
import app.dialog.DialogConfig
import app.dialog.DialogPlacement
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import app.util.toSp
import app.journey.state.JourneyState
import app.theme2.AppTheme
import app.callbacks.ButtonWithTextStyle
import app.callbacks.ResourceImage
import com.renleria.puzzle.R

/**
 * Holds no state of its own, so every click goes straight to onStart or onClose. A null
 * journeyState or bean leaves the title empty and gives the banner no model, so it shows the
 * place-holder drawable.
 */
@Composable
fun RecommendDialogContent(
    journeyState: JourneyState?,
    onStart: () -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.dialog_horizontal_padding))
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,

        ) {
        // This full-width box exists only to pin the close icon to the top end, above the clipped
        // card rather than inside it.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            ResourceImage(
                resId = R.drawable.icon_close_circle_black,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        bottom = dimensionResource(R.dimen.journey_recommend_dialog_close_padding_bottom)
                    )
                    .size(dimensionResource(R.dimen.journey_recommend_dialog_close_size))
                    .clickable(onClick = onClose),
                contentScale = ContentScale.Fit
            )
        }

        // The clip here rounds the card's corners, and the dark background is drawn by the inner
        // Column so that it stays inside the clip.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.dialog_bg_round)
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color(0xFF1C4C5A)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                // The same drawable is used as placeholder and as error image, so a slow, failed
                // or missing URL still fills the fixed banner height.
                AsyncImage(
                    model = journeyState?.bean?.bannerImageUrl, contentDescription = null,
                    modifier = baseModifier()
                        .fillMaxWidth()
                        .height(
                            dimensionResource(
                                R.dimen.journey_recommend_dialog_img_height
                            )
                        ),
                    placeholder = painterResource(R.drawable.place_holder_item),
                    error = painterResource(R.drawable.place_holder_item)
                )

                // The journey name is limited to one line and ends in an ellipsis when too long,
                // while the tip text below only sets maxLines and is cut off instead.
                Text(
                    text = journeyState?.bean?.journeyName ?: "",
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(
                                id = R.dimen.journey_recommend_dialog_title_padding_top
                            )
                        )
                        .wrapContentSize(),
                    color = AppTheme.AppColors.white,
                    fontSize = dimensionResource(id = R.dimen.journey_recommend_dialog_title_text_size).toSp(),
                    fontFamily = AppTheme.AppTypography.rubikFontFamily,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Text(
                    text = stringResource(id = R.string.journey_new_tips),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(
                                id = R.dimen.journey_recommend_dialog_description_padding_top
                            )
                        )
                        .wrapContentSize(),
                    color = AppTheme.AppColors.white,
                    fontSize = dimensionResource(id = R.dimen.journey_recommend_dialog_description_text_size).toSp(),
                    fontFamily = AppTheme.AppTypography.rubikFontFamily,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                )

                // defaultMinSize sets a minimum width for the button but still lets longer label
                // text make it wider.
                ButtonWithTextStyle(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = dimensionResource(id = R.dimen.journey_recommend_dialog_button_padding_top),
                            bottom = dimensionResource(id = R.dimen.journey_recommend_dialog_button_padding_bottom)
                        )
                        .defaultMinSize(
                            minWidth = dimensionResource(id = R.dimen.journey_recommend_dialog_button_min_width)
                        ),
                    textResId = R.string.start,
                    onClick = onStart,
                )
            }
        }
    }
}

/**
 * Nothing is shown while showDialog is false. Each time it turns true, this block enters
 * composition again, so the effect and both remembered flags start fresh for that showing.
 */
@Composable
internal fun RecommendDialogHost(
    journeyState: JourneyState?,
    showDialog: MutableState<Boolean>,
    onShare: (JourneyState?) -> Unit,
) {
    if (showDialog.value) {
        // Keyed on Unit, this runs once each time the dialog is shown, not on every recomposition.
        LaunchedEffect(Unit) {
            BannerEffect(journeyState = journeyState)
        }
        // Only the start button sets startLoading, and once set it blocks onDismiss for the rest
        // of this showing.
        val startLoading = remember { mutableStateOf(false) }
        // isActive blocks repeat taps on both buttons and is passed to the dialog as isDismissing.
        val isActive = remember { mutableStateOf(false) }
        // Example: after close, startLoading is still false, so a dismiss sets showDialog to false
        // and removes the dialog. After start, startLoading is true, so the dialog stays open.
        val onDismiss = {
            if (startLoading.value.not()) {
                showDialog.value = false
            }
        }

        Dialog(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onDismiss = onDismiss,
            isDismissing = isActive.value,
            config = DialogConfig(
                direction = DialogPlacement.CenterFade,
                flags = 1909,
            ),
            content = rememberComposableLambda(1909, true, @Composable {
            // Both click handlers return early from their own lambda once isActive is set, so a
            // second tap on either button does nothing. Start sets both flags before it calls
            // onShare.
            RecommendDialogContent(
                journeyState = journeyState,
                onStart = {
                    if (isActive.value) return@RecommendDialogContent
                    isActive.value = true
                    startLoading.value = true

                    onShare.invoke(journeyState)
                },
                onClose = {
                    if (isActive.value) return@RecommendDialogContent
                    isActive.value = true
                }
            )
        }) as ComposableLambdaImpl, parent = currentComposer, flags = 0, defaults = 0)
    }
}
