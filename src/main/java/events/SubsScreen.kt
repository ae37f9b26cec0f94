/*
 * Draws the subscription screen: a full-screen background image under a title bar, then a
 * scrolling column of benefits, period choices, price options and a privacy footer. It gets
 * SubsViewModel, collects its state, sends one init intent when first composed, and turns taps
 * into intents. All state changes happen in the view model and flow back here, where they trigger
 * recomposition.
 */
package events

import app.callbacks.ResourceImage
import app.callbacks.TopBarFromRes
import app.channel2.ChannelRegistry as SessionManager
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.router.AppRouter
import app.subscription.PeriodSelection
import app.subscription.showPriceOptions
import app.subscription.showPrivacyFooter
import app.subscription.subsRightsList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Takes no parameters; everything shown comes from SubsViewModel or from resources.
 */
@Composable
fun SubsContent() {
    // Scoped to the nearest ViewModelStoreOwner, so the same instance and its state survive
    // recomposition and configuration changes.
    val vm = viewModel<SubsViewModel>()
    // Collection pauses while the lifecycle is below STARTED; each new state recomposes the
    // readers below.
    val state by vm.stateFlow.collectAsStateWithLifecycle()

    // The Unit key sends the init intent once each time this enters composition, not on every
    // recomposition; leaving and re-entering composition sends it again.
    LaunchedEffect(Unit) {
        // Fills the prices from cached product details and starts a product query in the view
        // model.
        vm.handleIntent(InitDataEvent.INSTANCE)
    }

    // Box stacks its children, so the background image, drawn first, sits behind the column.
    Box(modifier = Modifier.fillMaxSize()) {
        // 背景图
        ResourceImage(
            DrawableRes.subs_bg,
            Modifier.fillMaxSize(),
            ContentScale.Crop
        )

        // In this column, the period picker reports a tap on a period as SelectedSubs and its
        // subscribe action as SubscribeEvent. The casts of state to SubsUiState hold because the
        // view model only ever stores that type; any other type would make them throw.
        Column(modifier = Modifier.fillMaxSize()) {
            // 标题
            TopBarFromRes(
                StringRes.settings_subs,
                Color(0xFF333333),
                { AppRouter.back() }
            )

            // 滚动内容区域
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top gap comes from a dimension resource, so it can vary with the device
                // configuration.
                Spacer(modifier = Modifier.height(dimensionResource(DimenIds.subs_content_padding_top)))

                // 会员权益
                subsRightsList(
                    Modifier
                        .fillMaxWidth(1.0f)
                        .wrapContentHeight()
                )

                // 订阅期限
                PeriodSelection(
                    Modifier
                        .padding(top = dimensionResource(DimenIds.subs_period_padding_top))
                        .wrapContentHeight()
                        .fillMaxWidth(1.0f),
                    (state as SubsUiState).selectedType,
                    (state as SubsUiState).weeklyPrice,
                    (state as SubsUiState).monthlyPrice,
                    (state as SubsUiState).yearlyPrice,
                    { type -> vm.handleIntent(SelectedSubs(type)) },
                    {
                        // 调用 VM 的订阅方法
                        vm.handleIntent(SubscribeEvent.INSTANCE)
                    }
                )

                SessionManager.channelInfo().javaClass
                // Shows the same selected period and three prices as the picker above; a price
                // shows as an empty string until the view model fills it, for example before
                // products load.
                showPriceOptions(
                    Modifier
                        .padding(horizontal = dimensionResource(DimenIds.default_horizontal_margin))
                        .padding(top = dimensionResource(DimenIds.subs_rules_padding_top))
                        .wrapContentHeight()
                        .fillMaxWidth(1.0f),
                    (state as SubsUiState).selectedType,
                    (state as SubsUiState).weeklyPrice,
                    (state as SubsUiState).monthlyPrice,
                    (state as SubsUiState).yearlyPrice
                )

                // 底部说明
                showPrivacyFooter()
            }
        }
    }
}
