package code.ui.widget

import android.content.res.TypedArray

/**
 * Bundles the styleable id array, the default style resource and the callback that reads the
 * resulting TypedArray.
 */
class StyleableSpec(
        val attrs: IntArray,
        val defStyleRes: Int,
        val setStyledAttributes: (TypedArray) -> Unit
)

/**
 * Spec whose reader runs with the TypedArray as its receiver.
 */
fun styleableSpec(attrs: IntArray, read: TypedArray.() -> Unit): StyleableSpec =
        StyleableSpec(attrs, 0) { it.read() }
