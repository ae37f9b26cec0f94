/*
 * Runs a 350 ms progress animation from 0 to 1 over two float references, pairing a DispatchLambda
 * on those references with a RewardType that holds each start position and distance.
 */
package puzzle.drag

import app.util.ops.AppUtils
import ALBEVIA.DispatchLambda
import kotlin.jvm.internal.Ref

suspend fun ConditionType(
    controllerA: Ref.FloatRef,
    startPositionA: Float,
    controllerB: Ref.FloatRef,
    startPositionB: Float,
    drawLambda: AdWrapper
) {
    // The references are read once here, so a start of 10 with a reference holding 40 fixes a
    // distance of 30.
    val endPositionA = controllerA.element
    val endPositionB = controllerB.element
    val distanceA = endPositionA - startPositionA
    val distanceB = endPositionB - startPositionB
    val dispatchLambda = DispatchLambda(drawLambda, controllerA, controllerB, 6)
    // Both values are animated from their start positions by their full distance
    val rewardType = RewardType(
        Ref.FloatRef(),
        startPositionA,
        distanceA,
        Ref.FloatRef(),
        startPositionB,
        distanceB,
        drawLambda)
    AppUtils.animateWithDispatch(
        startValue = 0f,
        endValue = 1f,
        duration = 350,
        dispatchLambda = dispatchLambda,
        rewardType = rewardType
    )
}
