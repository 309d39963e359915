/*
 * A (TypedArray) -> Unit that reads no attributes and returns immediately.
 */
package code.ui.widget.optimization.statusView

import android.content.res.TypedArray

object TypedArrayNoOpLambda : (TypedArray) -> Unit {
    override fun invoke(typedArray: TypedArray) {
        // do nothing
    }
}
