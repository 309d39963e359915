package code.ui.dialogs

/**
 * The found-virus dialog, as its log tag names it.
 */
typealias TaggedDialog = FindVirusMascotDialog
