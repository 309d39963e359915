/*
 * Holds external web addresses the app can open; each constant carries the full page URL in link.
 */
package code.utils.consts

/**
 * Web pages the app opens.
 */
enum class ExternalLink(val link: String) {
    RATE_APP_GOOGLE_PLAY("https://play.google.com/store/apps/details?id=antivirus.virus.cleaner.clean.vpn.booster")
}
