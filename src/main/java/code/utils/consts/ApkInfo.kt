/*
 * Packages left out of app lists.
 */
package code.utils.consts

object ApkInfo {
    /** Packages whose settings page is not offered: the app itself. */
    val EXCLUDE = setOf("antivirus.virus.cleaner.clean.vpn.booster")
}
