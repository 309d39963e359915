/*
 * Style reader that accepts a TypedArray and reads nothing, shared through one instance.
 */
package code.ui.widget

import android.content.res.TypedArray

class NoOpStyleReader : (TypedArray) -> Unit {
    override fun invoke(a: TypedArray) = Unit

    companion object {
        val instance: NoOpStyleReader = NoOpStyleReader()
    }
}
