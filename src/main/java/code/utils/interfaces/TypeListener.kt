package code.utils.interfaces

/**
 * Listens for dialog types being added or removed, on top of TypedDialogOwner.
 */
interface TypeListener : TypedDialogOwner{

    fun onTypeAdded(type: DialogType)
    fun onTypeRemoved(type: DialogType)
    companion object Helper {
        fun validateType(type: DialogType) {
        }
    }
}
