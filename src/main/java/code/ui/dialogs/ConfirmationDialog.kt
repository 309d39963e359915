package code.ui.dialogs

/**
 * A question with a confirm and a cancel button: the simple dialog.
 */
typealias ConfirmationDialog = SimpleDialog
