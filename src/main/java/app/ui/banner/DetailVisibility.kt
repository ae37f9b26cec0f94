/*
 * Shows or hides the jigsaw detail view with the default enter and exit transitions, depending on
 * visible. The detail and the click callback are passed unchanged to JigsawScreenLambda.
 */
package app.ui.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.splash.GiftDialogLayoutFactory.JigsawScreenLambda
import app.bridge.AppHelperUtils
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * 详情可见性 Composable
 *
 * @param modifier Modifier
 * @param visible 是否可见
 * @param jigsawDetail 拼图详情
 * @param onClick 拼图详情点击事件
 */
@Composable
fun AnimatedDetail(
    modifier: Modifier,
    visible: Boolean,
    jigsawDetail: JigsawDetail?,
    onClick: (JigsawDetail) -> Unit
) {
    // The content stays composed while the exit transition plays, so the detail view is still
    // drawn as it fades out.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.wrapContentSize(),
        enter = AppHelperUtils.createDefaultEnterTransition(),
        exit = AppHelperUtils.createDefaultExitTransition()
    ) {
       // jigsawDetail may be null and is forwarded as it is.
       JigsawScreenLambda(
            modifier = Modifier,
            data = jigsawDetail ,
            onDetailClick = onClick,
        )
    }
}
