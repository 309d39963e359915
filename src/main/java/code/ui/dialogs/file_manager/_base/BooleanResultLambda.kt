package code.ui.dialogs.file_manager._base

/**
 * Holds the presenter but never reads it; invoking this has no effect.
 */
internal class BooleanResultLambda(val p:BaseFileManager<*>) : (Boolean) -> Unit{
    override fun invoke(p1: Boolean) {
        // The result is not used.
    }

}
