/*
 * Adds type added and removed callbacks. The default onTypeAdded forwards to Helper, whose body is
 * empty, as is validateType.
 */
package code.utils.interfaces

interface TypeListener : TypedDialogOwner{

    fun onTypeAdded(type: DialogType) = Helper.onTypeAdded(type)
    fun onTypeRemoved(type: DialogType)
    companion object Helper {
        fun validateType(type: DialogType) {
        }

        fun onTypeAdded(type: DialogType) {}
    }
}
