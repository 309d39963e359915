/*
 * Reads styled attributes into the view: index 1 holds the lock type code, index 0 the
 * error-screen flag.
 */
package code.ui.widget.lock

import android.content.res.TypedArray
import code.data.LockType

class AttributesReader(val view: UnlockView) : (TypedArray) -> Unit {
    override fun invoke(array: TypedArray) {
        val type = LockType.parse(array.getInteger(1, LockType.NONE.code))
        view.lockType = type
        view.useErrorScreen = array.getBoolean(0, false)
    }
}
