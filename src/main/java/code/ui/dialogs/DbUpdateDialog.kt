package code.ui.dialogs

/**
 * The antivirus database update dialog.
 */
typealias DbUpdateDialog = AntivirusDBUpdateDialog
