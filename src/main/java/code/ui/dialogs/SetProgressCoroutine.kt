/*
 * Shows one progress value both on the dialog's bar and as formatted percent text.
 */
package code.ui.dialogs

import antivirus.virus.cleaner.clean.vpn.booster.R

fun AntivirusDBUpdateDialog.setProgressText(value: Int) = binding.run {
    progressBar.progress = value

    text.text = getString(R.string.percent, value)
}
