/*
 * A zero-argument function object whose invoke always returns null, shared through INSTANCE.
 */
package app.image2

import kotlin.jvm.internal.Lambda

class AnimationConstants(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val INSTANCE = AnimationConstants(0)
    }
}
