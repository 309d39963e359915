package code.ui.widget.recommendation

import android.content.res.TypedArray

/**
 * Attribute reader that ignores the given [TypedArray].
 */
object TypedArrayIgnoringLambda : (TypedArray) -> Unit {
    /**
     * Empty body: no attribute is read, so every field keeps its default.
     */
    override fun invoke(typedArray: TypedArray) {
    }
}
