/*
 * Carries no data; callers tell the two cases apart by identity.
 */
package code.ui.main_more._self

/**
 * Why the PC file transfer server was not started: no Wi-Fi, or it already runs.
 */
enum class WebServerStatus {
    WEB_SERVER_FAILED_CONNECTION,
    WEB_SERVER_ALREADY_CONNECTED
}
