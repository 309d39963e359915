package code.ui.dialogs

/**
 * The file details sheet.
 */
typealias FileDetailsDialog = UniversalFileDetailsDialog
