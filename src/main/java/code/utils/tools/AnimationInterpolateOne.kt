/*
 * Suspend callback that ignores its scope and passes the captured float to onUpdate on every call.
 */
package code.utils.tools

import kotlinx.coroutines.CoroutineScope

internal class AnimationInterpolateOne(
    private val onUpdate: (Float) -> Unit,
    private val value: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onUpdate(value)
    }
}
