/*
 * Behaves the same as AnimationInterpolateOne, but assigns its fields in an explicit constructor.
 */
package code.utils.tools

import kotlinx.coroutines.CoroutineScope

internal class AnimationInterpolateTwo : suspend (CoroutineScope) -> Unit {

    private val onUpdate: (Float) -> Unit

    private val value: Float

    internal constructor(onUpdate: (Float) -> Unit, value: Float) {
        this.onUpdate = onUpdate
        this.value = value
    }

    /**
     * The scope is unused, and each call repeats the same update.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onUpdate(value)
    }
}
