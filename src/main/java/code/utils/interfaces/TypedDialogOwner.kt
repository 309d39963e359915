/*
 * Adds to Tagged a callback for requested dialog types, one for dialog actions, and a source of
 * fragment transactions. The companion's two log helpers only touch the owner's tag and a type
 * name and return nothing.
 */
package code.utils.interfaces

interface TypedDialogOwner : Tagged {
    fun onTypeRequested(type: DialogType)
    fun onDialogAction(controller: DialogController)
    fun getTransaction(): androidx.fragment.app.FragmentTransaction?

    companion object Helper {
        // Only reads the tag and the name; nothing is written out.
        fun logTypeEvent(owner: TypedDialogOwner, type: DialogType) {
            owner.getTAG()
            type.name
        }
        // Reads the name through the controller's type.
        fun logDialogEvent(owner: TypedDialogOwner, dialog: DialogController) {
            owner.getTAG()
            dialog.type.name
        }
    }


}
