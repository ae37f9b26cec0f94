/*
 * A two-argument function object stores a modifier, a state and a changed value. When it is called
 * with a Composer, it forwards them to one of two render calls, chosen by which constructor built
 * it. Calling it always returns Unit.
 */
package app.image2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import interpolator.FloatInterpolator
import kotlin.jvm.internal.Lambda

class ComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    // 0 renders through FloatInterpolator, 1 through the appevents helper
    val variant: Int
    val modifier: Modifier
    val state: Any?
    val changed: Int

    /**
     * This constructor requires the state to be a ConfigValue, because variant 0 casts it back to
     * that type when rendering.
     */
    constructor(
        modifier: Modifier,
        state: ConfigValue,
        changed: Int
    ) : super(2) {
        variant = 0
        this.modifier = modifier
        this.state = state
        this.changed = changed
    }

    constructor(
        state: Any?,
        modifier: Modifier,
        changed: Int
    ) : super(2) {
        variant = 1
        this.state = state
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw. The stored changed value is
     * passed on with its lowest bit set, so 4 becomes 5 and 5 stays 5.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (variant) {
            0 -> FloatInterpolator.render(modifier, state as ConfigValue, composer, changed or 1)
            else -> com.facebook.appevents.iLIIIIilI1ilI.iILlIl1IilI1i(state, modifier, composer, changed or 1)
        }
        return Unit
    }
}
