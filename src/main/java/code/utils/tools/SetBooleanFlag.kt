/*
 * Callback that writes each received value into a shared BooleanRef, so every holder of that
 * reference sees it.
 */
package code.utils.tools

import kotlin.jvm.internal.Ref.BooleanRef

internal class SetBooleanFlag(private val flag: BooleanRef) : (Boolean) -> Unit {

    override operator fun invoke(value: Boolean) {
        flag.element = value
    }
}
