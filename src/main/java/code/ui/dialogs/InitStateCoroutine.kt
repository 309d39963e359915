/*
 * Suspending shorthand that starts the dialog's progress run through runProgress.
 */
package code.ui.dialogs

suspend fun AntivirusDBUpdateDialog.initState() = this.runProgress()
