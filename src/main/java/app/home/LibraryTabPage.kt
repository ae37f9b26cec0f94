// Written from its callers: the Library tab's page, ScreenContent case 0 (no file of the first commit holds it under any name; a reading: banners + category pager, not the root LibraryScreen). Parts from the files that show them: the data is AppInitViewModel's MainUiState (bannerList, categoryList); the header is BannerList(scrollController, banners, tap) as RewardListContent 0 draws it, with BannerActionLambda(25) as the banner tap (its case 25 as app.banner.action.BannerTap); the tabs show CategoryBean.categoryName over a pager of one page per category (CategoryPagerContent's layout). Each page's body is app.ui.banner.GridContent's CategoryPage (the category's picture grid, with a LibraryGuideController made here), or for the inserted Collection entry the Collections screen (CategoryItemContent's choice).
package app.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.render.SuspendStateMachine
import app.scroll.ScrollControllerDefaults
import app.scroll.VerticalScrollBox
import app.startup3.AppInitViewModel
import app.banner.action.BannerTap
import app.ui.banner.BannerList
import app.ui.banner.CategoryPage
import app.ui.banner.HomeTopBar
import app.collection.ui2.CollectionScreen
import app.ui.guide.LibraryGuideController
import kotlinx.coroutines.launch

/** The banners above the category tabs and one pager page per category. */
@Composable
fun LibraryTabPage() {
    // Activity-scoped, the same instance the root LibraryScreen loads.
    val activity = LocalActivity.current as ComponentActivity
    val viewModel = viewModel<AppInitViewModel>(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras,
    )
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val categories = state.categoryList
    val scrollController = ScrollControllerDefaults.rememberScrollController(currentComposer)
    val pagerState = rememberPagerState { categories.size }
    val scope = rememberCoroutineScope()
    // The library guide (finger over a picture) of the category pages; nothing else on this page builds one.
    val guideController = remember { LibraryGuideController(scope) }
    // A category link (DeepLinkHandler.deeplinkEvents) turns the pager to its category: SuspendStateMachine kind 24 over
    // the pager, a flag that holds the jump back (the library guide's, while it shows) and the categories; no file builds it.
    LaunchedEffect(categories.map { it.categoryUid }) { SuspendStateMachine(pagerState, guideController.isVisible, categories, 24).invoke(this) }
    // The home top bar (gems, the daily-task button, hints) heads the page.
    Column(modifier = Modifier.fillMaxSize()) {
        HomeTopBar()
        VerticalScrollBox(
            Modifier.fillMaxWidth().weight(1f),
            scrollController,
            null,
            header = {
                if (state.bannerList.isNotEmpty()) {
                    // The banner tap is BannerActionLambda(25) (log homepage_banner_click, then route by
                    // the banner type); its hub is outside the build (102 errors), so the tap is its case 25
                    // as app.banner.action.BannerTap. BannerList passes (index, bean).
                    BannerList(scrollController, state.bannerList) { index, bean -> BannerTap.onClick(index, bean) }
                }
            },
        ) {
            // With no categories nothing is laid out below the banners.
            if (categories.isNotEmpty()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    ScrollableTabRow(selectedTabIndex = pagerState.currentPage, edgePadding = 0.dp) {
                        categories.forEachIndexed { index, category ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                                // The inserted Collection entry has no categoryName; its title is the Collection tab's text.
                                text = { Text(category.categoryName ?: category.title ?: "") },
                            )
                        }
                    }
                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
                        // The Collection entry the view model inserts (isCollection) shows the Collections screen, as
                        // app/banner/ui/CategoryItemContent picks it; a server category its picture grid (the tab row sits
                        // above the pager, so nothing overlaps its top).
                        if (categories[page].isCollection) {
                            CollectionScreen()
                        } else {
                            CategoryPage(pagerState, page, categories[page], 0.dp, guideController)
                        }
                    }
                }
            }
        }
    }
}
