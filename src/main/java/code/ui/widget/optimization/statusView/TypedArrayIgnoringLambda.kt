package code.ui.widget.optimization.statusView

import android.content.res.TypedArray

/**
 * Stateless object, so one instance serves every view that reads no attributes.
 */
object TypedArrayIgnoringLambda :
    (TypedArray) -> Unit {

    override fun invoke(attributes: TypedArray) {
        // No custom attributes are read
    }
}
