/*
 * Draws one segment of a journey path inside a ConstraintLayout scope supplied by the caller. Each
 * segment has a background artwork piece, an overlay for achieved levels and a level button. The
 * segment's position value from level.local picks both drawables and the constraint objects that
 * place each piece. The isFinished and isNextLevel flags decide whether the overlay appears and
 * how large and padded the button is. Each run writes the shared state, resets the scope and
 * creates fresh references before it emits children, so it must run inside the ConstraintLayout
 * content that owns scope.
 */
package app.journey

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.journey.JourneyNodeState as RelativeAndRelevant

internal class JourneyLevelContent2 (
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val level: RouteSegmentState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the shared state on every composition, before the scope is reset; the stored
        // value is always Unit.
        state.value = Unit
        with(scope) {
            // Clears the scope so the three references below are created anew on each composition
            // rather than added to those from the last one.
            reset()
            // Destructuring yields exactly three references; the AboveTail branch uses only
            // achievementButton.
            val (background, achievementMask, achievementButton) = createRefs()

            val local = level.local
            val isNextLevel = level.isNextLevel
            val isFinished = level.isFinished

            // Picks the unfinished path artwork by segment position, and AboveTail reuses the Tail
            // drawable. As a when expression it must cover every node state, so a new state needs
            // a branch here and in the finished-artwork choice below.
            val bgImageVector = when (local) {
                RelativeAndRelevant.Head -> JourneyResources.JourneyDrawables.journey_path_segment_head

                RelativeAndRelevant.Middle1 -> JourneyResources.JourneyDrawables.journey_path_segment_middle_1

                RelativeAndRelevant.Middle2 -> JourneyResources.JourneyDrawables.journey_path_segment_middle_2

                RelativeAndRelevant.Tail -> JourneyResources.JourneyDrawables.journey_path_segment_tail

                // place holder
                RelativeAndRelevant.AboveTail -> JourneyResources.JourneyDrawables.journey_path_segment_tail
            }
            val bgImage = painterResource(bgImageVector)
            // Both painters are resolved before branching, but finishedImage is drawn only for
            // finished or next-level segments.
            val finishedImage = painterResource(
                when (local) {
                    RelativeAndRelevant.Head -> JourneyResources.JourneyDrawables.journey_path_finished_segment_head
                    RelativeAndRelevant.Middle1 -> JourneyResources.JourneyDrawables.journey_path_finished_segment_middle_1
                    RelativeAndRelevant.Middle2 -> JourneyResources.JourneyDrawables.journey_path_finished_segment_middle_2
                    RelativeAndRelevant.Tail -> JourneyResources.JourneyDrawables.journey_path_finished_segment_tail
                    // place holder
                    RelativeAndRelevant.AboveTail -> JourneyResources.JourneyDrawables.journey_path_finished_segment_tail
                }
            )

            // fixed aspect ratio of the path segment artwork
            val verticalPadding = dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_padding_vertical)
            // The width-to-height ratio is about 2.687, so a segment 360dp wide is about 134dp
            // tall. Only the Head and Tail branches use this modifier and mask_modifier.
            val background_modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(26.8686868687f/10f)
            val mask_modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(26.8686868687f/10f)

            // Each position uses its own mix of constraint objects for background, overlay and
            // button, so changing one branch leaves the others untouched.
            when (local) {
                RelativeAndRelevant.Head ->{
                    Image (
                        painter = bgImage,
                        contentDescription = null,
                        modifier = background_modifier.constrainAs(background, StartAnchorConstraint),
                        contentScale = ContentScale.Fit
                    )
                    // Finished and next-level segments both get the overlay. It is emitted after
                    // the background, so it draws on top; isFinished false with isNextLevel true
                    // still shows it.
                    if (isFinished || isNextLevel) {
                        Image (
                            painter = finishedImage,
                            contentDescription = null,
                            modifier = mask_modifier.constrainAs(achievementMask, ParentConstraint2),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // Only this branch passes verticalPadding as a Dp; every other branch passes
                    // its .value, the dp number as a plain Float, so 8.dp becomes 8f.
                    val button_modifier = Modifier.constrainAs(achievementButton, OffsetConstraint2 (verticalPadding))

                    // Achieved segments get btn_size, and levels beyond the next one get the
                    // btn_size_unfinish dimension.
                    val size = if (isFinished || isNextLevel) {
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size)
                    } else {
                        // not achieved yet
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size_unfinish)
                    }

                    // LevelNode receives the constrained and sized modifier together with the
                    // segment state.
                    LevelNode(button_modifier.size(size), level)
                }
                // Tail anchors the background with ParentConstraint and aligns the overlay with
                // StartAlignConstraints, which centers it across the parent. Unlike Head, it also
                // picks a horizontal padding for the button.
                RelativeAndRelevant.Tail -> {
                    Image (
                        painter = bgImage,
                        contentDescription = null,
                        modifier = background_modifier.constrainAs(background, ParentConstraint),
                        contentScale = ContentScale.Fit
                    )
                    if (isFinished || isNextLevel) {
                        Image(
                            painter = finishedImage,
                            contentDescription = null,
                            modifier = mask_modifier.constrainAs(achievementMask, StartAlignConstraints),
                            contentScale = ContentScale.Fit
                        )
                    }

                    // Achieved segments get the wider horizontal padding and the rest get the
                    // small variant; both are read in dp and passed on as Floats.
                    val horizontalPadding = if (isFinished || isNextLevel) {
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_padding_horizontal)
                    } else {
                        // not achieved yet
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_padding_horizontal_small)
                    }
                    val button_modifier = Modifier.constrainAs(achievementButton, MarginConstraint (verticalPadding.value, horizontalPadding.value))

                    val size = if (isFinished || isNextLevel) {
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size)
                    } else {
                        // not achieved yet
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size_unfinish)
                    }

                    LevelNode(button_modifier.size(size), level)
                }
                // Here the background and overlay carry no width or aspect-ratio modifier, only
                // their constraint objects.
                RelativeAndRelevant.Middle1 -> {
                    Image (
                        painter = bgImage,
                        contentDescription = null,
                        modifier = Modifier.constrainAs(background, HalfWidthRatioConstraint),
                        contentScale = ContentScale.Fit
                    )
                    if (isFinished || isNextLevel) {
                        Image(
                            painter = finishedImage,
                            contentDescription = null,
                            modifier = Modifier.constrainAs(achievementMask, FillHalfWidthConstraint),
                            contentScale = ContentScale.Fit
                        )
                    }

                    val horizontalPadding = if (isFinished || isNextLevel) {
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_padding_horizontal)
                    } else {
                        // not achieved yet
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_padding_horizontal_small)
                    }
                    // Takes the same two Float paddings as Tail's MarginConstraint but places the
                    // button through OffsetConstraint.
                    val button_modifier = Modifier.constrainAs(achievementButton, OffsetConstraint (verticalPadding.value, horizontalPadding.value))

                    val size = if (isFinished || isNextLevel) {
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size)
                    } else {
                        // not achieved yet
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size_unfinish)
                    }

                    LevelNode(button_modifier.size(size), level)
                }
                // Middle2 places the button with verticalPadding alone, so no horizontal padding
                // is chosen in this branch.
                RelativeAndRelevant.Middle2 -> {
                    Image (
                        painter = bgImage,
                        contentDescription = null,
                        modifier = Modifier.constrainAs(background, HalfWidthConstraint),
                        contentScale = ContentScale.Fit
                    )

                    if (isFinished || isNextLevel) {
                        Image(
                            painter = finishedImage,
                            contentDescription = null,
                            modifier = Modifier.constrainAs(achievementMask, HalfWidthConstraint2),
                            contentScale = ContentScale.Fit
                        )
                    }

                    val button_modifier = Modifier.constrainAs(achievementButton, StartMarginConstraint (verticalPadding.value))

                    val size = if (isFinished || isNextLevel) {
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size)
                    } else {
                        // not achieved yet
                        dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size_unfinish)
                    }

                    LevelNode(button_modifier.size(size), level)
                }
                // AboveTail draws no background or overlay, only the button. Its size is always
                // btn_size, whatever isFinished and isNextLevel hold.
                RelativeAndRelevant.AboveTail -> {
                    val button_modifier = Modifier.constrainAs(achievementButton, ConstrainBottomOffsetLambda (verticalPadding.value))

                    val size = dimensionResource(JourneyResources.JourneyDimens.journey_page_level_btn_size)

                    LevelNode(button_modifier.size(size), level)
                }
            }
        }
    }

}
