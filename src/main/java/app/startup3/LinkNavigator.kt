/*
 * Navigation helper kept as a single shared object: each open method stores what the destination
 * needs in one of the public fields, then calls the inherited navigate with one or two routes. The
 * fields are set before navigate and never cleared here, so each keeps the value from the last
 * call that set it.
 */
package app.startup3

import app.journey.state.CollectionItemState
import app.journey.state.JourneyState
import app.navigation.GameController
import app.question.QuestionData
import app.dimen.StringRes
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.model.timer.GridPosition
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object LinkNavigator : GameController() {
    var pendingData: CollectionItemState? = null
    var pendingAction: JourneyState? = null
    var pendingRequest: QuestionData? = null
    var jigsawDetail: JigsawDetail? = null
    var listener: GridPosition? = null

    fun openMainScreen() {
        navigate(SubsScreen.instance.route)
    }

    fun openSettings() {
        navigate(JourneyGiftRoute.INSTANCE.route)
    }

    fun openDetailWithListener(jigsawDetail: JigsawDetail?, listener: GridPosition?) {
        this.jigsawDetail = jigsawDetail
        this.listener = listener
        navigate(PlayScreen.instance.route, SelectScreen.instance.route)
    }

    /**
     * isPlus picks the special variant for both routes together; listener keeps whatever an
     * earlier call stored.
     */
    fun openDetailPage(jigsawDetail: JigsawDetail?, isPlus: Boolean) {
        this.jigsawDetail = jigsawDetail
        navigate(
            if (isPlus) {
                SpecialCompleteRoute.INSTANCE.route
            } else {
                CompleteRoute.INSTANCE.route
            },
            if (isPlus) {
                SpecialPlayScreen.instance.route
            } else {
                PlayScreen.instance.route
            }
        )
    }

    fun openWebPage(title: String, url: String) {
        val pageTemplate = BrowserScreen.instance.route
        val encodedUrl = URLEncoder.encode(
            url,
            StandardCharsets.UTF_8.toString()
        )
        // Fills both placeholders in the browser route template; only the url is encoded.
        val resolvedUrl = pageTemplate.replace("{title}", title).replace("{url}", encodedUrl)
        navigate(resolvedUrl)
    }

    fun openTermsOfService() {
        openWebPage(
            StringRes.settings_service.let {
                if (it != 0) {
                    runCatching { IIILLlIi1IilI_2.i1iL1ILlll1lL.resources.getString(it) }.getOrNull()
                } else {
                    null
                }
            }!!,
            "https://app.example/terms_of_services.html"
        )
    }

    fun openPrivacyPolicy() {
        openWebPage(
            StringRes.settings_privacy.let {
                // Same title lookup and null handling as openTermsOfService.
                if (it != 0) {
                    runCatching { IIILLlIi1IilI_2.i1iL1ILlll1lL.resources.getString(it) }.getOrNull()
                } else {
                    null
                }
            }!!,
            "https://app.example/privacy_policy.html"
        )
    }

    fun openDataPage(collectionItemState: CollectionItemState) {
        this.pendingData = collectionItemState
        navigate(CollectionDetailScreen.instance.route)
    }

    /**
     * Lets Java callers invoke it as a static method on LinkNavigator.
     */
    @JvmStatic
    fun launchDetail(jigsawDetail: JigsawDetail?) {
        // Sets only jigsawDetail, so listener keeps its previous value.
        this.jigsawDetail = jigsawDetail
        navigate(SelectScreen.instance.route)
    }
}
