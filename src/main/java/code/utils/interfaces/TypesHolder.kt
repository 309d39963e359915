/*
 * Groups dialog types with a weak reference to a DialogController, which does not keep the
 * controller alive.
 */
package code.utils.interfaces

import java.lang.ref.WeakReference

class TypesHolder(vararg val types: DialogType) {
    var listener: WeakReference<DialogController>? = null
}
