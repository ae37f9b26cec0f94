/*
 * Builds the settings screen as a full-size themed column: a top bar, four SettingsSection blocks,
 * a version label and a SettingsDialog. Data comes from SettingsViewModel.stateFlow, which is
 * collected twice: once as a delegated value for reading appVersion, and once as a State object
 * passed to the first section. A remembered boolean MutableState is shared by the version label's
 * click handler and SettingsDialog, so both read and write the same visibility flag across
 * recompositions.
 */
package app.settings

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dimen.DimenIds
import app.dimen.StringRes
import app.dimen.DrawableRes
import app.jigsaw.actions.JigsawViewModel
import app.theme2.AppTheme
import app.callbacks.ResourceImage
import app.components.SettingsSection
import app.dialog.SettingsDialog
import app.compose.modifier.clickable
import app.compose.modifier.clickable as clickableItem
import app.compose.modifier.fixStatusBarPadding as screenPadding
import app.background.BillingClientCache
import app.compose.composableLambda
import app.coroutines.AppInitTask
import app.startup3.LinkNavigator

/**
 * Takes no parameters; every dependency comes from the composition locals or from view model
 * providers.
 */
@Composable
fun SettingsScreen() {
    LaunchedEffect(Unit) { }

    // The unchecked cast throws if no activity is provided or if the host is not a
    // ComponentActivity, so this screen must run inside one.
    val activity = LocalActivity.current as ComponentActivity

    // Passing the activity as the ViewModelStoreOwner scopes this instance to the activity, so
    // other screens in that activity get the same object.
    val jigsawViewModel: JigsawViewModel = viewModel(activity)
    // With no owner argument, this uses the nearest owner in composition, so this instance is
    // separate from the activity-scoped one above.
    val viewModel: SettingsViewModel = viewModel()
    // Collection runs only while the lifecycle is at least STARTED, and reading state.appVersion
    // below recomposes the label whenever the flow emits.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // The same state as a State, for the switch section (CategoryPageScreen 0) that reads it.
    val settingState = viewModel.stateFlow.collectAsStateWithLifecycle()

    // Visibility of the dialog opened by tapping the version text
    val isDialogVisible = remember { mutableStateOf(false) }

    // Used both as the column's side padding and as the gap between sections.
    val itemPadding = dimensionResource(id = DimenIds.settings_item_padding)

    // The dialog is composed after this Box, outside the column layout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.AppColors.background, RectangleShape),
    ) {
        // Children are stacked from the top and centered horizontally, so the version label sits
        // centered below the sections.
        Column(
            modifier = Modifier
                .padding(horizontal = itemPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Custom Top bar for Settings screen
            Box(
                modifier = Modifier
                    .screenPadding()
                    .padding(vertical = dimensionResource(DimenIds.top_bar_padding))
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.top_bar_height))
            ) {
                // Back button
                ResourceImage(
                    resId = DrawableRes.icon_back_circle,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(dimensionResource(DimenIds.back_icon_size))
                        .clickable { LinkNavigator.navigateUp() }
                )

                // Screen title
                Text(
                    text = stringResource(id = StringRes.settings),
                    color = AppTheme.AppColors.secondary,
                    fontSize = dimensionResource(id = DimenIds.setting_title_text_size).value.sp,
                    fontFamily = AppTheme.AppTypography.rubikFontFamily,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize()
                )
            }

            // Each section gets null as its first argument, with its content wrapped by
            // composableLambda.
            SettingsSection(null, composableLambda(CategoryPageScreen(0, viewModel, settingState)))

            Spacer(modifier = Modifier.height(itemPadding))

            // Receives the activity-scoped jigsawViewModel rather than the screen's own view
            // model.
            SettingsSection(null, composableLambda(ComposeLambda(jigsawViewModel, 0)))

            Spacer(modifier = Modifier.height(itemPadding))

            SettingsSection(null, composableLambda(ComposableLambdas.primaryLambda))

            Spacer(modifier = Modifier.height(itemPadding))

            SettingsSection(null, composableLambda(ComposableLambdas.secondaryLambda))

            // The gap above the version label comes from its own margin dimension, not from
            // itemPadding. The label's click handler is the object built from isDialogVisible and
            // 4, and that cast only succeeds if the object is a () -> Unit. The clickableItem call
            // and the back icon's clickable call are the same app.compose.modifier.clickable
            // function, imported under two names.
            Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.settings_item_version_margin_top)))

            // App version text
            Text(
                text = state.appVersion,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickableItem(onClick = BillingClientCache(isDialogVisible, 4) as () -> Unit),
                color = AppTheme.AppColors.textSecondary,
                fontSize = dimensionResource(id = DimenIds.settings_item_version_text_size).value.sp,
                fontFamily = AppTheme.AppTypography.rubikFontFamily,
                fontWeight = FontWeight.Normal,
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.settings_item_version_margin_bottom)))
        }
    }

    // Gets the same isDialogVisible instance that the version label's click handler receives,
    // together with the object built from AppInitTask(25), cast to a function type.
    SettingsDialog(isDialogVisible, AppInitTask(25) as () -> Unit)
}
